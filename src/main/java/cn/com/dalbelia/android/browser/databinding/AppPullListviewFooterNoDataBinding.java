/*
 * Binds the app_pull_listview_footer_no_data layout to typed fields: the root RelativeLayout, also
 * exposed as the content field, and one hint text view. inflate builds the tree, detached unless
 * attachment is asked for, and passes the root to bind. bind verifies that the hint view exists
 * and builds the holder, or throws naming the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppPullListviewFooterNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout xlistviewFooterContent;

  @NonNull
  public final TextView xlistviewFooterHintTextview;

  private AppPullListviewFooterNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout xlistviewFooterContent,
      @NonNull TextView xlistviewFooterHintTextview) {
    this.rootView = rootView;
    this.xlistviewFooterContent = xlistviewFooterContent;
    this.xlistviewFooterHintTextview = xlistviewFooterHintTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPullListviewFooterNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPullListviewFooterNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it; the parent, if given, only supplies layout
    // parameters. Attachment follows only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.app_pull_listview_footer_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RelativeLayout cast runs first, so a wrong root type surfaces as ClassCastException before
   * the child lookup.
   */
  @NonNull
  public static AppPullListviewFooterNoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    RelativeLayout xlistviewFooterContent = (RelativeLayout) rootView;

    int id;
    // With a single lookup, a break always leaves id set to the hint text view's id.
    missingId: {
      id = R.id.xlistview_footer_hint_textview;
      TextView xlistviewFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterHintTextview == null) {
        break missingId;
      }

      return new AppPullListviewFooterNoDataBinding((RelativeLayout) rootView,
          xlistviewFooterContent, xlistviewFooterHintTextview);
    }
    // getResourceName converts the failed id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
