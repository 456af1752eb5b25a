/*
 * Binds the item_pager_indicator layout, whose views are inflated straight into a caller-supplied
 * parent; that parent then serves as the binding's root. bind looks up the three child views by id
 * in order and throws, naming the first one not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemPagerIndicatorBinding implements ViewBinding {

  /**
   * Typed as plain View because it is the parent passed to inflate, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View indicatorLineView;

  @NonNull
  public final TextView indicatorTextTv;

  @NonNull
  public final TextView subTitleTv;

  private ItemPagerIndicatorBinding(@NonNull View rootView, @NonNull View indicatorLineView,
      @NonNull TextView indicatorTextTv, @NonNull TextView subTitleTv) {
    this.rootView = rootView;
    this.indicatorLineView = indicatorLineView;
    this.indicatorTextTv = indicatorTextTv;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, so a null parent fails with the message "parent"
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // It returns parent, which is why bind searches parent itself.
    inflater.inflate(R.layout.item_pager_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemPagerIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.indicatorLineView;
      View indicatorLineView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLineView == null) {
        break missingId;
      }

      id = R.id.indicatorTextTv;
      TextView indicatorTextTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTextTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root.
      return new ItemPagerIndicatorBinding(rootView, indicatorLineView, indicatorTextTv,
          subTitleTv);
    }
    // getResourceName gives the full package:id/name form; for example, a missing subtitle view
    // yields a message ending in id/subTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
