/*
 * Binds the activity_car_green_book_popup layout: four child views found by id, plus the root,
 * which is exposed both through getRoot and through the rootLayout field. The inflate overloads
 * end in bind. bind either returns the full set of views or throws, naming the first id that is
 * absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityCarGreenBookPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The same object as rootView. It is taken from the root itself, so it adds no id lookup and can
   * never cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout titleCl;

  private ActivityCarGreenBookPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clickView, @NonNull ImageView closeIv, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout titleCl) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.closeIv = closeIv;
    this.fragmentContainer = fragmentContainer;
    this.rootLayout = rootLayout;
    this.titleCl = titleCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarGreenBookPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarGreenBookPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the popup root itself is returned. The optional
    // attach happens next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_green_book_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarGreenBookPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each break ends here and jumps to the throw, with id holding the view that was not found,
    // for example R.id.close_iv when click_view exists but close_iv does not.
    missingId: {
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Cast without a lookup. It sits between lookups but changes no id, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      return new ActivityCarGreenBookPopupBinding((ConstraintLayout) rootView, clickView, closeIv,
          fragmentContainer, rootLayout, titleCl);
    }
    // Reached only through a break, so id is always assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
