package www.team1310.com;

import www.xinqimengfish.com.R;

/**
 * Round 1 of the quiz, by GridView2Activity's rules: tiles big0 to big11 in fish order, so a
 * tile's position is its fish's index in SoundsActivity.
 */
public class GridViewActivity extends GridView2Activity {
	{
		mRound = 1;
		mLevelTip = R.string.level_1;
		mSoundsClass = SoundsActivity.class;
		mThumbIds = new Integer[] {
				R.drawable.big0,
				R.drawable.big1,
				R.drawable.big2,
				R.drawable.big3,
				R.drawable.big4,
				R.drawable.big5,
				R.drawable.big6,
				R.drawable.big7,
				R.drawable.big8,
				R.drawable.big9,
				R.drawable.big10,
				R.drawable.big11,
		};
	}
}
