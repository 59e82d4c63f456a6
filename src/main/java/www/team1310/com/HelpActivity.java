package www.team1310.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.mobclick.android.MobclickAgent;

import www.xinqimengfish.com.R;

/**
 * Help screen with no title bar: shows the help picture. AboutActivity shows its own layout the
 * same way.
 */
public class HelpActivity extends Activity
{
	/**
	 * Subclasses replace this in an instance initializer, which runs before onCreate reads it.
	 */
	int mLayout = R.layout.help_view;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must precede setContentView, because a window feature requested after content is set is
		// rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(mLayout);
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
}
