/*
 * Binds the app_pull_listview_header_v2 layout to typed fields: a Lottie animation, a content
 * RelativeLayout, a hint text view and a text LinearLayout. It differs from the
 * app_pull_listview_header binding only in the layout resource it inflates. inflate builds the
 * tree and passes the root to bind. bind checks the four ids in a fixed order and builds the
 * holder only when every child exists, throwing with the first missing id otherwise.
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

import com.airbnb.lottie.LottieAnimationView;

public final class AppPullListviewHeaderV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a Lottie animation view, so driving the pull animation goes through the Lottie API.
   */
  @NonNull
  public final LottieAnimationView xlistviewHeaderAnimation;

  @NonNull
  public final RelativeLayout xlistviewHeaderContent;

  @NonNull
  public final TextView xlistviewHeaderHintTextview;

  @NonNull
  public final LinearLayout xlistviewHeaderText;

  private AppPullListviewHeaderV2Binding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView xlistviewHeaderAnimation,
      @NonNull RelativeLayout xlistviewHeaderContent,
      @NonNull TextView xlistviewHeaderHintTextview, @NonNull LinearLayout xlistviewHeaderText) {
    this.rootView = rootView;
    this.xlistviewHeaderAnimation = xlistviewHeaderAnimation;
    this.xlistviewHeaderContent = xlistviewHeaderContent;
    this.xlistviewHeaderHintTextview = xlistviewHeaderHintTextview;
    this.xlistviewHeaderText = xlistviewHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPullListviewHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPullListviewHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the parent, if given, only contributes layout
    // parameters. The explicit addView below runs only on request and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_pull_listview_header_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPullListviewHeaderV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of checks decides the error. For example, with hint text and text both absent, the
    // break at the hint text check fires first and only its id appears in the message.
    missingId: {
      id = R.id.xlistview_header_animation;
      LottieAnimationView xlistviewHeaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderAnimation == null) {
        break missingId;
      }

      id = R.id.xlistview_header_content;
      RelativeLayout xlistviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.xlistview_header_hint_textview;
      TextView xlistviewHeaderHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.xlistview_header_text;
      LinearLayout xlistviewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups pass, so a missing child is
      // always reported ahead of a wrong root type.
      return new AppPullListviewHeaderV2Binding((LinearLayout) rootView, xlistviewHeaderAnimation,
          xlistviewHeaderContent, xlistviewHeaderHintTextview, xlistviewHeaderText);
    }
    // The stored id of the failed lookup is turned into its package:id/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
