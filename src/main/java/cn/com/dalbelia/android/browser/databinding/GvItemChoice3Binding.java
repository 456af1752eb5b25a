/*
 * Gives typed access to the image, text and inner RelativeLayout of the gv_item_choice_3 layout.
 * inflate builds the tree and passes it to bind. bind resolves three ids in a fixed order and
 * casts the root to RelativeLayout. These ids share their names with gv_item_choice_1, but each
 * binding only searches under its own root view.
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

public final class GvItemChoice3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQk1;

  @NonNull
  public final RelativeLayout reThree;

  @NonNull
  public final TextView tvQk1;

  /**
   * Private, so a binding can only come from bind, which guarantees every argument was found.
   */
  private GvItemChoice3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQk1,
      @NonNull RelativeLayout reThree, @NonNull TextView tvQk1) {
    this.rootView = rootView;
    this.ivQk1 = ivQk1;
    this.reThree = reThree;
    this.tvQk1 = tvQk1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemChoice3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemChoice3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below; a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.gv_item_choice_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemChoice3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if re_three is missing, id holds R.id.re_three at the break and the error message
    // names re_three.
    missingId: {
      id = R.id.iv_qk1;
      ImageView ivQk1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQk1 == null) {
        break missingId;
      }

      id = R.id.re_three;
      RelativeLayout reThree = ViewBindings.findChildViewById(rootView, id);
      if (reThree == null) {
        break missingId;
      }

      id = R.id.tv_qk1;
      TextView tvQk1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQk1 == null) {
        break missingId;
      }

      // The root and reThree are both RelativeLayouts but differ: the root comes from the cast,
      // and reThree is a child found by id.
      return new GvItemChoice3Binding((RelativeLayout) rootView, ivQk1, reThree, tvQk1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
