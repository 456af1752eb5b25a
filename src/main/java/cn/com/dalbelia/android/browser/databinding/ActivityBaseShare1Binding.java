/*
 * Holds typed references to the seven required views of the activity_base_share1 layout, whose
 * top-level view is a RelativeLayout. The inflate overloads create the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when all of them are found. A returned binding therefore has only non-null fields; otherwise
 * bind throws, naming the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityBaseShare1Binding implements ViewBinding {
  /**
   * The top-level view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivCardIn;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final LinearLayout llShareLayoutSrc;

  /**
   * reCardIn and reCardInRoot are two separate RelativeLayout children found by their own ids.
   * Neither is the top-level view, which is held only in rootView.
   */
  @NonNull
  public final RelativeLayout reCardIn;

  @NonNull
  public final RelativeLayout reCardInRoot;

  @NonNull
  public final TextView tvCradIn;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private ActivityBaseShare1Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivCardIn,
      @NonNull LinearLayout llShareLayout, @NonNull LinearLayout llShareLayoutSrc,
      @NonNull RelativeLayout reCardIn, @NonNull RelativeLayout reCardInRoot,
      @NonNull TextView tvCradIn) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivCardIn = ivCardIn;
    this.llShareLayout = llShareLayout;
    this.llShareLayoutSrc = llShareLayoutSrc;
    this.reCardIn = reCardIn;
    this.reCardInRoot = reCardInRoot;
    this.tvCradIn = tvCradIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseShare1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top-level view has no container to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseShare1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout parameters without attaching.
    // The view is added just below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_share1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseShare1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Breaking out of this block skips the constructor and goes to the throw, with id naming the
    // failed lookup. For example, if the first four children are found but re_card_in is not, id
    // equals R.id.re_card_in, and re_card_in_root and tv_crad_in are never checked. When several
    // children are missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_card_in;
      ImageView ivCardIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIn == null) {
        break missingId;
      }

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_layout_src;
      LinearLayout llShareLayoutSrc = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayoutSrc == null) {
        break missingId;
      }

      id = R.id.re_card_in;
      RelativeLayout reCardIn = ViewBindings.findChildViewById(rootView, id);
      if (reCardIn == null) {
        break missingId;
      }

      id = R.id.re_card_in_root;
      RelativeLayout reCardInRoot = ViewBindings.findChildViewById(rootView, id);
      if (reCardInRoot == null) {
        break missingId;
      }

      id = R.id.tv_crad_in;
      TextView tvCradIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCradIn == null) {
        break missingId;
      }

      // The cast happens after all seven lookups, so a top-level view that is not a RelativeLayout
      // causes ClassCastException only when every child exists.
      return new ActivityBaseShare1Binding((RelativeLayout) rootView, flContent, ivCardIn,
          llShareLayout, llShareLayoutSrc, reCardIn, reCardInRoot, tvCradIn);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
