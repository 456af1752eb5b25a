/*
 * Gives typed access to the views of the fragment_ai_selection_call layout, so callers need no
 * lookups of their own. inflate turns the layout resource into a view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order, and builds the object through
 * the private constructor only when all twenty-two are found. Every field is final and set once,
 * and getRoot returns the same ConstraintLayout that bind received. A layout that lacks one of
 * these ids fails inside bind with a NullPointerException naming that id, instead of failing later
 * when the view is first used.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentAiSelectionCallBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and reached only through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiTips;

  @NonNull
  public final FrameLayout animContainer;

  @NonNull
  public final ImageView animDemo;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout emptyContainer;

  /**
   * The four Guideline fields are ConstraintLayout helpers. bind finds them by id like any other
   * child, and they carry the same non-null guarantee.
   */
  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gBottomDemo;

  @NonNull
  public final Guideline gTop;

  @NonNull
  public final Guideline gTopDemo;

  @NonNull
  public final TextView grandPermission;

  @NonNull
  public final ImageView handUpIcon;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView muteBtn;

  @NonNull
  public final RecyclerView resultsRv;

  /**
   * Declared as plain View, so a view of any class with the speakClick id satisfies bind, and no
   * narrower cast takes place.
   */
  @NonNull
  public final View speakClick;

  @NonNull
  public final TextView speakClose;

  @NonNull
  public final ConstraintLayout speakLayout;

  @NonNull
  public final LinearLayout status;

  /**
   * For this field and every other field, the layout entry with the matching id must be of the
   * declared class. Otherwise the assignment in bind fails with ClassCastException rather than
   * with the missing-view error.
   */
  @NonNull
  public final LottieAnimationView statusAnim;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CustomDrawableSizeTextView title;

  @NonNull
  public final CustomDrawableSizeTextView titleDemo;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. The
   * arguments must follow the order of the call in bind, because many share a type, such as the
   * four Guidelines and five TextViews, and a swapped pair would still compile.
   */
  private FragmentAiSelectionCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiTips, @NonNull FrameLayout animContainer, @NonNull ImageView animDemo,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout emptyContainer,
      @NonNull Guideline gBottom, @NonNull Guideline gBottomDemo, @NonNull Guideline gTop,
      @NonNull Guideline gTopDemo, @NonNull TextView grandPermission, @NonNull ImageView handUpIcon,
      @NonNull ImageView micIcon, @NonNull ImageView muteBtn, @NonNull RecyclerView resultsRv,
      @NonNull View speakClick, @NonNull TextView speakClose,
      @NonNull ConstraintLayout speakLayout, @NonNull LinearLayout status,
      @NonNull LottieAnimationView statusAnim, @NonNull TextView statusText,
      @NonNull CustomDrawableSizeTextView title, @NonNull CustomDrawableSizeTextView titleDemo) {
    this.rootView = rootView;
    this.aiTips = aiTips;
    this.animContainer = animContainer;
    this.animDemo = animDemo;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.gBottom = gBottom;
    this.gBottomDemo = gBottomDemo;
    this.gTop = gTop;
    this.gTopDemo = gTopDemo;
    this.grandPermission = grandPermission;
    this.handUpIcon = handUpIcon;
    this.micIcon = micIcon;
    this.muteBtn = muteBtn;
    this.resultsRv = resultsRv;
    this.speakClick = speakClick;
    this.speakClose = speakClose;
    this.speakLayout = speakLayout;
    this.status = status;
    this.statusAnim = statusAnim;
    this.statusText = statusText;
    this.title = title;
    this.titleDemo = titleDemo;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the ancestor of every child field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until it is added
   * to one later.
   */
  @NonNull
  public static FragmentAiSelectionCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so that the root's layout attributes are resolved against
   * it, but attach is always false. Attaching happens through addView below, so bind receives the
   * layout's own root and not the parent. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentAiSelectionCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_selection_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches each direct child of the root and its descendants, so
   * the root itself never matches an id. A root that is not a ViewGroup fails at the first lookup.
   */
  @NonNull
  public static FragmentAiSelectionCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if ai_tips is found but anim_container is absent, id still holds anim_container
      // when the break runs. That name is reported even if later ids are also absent.
      id = R.id.ai_tips;
      TextView aiTips = ViewBindings.findChildViewById(rootView, id);
      if (aiTips == null) {
        break missingId;
      }

      id = R.id.anim_container;
      FrameLayout animContainer = ViewBindings.findChildViewById(rootView, id);
      if (animContainer == null) {
        break missingId;
      }

      id = R.id.anim_demo;
      ImageView animDemo = ViewBindings.findChildViewById(rootView, id);
      if (animDemo == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.g_bottom;
      Guideline gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
        break missingId;
      }

      id = R.id.g_bottom_demo;
      Guideline gBottomDemo = ViewBindings.findChildViewById(rootView, id);
      if (gBottomDemo == null) {
        break missingId;
      }

      id = R.id.g_top;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.g_top_demo;
      Guideline gTopDemo = ViewBindings.findChildViewById(rootView, id);
      if (gTopDemo == null) {
        break missingId;
      }

      id = R.id.grand_permission;
      TextView grandPermission = ViewBindings.findChildViewById(rootView, id);
      if (grandPermission == null) {
        break missingId;
      }

      id = R.id.hand_up_icon;
      ImageView handUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (handUpIcon == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.mute_btn;
      ImageView muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.results_rv;
      RecyclerView resultsRv = ViewBindings.findChildViewById(rootView, id);
      if (resultsRv == null) {
        break missingId;
      }

      id = R.id.speakClick;
      View speakClick = ViewBindings.findChildViewById(rootView, id);
      if (speakClick == null) {
        break missingId;
      }

      id = R.id.speakClose;
      TextView speakClose = ViewBindings.findChildViewById(rootView, id);
      if (speakClose == null) {
        break missingId;
      }

      id = R.id.speakLayout;
      ConstraintLayout speakLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakLayout == null) {
        break missingId;
      }

      id = R.id.status;
      LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_anim;
      LottieAnimationView statusAnim = ViewBindings.findChildViewById(rootView, id);
      if (statusAnim == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title;
      CustomDrawableSizeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_demo;
      CustomDrawableSizeTextView titleDemo = ViewBindings.findChildViewById(rootView, id);
      if (titleDemo == null) {
        break missingId;
      }

      // This cast runs only after all lookups pass. A root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentAiSelectionCallBinding((ConstraintLayout) rootView, aiTips, animContainer,
          animDemo, contentContainer, emptyContainer, gBottom, gBottomDemo, gTop, gTopDemo,
          grandPermission, handUpIcon, micIcon, muteBtn, resultsRv, speakClick, speakClose,
          speakLayout, status, statusAnim, statusText, title, titleDemo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
