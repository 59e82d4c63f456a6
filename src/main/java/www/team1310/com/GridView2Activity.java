/*
 * Runs round 2 of a find-the-picture game on a grid of 12 images. onCreate builds the grid,
 * shuffles the 12 positions into array and starts mSoundsClass with the first one as index. Each
 * grid click shows TipActivity with the result at once. Two seconds later a Handler on the UI
 * thread starts the next prompt, repeats the current one, or ends the round: GameOverActivity when
 * mLevel equals mRound, NextGameActivity when it is higher. An ad banner stays hidden until an ad
 * arrives, and the menu opens help and about screens.
 */
package www.team1310.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirerio.sdk.MireRioLayout;
import com.mirerio.sdk.MireRioManager;
import com.mirerio.sdk.MireRioStateListener;
import com.mobclick.android.MobclickAgent;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import www.xinqimengfish.com.R;

public class GridView2Activity extends Activity {
	
	Context mContext;
	private GridView mGridView;
	private ImageAdapter mAdapter;
	private RelativeLayout mMainContent;	
	private ImageView mSoundsImgView;
	int mLevel;
	private TextView mTextView;
	/**
	 * Shuffled order of the grid positions still to find; its head is the current target and is
	 * removed once found.
	 */
	private ArrayList<Integer> array = null;
    private Random rnd = null;
    /**
     * Result of the latest click, passed to TipActivity.
     */
    private boolean mChooseIsRight = false; 
    private MireRioLayout adLayout;

	/**
	 * What GridViewActivity (round 1) and GridView3Activity (round 3) set for their own round:
	 * the round's number, its caption and the screen that plays each prompt.
	 */
	int mRound = 2;
	int mLevelTip = R.string.level_2;
	Class<?> mSoundsClass = Sounds2Activity.class;
	
	/**
	 * Twelve entries; the loops in onCreate and ImageAdapter.getCount rely on this length.
	 */
	Integer[] mThumbIds = {
			R.drawable.big4,
			R.drawable.big15,
			R.drawable.big14,
			R.drawable.big12,
			R.drawable.big13,
			R.drawable.big7,
			R.drawable.big11,
			R.drawable.big6,
			R.drawable.big17,
			R.drawable.big5,
			R.drawable.big18,
			R.drawable.big19,
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Starts the ad SDKs before the window is set up.
		ADInit.init();
		// Must come before setContentView, since window features cannot be requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.grid_view);
        MobclickAgent.onError(this);
		mContext = this;
		this.setTitle("GridViewActivity");
		mChooseIsRight = false;
		
		 //广告条布局参数
		RelativeLayout.LayoutParams MireRioLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout footer = (LinearLayout) this.findViewById(R.id.adLayout);
        //创建广告条位置
     	adLayout = new MireRioLayout(this);
     	//广告条初始化为不可见
        adLayout.setVisibility(View.INVISIBLE);
        
        //创建监听器
        adLayout.setListener(new MireRioStateListener() {
     		 
            @Override
            public void onFail() {
                Log.v("MireRio", "OnFail");
            }

             
            @Override
            public void onClick() {
                Log.v("MireRio", "OnClick");
            }

             
            @Override
            public void onReceiveAd() {
                Log.v("MireRio", "OnReceiveAd");
                adLayout.setVisibility(View.VISIBLE);
            }

             
            @Override
            public void onRefreshAd() {
                Log.v("MireRio", "OnRefreshAd");
            }
        });
        footer.addView(adLayout, MireRioLayoutParams);
		
		//接收传来的数据
		Bundle bundle = this.getIntent().getExtras();
		// With no extras mLevel keeps its default 0, and getInt also gives 0 when the key is
		// absent; with 0, below mRound, neither end-of-round branch in the handler runs.
		if (bundle!=null)
		{
			mLevel = bundle.getInt("level");
		}
		
		mMainContent = (RelativeLayout)findViewById(R.id.main_cont);
		mSoundsImgView = (ImageView)findViewById(R.id.sounds);
		mTextView = (TextView)findViewById(R.id.level);
		
		mGridView = (GridView)findViewById(R.id.grid_view);
		mAdapter = new ImageAdapter(mContext);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new ItemClickListener());
		mTextView.setText(mLevelTip);
		
			// Runs after mAdapter is set and adds one item per thumbnail in mThumbIds order, so
			// item i sits at grid position i.
			for (int i = 0; i < 12; i++)
			{
				ImagesItem item = new ImagesItem(this);
				item.setImageBackground(mThumbIds[i]);
				addImagesItem(item);
			}
			
			 rnd = new Random();  
		     
			 array = new ArrayList<Integer>();  
			 // Draws from 0 to 11 and redraws any value already taken, giving each of the 12
			 // positions once in random order. For the last slot only one value is free, hit with
			 // chance 1/12 per draw, so that slot takes about 12 draws on average.
			 for (int i = 0; i < 12; i++)
		        {
		        	int ni = rnd.nextInt(12);  
		        	while(array.contains(ni))
		        	{
		        		ni = rnd.nextInt(12);
		        	}  //如果随机出来的数字重复，则重新随机1个数字
		        	array.add(ni);
		        	Log.i("Test", "ni="+ni+" ");
		        }
			 
			 // The first prompt is shown at once for the head of array.
			 Bundle bundleSent = new Bundle();
			 bundleSent.putInt("index", array.get(0));//传递对象Bundle
			 Intent intent = new Intent();
			 intent.putExtras(bundleSent);//put数据到intent
			 intent.setClass(GridView2Activity.this, mSoundsClass);
			 startActivity(intent);
	}
	
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<ImagesItem> mItemList = new ArrayList<ImagesItem>();
		
		public ImageAdapter(Context c) {
			mContext = c;
		}

		/**
		 * Counts mThumbIds, not mItemList, so all 12 items must be added before the grid asks for
		 * views, or getView throws.
		 */
		public int getCount() {
			return mThumbIds.length;
		}

		/**
		 * No items or ids are served; the click listener works from the position alone.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}
		
		public void addImagesItem(ImagesItem item) {
			mItemList.add(item);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return mItemList.get(position);
		}
	}
	
	
	public class ImagesItem extends LinearLayout {
		private Context mContext;
		private ImageView mImageView;
		private String mTitle = null;
		private String mUrl = null;

		public ImagesItem(Context context) {
			super(context);
			mContext = context;
			LayoutInflater.from(context).inflate(R.layout.image_view, this);
			mImageView = (ImageView) findViewById(R.id.image);
		}
		
		public void setImageBackground(int id) {
			mImageView.setBackgroundResource(id);
		}
		
		public void setImageResource(int id) {
			mImageView.setImageResource(id);
		}
		
	}
	
	public void addImagesItem(ImagesItem item) {
		mAdapter.addImagesItem(item);
		mAdapter.notifyDataSetChanged();
	}
	
	class ItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The else below pairs with the inner if, so with array null or empty mChooseIsRight
			// keeps its previous value.
			if(array != null && !array.isEmpty())
			if(position == array.get(0)) {
				mChooseIsRight = true;
				// A right pick lays the right image over the tile, keeping the picture as
				// background.
				mAdapter.mItemList.get(position).setImageResource(R.drawable.right);
			}
			else
				mChooseIsRight = false;
			
			// One timer per click; the task cancels it after sending, so its thread ends.
			Timer timer = new Timer();
			// Created on the UI thread inside onItemClick, so handleMessage runs there and can
			// start activities.
			Handler handler = new Handler() {
				public void handleMessage(Message msg) {
					
					switch (msg.what) {
					case 1:
						if(array != null && !array.isEmpty())
						{
							// The check runs again when the message arrives, against the head at
							// that time. A second quick click on the same right tile finds the
							// head already removed and so replays the new prompt.
							if(position == array.get(0)) {
								// get returns an Integer, so this calls remove(Object) and deletes
								// the first equal value. The values are unique, so that is the
								// head: for [7, 2, ...] it removes 7.
								array.remove(array.get(0));
								// Targets remain, so the prompt for the next one is started.
								if(array.size() > 0)
								{
									Bundle bundleSent = new Bundle();
									bundleSent.putInt("index", array.get(0));//传递对象Bundle
									Intent intent = new Intent();
									intent.putExtras(bundleSent);//put数据到intent
									intent.setClass(GridView2Activity.this, mSoundsClass);
									startActivity(intent);
								}
								else
								{
								// All 12 are found. An mLevel equal to mRound ends the game, a
								// higher mLevel goes on with level and from passed to
								// NextGameActivity, and a lower mLevel does neither, so the grid
								// stays.
								if(mLevel == mRound) {
									Intent intent = new Intent(GridView2Activity.this,GameOverActivity.class);
									startActivity(intent);
									GridView2Activity.this.finish();
								}
								else if(mLevel > mRound) {
									Bundle bundle = new Bundle();
									bundle.putInt("level", mLevel);//传递对象Bundle
									bundle.putInt("from", mRound);//传递对象Bundle
									Intent intent = new Intent(GridView2Activity.this, NextGameActivity.class);
									intent.putExtras(bundle);//put数据到intent
									startActivity(intent);
									GridView2Activity.this.finish();
								}
								}
							}
							else {
								// A wrong pick replays the prompt for the same target.
								Bundle bundleSent = new Bundle();
								int temp = array.get(0);
								Log.i("Test", "ni==="+temp+" ");
								bundleSent.putInt("index", temp);//传递对象Bundle
								Intent intent = new Intent();
								intent.putExtras(bundleSent);//put数据到intent
								intent.setClass(GridView2Activity.this, mSoundsClass);
								startActivity(intent);
								
							}
						}
						break;

					default:
						break;
					}
					super.handleMessage(msg);
				}
			};

			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
					timer.cancel();
				}
			};
			//延时两秒
			timer.schedule(task, 2000);
			
			Bundle bundle = new Bundle();
			// TipActivity gets the result under Choose right away, before the delayed handler
			// runs.
			bundle.putBoolean("Choose", mChooseIsRight);//传递对象Bundle
			Intent intent = new Intent();
			intent.putExtras(bundle);//put数据到intent
			intent.setClass(GridView2Activity.this, TipActivity.class);
			startActivity(intent);
		}
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Ids FIRST and FIRST + 1 map to help and about in onOptionsItemSelected.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "帮助");  
        menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, "关于");
        return true;
    }
	
//-->>添加点击监听
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case Menu.FIRST:
            	Intent intent = new Intent(this,HelpActivity.class);
            	this.startActivity(intent);
                break;
            case Menu.FIRST + 1:
            	Intent intentAbout = new Intent(this,AboutActivity.class);
            	this.startActivity(intentAbout);
                break;
                
            default:
                break;
        }
        // Returns true for every item, handled or not.
        return true;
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
		// Calls MireRioManager.finish for this activity after the platform's own teardown.
		MireRioManager.finish(this); 
	}
	   
	}
