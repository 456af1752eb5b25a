/*
 * Binds the my_review_listitem layout: a LinearLayout root with a nested LinearLayout and three
 * TextViews, all required. inflate creates the views and calls bind. bind finds each view by ID in
 * turn and throws a NullPointerException naming the first ID it fails to find. A successful bind
 * yields final references to those views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class MyReviewListitemBinding implements ViewBinding {
  /**
   * Top view of the item; bind casts its argument to LinearLayout, so binding a view of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found under the root by its own ID, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final TextView reviewState;

  @NonNull
  public final TextView reviewTime;

  @NonNull
  public final TextView reviewTitle;

  private MyReviewListitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reviewLayout, @NonNull TextView reviewState,
      @NonNull TextView reviewTime, @NonNull TextView reviewTitle) {
    this.rootView = rootView;
    this.reviewLayout = reviewLayout;
    this.reviewState = reviewState;
    this.reviewTime = reviewTime;
    this.reviewTitle = reviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyReviewListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyReviewListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params fit for that container, while
    // attachToRoot false makes it return the root itself for bind.
    View root = inflater.inflate(R.layout.my_review_listitem, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReviewListitemBinding bind(@NonNull View rootView) {
    // Left pointing at the failed lookup so the thrown message can name it.
    int id;
    missingId: {
      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.review_state;
      TextView reviewState = ViewBindings.findChildViewById(rootView, id);
      if (reviewState == null) {
        break missingId;
      }

      id = R.id.review_time;
      TextView reviewTime = ViewBindings.findChildViewById(rootView, id);
      if (reviewTime == null) {
        break missingId;
      }

      id = R.id.review_title;
      TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new MyReviewListitemBinding((LinearLayout) rootView, reviewLayout, reviewState,
          reviewTime, reviewTitle);
    }
    // Runs only after a break; getResourceName gives the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
