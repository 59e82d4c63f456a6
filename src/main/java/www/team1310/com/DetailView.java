/*
 * A full-screen view for browsing pictures. The caller fills a Gallery of thumbnail views through
 * addGalleryItem, and the selected position picks the ImageSwitcher picture, the name label and
 * the sound from three parallel arrays. The view also starts the ad SDKs, sets
 * EnlightenActivity.FLAG, and hosts an ad banner that stays invisible until an ad arrives. Back
 * opens Main again and clears EnlightenActivity.FLAG_AD, and attaching the view to a window
 * triggers an update check.
 */
package www.team1310.com;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.mirerio.sdk.MireRioLayout;
import com.mirerio.sdk.MireRioStateListener;
import com.mobclick.android.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;

import www.xinqimengfish.com.R;

public class DetailView extends LinearLayout implements  AdapterView.OnItemSelectedListener, ViewSwitcher.ViewFactory 
{
	Context mContext;
	private ImageSwitcher mSwitcher;
	private Gallery mGallery;
	private GalleryAdapter mAdapter;
	private TextView mTV;
	/**
	 * Stays -1 until the first selection, so no click can match it before then; onItemSelected
	 * keeps it equal to the selected position.
	 */
	private int mCurPos = -1;
	/**
	 * The player for the current sound; each new selection releases it and creates another.
	 */
	private MediaPlayer mMp = null;
	private final static float ALPHA=0.5f;//透明度
	private final static int ANIMATION_DURATION=800;//动画播放时间
	private ImageView image;
	ImageView mAnimal;
	View.OnClickListener mAnimal_lsn;
	int mIndex;
	View.OnClickListener mReturn_lsn;

	private int index=0;
	/**
	 * Indexed by Gallery position together with mNames and mSounds, each holding 20 entries. The
	 * Gallery must therefore hold at most 20 items, and item i must match entry i, or the picture,
	 * label and sound disagree or the lookup throws.
	 */
	static Integer[] mBigImages = {
			R.drawable.big0,
			R.drawable.big1,
			R.drawable.big2,
			R.drawable.big3,
			R.drawable.big4,
			R.drawable.big5,
			R.drawable.big6,
			R.drawable.big7,
			R.drawable.big8,
			R.drawable.big9,
			R.drawable.big10,
			R.drawable.big11,
			R.drawable.big12,
			R.drawable.big13,
			R.drawable.big14,
			R.drawable.big15,
			R.drawable.big16,
			R.drawable.big17,
			R.drawable.big18,
			R.drawable.big19,
	};
	
	private Integer[] mNames = {
			R.string.name_0,
			R.string.name_1,
			R.string.name_2,
			R.string.name_3,
			R.string.name_4,
			R.string.name_5,
			R.string.name_6,
			R.string.name_7,
			R.string.name_8,
			R.string.name_9,
			R.string.name_10,
			R.string.name_11,
			R.string.name_12,
			R.string.name_13,
			R.string.name_14,
			R.string.name_15,
			R.string.name_16,
			R.string.name_17,
			R.string.name_18,
			R.string.name_19,
	};
	
	/**
	 * Sound resources referenced through R.drawable and handed to MediaPlayer.create by position.
	 */
	private Integer[] mSounds = {
			 R.drawable.sounds0,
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
			 R.drawable.sounds19,
	};
	
	 private MireRioLayout adLayout;

	/**
	 * A Gallery item view built by inflating image_switcher_view into itself; its image can be set
	 * as content or as background.
	 */
	public class ImageSwitcherViewItem extends LinearLayout {
		public ImageView mImgView;
		
		public ImageSwitcherViewItem(Context context) {
			super(context);			
			 LayoutInflater.from(context).inflate(R.layout.image_switcher_view, this);
			 mImgView = (ImageView) findViewById(R.id.image_view); 			
		}
		
		public void setImageResource(int id) {
			mImgView.setImageResource(id);
		}
		
		public void setImgBackGroundResource(int id) {
			mImgView.setBackgroundResource(id);
		}
		
	}
	
	
	
	/**
	 * Stores the item views themselves rather than data, so getView returns the same view object
	 * for a position every time and never uses convertView.
	 */
	public class GalleryAdapter extends BaseAdapter {
		private ArrayList<ImageSwitcherViewItem> mItemList = new ArrayList<ImageSwitcherViewItem>();
		  
		public int getCount() {
			return mItemList.size();
		}
		public ImageSwitcherViewItem getItem(int position) {
			return mItemList.get(position);
			
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			return mItemList.get(position);
		}

		/**
		 * Adds without notifying; DetailView.addGalleryItem sends the notification.
		 */
		public void addGalleryItem(ImageSwitcherViewItem img) {
			mItemList.add(img);
		}
		
		/**
		 * Both removals notify the Gallery at once; the int overload removes by index and the
		 * Object overload by equality.
		 */
		public void removeItem(Object object){
			mItemList.remove(object);
			notifyDataSetChanged();
		}
		
		public void removeItem(int position){
			mItemList.remove(position);
			notifyDataSetChanged();
		}
		
		/**
		 * Clears the list without calling notifyDataSetChanged, so the Gallery learns of it only
		 * at the next notification, such as the one from addGalleryItem.
		 */
		private void reset() {
			if (getCount() > 0) {
				mItemList.clear();
			}
			
		}
		
	}
	
	/**
	 * Order matters: mActivity must be set before the banner is built from it below, and the
	 * layout must be inflated before any findViewById.
	 */
	public DetailView(Context context,EnlightenActivity activity){
		super(context);
		mActivity = activity;
		mContext = context;
		EnlightenActivity.FLAG = true;
		ADInit.init();
		LayoutInflater.from(context).inflate(R.layout.detail_view, this);
		
		mSwitcher = (ImageSwitcher)findViewById(R.id.switcher);
		// The factory must be set before any image is shown, since the ImageSwitcher asks makeView
		// for the two views it swaps between.
		mSwitcher.setFactory(this);		
		mSwitcher.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_in));	
		mSwitcher.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.left_out));	
		
		mGallery = (Gallery)findViewById(R.id.gallery);
		//设置适配器
		mAdapter = new GalleryAdapter();
		mGallery.setAdapter(mAdapter);
		//设置当前项目发生改变监听器
		mGallery.setOnItemSelectedListener(this);
		//设置动画持续时间
		mGallery.setAnimationDuration(ANIMATION_DURATION);
		//设置未被选中项目的透明度
		mGallery.setUnselectedAlpha(ALPHA);  
		//设置项目点击事件
		mGallery.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView parent, View v, int position, long id) {
				// A click acts only on the item that is already selected and moves the selection
				// one step on, wrapping at the end. With 20 items, clicking the selected item 19
				// selects 0, and clicking the selected item 4 selects 5.
				if(mCurPos == position)
				if(position == mAdapter.getCount()-1)
				mGallery.setSelection(0);
				else
				mGallery.setSelection(position+1);  
			} 
        });
		
		//设置动物名称要显示的粗体
		mTV = (TextView)findViewById(R.id.animal_name);  
		mTV.setTypeface(Typeface.DEFAULT_BOLD);
		//广告条布局参数
		RelativeLayout.LayoutParams MireRioLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // The banner goes into the adLayout container from detail_view.
        LinearLayout footer = (LinearLayout) this.findViewById(R.id.adLayout);
        //创建广告条位置
     	adLayout = new MireRioLayout(this.mActivity);
     	//设置广告条初始化为不可见
        adLayout.setVisibility(INVISIBLE);
        //创建监听器
        adLayout.setListener(new MireRioStateListener() {
     		 
            @Override
            public void onFail() {
                Log.v("MireRio", "OnFail");
            }

             
            @Override
            public void onClick() {
                Log.v("MireRio", "OnClick");
                // Besides logging, an ad click is counted as a MobclickAgent event tagged with
                // this screen.
                MobclickAgent.onEvent(mContext, "访问统计", "MireRio_DetailView");
            }

             
            @Override
            public void onReceiveAd() {
                Log.v("MireRio", "OnReceiveAd");
                adLayout.setVisibility(VISIBLE);
            }

             
            @Override
            public void onRefreshAd() {
                Log.v("MireRio", "OnRefreshAd");
            }
        });
        footer.addView(adLayout, MireRioLayoutParams);
	}
	
	//设置当前项目发生改变监听器
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// position indexes all three arrays, so it must be below 20; mCurPos records it for the
		// click listener.
		mCurPos = position;
		mSwitcher.setImageResource(mBigImages[position]);
		playSounds(position);
		mTV.setText(mNames[position]);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

	//重写ViewFactory抽象方法
	//用来建立并维护ImageSwitcher视图的对象
	@Override
	public View makeView() {
		// Called by the ImageSwitcher for each view it needs; each view has a black background,
		// fills its parent and fits the picture inside.
		ImageView imageview = new ImageView(mContext); 
		imageview.setBackgroundColor(Color.BLACK); //黑色背景 
		imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);//缩放比例
		imageview.setLayoutParams(new
		FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));//设置布局参数
		return imageview;
	}
	
    private EnlightenActivity mActivity;
	
    //返回按钮
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Back opens the main screen again as a new activity instead of finishing, once on the
        // key's down event, clears EnlightenActivity.FLAG_AD, and returns true so the event goes
        // no further.
        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN)
        {
        	Toast.makeText(mContext,"dispatchKeyEvent",Toast.LENGTH_LONG).show();
        	Intent intent = new Intent(mContext,Main.class);
    		mContext.startActivity(intent);//返回主页面
    		EnlightenActivity.FLAG_AD=false;
        	return true;
        }
        // Any other key, and the Back key's up event, take the normal dispatch path.
        return super.dispatchKeyEvent(event);
    }   
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Like dispatchKeyEvent, without the toast.
        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK)
        {
    		Intent intent = new Intent(mContext,Main.class);
    		mContext.startActivity(intent);//返回主页面
    		EnlightenActivity.FLAG_AD=false;
        	return true;
        }
        // Other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * Notifies after adding so the Gallery shows the new item.
	 */
	public void addGalleryItem(ImageSwitcherViewItem item) {
		mAdapter.addGalleryItem(item);
		mAdapter.notifyDataSetChanged();
	}
	
	public void reset() {
		mAdapter.reset();
	}
	
	/**
	 * When this changes the selection, the Gallery reports it through onItemSelected, which swaps
	 * the picture, the name and the sound.
	 */
	public void setSelection(int index) {
		mGallery.setSelection(index);
	}
	
	
	//播放动物的声音
	private void  playSounds(int position){
		// The old player is released before a new one is made; if releasing throws, the method
		// returns and no new sound plays.
		if(mMp!=null)
		{
			try
			{
				mMp.release();
			}
			catch (Exception e){
				return;
			}
		}		
		// create already prepares the player, and it returns null if the resource cannot be
		// loaded; then no sound is played.
		mMp = MediaPlayer.create(mContext,mSounds[position]);
		if (mMp == null) {
			return;
		}
		// create leaves the player prepared, so stop followed by prepare returns it to the
		// prepared state before start. If prepare throws an IOException, it is only logged and
		// start is skipped.
		try {
			mMp.stop();
			mMp.prepare();
			mMp.start();
		} catch (IllegalStateException e) {			
			e.printStackTrace();
		} catch (IOException e) {			
			e.printStackTrace();
		}		
		// When playback ends, the player held in mMp is released; any exception from that is
		// ignored.
		mMp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
			@Override
			public void onCompletion(MediaPlayer mp) {				
				try{
					mMp.release();
				}catch (Exception e){					
				}				
			}
		});
	}
	//检查更新
	protected final void onAttachedToWindow() {
			// Each time the view is attached, an update check runs on any network, not only Wi-Fi.
			super.onAttachedToWindow();
			MobclickAgent.setUpdateOnlyWifi(false);
			MobclickAgent.update(mActivity);	
	    }
}
