package www.team1310.com;

import java.util.Arrays;

/**
 * Round 3's sound prompt: "index" is a position among GridView3Activity's tiles, big8 to big19,
 * so it plays sounds8 to sounds19.
 */
public class Sounds3Activity extends SoundsActivity {
	{
		// Superclass initializers run first, so this slices SoundsActivity's full list. The end 20
		// is exclusive.
		mSounds = Arrays.copyOfRange(mSounds, 8, 20);
	}
}
