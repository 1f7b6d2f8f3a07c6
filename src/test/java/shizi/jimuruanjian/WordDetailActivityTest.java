/*
 * Robolectric tests of wordDetailActivity, opened through MainActivityTest.openWord. They cover
 * browsing with arrows and swipes, playing a word's sound, and closing. NATIVE graphics mode gives
 * bitmaps real pixels, which assertShows needs to compare the shown picture with the asset.
 */
package shizi.jimuruanjian;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import shizi.jimuruanjian.datas.wordDetailActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordDetailActivityTest {

    /** The title names the word and the big image is that word's picture. */
    static void assertShows(wordDetailActivity detail, int index) throws Exception {
        assertEquals(MainActivityTest.title(MainActivity.wordList.get(index), true), detail.getSupportActionBar().getTitle());
        ImageView image = detail.findViewById(R.id.word_imageView);
        MainActivityTest.awaitImage(image);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Removing the asset URL prefix leaves the path that AssetManager.open expects.
        Bitmap picture = BitmapFactory.decodeStream(detail.getAssets().open(MainActivity.wordList.get(index).getLogoUrl().replace("file:///android_asset/", "")));
        // Only the centre pixel is compared: a quick check that the right picture is shown, even
        // when it is scaled.
        assertEquals(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    private static void swipe(View view, float fromX, float toX) {
        // All three events share one downTime so they form one gesture. y stays at 100, so only
        // the horizontal travel of 200px counts.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void arrowsAndFlingsBrowseAndStopAtBothEnds() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int last = MainActivity.wordList.size() - 1;
        wordDetailActivity detail = MainActivityTest.openWord(main, 0);
        assertShows(detail, 0);
        detail.findViewById(R.id.arrowL).performClick();
        // On the first word the left arrow must leave the index at 0.
        assertShows(detail, 0);
        detail.findViewById(R.id.arrowR).performClick();
        assertShows(detail, 1);
        View card = detail.findViewById(R.id.cv);
        // A right-to-left swipe moves to the next word, and left-to-right moves back.
        swipe(card, 250, 50);
        assertShows(detail, 2);
        swipe(card, 50, 250);
        assertShows(detail, 1);
        detail.findViewById(R.id.arrowL).performClick();
        assertShows(detail, 0);
        // A backward swipe on the first word must also stay at 0.
        swipe(card, 50, 250);
        assertShows(detail, 0);

        // Opening the last word checks the upper end the same way.
        detail = MainActivityTest.openWord(main, last);
        detail.findViewById(R.id.arrowR).performClick();
        assertShows(detail, last);
        swipe(detail.findViewById(R.id.cv), 250, 50);
        assertShows(detail, last);
    }

    @Test
    public void soundButtonPlaysTheWordOnceLoaded() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        wordDetailActivity detail = MainActivityTest.openWord(main, 1);
        detail.findViewById(R.id.btimgsound).performClick();
        // The sound id comes from the word's speechUri as a raw resource name, and 0 means no such
        // resource exists.
        int sound = detail.getResources().getIdentifier(MainActivity.wordList.get(1).getSpeechUri(), "raw", detail.getPackageName());
        assertNotEquals(0, sound);
        // Reads the private field soundPool by reflection, so renaming that field breaks this
        // test.
        SoundPool pool = ReflectionHelpers.getField(detail, "soundPool");
        // Clicking before the sound is loaded must not play it yet. Play is expected only once the
        // pool reports the load finished.
        assertFalse(shadowOf(pool).wasResourcePlayed(sound));
        shadowOf(pool).notifyResourceLoaded(sound, true);
        assertTrue(shadowOf(pool).wasResourcePlayed(sound));
    }

    @Test
    public void backButtonAndUpArrowClose() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        wordDetailActivity detail = MainActivityTest.openWord(main, 0);
        // Both the back view and the up arrow must finish the screen, and each is tried on a
        // freshly opened detail.
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
        detail = MainActivityTest.openWord(main, 0);
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }
}
