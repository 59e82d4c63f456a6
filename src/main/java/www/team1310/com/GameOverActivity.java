/*
 * An end screen whose only control, an image, opens Main and finishes this activity; its resume
 * and pause are reported to MobclickAgent.
 */
package www.team1310.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.mobclick.android.MobclickAgent;

import www.xinqimengfish.com.R;

public class GameOverActivity extends Activity
{
	ImageView mReturn;
	View.OnClickListener mReturn_lsn;
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android accepts window features only before content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.game_over_view);
		
		mReturn = (ImageView)findViewById(R.id.game_over_back);
		
		mReturn_lsn = new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Intent intent;
				intent = new Intent(GameOverActivity.this,Main.class);
				startActivity(intent);
				// Finishing keeps this screen out of the back stack once Main is shown.
				GameOverActivity.this.finish();
			}
		};
		
		mReturn.setOnClickListener(mReturn_lsn);
	}
	
	public void onResume() 
	{
		super.onResume();
		// The paired onResume and onPause calls let the analytics agent time the visit.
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
	}
}
