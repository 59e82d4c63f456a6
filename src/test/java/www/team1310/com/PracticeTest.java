/*
 * Drives the quiz end to end. Each activity is built by hand from the intent its predecessor
 * queued, because Robolectric records started activities without running them. The screens' 2 s
 * timers run in real time, so await sleeps and idles the main looper until a condition holds. The
 * media provider gives every sound 300 ms, and advancing the looper by that much ends a prompt.
 */
package www.team1310.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import www.xinqimengfish.com.R;

/** A whole game from Home's play button; each answer waits for the screens' real 2 s timers. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Overwritten on each data source set, so it holds the sound of the most recent prompt.
     */
    private DataSource lastPlayed;

    @Before
    public void knowTheSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            lastPlayed = source;
            return new MediaInfo(300, 0);
        });
    }

    @Test
    public void gameThroughThreeRoundsEndsInGameOver() throws Exception {
        Main home = Robolectric.buildActivity(Main.class).setup().get();
        home.findViewById(R.id.play).performClick();
        // start checks that the intent names the expected class and then builds that activity with
        // the intent as its extras.
        Activity round = start(shadowOf(home).getNextStartedActivity(), GridViewActivity.class);
        assertEquals(home.getString(R.string.level_1), ((TextView) round.findViewById(R.id.level)).getText());

        // A wrong tap: a wrong tip that closes after 2 s, then the same prompt again.
        Intent prompt = shadowOf(round).getNextStartedActivity();
        // The default of -1 makes a missing "index" fail later lookups.
        int index = prompt.getIntExtra("index", -1);
        // (index + 1) % 12 picks another of the 12 tiles, wrapping 11 to 0, so the tap is wrong.
        Activity tip = start(tap(round, (index + 1) % 12), TipActivity.class);
        assertEquals(View.VISIBLE, tip.findViewById(R.id.wrong).getVisibility());
        assertEquals(View.GONE, tip.findViewById(R.id.smile).getVisibility());
        // The round queues the prompt on its own shadow, so it is read from round, not from tip.
        Intent again = waitForNext(round);
        await(tip::isFinishing);
        assertEquals(SoundsActivity.class.getName(), again.getComponent().getClassName());
        // After a wrong answer the same tile is asked again, at the same index.
        assertEquals(index, again.getIntExtra("index", -1));

        Intent next = playRound(round, again, SoundsActivity.class);
        Activity between = start(next, NextGameActivity.class);
        between.findViewById(R.id.next_game).performClick();
        round = start(shadowOf(between).getNextStartedActivity(), GridView2Activity.class);
        next = playRound(round, shadowOf(round).getNextStartedActivity(), Sounds2Activity.class);

        between = start(next, NextGameActivity.class);
        between.findViewById(R.id.next_game).performClick();
        round = start(shadowOf(between).getNextStartedActivity(), GridView3Activity.class);
        assertEquals(home.getString(R.string.level_3), ((TextView) round.findViewById(R.id.level)).getText());
        Activity over = start(playRound(round, shadowOf(round).getNextStartedActivity(), Sounds3Activity.class),
                GameOverActivity.class);

        over.findViewById(R.id.game_over_back).performClick();
        assertEquals(Main.class.getName(), shadowOf(over).getNextStartedActivity().getComponent().getClassName());
        assertTrue(over.isFinishing());
    }

    @Test
    public void betweenRoundsRoutesByLevelAndRound() {
        // Each row is {level, from, index into rounds}. For example, {3, 1, 2} means level 3
        // coming from round 1 starts GridView2Activity. The nulls at 0 and 1 let the index equal
        // the round number.
        int[][] levelFromRound = {{2, 0, 2}, {3, 1, 2}, {3, 2, 3}};
        Class<?>[] rounds = {null, null, GridView2Activity.class, GridView3Activity.class};
        for (int[] route : levelFromRound) {
            Intent intent = new Intent().putExtra("level", route[0]).putExtra("from", route[1]);
            Activity between = Robolectric.buildActivity(NextGameActivity.class, intent).setup().get();
            between.findViewById(R.id.next_game).performClick();
            Intent started = shadowOf(between).getNextStartedActivity();
            assertEquals(rounds[route[2]].getName(), started.getComponent().getClassName());
            // The level must pass through to the next round unchanged.
            assertEquals(route[0], started.getIntExtra("level", 0));
        }
        // Built without extras, the back button still goes to Main and finishes this screen.
        Activity between = Robolectric.buildActivity(NextGameActivity.class).setup().get();
        between.findViewById(R.id.next_back).performClick();
        assertEquals(Main.class.getName(), shadowOf(between).getNextStartedActivity().getComponent().getClassName());
        assertTrue(between.isFinishing());
    }

    /**
     * Answers every prompt of a round rightly: each prompt names a tile, plays that tile's fish and
     * closes when its sound ends; the tap shows a right tip and marks the tile. The last tile is
     * tapped twice within the 2 s. Returns what the round starts at its end.
     */
    private Intent playRound(Activity round, Intent prompt, Class<? extends Activity> prompts) throws Exception {
        // Twelve answers, one for each tile of a round. The prompt after the twelfth answer is the
        // round's end screen.
        for (int answered = 0; answered < 12; answered++) {
            int index = prompt.getIntExtra("index", -1);
            View tile = tile(round, index);
            // The tile's background resource tells which fish picture is on the tile at that
            // index.
            int fish = shadowOf(tile.getBackground()).getCreatedFromResId();
            Activity sounds = start(prompt, prompts);
            // The expected sound is found by name. For example, a tile made from big13 maps to
            // sounds13, which is then looked up among the drawables.
            int sound = round.getResources().getIdentifier(
                    round.getResources().getResourceEntryName(fish).replace("big", "sounds"), "drawable",
                    round.getPackageName());
            assertEquals(DataSource.toDataSource("android.resource://www.xinqimengfish.com/" + sound), lastPlayed);
            // Advancing the looper 300 ms, the sound's duration, lets playback complete, and the
            // prompt then finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(sounds.isFinishing());

            Activity tip = start(tap(round, index), TipActivity.class);
            assertEquals(View.VISIBLE, tip.findViewById(R.id.smile).getVisibility());
            // After a right tap the tile's image becomes the right drawable.
            assertEquals(R.drawable.right, shadowOf(((ImageView) tile).getDrawable()).getCreatedFromResId());
            if (answered == 11) {
                // The intent this second tap returns is dropped. waitForNext must still bring the
                // screen that the round starts at its end.
                tap(round, index);
            }
            prompt = waitForNext(round);
        }
        // After the twelfth right answer the round finishes itself.
        assertTrue(round.isFinishing());
        return prompt;
    }

    private static View tile(Activity round, int position) {
        GridView grid = round.findViewById(R.id.grid_view);
        // getView with a null convertView builds a new row from the adapter's current state, so it
        // shows marks made by earlier taps.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.image);
    }

    /** Taps a tile and returns the tip that the tap starts. */
    private static Intent tap(Activity round, int position) {
        GridView grid = round.findViewById(R.id.grid_view);
        // performItemClick returns true only when an item click listener is set.
        assertTrue(grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position));
        return shadowOf(round).getNextStartedActivity();
    }

    private static Activity start(Intent intent, Class<? extends Activity> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits for the 2 s timer after a tap and returns the activity that it starts. */
    private static Intent waitForNext(Activity round) throws InterruptedException {
        // A one-element array lets the lambda store the intent, since captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(round).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper as the screens' timers post to it, for up to 5 s, until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time because the timers are real. idle() only runs what has
        // already been posted.
        long end = System.currentTimeMillis() + 5000;
        boolean finished;
        // The condition is tested before each sleep, so finished holds the last result the
        // assertion needs.
        while (!(finished = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("not done within 5 s", finished);
    }
}
