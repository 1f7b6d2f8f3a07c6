/*
 * Robolectric tests that drive MainActivity by real touches on rows and the index bar. They check
 * list titles against the showEn preference, scrolling by initial, opening a word, and the menus.
 * SettingsActivityTest and WordDetailActivityTest call the static helpers here, so changes to the
 * helpers' behaviour reach those tests too.
 */
package shizi.jimuruanjian;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shizi.jimuruanjian.datas.WordBean;
import shizi.jimuruanjian.datas.wordDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.recView);
    }

    /** Touches the screen at the middle of view, at fraction y of its height, and lets go. */
    static void tap(Activity activity, View view, float y) {
        int[] at = new int[2];
        // The position is in window coordinates, which is what Activity.dispatchTouchEvent takes.
        // x is the view's centre and y is the given fraction of its height.
        view.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN then UP at the same point forms a tap.
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() * y, 0));
        }
        // Views post their click handling after ACTION_UP, so the looper must run before callers
        // check what the tap did.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the row at position, as a user does, and starts the screen it asks for. */
    static wordDetailActivity openWord(MainActivity activity, int position) {
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the row is
        // scrolled in and the layout is run first.
        list(activity).scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        View row = list(activity).findViewHolderForAdapterPosition(position).itemView;
        tap(activity, row, 0.5f);
        // Taking the started intent and building the detail screen from it gives that screen
        // exactly the extras MainActivity put there.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(wordDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(wordDetailActivity.class, intent).setup().get();
    }

    /** Glide decodes on its own threads; idles the main looper until the image is set. */
    static void awaitImage(ImageView view) throws InterruptedException {
        // Gives up after 500 tries of 20ms, about 10 seconds, and then the assertion fails.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    /**
     * Expected row or detail title: name "A" and description "apple" give "A(apple)" when showEn
     * is true, and just "A" otherwise.
     */
    static String title(WordBean.WordInfo word, boolean showEn) {
        return showEn ? word.getName() + "(" + word.getwordDesc() + ")" : word.getName();
    }

    static void saveShowEn(boolean showEn) {
        // commit writes at once, so an activity set up right after reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("shiziJmrjSetting.txt", Activity.MODE_PRIVATE)
                .edit().putBoolean("showEn", showEn).commit();
    }

    static void assertListShowsEveryWord(MainActivity activity, boolean showEn) {
        RecyclerView list = list(activity);
        assertEquals(MainActivity.wordList.size(), list.getAdapter().getItemCount());
        // Binds each position into a fresh holder, so rows that are off screen are checked too.
        for (int i = 0; i < MainActivity.wordList.size(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            assertEquals(title(MainActivity.wordList.get(i), showEn), ((TextView) row.itemView.findViewById(R.id.item_tv)).getText().toString());
        }
    }

    @Test
    public void startListsEveryWordWithEnglishUntilSavedOff() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertFalse(MainActivity.wordList.isEmpty());
        // Nothing is saved at the start of a test, so this is the default, which is expected to
        // show descriptions.
        assertListShowsEveryWord(activity, true);

        saveShowEn(false);
        activity = Robolectric.setupActivity(MainActivity.class);
        // The new start must have re-read the preference into the static showEn.
        assertFalse(MainActivity.showEn);
        assertListShowsEveryWord(activity, false);
    }

    @Test
    public void touchingAnInitialScrollsItsFirstWordToTheTop() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        IndexBar bar = ((IndexLayout) activity.findViewById(R.id.index_layout)).getIndexBar();
        // The target is the initial of the middle word, and expected is the first word that
        // carries it.
        String initial = MainActivity.wordList.get(MainActivity.wordList.size() / 2).getInitial();
        int expected = 0;
        while (!MainActivity.wordList.get(expected).getInitial().equals(initial))
            expected++;
        List<String> initials = new ArrayList<>();
        for (WordBean.WordInfo word : MainActivity.wordList) {
            if (!initials.contains(word.getInitial()))
                initials.add(word.getInitial());
        }
        // Taps the centre of that initial's slot: the third of 5 initials gives 2.5/5 = 0.5, which
        // IndexBar maps back to slot 2. This relies on the bar listing distinct initials in the
        // order words first show them.
        tap(activity, bar, (initials.indexOf(initial) + 0.5f) / initials.size());

        LinearLayoutManager manager = (LinearLayoutManager) list(activity).getLayoutManager();
        assertEquals(expected, manager.findFirstVisibleItemPosition());
        // A top of 0 means the word was scrolled exactly to the top, not just into view.
        assertEquals(0, manager.findViewByPosition(expected).getTop());
    }

    @Test
    public void tappingARowOpensThatWord() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        wordDetailActivity detail = openWord(activity, 2);
        assertEquals(title(MainActivity.wordList.get(2), true), detail.getSupportActionBar().getTitle());
        awaitImage((ImageView) detail.findViewById(R.id.word_imageView));
    }

    @Test
    public void menusOpenAboutSettingsAndTheArticles() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The same menu items are expected on both the list and the detail screen.
        for (Activity activity : new Activity[]{main, openWord(main, 0)}) {
            shadowOf(activity).clickMenuItem(R.id.item_popup_about);
            assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            shadowOf(activity).clickMenuItem(R.id.item_popup_settings);
            assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            for (int item : new int[]{R.id.item_web_1, R.id.item_web_2}) {
                shadowOf(activity).clickMenuItem(item);
                // Each call takes one intent off the queue, so each web item is checked against
                // its own link.
                Intent link = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, link.getAction());
                assertEquals("blog.example", link.getData().getHost());
            }
        }
    }
}
