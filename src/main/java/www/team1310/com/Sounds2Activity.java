package www.team1310.com;

import www.xinqimengfish.com.R;

/**
 * Round 2's sound prompt: "index" is a position among GridView2Activity's tiles, and this plays
 * the sound of that tile's fish.
 */
public class Sounds2Activity extends SoundsActivity {
	{
		// Twelve entries, one per tile position. The order must match GridView2Activity's tiles,
		// because index i plays tile i's fish.
		mSounds = new Integer[] {
				R.drawable.sounds4,
				R.drawable.sounds15,
				R.drawable.sounds14,
				R.drawable.sounds12,
				R.drawable.sounds13,
				R.drawable.sounds7,
				R.drawable.sounds11,
				R.drawable.sounds6,
				R.drawable.sounds17,
				R.drawable.sounds5,
				R.drawable.sounds18,
				R.drawable.sounds19,
		};
	}
}
