package com.mirerio.sdk;

public final class R$styleable {
    public static final int MireRioLayout_GH_APPKEY = 0;
    /**
     * Index 0 of this array pairs with MireRioLayout_GH_APPKEY, and its one entry is the same id
     * as R$attr.GH_APPKEY.
     */
    public static final int[] MireRioLayout = {2130771968};
}
