package www.team1310.com;

import java.util.Arrays;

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
		// The end index 12 is exclusive, so this takes twelve tiles, indices 0 to 11.
		mThumbIds = Arrays.copyOfRange(DetailView.mBigImages, 0, 12);
	}
}
