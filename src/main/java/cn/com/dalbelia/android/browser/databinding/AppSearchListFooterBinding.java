/*
 * Binds the app_search_list_footer layout into an object with final fields. The root LinearLayout
 * is stored twice, as rootView and as llFootView, and three required descendants are found by ID.
 * Both inflate overloads build the tree and pass its root to bind. bind casts the root first and
 * then looks up rl_footer_content, tv_footView and tv_footer_loadding in order, throwing a
 * NullPointerException that names the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppSearchListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root and not from an ID lookup.
   */
  @NonNull
  public final LinearLayout llFootView;

  @NonNull
  public final RelativeLayout rlFooterContent;

  @NonNull
  public final TextView tvFootView;

  @NonNull
  public final TextView tvFooterLoadding;

  /**
   * Private. Only bind calls it, after every lookup has succeeded.
   */
  private AppSearchListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFootView, @NonNull RelativeLayout rlFooterContent,
      @NonNull TextView tvFootView, @NonNull TextView tvFooterLoadding) {
    this.rootView = rootView;
    this.llFootView = llFootView;
    this.rlFooterContent = rlFooterContent;
    this.tvFootView = tvFootView;
    this.tvFooterLoadding = tvFooterLoadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static AppSearchListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the footer root. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_search_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchListFooterBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing ID can be reported.
    LinearLayout llFootView = (LinearLayout) rootView;

    // Holds the ID of the lookup in progress, so the throw below can name it.
    int id;
    // A null result breaks to the error path. If tv_footView is absent, the message names
    // tv_footView and tv_footer_loadding is not searched.
    missingId: {
      id = R.id.rl_footer_content;
      RelativeLayout rlFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (rlFooterContent == null) {
        break missingId;
      }

      id = R.id.tv_footView;
      TextView tvFootView = ViewBindings.findChildViewById(rootView, id);
      if (tvFootView == null) {
        break missingId;
      }

      id = R.id.tv_footer_loadding;
      TextView tvFooterLoadding = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLoadding == null) {
        break missingId;
      }

      return new AppSearchListFooterBinding((LinearLayout) rootView, llFootView, rlFooterContent,
          tvFootView, tvFooterLoadding);
    }
    // getResourceName supplies the full resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
