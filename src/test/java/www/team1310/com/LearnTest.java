/*
 * Tests the learning gallery in EnlightenActivity. A MediaPlayer shadow provider records every
 * data source the screen sets, so the tests can read the fish's sound from that record. Selections
 * are made with setSelection and then an idle of the main looper, which runs the selection
 * callbacks that update the picture, the name and the sound.
 */
package www.team1310.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import www.xinqimengfish.com.R;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {
    private final List<DataSource> played = new ArrayList<>();
    private EnlightenActivity learn;
    private Gallery gallery;

    @Before
    public void openGallery() {
        // The provider is asked once per data source that is set, so played keeps them in order.
        // MediaInfo gives each sound a 300 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new MediaInfo(300, 0);
        });
        learn = Robolectric.buildActivity(EnlightenActivity.class).setup().get();
        gallery = learn.findViewById(R.id.gallery);
    }

    @Test
    public void selectingAFishShowsItsPictureNameAndSound() {
        // There are 20 items, one for each entry of DetailView.mBigImages added in onCreate.
        assertEquals(20, gallery.getCount());
        select(13);
        ImageView shown = (ImageView) ((ImageSwitcher) learn.findViewById(R.id.switcher)).getCurrentView();
        // getCreatedFromResId shows which drawable resource the switcher's current image was
        // loaded from.
        assertEquals(R.drawable.big13, shadowOf(shown.getDrawable()).getCreatedFromResId());
        assertEquals(learn.getString(R.string.name_13),
                ((TextView) learn.findViewById(R.id.animal_name)).getText().toString());
        // Only the last entry is compared, because earlier selections, such as the initial
        // position 0, also play sounds.
        assertEquals(DataSource.toDataSource("android.resource://www.xinqimengfish.com/" + R.drawable.sounds13),
                played.get(played.size() - 1));
    }

    @Test
    public void aFishWhoseSoundCannotLoadStillShowsItsName() {
        // addException makes setting this URI throw IOException. The name must still change, so a
        // failed sound does not stop the text update.
        ShadowMediaPlayer.addException(
                DataSource.toDataSource("android.resource://www.xinqimengfish.com/" + R.drawable.sounds7),
                new IOException("unreadable"));
        select(7);
        assertEquals(learn.getString(R.string.name_7),
                ((TextView) learn.findViewById(R.id.animal_name)).getText().toString());
    }

    @Test
    public void tapOnTheSelectedFishMovesOnAndWraps() {
        select(4);
        // Clicking the item that is already selected moves on by one, from 4 to 5. The idle runs
        // the work that the click posts.
        gallery.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, gallery.getSelectedItemPosition());

        select(19);
        // From the last position, 19, the move wraps around to 0.
        gallery.performItemClick(null, 19, 19);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, gallery.getSelectedItemPosition());
    }

    @Test
    public void backReturnsHomeOnce() {
        // Both down and up are sent. Exactly one start of Main must come out, and the next poll
        // must be null.
        learn.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        learn.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Main.class.getName(), shadowOf(learn).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(learn).getNextStartedActivity());
    }

    private void select(int position) {
        // setSelection alone does not deliver the selection callback until the main looper is
        // idled.
        gallery.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
