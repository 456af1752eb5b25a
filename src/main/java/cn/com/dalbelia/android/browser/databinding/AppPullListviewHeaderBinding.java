/*
 * Binds the app_pull_listview_header layout to typed fields for its Lottie animation, content
 * RelativeLayout, hint text view and text LinearLayout. inflate builds the tree and passes the
 * root to bind. bind looks up each of the four children in a fixed order and constructs the holder
 * only if all are found. The root must be a LinearLayout, and that is checked only by the cast
 * after every lookup succeeds.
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

public final class AppPullListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The animated indicator is a Lottie view, so starting or stopping it goes through Lottie's API
   * rather than a platform progress widget.
   */
  @NonNull
  public final LottieAnimationView xlistviewHeaderAnimation;

  @NonNull
  public final RelativeLayout xlistviewHeaderContent;

  @NonNull
  public final TextView xlistviewHeaderHintTextview;

  @NonNull
  public final LinearLayout xlistviewHeaderText;

  private AppPullListviewHeaderBinding(@NonNull LinearLayout rootView,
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
  public static AppPullListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPullListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; the parent, if any, only supplies layout parameters.
    // When attachToParent is true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_pull_listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPullListviewHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order animation, content, hint text, text, and the first null wins. If
    // both content and text are missing, only the content id is reported.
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

      // The LinearLayout cast happens only after all four lookups succeed, so a missing child is
      // reported before a root of the wrong type could raise ClassCastException.
      return new AppPullListviewHeaderBinding((LinearLayout) rootView, xlistviewHeaderAnimation,
          xlistviewHeaderContent, xlistviewHeaderHintTextview, xlistviewHeaderText);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
