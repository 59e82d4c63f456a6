/*
 * Robolectric tests of Main, the home screen, and of the recommendation list it opens. Every test
 * reads where a click leads by popping intents from the activity shadow's queue of started
 * activities; Robolectric does not launch those activities. Finishing is checked through
 * isFinishing.
 */
package www.team1310.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ListView;

import com.mobclick.android.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import www.xinqimengfish.com.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Main home;
    private ShadowActivity shadowHome;

    @Before
    public void startHome() {
        // A new Main is built for each test, so the queue of started intents starts empty.
        home = Robolectric.buildActivity(Main.class).setup().get();
        shadowHome = shadowOf(home);
    }

    /** The README's start: the manifest's launcher activity comes up with its home screen. */
    @Test
    public void launcherStartsHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the app's manifest, and the class is loaded by name, so the
        // test finds the launcher the way the platform would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(Main.class, started.getClass());
        // isShown is true only when the view and all its ancestors are visible and attached.
        for (int id : new int[] {R.id.learn, R.id.play, R.id.help_btn, R.id.feedback_btn}) {
            assertTrue(started.findViewById(id).isShown());
        }
        System.out.println("Home screen up: " + started.getClass().getName()
                + " with learn, play, help and feedback buttons");
    }

    @Test
    public void learnShowsItsTipAndStartsTheGallery() {
        home.findViewById(R.id.learn).performClick();
        assertEquals(home.getString(R.string.game_choose_lean_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(EnlightenActivity.class.getName(), nextStarted());
    }

    @Test
    public void playStartsRoundOneAtLevelThree() {
        home.findViewById(R.id.play).performClick();
        Intent intent = shadowHome.getNextStartedActivity();
        assertEquals(GridViewActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 makes a missing "level" extra fail this check instead of matching by
        // chance.
        assertEquals(3, intent.getIntExtra("level", 0));
    }

    @Test
    public void buttonsAndMenuOpenTheirScreens() {
        home.findViewById(R.id.help_btn).performClick();
        assertEquals(HelpActivity.class.getName(), nextStarted());
        home.findViewById(R.id.feedback_btn).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted());

        // Menu items Menu.FIRST, +1 and +2 open help, about and feedback, in that order. FIRST+4
        // opens recommendations. FIRST+3 is clicked last because it finishes home.
        Class<?>[] screens = {HelpActivity.class, AboutActivity.class, FeedbackActivity.class};
        for (int i = 0; i < screens.length; i++) {
            shadowHome.clickMenuItem(Menu.FIRST + i);
            assertEquals(screens[i].getName(), nextStarted());
        }
        shadowHome.clickMenuItem(Menu.FIRST + 4);
        assertEquals(RecommendActivity.class.getName(), nextStarted());
        // Home must not be finishing yet. Otherwise the following assertion would prove nothing
        // about FIRST+3.
        assertTrue(!home.isFinishing());
        shadowHome.clickMenuItem(Menu.FIRST + 3);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backFinishesHome() {
        // Only ACTION_DOWN is sent, so Main must finish on the down event alone.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void recommendationRowOpensItsOwnLink() {
        RecommendActivity list = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.list_view);
        // The list has 13 rows, and each row's item is the URL string itself from mUrl.
        assertEquals(13, rows.getAdapter().getCount());
        assertEquals(list.mUrl[8], rows.getItemAtPosition(8));
        // The view is null, so the click listener can only use the position to choose the link it
        // opens with ACTION_VIEW.
        rows.performItemClick(null, 8, 8);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(list.mUrl[8], intent.getDataString());
    }

    private String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // click's result. An empty queue gives null, which makes this line throw.
        return shadowHome.getNextStartedActivity().getComponent().getClassName();
    }
}
