package www.team1310.com;

import java.util.Arrays;

import www.xinqimengfish.com.R;

/**
 * Round 3, the last round of the quiz, by GridView2Activity's rules: tiles big8 to big19, with
 * prompts through Sounds3Activity.
 */
public class GridView3Activity extends GridView2Activity {
	{
		mRound = 3;
		mLevelTip = R.string.level_3;
		mSoundsClass = Sounds3Activity.class;
		// copyOfRange's end is exclusive, so this takes indices 8 to 19: twelve tiles, big8 to
		// big19.
		mThumbIds = Arrays.copyOfRange(DetailView.mBigImages, 8, 20);
	}
}
