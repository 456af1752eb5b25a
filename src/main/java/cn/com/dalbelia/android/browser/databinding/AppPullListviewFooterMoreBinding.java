/*
 * Binds the app_pull_listview_footer_more layout, a footer with only a content container and a
 * hint text view, to typed fields. The inflate overloads build the tree and hand the root to bind,
 * which checks for the one required child and builds the holder. The root must be a
 * RelativeLayout, and it doubles as the public content field.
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

public final class AppPullListviewFooterMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout xlistviewFooterContent;

  @NonNull
  public final TextView xlistviewFooterHintTextview;

  private AppPullListviewFooterMoreBinding(@NonNull RelativeLayout rootView,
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
  public static AppPullListviewFooterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPullListviewFooterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout parameters. The view is added only when
    // attachToParent is true, in which case parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.app_pull_listview_footer_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to RelativeLayout comes before the lookup, so a root of the wrong type throws
   * ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public static AppPullListviewFooterMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    RelativeLayout xlistviewFooterContent = (RelativeLayout) rootView;

    int id;
    // Only one child is looked up, so on early exit id can only be the hint text view's id.
    missingId: {
      id = R.id.xlistview_footer_hint_textview;
      TextView xlistviewFooterHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewFooterHintTextview == null) {
        break missingId;
      }

      return new AppPullListviewFooterMoreBinding((RelativeLayout) rootView, xlistviewFooterContent,
          xlistviewFooterHintTextview);
    }
    // The numeric id is turned into its resource name, so the exception names the view that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
