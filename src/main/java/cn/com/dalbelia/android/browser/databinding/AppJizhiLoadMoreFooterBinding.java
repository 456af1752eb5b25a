/*
 * Binds a footer tree whose root RelativeLayout is also exposed as rlyFooter, with a hint TextView
 * and a ProgressBar as required children. inflate builds the tree, and bind casts the root, then
 * checks the two children in order before constructing the binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppJizhiLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlyFooter;

  @NonNull
  public final TextView xlistviewFooterHintTextview;

  @NonNull
  public final ProgressBar xlistviewFooterProgressbar;

  /**
   * bind passes the same object as rootView and rlyFooter, so changes made through either field
   * affect one view.
   */
  private AppJizhiLoadMoreFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlyFooter, @NonNull TextView xlistviewFooterHintTextview,
      @NonNull ProgressBar xlistviewFooterProgressbar) {
    this.rootView = rootView;
    this.rlyFooter = rlyFooter;
    this.xlistviewFooterHintTextview = xlistviewFooterHintTextview;
    this.xlistviewFooterProgressbar = xlistviewFooterProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppJizhiLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppJizhiLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_jizhi_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppJizhiLoadMoreFooterBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a root that is not a RelativeLayout fails with
    // ClassCastException even when both children exist.
    RelativeLayout rlyFooter = (RelativeLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.xlistview_footer_hint_textview;
      TextView xlistviewFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterHintTextview == null) {
        break missingId;
      }

      id = R.id.xlistview_footer_progressbar;
      // Reached only when the hint text view was found; if both children are missing, only
      // xlistview_footer_hint_textview is named.
      ProgressBar xlistviewFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterProgressbar == null) {
        break missingId;
      }

      return new AppJizhiLoadMoreFooterBinding((RelativeLayout) rootView, rlyFooter,
          xlistviewFooterHintTextview, xlistviewFooterProgressbar);
    }
    // The NullPointerException carries the full resource name, for example one ending in
    // id/xlistview_footer_progressbar when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
