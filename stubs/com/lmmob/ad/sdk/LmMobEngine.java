// Stand-in for the LmMob ad SDK's engine: there is no ad server here, so init only logs its key.
package com.lmmob.ad.sdk;

import android.util.Log;

public final class LmMobEngine {
    public static void init(String appKey) {
        Log.v("LmMobEngine", "init " + appKey);
    }
}
