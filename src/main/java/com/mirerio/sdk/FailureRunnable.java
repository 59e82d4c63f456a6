package com.mirerio.sdk;

/**
 * Runnable wrapper so that MireRioLayout.countFailure can be posted to a handler or thread for one
 * layout.
 */
final class FailureRunnable implements Runnable {
    private MireRioLayout layout;

    FailureRunnable(MireRioLayout layout) {
        this.layout = layout;
    }

    public final void run() {
        MireRioLayout.countFailure(this.layout);
    }
}
