package com.mirerio.sdk;

public final class R {
    public static final class attr {
        /**
         * Resource id of the GH_APPKEY layout attribute, read through R.styleable.MireRioLayout.
         */
        public static final int GH_APPKEY = 2130771968;
    }

    public static final class styleable {
        public static final int MireRioLayout_GH_APPKEY = 0;
        /**
         * Index 0 of this array pairs with MireRioLayout_GH_APPKEY, and its one entry is
         * attr.GH_APPKEY.
         */
        public static final int[] MireRioLayout = {attr.GH_APPKEY};
    }
}
