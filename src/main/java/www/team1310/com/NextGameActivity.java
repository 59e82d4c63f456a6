/*
 * Between-rounds screen that either returns to the main screen or starts the next grid game.
 * onCreate reads the "level" and "from" ints from the launching intent, and the next button's
 * listener uses that pair to choose between GridView2Activity and GridView3Activity, forwarding
 * only the level. Both buttons finish this screen after starting their target, so it is not left
 * on the back stack.
 */
package www.team1310.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.mobclick.android.MobclickAgent;

import www.xinqimengfish.com.R;

public class NextGameActivity extends Activity 
							{
	
	private ImageView mReturn;
	private ImageView mNext;
	
	private View.OnClickListener mReturn_lsn;
	private View.OnClickListener mNext_lsn;
	
	/**
	 * Both stay 0 when the intent has no extras, and Bundle.getInt also yields 0 for a missing
	 * key; 0 matches no branch of the next button.
	 */
	private int mLevel;
	private int mFrom;
  
    @Override
	public void onCreate(Bundle savedInstanceState)  
	        {
                super.onCreate(savedInstanceState);
                
                ADInit.init();
                
                // Called before setContentView, as window features must be requested before
                // content is added.
                this.requestWindowFeature(Window.FEATURE_NO_TITLE);                

                setContentView(R.layout.next_game_view);   
                
                Bundle bundle = getIntent().getExtras();
                Log.i("Test", "bundle="+bundle);
                if (bundle!=null)
                    {
                        mLevel = bundle.getInt("level");
                   		mFrom  = bundle.getInt("from");
                   		Log.i("Test", "mLevel="+mLevel);
                   		Log.i("Test", "mFrom="+mFrom);
                    }
                                               
                mReturn  = (ImageView) findViewById(R.id.next_back);
                mReturn_lsn = new View.OnClickListener() 
                	{                   	
                		@Override  
                		public void onClick(View v) 
                			{                     
                				// Starts Main through a new intent and then finishes, so pressing
                				// back from Main does not lead here.
                				Intent it = new Intent(NextGameActivity.this, Main.class);       
                				startActivity(it); 
                				NextGameActivity.this.finish();
                			}
				   	
                	};
                mReturn.setOnClickListener(mReturn_lsn);   
                
                mNext  = (ImageView) findViewById(R.id.next_game);
                mNext_lsn = new View.OnClickListener() 
                	{                   	
                		@Override  
                		public void onClick(View v) 
                			{                     
                				// Branches: level 2 goes to GridView2Activity whatever "from" is;
                				// level 3 with from 1 also goes to GridView2Activity; level 3 with
                				// from 2 goes to GridView3Activity. Any other pair, such as level
                				// 3 from 0 or level 1, does nothing and the screen stays open.
                				if (mLevel==2)
                					{
                					Bundle bd = new Bundle();
                					// Only the level is passed on; the started grid screen gets no
                					// "from" extra from this intent.
                					bd.putInt("level", mLevel);               					
                					Intent it = new Intent(NextGameActivity.this, GridView2Activity.class);   
                					it.putExtras(bd);
                					startActivity(it); 
                					NextGameActivity.this.finish();
                					}
                				else if(mLevel==3 && mFrom==1)
                					{
                					Bundle bd = new Bundle();
                					bd.putInt("level", mLevel);               					
                					Intent it = new Intent(NextGameActivity.this, GridView2Activity.class);   
                					it.putExtras(bd);
                					startActivity(it); 
                					NextGameActivity.this.finish();
                					}
                				else if(mLevel==3 && mFrom==2)
                					{
                					Bundle bd = new Bundle();
                					bd.putInt("level", mLevel);               					
                					Intent it = new Intent(NextGameActivity.this, GridView3Activity.class);   
                					it.putExtras(bd);
                					startActivity(it); 
                					NextGameActivity.this.finish();
                					}
                			}
				   	
                	};
                mNext.setOnClickListener(mNext_lsn);  
                
	    }
        	
        	public void onResume()
		    {
        		super.onResume();
        		// Reports this screen's visible period to the analytics agent, paired with
        		// onPause.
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
