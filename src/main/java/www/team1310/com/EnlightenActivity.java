package www.team1310.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.mirerio.sdk.MireRioManager;
import com.mobclick.android.MobclickAgent;

/**
 * Learn screen with no title bar: a DetailView gallery with one item per fish, in the order of
 * DetailView's own pictures, names and sounds.
 */
public class EnlightenActivity extends Activity
{
	/**
	 * Set by DetailView while it exists.
	 */
	public static boolean FLAG = false;
	/**
	 * Cleared by DetailView when its back key returns to Main.
	 */
	public static boolean FLAG_AD = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView below, because Android rejects a window feature
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DetailView detailView = new DetailView(this, this);
		// Adds one gallery item per mBigImages entry, so a gallery position is an index into
		// mBigImages.
		for (int i = 0; i < DetailView.mBigImages.length; i++)
		{
			// ImageSwitcherViewItem is an inner class of DetailView, so it needs detailView as its
			// outer instance.
			DetailView.ImageSwitcherViewItem item = detailView.new ImageSwitcherViewItem(this);
			item.setImageResource(DetailView.mBigImages[i]);
			detailView.addGalleryItem(item);
		}
		setContentView(detailView);
	}

	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		MireRioManager.finish(this);
	}
}
