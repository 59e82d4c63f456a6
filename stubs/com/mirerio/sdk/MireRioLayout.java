// Stand-in for the MireRio ad SDK's banner layout. There is no ad server here, so no ad arrives:
// the layout tells its listener onFail and posts a FailureRunnable for itself, which reports the
// failure through FailCountThread.
package com.mirerio.sdk;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.mirerio.sdk.util.MireRioUtil;

public class MireRioLayout extends RelativeLayout {
    /** The ration being shown; null while none was fetched. */
    public Ration tempRation;
    private MireRioStateListener listener;

    public MireRioLayout(Activity activity) {
        super(activity);
        MireRioUtil.init(activity);
        new MireRioManager(activity);
        post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
        post(new FailureRunnable(this));
    }

    public void setListener(MireRioStateListener listener) {
        this.listener = listener;
    }

    static void countFailure(MireRioLayout layout) {
        new FailCountThread(layout, "FailCountThread").start();
    }
}
