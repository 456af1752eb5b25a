/*
 * Binds the post detail layout, whose root is a FrameLayout, and exposes seven child views: a
 * close image, a fragment container, a Lottie loading animation and four views named for an
 * exception state. Callers get an instance from inflate, which inflates the layout, attaches it if
 * asked and then calls bind. They can also call bind directly on an existing tree. bind resolves
 * each id in turn and throws naming the first missing one, so a returned binding has every field
 * non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityNewPostDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeDetail;

  /**
   * A FragmentContainerView, so fragment transactions can target this view's id once the layout is
   * in a window.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final LottieAnimationView detailLoading;

  @NonNull
  public final TextView exceptionContent;

  @NonNull
  public final ImageView exceptionIcon;

  @NonNull
  public final TextView exceptionTitle;

  @NonNull
  public final ConstraintLayout exceptionView;

  /**
   * Called only from bind, with views that have already passed their null checks.
   */
  private ActivityNewPostDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeDetail, @NonNull FragmentContainerView container,
      @NonNull LottieAnimationView detailLoading, @NonNull TextView exceptionContent,
      @NonNull ImageView exceptionIcon, @NonNull TextView exceptionTitle,
      @NonNull ConstraintLayout exceptionView) {
    this.rootView = rootView;
    this.closeDetail = closeDetail;
    this.container = container;
    this.detailLoading = detailLoading;
    this.exceptionContent = exceptionContent;
    this.exceptionIcon = exceptionIcon;
    this.exceptionTitle = exceptionTitle;
    this.exceptionView = exceptionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params here; attaching happens below, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_new_post_detail, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPostDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any lookup returning null exits this block with id still set to the view that was missing.
    missingId: {
      id = R.id.close_detail;
      ImageView closeDetail = ViewBindings.findChildViewById(rootView, id);
      if (closeDetail == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detail_loading;
      LottieAnimationView detailLoading = ViewBindings.findChildViewById(rootView, id);
      if (detailLoading == null) {
        break missingId;
      }

      id = R.id.exception_content;
      TextView exceptionContent = ViewBindings.findChildViewById(rootView, id);
      if (exceptionContent == null) {
        break missingId;
      }

      id = R.id.exception_icon;
      ImageView exceptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (exceptionIcon == null) {
        break missingId;
      }

      id = R.id.exception_title;
      TextView exceptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (exceptionTitle == null) {
        break missingId;
      }

      id = R.id.exception_view;
      ConstraintLayout exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      return new ActivityNewPostDetailBinding((FrameLayout) rootView, closeDetail, container,
          detailLoading, exceptionContent, exceptionIcon, exceptionTitle, exceptionView);
    }
    // Only the first missing id is named: a tree lacking both detail_loading and exception_view
    // reports only detail_loading, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
