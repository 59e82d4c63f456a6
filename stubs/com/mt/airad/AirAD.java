// Stand-in for the AirAD ad SDK's banner view: there is no ad server here, so it stays empty.
package com.mt.airad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AirAD extends View {
    public AirAD(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setGlobalParameter(String appId, boolean testMode) {
        Log.v("AirAD", "app " + appId + ", test mode " + testMode);
    }

    public void setBackgroundAutoHidden(boolean hidden) {
        Log.v("AirAD", "background auto hidden " + hidden);
    }
}
