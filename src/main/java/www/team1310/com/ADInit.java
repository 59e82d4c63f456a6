/*
 * Sets up two ad SDKs with fixed app keys; DetailView and GridView2Activity call it when they are
 * built.
 */
package www.team1310.com;

import com.lmmob.ad.sdk.LmMobEngine;
import com.mt.airad.AirAD;

public class ADInit
{
	public static void init()
	{
		//设置AirAD参数
		AirAD.setGlobalParameter("YOUR_AIRAD_APP_ID"
		                         , false);
		//初始化sdk参数
		LmMobEngine.init("YOUR_LMMOB_APP_KEY");
    }
}
