/*
 * Robolectric tests of SettingsActivity and AboutActivity that reuse the MainActivityTest helpers.
 * The first test saves showEn false and checks the switch starts unchecked. It then checks that
 * each click stores the preference, updates MainActivity.showEn and changes the title of a newly
 * opened word. The second test checks the about text and that the up arrow finishes both screens.
 */
package shizi.jimuruanjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void switchStartsFromSavedValueAndEachChangeIsSavedAndFollowed() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        SharedPreferences sp = main.getSharedPreferences("shiziJmrjSetting.txt", Activity.MODE_PRIVATE);
        MainActivityTest.saveShowEn(false);
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        Switch showEn = settings.findViewById(R.id.switchShowEn);
        assertFalse(showEn.isChecked());

        showEn.performClick();
        // Each getBoolean default is the opposite of the expected value, so a missing key fails
        // the check.
        assertTrue(sp.getBoolean("showEn", false));
        assertTrue(MainActivity.showEn);
        assertEquals(MainActivityTest.title(MainActivity.wordList.get(0), true), MainActivityTest.openWord(main, 0).getSupportActionBar().getTitle());

        showEn.performClick();
        assertFalse(sp.getBoolean("showEn", true));
        assertFalse(MainActivity.showEn);
        assertEquals(MainActivityTest.title(MainActivity.wordList.get(0), false), MainActivityTest.openWord(main, 0).getSupportActionBar().getTitle());
        // A MainActivity started after the last click must list every word without descriptions.
        MainActivityTest.assertListShowsEveryWord(Robolectric.setupActivity(MainActivity.class), false);
    }

    @Test
    public void aboutShowsItsTextAndUpArrowClosesAboutAndSettings() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        // Takes the first child of the content frame to be the about text.
        TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith(about.getString(R.string.app_name)));
        for (Activity activity : new Activity[]{about, Robolectric.setupActivity(SettingsActivity.class)}) {
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }
}
