// Stand-in for the MobclickAgent analytics, update and feedback SDK: there are no servers here,
// so each call logs what it is handed, and the feedback screen logs what is sent.
package com.mobclick.android;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void setReportPolicy(int policy) {
        Log.v(TAG, "report policy " + policy);
    }

    public static void onError(Context context) {
        Log.v(TAG, "error reports for " + context);
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        Log.v(TAG, "update only on wifi " + onlyWifi);
    }

    public static void update(Context context) {
        Log.v(TAG, "update check for " + context);
    }

    public static void onEvent(Context context, String event, String label) {
        Log.v(TAG, "event " + event + ": " + label);
    }

    public static void onResume(Context context) {
        Log.v(TAG, "resume " + context);
    }

    public static void onPause(Context context) {
        Log.v(TAG, "pause " + context);
    }

    public static void openFeedbackActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }
}
