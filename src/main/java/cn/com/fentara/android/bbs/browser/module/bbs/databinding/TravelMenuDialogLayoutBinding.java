/*
 * Binds the travel_menu_dialog_layout layout, a LinearLayout root holding a RecyclerView and an
 * empty-state text view, to typed fields. inflate creates the tree and passes its root to bind,
 * which resolves both children by id and returns the binding, or throws naming the missing id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class TravelMenuDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTravelTitle;

  @NonNull
  public final TextView tvEmptyTip;

  private TravelMenuDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTravelTitle, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.rvTravelTitle = rvTravelTitle;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelMenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelMenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.travel_menu_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, as the final cast requires. If both children are absent the
   * error names rv_travel_title, because it is looked up first.
   */
  @NonNull
  public static TravelMenuDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_travel_title;
      RecyclerView rvTravelTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTravelTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      return new TravelMenuDialogLayoutBinding((LinearLayout) rootView, rvTravelTitle, tvEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
