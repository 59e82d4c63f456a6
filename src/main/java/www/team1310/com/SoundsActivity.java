/*
 * Plays one of twenty sound resources, picked by the launching intent's "index" extra, with a tip
 * toast and a footer banner ad, and closes itself when playback ends. The MediaPlayer is created
 * and started in onCreate; its completion listener releases it and finishes the screen, and
 * onDestroy releases it when present and calls MireRioManager.finish. The banner stays hidden
 * until its listener reports a received ad.
 */
package www.team1310.com;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mirerio.sdk.MireRioLayout;
import com.mirerio.sdk.MireRioManager;
import com.mirerio.sdk.MireRioStateListener;
import com.mobclick.android.MobclickAgent;

import java.io.IOException;

import www.xinqimengfish.com.R;

public class SoundsActivity extends Activity 
							{
	private MediaPlayer mp = null;
    /**
     * Stays 0, the first sound, when the intent has no extras; Bundle.getInt also returns 0 for a
     * missing key.
     */
    private int index = 0;
            
    private MireRioLayout adLayout;
                                                
    /**
     * Indexed by index; valid values run 0 to 19, and anything outside that range throws
     * ArrayIndexOutOfBoundsException before a player is created.
     */
    Integer[] mSounds = {   R.drawable.sounds0,  
    								R.drawable.sounds1,  
                                    R.drawable.sounds2,  
                                    R.drawable.sounds3,
                                    R.drawable.sounds4,  
                                    R.drawable.sounds5,  
                                    R.drawable.sounds6,  
                                    R.drawable.sounds7,
                                    R.drawable.sounds8,  
                                    R.drawable.sounds9,  
                                    R.drawable.sounds10, 
                                    R.drawable.sounds11,
                                    R.drawable.sounds12, 
                                    R.drawable.sounds13, 
                                    R.drawable.sounds14,
                                    R.drawable.sounds15,
                                    R.drawable.sounds16, 
                                    R.drawable.sounds17,
                                    R.drawable.sounds18, 
                                    R.drawable.sounds19                                 
                                }; 
                                                
    @Override
	public void onCreate(Bundle savedInstanceState)
		        {
                    super.onCreate(savedInstanceState);
            
                    ADInit.init();
                    
                    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    setContentView(R.layout.sounds_view);
                	MobclickAgent.onError(this);
                    
                    final RelativeLayout.LayoutParams MireRioLayoutParams = new RelativeLayout.LayoutParams(
            										RelativeLayout.LayoutParams.FILL_PARENT,
            										RelativeLayout.LayoutParams.WRAP_CONTENT);
       
            		final LinearLayout footer;
            		footer = (LinearLayout) findViewById(R.id.adLayout);
            
            		adLayout = new MireRioLayout(this);
            
            		// Hidden until onReceiveAd makes it visible, so a failed request shows no
            		// empty ad space.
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
            	
                    final Bundle bd = this.getIntent().getExtras();
                    if(bd != null) 
                    	{
                    		index = bd.getInt("index");
                    		Log.i("Bundle","BdIndex="+index);
                    	}
            
                    // Shown before playback starts, whether or not the player can be created.
                    Toast.makeText(this, getText(R.string.game_play_tip), Toast.LENGTH_LONG).show();
            
                    /**
                     * 实例化MediaPlayer并开始播放,设置播放结束监听
                     */
                    mp = MediaPlayer.create(this, mSounds[index]);
                    // MediaPlayer.create returns null when it cannot build the player, hence the
                    // null checks. stop moves the player to its stopped state, from which prepare
                    // must run before start; an IllegalStateException or IOException here is only
                    // printed, so the screen can stay open with no sound.
                    try 
                    	{
                    		if (mp != null) mp.stop();
                    		if (mp != null) 
                    			{
                    				mp.prepare();
                    				mp.start();
                    			}
                    	} 
                    
                    catch(IllegalStateException e){e.printStackTrace();} 
                    catch(IOException e){e.printStackTrace();}
                
                    // Without a player no listener is set, so the screen does not close on its own
                    // and waits for the user.
                    if (mp!=null) 
                    	{
                        	mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
                        		{

    						@Override
    						public void onCompletion(MediaPlayer arg0) 
    						{
    							try  
    								{
    									// Releasing first frees the player as soon as the sound
    									// ends; finish then leads to onDestroy.
    									mp.release();
    									finish();
    		
    								}
    							
    							catch(Exception e) 
    								{
    									e.printStackTrace();
    								}
    		
    						}
                    		});
                    	}

	}
    
    @Override
	protected void onDestroy() 
		{
		    super.onDestroy();
		    // Covers leaving before the sound ends, when the completion listener has not yet
		    // released the player.
		    if (mp!=null) mp.release();
		    MireRioManager.finish(this);
		}
    
    public void onResume()
    {
    	super.onResume();
    	// Analytics session reporting, paired with onPause.
    	MobclickAgent.onResume(this);
    }
    
    public void onPause()
    {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
                
}
