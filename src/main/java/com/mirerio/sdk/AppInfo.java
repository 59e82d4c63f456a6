/*
 * Holds an app name and version, both empty at first, and logs them as name/version.
 */
package com.mirerio.sdk;

import android.util.Log;

final class AppInfo{
    String name = "", version = "";

    AppInfo(MireRioManager manager){}

    static void logInfo(AppInfo appInfo) {
        Log.v("AppInfo", appInfo.name + "/" + appInfo.version);
    }
}
