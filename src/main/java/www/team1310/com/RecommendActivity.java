/*
 * Lists recommended apps as image rows; a tap logs an analytics event and opens the row's web
 * address with an ACTION_VIEW intent. The inner adapter is both the list's data source and its
 * click listener, and it reads the outer mPicture and mUrl arrays by row position, so the two
 * arrays are parallel. Only the images are drawn; the addresses are used only when a row is
 * tapped.
 */
package www.team1310.com;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.mobclick.android.MobclickAgent;

import www.xinqimengfish.com.R;

public class RecommendActivity extends Activity
							{
	
	private ListView mListView;
	private RecommendAdapter mRecAdapter;
	
	private Context mContext;
	
	/**
	 * Entry i is drawn in row i and pairs with mUrl[i]; both arrays hold 13 entries, and getCount
	 * uses this one's length, so a picture added without an address would throw
	 * ArrayIndexOutOfBoundsException on tap.
	 */
	public Integer[] mPicture = { R.drawable.rec_mumayi, R.drawable.rec_youyi,
								  R.drawable.rec_jifeng, R.drawable.rec_zhuole,
								  R.drawable.rec_szm, R.drawable.rec_360,
								  R.drawable.rec_liqu, R.drawable.rec_car,
								  R.drawable.rec_fish, R.drawable.rec_fruit,
								  R.drawable.rec_yifu, R.drawable.rec_zhiye,
								  R.drawable.rec_cai };
	
	public String[]  mUrl = { "http://m.mumayi.com/?xinqm",
		                      "http://www.eoemarket.com/d/144",
		                      "http://www.gfan.com/app/amarket/",
		                      "http://www.sjapk.com/2482.html",
		                      "http://wap.crossmo.com/c/down.php?code=KM009",
		                      "http://shouji.360.cn/partner.and.php?id=101616",
		                      "http://rj.liqucn.com/111/11114.shtml",
		                      "http://market.goapk.com/pkg/www.xinqimengcar.com",
		                      "http://market.goapk.com/pkg/www.xinqimengfish.com",
		                      "http://market.goapk.com/pkg/www.xinqimengfruit.com",
		                      "http://market.goapk.com/pkg/www.xinqimengyifu.com",
		                      "http://market.goapk.com/pkg/www.xinqimengzhiye.com",
		                      "http://market.goapk.com/pkg/www.xinqimengjiajiameishicai.com"};
	
	@Override
	public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			
			mContext = this;
	        
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.recommend_view);
		 
	        mListView = (ListView) findViewById(R.id.list_view);  
	        // One object serves as adapter and item click listener, so both roles read the same
	        // arrays by position.
	        mRecAdapter = new RecommendAdapter(mListView);
	        
	        mListView.setOnItemClickListener(mRecAdapter);	        
		    mListView.setAdapter(mRecAdapter);
		}

	  class RecommendAdapter extends BaseAdapter implements AdapterView.OnItemClickListener 
	  	{  
		  
	  		private ListView listView;
	  		
	  		RecommendAdapter(ListView lv) 
	  			{  
	  				listView = lv;
	  			}
	  	
	  		@Override 
	  		public View getView(int position, View convertView, ViewGroup parent) 
	  			{
	  				// A recycled row from the ListView is reused; a new one is inflated with
	  				// attachToRoot false because the ListView attaches rows itself.
	  				View row = convertView; 
	  				
	  				if (row == null) 
		    		{
		    			row = getLayoutInflater().inflate(R.layout.recommend_item_view, parent, false);
		    		}
	  			
	  				ImageView picture = (ImageView) row.findViewById(R.id.picture);
	  				// Set on every call, since a recycled row still shows the image of the
	  				// position it last held.
	  				picture.setBackgroundResource(mPicture[position]);		
		 
	  				return row; 
		   		}
	  	
	  		@Override 
	  		public int getCount() 
	  			{  
	  				return  mPicture.length; 
	  			}
	  	
	  		@Override 
	  		public Object getItem(int position) 
	  			{  
	  				// The row's item is the link that a tap on it opens.
	  				return mUrl[position];  
	  			}
	  	
	  		@Override 
	  		public long getItemId(int position) 
	  			{  
	  				// The id is just the position; onItemClick indexes by position directly and
	  				// does not use it.
	  				return position;
	  			}
	  	
	  		@Override
	  		public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	  			{  
	  				// The event is logged before startActivity, so a tap counts even when no app
	  				// can view the address; that case throws ActivityNotFoundException, which is
	  				// only printed, leaving the list open.
	  				try 
	  					{
	  						Uri uri = Uri.parse(mUrl[position]);
	  						MobclickAgent.onEvent(mContext,"精品推荐",mUrl[position]);
	  						Intent it = new Intent(Intent.ACTION_VIEW, uri);  
	  						startActivity(it);
	  					}
	  				
	  				catch(ActivityNotFoundException e) 
	  					{
	  						e.printStackTrace();
	  					}
	  			}
	  	} 
}
