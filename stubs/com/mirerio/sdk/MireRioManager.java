// Stand-in for the MireRio ad SDK's manager: sets up one activity's ads by logging the app's
// name and version through AppInfo, and ends them on finish.
package com.mirerio.sdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

public final class MireRioManager {
    MireRioManager(Activity activity) {
        AppInfo appInfo = new AppInfo(this);
        PackageManager pm = activity.getPackageManager();
        appInfo.name = activity.getApplicationInfo().loadLabel(pm).toString();
        try {
            appInfo.version = pm.getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("MireRioManager", "no package info", e);
        }
        AppInfo.logInfo(appInfo);
    }

    public static void finish(Activity activity) {
        Log.v("MireRioManager", "finish " + activity.getLocalClassName());
    }
}
