package shizi.jimuruanjian;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: builds MainActivity in Robolectric, the app's host, as the launcher would and prints
 * what its screen shows. Run with `mvn -q test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // setupActivity runs create, start and resume, so the list and its adapter exist.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println(activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.recView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are created and bound by hand, so every word is printed, including those never
            // scrolled into view.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            System.out.println(((TextView) row.itemView.findViewById(R.id.item_tv)).getText());
        }
    }
}
