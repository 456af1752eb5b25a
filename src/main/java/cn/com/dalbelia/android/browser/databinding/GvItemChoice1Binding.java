/*
 * Gives typed access to the image, text and inner RelativeLayout of the gv_item_choice_1 layout.
 * inflate creates the tree and hands it to bind. bind resolves the three ids in order and casts
 * the root to LinearLayout before calling the private constructor. If any lookup fails, bind
 * throws a NullPointerException naming that id instead of returning a partial binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class GvItemChoice1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQk1;

  @NonNull
  public final RelativeLayout reQkRoot;

  @NonNull
  public final TextView tvQk1;

  /**
   * Only bind calls this, after every argument has been checked non-null.
   */
  private GvItemChoice1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivQk1,
      @NonNull RelativeLayout reQkRoot, @NonNull TextView tvQk1) {
    this.rootView = rootView;
    this.ivQk1 = ivQk1;
    this.reQkRoot = reQkRoot;
    this.tvQk1 = tvQk1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GvItemChoice1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GvItemChoice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the root is
    // added on the next line, which requires a non-null parent.
    View root = inflater.inflate(R.layout.gv_item_choice_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GvItemChoice1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if iv_qk1 is present but re_qk_root is not, id is R.id.re_qk_root at the break and
    // tv_qk1 is never looked up.
    missingId: {
      id = R.id.iv_qk1;
      ImageView ivQk1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQk1 == null) {
        break missingId;
      }

      id = R.id.re_qk_root;
      RelativeLayout reQkRoot = ViewBindings.findChildViewById(rootView, id);
      if (reQkRoot == null) {
        break missingId;
      }

      id = R.id.tv_qk1;
      TextView tvQk1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQk1 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; the inner RelativeLayout is a separate child found
      // above.
      return new GvItemChoice1Binding((LinearLayout) rootView, ivQk1, reQkRoot, tvQk1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
