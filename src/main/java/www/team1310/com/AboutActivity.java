package www.team1310.com;

import www.xinqimengfish.com.R;

/**
 * About screen: HelpActivity's screen with the about picture.
 */
public class AboutActivity extends HelpActivity
{
	{
		// Runs after HelpActivity's field initializer, so about_view replaces help_view before
		// onCreate reads mLayout.
		mLayout = R.layout.about_view;
	}
}
