/*
 * Inflates the takstoast layout and wraps it in a binding that exposes its root RelativeLayout and
 * four required child views: one RelativeLayout and three TextViews. Both inflate overloads funnel
 * into bind, which looks up every child by id and builds the binding only when all four are found.
 * If any lookup fails, bind throws and reports the resource name of the first missing id.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

public final class TakstoastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCommentgold;

  @NonNull
  public final TextView toastNumber;

  @NonNull
  public final TextView toastNumberTxt;

  @NonNull
  public final TextView toastTxt;

  private TakstoastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCommentgold, @NonNull TextView toastNumber,
      @NonNull TextView toastNumberTxt, @NonNull TextView toastTxt) {
    this.rootView = rootView;
    this.rlCommentgold = rlCommentgold;
    this.toastNumber = toastNumber;
    this.toastNumberTxt = toastNumberTxt;
    this.toastTxt = toastTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakstoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakstoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so that bind receives the inflated
    // layout root. The child is then added by hand only when the caller asked for it.
    View root = inflater.inflate(R.layout.takstoast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakstoastBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. When a break leaves the labeled block, id still
    // names the view that was not found. For example, if toast_number is absent, the exception
    // names toast_number and not rl_commentgold.
    missingId: {
      id = R.id.rl_commentgold;
      RelativeLayout rlCommentgold = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentgold == null) {
        break missingId;
      }

      id = R.id.toast_number;
      TextView toastNumber = ViewBindings.findChildViewById(rootView, id);
      if (toastNumber == null) {
        break missingId;
      }

      id = R.id.toast_number_txt;
      TextView toastNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (toastNumberTxt == null) {
        break missingId;
      }

      id = R.id.toast_txt;
      TextView toastTxt = ViewBindings.findChildViewById(rootView, id);
      if (toastTxt == null) {
        break missingId;
      }

      // This cast requires the layout root itself to be a RelativeLayout. A different root type
      // fails here with a ClassCastException rather than with the missing-view error.
      return new TakstoastBinding((RelativeLayout) rootView, rlCommentgold, toastNumber,
          toastNumberTxt, toastTxt);
    }
    // This is reached only by a break from the block above, so id holds the resource id of the
    // first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
