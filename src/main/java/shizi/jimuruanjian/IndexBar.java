/*
 * A vertical strip that splits its height evenly among its strings and draws each one centred in
 * its slot. A press or drag reports the string under the finger to the listener. setIndexsList
 * replaces the list and redraws. With an empty list the strip draws nothing and reports nothing.
 */
package shizi.jimuruanjian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the initials in equal slots from top to bottom; touching or dragging over a slot reports
 * its initial.
 */
public class IndexBar extends View {
    public interface IndexChangeListener {
        void indexChanged(String index);
    }

    private List<String> mIndexsList = new ArrayList<>();
    private IndexChangeListener mListener;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        super(context);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexsList(List<String> indexsList) {
        mIndexsList = indexsList;
        invalidate();
    }

    public void setIndexChangeListener(IndexChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexsList.isEmpty())
            return;
        float slot = getHeight() / (float) mIndexsList.size();
        mPaint.setTextSize(Math.min(slot, getWidth()) * 0.7f);
        // Centres text vertically in its slot. Ascent is negative, so ascent -14 and descent 4 in
        // a 40px slot put the baseline at 20 + 5 = 25.
        float baseline = slot / 2 - (mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = 0; i < mIndexsList.size(); i++) {
            canvas.drawText(mIndexsList.get(i), getWidth() / 2f, slot * i + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && !mIndexsList.isEmpty() && mListener != null) {
            // Maps y to a slot: 20 strings over 400px with y=130 gives 6.5, so index 6. Clamping
            // keeps drags above or below the strip on the first or last string.
            int i = (int) (event.getY() / getHeight() * mIndexsList.size());
            mListener.indexChanged(mIndexsList.get(Math.max(0, Math.min(i, mIndexsList.size() - 1))));
        }
        // Returning true on ACTION_DOWN is what makes the later ACTION_MOVE events of a drag
        // arrive here.
        return true;
    }
}
