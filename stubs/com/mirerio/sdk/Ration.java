// Stand-in for the MireRio ad SDK's ration: the ad network entry whose fetch FailCountThread reports.
package com.mirerio.sdk;

public final class Ration {
    public String appid;
    public String nid;
    public int type;
}
