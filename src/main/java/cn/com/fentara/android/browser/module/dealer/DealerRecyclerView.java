/*
 * A RecyclerView whose own onTouchEvent handles nothing, so touches that reach it stay unconsumed
 * and pass back to the enclosing views.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DealerRecyclerView extends RecyclerView {
  public DealerRecyclerView(@NonNull Context context) {
    super(context);
  }

  public DealerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public DealerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Returning false for every event means RecyclerView's drag and fling handling never runs from
   * here.
   */
  @Override
  public boolean onTouchEvent(MotionEvent e) {
    return false;
  }
}
