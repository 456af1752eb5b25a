/*
 * Binds the small_video_activity_car_list layout, whose RelativeLayout root holds a back
 * ImageView, a RecyclerView, a CustomException view and a top FrameLayout. Both inflate overloads
 * inflate the layout and pass its root to bind, which finds the four children in a fixed order and
 * builds the binding through the private constructor, or throws naming the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * A view binding class for the layout small_video_activity_car_list.xml.
 *
 * Includes automatic non-null assertions for Views, and removes the need to call findViewById
 * for each Viewduring initialization. Use this instead of findViewById where possible.
 */
public final class SmallVideoActivityCarListBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the root after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final ImageView back;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final RecyclerView content;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final CustomException exceptionView;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final FrameLayout topLayout;

  /**
   * Private, so bind is the only creator and every field it sets is non-null.
   */
  private SmallVideoActivityCarListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView content, @NonNull CustomException exceptionView,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.exceptionView = exceptionView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallVideoActivityCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallVideoActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind, while parent supplies its
    // layout params.
    View root = inflater.inflate(R.layout.small_video_activity_car_list, parent, false);
    // A true value requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallVideoActivityCarListBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in the order back, content, exceptionView, top_layout, with id set
    // before each lookup; e.g. if content is missing, the exception names content even when
    // top_layout is also absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      // The generic lookup casts to RecyclerView on assignment, so another view class under this
      // ID raises ClassCastException.
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This ID is exceptionView, so the name in the message keeps that casing.
      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all four children were found; fails with ClassCastException if the root
      // is not a RelativeLayout.
      return new SmallVideoActivityCarListBinding((RelativeLayout) rootView, back, content,
          exceptionView, topLayout);
    }
    // Only reached by a break; the numeric ID is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
