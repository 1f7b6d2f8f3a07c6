/*
 * Binds a RecWordAdapter.Holder to its row views. The constructor looks up the name text and logo
 * image by id and makes the item_content view call tvClick through a debouncing click listener.
 * unbind later clears those fields and that listener, and it may run only once for each binding.
 */
package shizi.jimuruanjian.datas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import shizi.jimuruanjian.R;

public class RecWordAdapter$Holder_ViewBinding implements Unbinder {
  private RecWordAdapter.Holder target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View itemContentView;

  @UiThread
  public RecWordAdapter$Holder_ViewBinding(final RecWordAdapter.Holder target, View source) {
    this.target = target;

    View view;
    target.tv_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tv_name'", TextView.class);
    target.iv_logo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'iv_logo'", ImageView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.item_content, "method 'tvClick'");
    itemContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecWordAdapter.Holder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_logo = null;

    itemContentView.setOnClickListener(null);
    itemContentView = null;
  }
}
