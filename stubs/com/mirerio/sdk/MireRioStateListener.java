// Stand-in for the MireRio ad SDK's listener: the four callbacks that a banner layout makes.
package com.mirerio.sdk;

public interface MireRioStateListener {
    void onFail();

    void onClick();

    void onReceiveAd();

    void onRefreshAd();
}
