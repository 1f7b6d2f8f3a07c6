/*
 * A FrameLayout that creates its own IndexBar, 32dp wide, pinned to the right edge and centred
 * vertically. Before each measure pass it sizes the bar's height to a fraction of its own height.
 */
package shizi.jimuruanjian;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Lays an IndexBar over the list at its right edge, vertically centred; touches elsewhere pass
 * through to the views beneath.
 */
public class IndexLayout extends FrameLayout {
    private IndexBar mIndexBar;
    private float mHeightRatio = 1f;

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndexBar = new IndexBar(context);
        int width = (int) (32 * getResources().getDisplayMetrics().density);
        addView(mIndexBar, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    public void setIndexBarHeightRatio(float ratio) {
        mHeightRatio = ratio;
        // The ratio is read only in onMeasure, so a new layout pass is requested.
        requestLayout();
    }

    public IndexBar getIndexBar() {
        return mIndexBar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This must run before super.onMeasure so the bar is measured at the new height in this
        // pass. A 1000px spec with ratio 0.6 gives 600px.
        mIndexBar.getLayoutParams().height = (int) (MeasureSpec.getSize(heightMeasureSpec) * mHeightRatio);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
