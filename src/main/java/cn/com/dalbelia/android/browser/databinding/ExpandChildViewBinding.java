/*
 * Gives typed access to the four views of the expand_child_view layout, whose root is a
 * RelativeLayout. The inflate overloads build that layout and pass its root to bind. Bind looks up
 * each child by id and throws on the first one missing; otherwise it builds a binding with fixed
 * fields through the private constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ExpandChildViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View childDivider1;

  @NonNull
  public final View childDivider2;

  @NonNull
  public final TextView chooseChildNameTv;

  @NonNull
  public final ImageView chooseSelectImg;

  /**
   * Only bind calls this, after all four views were found.
   */
  private ExpandChildViewBinding(@NonNull RelativeLayout rootView, @NonNull View childDivider1,
      @NonNull View childDivider2, @NonNull TextView chooseChildNameTv,
      @NonNull ImageView chooseSelectImg) {
    this.rootView = rootView;
    this.childDivider1 = childDivider1;
    this.childDivider2 = childDivider2;
    this.chooseChildNameTv = chooseChildNameTv;
    this.chooseSelectImg = chooseSelectImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attaching is done only by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.expand_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandChildViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Ids are tried as child_divider1, child_divider2, choose_child_name_tv, then
    // choose_select_img. If the third is missing, id still holds choose_child_name_tv when the
    // break lands below.
    missingId: {
      id = R.id.child_divider1;
      View childDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (childDivider1 == null) {
        break missingId;
      }

      id = R.id.child_divider2;
      View childDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (childDivider2 == null) {
        break missingId;
      }

      id = R.id.choose_child_name_tv;
      TextView chooseChildNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseChildNameTv == null) {
        break missingId;
      }

      id = R.id.choose_select_img;
      ImageView chooseSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseSelectImg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new ExpandChildViewBinding((RelativeLayout) rootView, childDivider1, childDivider2,
          chooseChildNameTv, chooseSelectImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
