/*
 * Checks the failure report by building a MireRioLayout over a Robolectric activity, running a
 * FailureRunnable on it directly, and then polling from the test thread. The report runs on a
 * background FailCountThread, so the test cannot assert right after run(). Each test waits for
 * something the thread leaves behind: a cleared tempRation, or a log entry. MireRioUtil's values,
 * filled while the layout is built, are the expected parameters of the query.
 */
package com.mirerio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;

import com.mirerio.sdk.util.MireRioUtil;

import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The ad failure report, through FailureRunnable and FailCountThread. No request leaves this machine. */
@RunWith(RobolectricTestRunner.class)
public class FailCountThreadTest {
    private MireRioLayout layout;

    @Before
    public void setUpAds() {
        // setup() takes the activity through create, start and resume. The layout's constructor
        // then calls MireRioUtil.init and builds a MireRioManager, so the device values and the
        // AppInfo log exist before each test.
        layout = new MireRioLayout(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void reportCarriesTheRationAndDeviceValuesThenClearsIt() throws Exception {
        // Entry 0 of the AppInfo tag is the one written while setUpAds built the layout.
        assertEquals("认识小鱼/1.0", ShadowLog.getLogsForTag("AppInfo").get(0).msg);
        Ration ration = new Ration();
        ration.appid = "app7";
        ration.nid = "net3";
        ration.type = 5;
        // The ration's appid, nid and type become the first three query parameters that are
        // checked below.
        layout.tempRation = ration;

        // Waiting for tempRation to become null means the report must already be in the log when
        // the assertions below run.
        runFailure(() -> layout.tempRation == null);
        String report = ShadowLog.getLogsForTag("Mirerio SDK").get(0).msg;
        assertTrue(report, report.startsWith("++++++++++Failure: http://"));
        // The parameters are matched as one substring, so their order matters. The value after
        // "&ghver=" is left unchecked.
        assertTrue(report, report.contains("?appid=app7&nid=net3&type=5&uuid=" + MireRioUtil.deviceIDHash
                + "&country_code=" + MireRioUtil.locale + "&client=2&model=" + URLEncoder.encode(Build.MODEL)
                + "&sdk=" + Build.VERSION.SDK + "&network=" + MireRioUtil.network + "&ghver="));
        // MireRioUtil formats the MD5 digest with %032x, which zero-pads it to 32 hex digits even
        // when the leading bytes are zero.
        assertEquals(32, MireRioUtil.deviceIDHash.length());
    }

    @Test
    public void withNoRationNothingIsSent() throws Exception {
        // With no ration there is no field to watch, so the test waits for a log under the
        // "===========> " tag and then expects no report.
        runFailure(() -> !ShadowLog.getLogsForTag("===========> ").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("Mirerio SDK").isEmpty());
    }

    /** Runs the layout's failure and waits until FailCountThread has done what is awaited. */
    private void runFailure(BooleanSupplier done) throws InterruptedException {
        new FailureRunnable(layout).run();
        // Polls at most 200 times with a 50 ms sleep, about 10 s in all, and stops as soon as the
        // condition holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        // Checking again after the loop tells a timeout apart from success.
        assertTrue("FailCountThread did not finish", done.getAsBoolean());
    }
}
