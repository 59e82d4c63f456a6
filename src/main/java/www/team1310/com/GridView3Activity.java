package www.team1310.com;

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
		mThumbIds = new Integer[] {
				R.drawable.big8,
				R.drawable.big9,
				R.drawable.big10,
				R.drawable.big11,
				R.drawable.big12,
				R.drawable.big13,
				R.drawable.big14,
				R.drawable.big15,
				R.drawable.big16,
				R.drawable.big17,
				R.drawable.big18,
				R.drawable.big19,
		};
	}
}
