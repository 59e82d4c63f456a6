package com.mirerio.sdk;

public final class R$attr {
    /**
     * Resource id of the GH_APPKEY layout attribute, read through R$styleable.MireRioLayout.
     */
    public static final int GH_APPKEY = 2130771968;
}
