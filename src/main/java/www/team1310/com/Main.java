/*
 * Entry screen that sets up usage analytics, a footer banner ad and a layout-embedded ad view,
 * then sends taps on four image buttons and five options-menu items to other screens or to the
 * analytics library's feedback page. Every button and menu route first logs a "访问统计" event whose
 * label names the entry point, then starts its target. The banner starts hidden and only its
 * listener's onReceiveAd callback shows it; MireRioManager.finish is called in onDestroy. onResume
 * and onPause forward to MobclickAgent so each visible period is reported as a pair, and the back
 * key simply finishes the screen.
 */
package www.team1310.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mirerio.sdk.MireRioLayout;
import com.mirerio.sdk.MireRioManager;
import com.mirerio.sdk.MireRioStateListener;
import com.mobclick.android.MobclickAgent;
import com.mt.airad.AirAD;

import www.xinqimengfish.com.R;

public class Main extends Activity 
							{
	
	private ImageView mLearn;
	private ImageView mPlay;
	private ImageView mExitBtn;
	private ImageView mHelpBtn;
	private ImageView mSettingBtn;
	private ImageView mFeedbackBtn;

	private View.OnClickListener lsn_learn;
	private View.OnClickListener lsn_play;
	private View.OnClickListener lsn_Help;
	private View.OnClickListener lsn_Feedback;
	
	private Context mContext; 
	
	/**
	 * Sent as the "level" extra by the play button; nothing in this class reassigns it, so every
	 * play tap passes 3.
	 */
	private int mLevel = 3;	
	
	private MediaPlayer mMp = null;		

	private MireRioLayout adLayout;
	
    @Override
	public void onCreate(Bundle savedInstanceState)  
	        {
                super.onCreate(savedInstanceState);
                // Must come before setContentView, because requesting a window feature after
                // content has been set throws an AndroidRuntimeException.
                this.requestWindowFeature(Window.FEATURE_NO_TITLE);
                
                ADInit.init();
                
                setContentView(R.layout.main);  
                MobclickAgent.setReportPolicy(0);
                MobclickAgent.onError(this);
                MobclickAgent.setUpdateOnlyWifi(false);
                MobclickAgent.update(this);
                // Kept so the anonymous listeners below can hand the activity to Toast and
                // MobclickAgent without writing Main.this.
                mContext = this; 

          		final RelativeLayout.LayoutParams MireRioLayoutParams = new RelativeLayout.LayoutParams(
					    RelativeLayout.LayoutParams.FILL_PARENT,
					    RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        		final LinearLayout footer;
        		footer = (LinearLayout) findViewById(R.id.adLayout);
        
        		adLayout = new MireRioLayout(this);
        
        		// Hidden until onReceiveAd makes it visible; onFail only logs, so a failed request
        		// leaves no empty ad area in the footer.
        		adLayout.setVisibility(View.INVISIBLE);
        
        		adLayout.setListener(new MireRioStateListener() {
            	@Override
            		public void onFail() 
            			{
                			Log.v("MireRio", "OnFail");
            			}
        	
            	@Override
        	        public void onClick() 
            			{
               				Log.v("MireRio", "OnClick");
               				// Ad clicks are counted under the same event name as the buttons, with
               				// their own label.
               				MobclickAgent.onEvent(mContext,"访问统计","MireRio_Main");
            			}
        	
            	@Override
            		public void onReceiveAd() 
            			{
                			Log.v("MireRio", "OnReceiveAd");
                			adLayout.setVisibility(View.VISIBLE);
            			}
        		   
        		    @Override
            		public void onRefreshAd() 
            			{
                			Log.v("MireRio", "OnRefreshAd");
            			}
            		});
        
        		footer.addView(adLayout, MireRioLayoutParams);        
                
                //实例化启蒙、练习、帮助、反馈按钮
                mLearn  = (ImageView) findViewById(R.id.learn);
                mPlay 	= (ImageView) findViewById(R.id.play);
                mHelpBtn = (ImageView) findViewById(R.id.help_btn);
                mFeedbackBtn = (ImageView) findViewById(R.id.feedback_btn);
                
                //实例化按钮的点击响应
                lsn_learn = new View.OnClickListener() 
                	{
                		@Override  
                		public void onClick(View v) 
                			{           
                				// The long toast is shown before the next screen starts, so it
                				// stays visible over the new activity.
                				Toast.makeText(mContext, 
                						getText(R.string.game_choose_lean_tip),
                						Toast.LENGTH_LONG).show();
                				
                				MobclickAgent.onEvent(mContext,"访问统计","儿童启蒙");
                				
                				Intent intent = new Intent(Main.this, EnlightenActivity.class);       
                				startActivity(intent);  
                			}
				   	
                	};
                
                lsn_play = new View.OnClickListener() 
                	{
                	
                		@Override  
                		public void onClick(View v) 
                			{                     
                				MobclickAgent.onEvent(mContext,"访问统计","开始练习");
                				// The extras carry only mLevel under key "level"; since the field
                				// stays at 3, GridViewActivity always receives 3 from this button.
                				Bundle bd = new Bundle();
                				bd.putInt("level", mLevel);
                				Intent it = new Intent();
                				it.putExtras(bd);
                    	
                				it.setClass(Main.this, GridViewActivity.class);
                    	
                				startActivity(it);  
                   	   	}           	   
                	};
                	
                mLearn.setOnClickListener(lsn_learn);                	
                mPlay.setOnClickListener(lsn_play);

				lsn_Help = new View.OnClickListener() 
				{

					@Override
					public void onClick(View arg0) 
						{
							MobclickAgent.onEvent(mContext, "访问统计", "帮助");
							Intent it = new Intent(Main.this, HelpActivity.class);
							startActivity(it);
						}
				};

				mHelpBtn.setOnClickListener(lsn_Help);
				
				lsn_Feedback = new View.OnClickListener() 
				{

					@Override
					public void onClick(View arg0) {
						MobclickAgent.onEvent(mContext, "访问统计", "反馈");
						// Feedback is opened by the analytics library itself; no activity of this
						// app is started here.
						MobclickAgent.openFeedbackActivity(mContext);
					}
				};

				mFeedbackBtn.setOnClickListener(lsn_Feedback);
              
				AirAD mAirAD = (AirAD) findViewById(R.id.airad);
				mAirAD.setBackgroundAutoHidden(true);
				
	        	}
	    
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) 
		   	{
		   		super.onCreateOptionsMenu(menu);
		   		// Item ids FIRST+0..FIRST+4 must match the cases in onOptionsItemSelected.
		   		menu.add(Menu.NONE, Menu.FIRST+0, 0, "帮助");
		   		menu.add(Menu.NONE, Menu.FIRST+1, 0, "关于");
		   		menu.add(Menu.NONE, Menu.FIRST+2, 0, "反馈");
		   		menu.add(Menu.NONE, Menu.FIRST+4, 0, "精品推荐");
		   		// All items share order 0, so they are listed in the order added; adding FIRST+4
		   		// before FIRST+3 puts the recommendation entry above exit while keeping the ids
		   		// the switch expects.
		   		menu.add(Menu.NONE, Menu.FIRST+3, 0, "退出");
		   		return true;
		   	}

		   @Override
		   public boolean onOptionsItemSelected(MenuItem item) 
		   	{
		   		// The superclass result is ignored and the method always returns true, so every
		   		// item, including an unknown id that falls to default, is reported as handled.
		   		super.onOptionsItemSelected(item);
	
		   		switch (item.getItemId()) 
		   			{
		   				case Menu.FIRST + 0:
		   				{
		   					MobclickAgent.onEvent(mContext,"访问统计","菜单帮助");
		   					Intent intent = new Intent(this, HelpActivity.class);
		   					startActivity(intent);
		   				}
		   				break;
		   	
		   				case Menu.FIRST + 1:
			    			{
		   						MobclickAgent.onEvent(mContext,"访问统计","菜单关于");
			    				Intent intentAbout = new Intent(this, AboutActivity.class);
			    				startActivity(intentAbout);
			    			}
			    		break;
			    
		   				case Menu.FIRST + 2:
		   					MobclickAgent.onEvent(mContext,"访问统计","菜单反馈");
		   					MobclickAgent.openFeedbackActivity(this);
		   					break;
		   					
		   				case Menu.FIRST + 3:
		   					MobclickAgent.onEvent(mContext,"访问统计","菜单退出");
		   					// Finishes only this activity; any screens beneath it in the task
		   					// stay.
		   					this.finish();
		   					break;
		   				case Menu.FIRST + 4:
		   					MobclickAgent.onEvent(mContext,"访问统计","菜单推荐");
		   					startActivity(new Intent(this, RecommendActivity.class));
		   					break;
		   				default:
		   					break;
		   			}
		   		return true;
     	}
	  
	   @Override
	   protected void onDestroy() {
	       super.onDestroy();
	       // Called after super.onDestroy with this activity, matching the MireRioLayout created
	       // in onCreate.
	       MireRioManager.finish(this);
	   }
	  
	    public void onResume()
		    {
		    	super.onResume();
		    	// Paired with MobclickAgent.onPause below, so each resume has a matching pause
		    	// report.
		    	MobclickAgent.onResume(this);
		    }
		    
		    public void onPause()
		    {
		    	super.onPause();
		    	MobclickAgent.onPause(this);
		    }
	    
		public void adKnotsGeneric(){
		    Log.e("AdKnots","In adKnotsGeneric()");
	    }
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) 
		{
			// Back returns true after finish, consuming the event so the default back handling
			// does not also run; every other key defers to Activity.onKeyDown and returns its
			// result.
			boolean handled = true;
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			{
				this.finish();
			} else {
				handled = super.onKeyDown(keyCode, event);
			}
			return handled;
		}
	    
	}
