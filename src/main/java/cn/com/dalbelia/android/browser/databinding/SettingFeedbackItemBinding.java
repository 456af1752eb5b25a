/*
 * Binds the setting_feedback_item layout, a LinearLayout root holding mirrored left and right
 * sides. Each side has a margin View, a FrameLayout, a RecyclingImageView, a RelativeLayout bubble
 * and a content TextView, and the left side alone has an extra ImageView, img_content_left.
 * inflate loads the layout and passes the root to bind. bind looks up all eleven views before
 * constructing the object and throws if any is absent, so every public field refers to a real view
 * from that tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class SettingFeedbackItemBinding implements ViewBinding {

  /**
   * Exposed via getRoot as the layout's top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as a View, so the layout may use any widget class under this ID.
   */
  @NonNull
  public final View feedbackItemLeftMargin;

  @NonNull
  public final View feedbackItemRightMargin;

  @NonNull
  public final FrameLayout frameLayoutLeft;

  @NonNull
  public final FrameLayout frameLayoutRight;

  /**
   * The ImageView-typed lookup in bind is cast to RecyclingImageView, so the view under
   * imageView_left must be of that class or a subclass.
   */
  @NonNull
  public final RecyclingImageView imageViewLeft;

  @NonNull
  public final RecyclingImageView imageViewRight;

  /**
   * Unlike the other views, this one has no right-side counterpart, and bind checks it like any
   * other required view.
   */
  @NonNull
  public final ImageView imgContentLeft;

  @NonNull
  public final RelativeLayout relativeLayoutBubbleLeft;

  @NonNull
  public final RelativeLayout relativeLayoutBubbleRight;

  @NonNull
  public final TextView textViewContentLeft;

  @NonNull
  public final TextView textViewContentRight;

  /**
   * Private, so bind is the only way to create an instance, always with all eleven views resolved.
   */
  private SettingFeedbackItemBinding(@NonNull LinearLayout rootView,
      @NonNull View feedbackItemLeftMargin, @NonNull View feedbackItemRightMargin,
      @NonNull FrameLayout frameLayoutLeft, @NonNull FrameLayout frameLayoutRight,
      @NonNull RecyclingImageView imageViewLeft, @NonNull RecyclingImageView imageViewRight,
      @NonNull ImageView imgContentLeft, @NonNull RelativeLayout relativeLayoutBubbleLeft,
      @NonNull RelativeLayout relativeLayoutBubbleRight, @NonNull TextView textViewContentLeft,
      @NonNull TextView textViewContentRight) {
    this.rootView = rootView;
    this.feedbackItemLeftMargin = feedbackItemLeftMargin;
    this.feedbackItemRightMargin = feedbackItemRightMargin;
    this.frameLayoutLeft = frameLayoutLeft;
    this.frameLayoutRight = frameLayoutRight;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.imgContentLeft = imgContentLeft;
    this.relativeLayoutBubbleLeft = relativeLayoutBubbleLeft;
    this.relativeLayoutBubbleRight = relativeLayoutBubbleRight;
    this.textViewContentLeft = textViewContentLeft;
    this.textViewContentRight = textViewContentRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attachment is left to the explicit
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.setting_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFeedbackItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every search. When a lookup returns null, the break leaves id set to
    // the ID of the view that was not found.
    missingId: {
      id = R.id.feedback_item_left_margin;
      View feedbackItemLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemLeftMargin == null) {
        break missingId;
      }

      id = R.id.feedback_item_right_margin;
      View feedbackItemRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemRightMargin == null) {
        break missingId;
      }

      id = R.id.frameLayout_left;
      FrameLayout frameLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLeft == null) {
        break missingId;
      }

      id = R.id.frameLayout_right;
      FrameLayout frameLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutRight == null) {
        break missingId;
      }

      // Each lookup both checks presence and, through the typed assignment, the view's class. A
      // null breaks to the error path, while a wrong class throws ClassCastException on the spot.
      id = R.id.imageView_left;
      RecyclingImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.imageView_right;
      RecyclingImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      // Lookups run in declaration order. If img_content_left and textView_content_right were both
      // absent, this break would fire first and the message would name img_content_left.
      id = R.id.img_content_left;
      ImageView imgContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgContentLeft == null) {
        break missingId;
      }

      id = R.id.relativeLayout_bubble_left;
      RelativeLayout relativeLayoutBubbleLeft = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBubbleLeft == null) {
        break missingId;
      }

      id = R.id.relativeLayout_bubble_right;
      RelativeLayout relativeLayoutBubbleRight = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBubbleRight == null) {
        break missingId;
      }

      id = R.id.textView_content_left;
      TextView textViewContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentLeft == null) {
        break missingId;
      }

      id = R.id.textView_content_right;
      TextView textViewContentRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentRight == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed. The root passed in must itself be a
      // LinearLayout for this cast to work.
      return new SettingFeedbackItemBinding((LinearLayout) rootView, feedbackItemLeftMargin,
          feedbackItemRightMargin, frameLayoutLeft, frameLayoutRight, imageViewLeft, imageViewRight,
          imgContentLeft, relativeLayoutBubbleLeft, relativeLayoutBubbleRight, textViewContentLeft,
          textViewContentRight);
    }
    // getResourceName gives package:type/entry, so a missing right text view produces a message
    // ending in id/textView_content_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
