/*
 * Shows right-or-wrong feedback for an answer and closes itself about two seconds later. onCreate
 * reads the "Choose" boolean, shows the matching toast and image, and schedules a TimerTask. The
 * task runs on the timer's own thread and posts message 1 to a Handler, whose handleMessage
 * finishes the activity on the thread that created it. onDestroy cancels the timer.
 */
package www.team1310.com;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mobclick.android.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import www.xinqimengfish.com.R;

public class TipActivity extends Activity  
							{
	
		private RelativeLayout mTipCont;
		private ImageView mSmile;
		private ImageView mWrong;
		
		/**
		 * Stays false when the intent has no extras, and Bundle.getBoolean returns false for a
		 * missing key, so missing data shows the wrong-answer feedback.
		 */
		private boolean mChooseIsRight = false;                         //选择是否正确的标志
	
		Timer timer = new Timer();
		/**
		 * Built during field initialisation, so it is bound to the looper of the thread
		 * constructing the activity, the main thread, where finish then runs.
		 */
		Handler hdr = new Handler(){
	    	public void handleMessage(android.os.Message msg) 
		    	{
	    			switch (msg.what) 
	    				{
	    					case 1:
	    						TipActivity.this.finish();
	    						break;
	    				}
	    			
	    			super.handleMessage(msg);
	    		}
		};
		
		TimerTask task = new TimerTask() 
		{
		    public void run()
		    {
		    	// The task only posts a message and never touches the activity itself, since it
		    	// runs off the main thread.
		    	Message msg = new Message();
		    	msg.what = 1;
		    	hdr.sendMessage(msg);
		    }
		};
        
        @Override  
        public void onCreate(Bundle savedInstanceState)  
        {  
                super.onCreate(savedInstanceState);
                
                ADInit.init();
                
                this.requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.tip_view);   
                
                mTipCont = (RelativeLayout) findViewById(R.id.tip_cont);  
                mSmile   = (ImageView) findViewById(R.id.smile);
                mWrong   = (ImageView) findViewById(R.id.wrong);
                
                Bundle bd = this.getIntent().getExtras();
                if(bd != null) 
                	{
                		mChooseIsRight = bd.getBoolean("Choose");
                	}
                
                if (mChooseIsRight) 
                    {
                    	Toast.makeText(this, getText(R.string.game_right_tip),Toast.LENGTH_SHORT).show();
                    	mSmile.setVisibility(View.VISIBLE);
                    }	                	                
                else
                	{                	
                		Toast.makeText(this, getText(R.string.game_wrong_tip), Toast.LENGTH_SHORT).show();             	                
                		mWrong.setVisibility(View.VISIBLE);
                	}
                
                // Fires once after 2000 ms, unless the activity is destroyed first.
                timer.schedule(task, 2000);   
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
    	// Discards the pending task if the screen is destroyed before the two seconds pass, for
    	// example by the back key.
    	timer.cancel();
    }
}
