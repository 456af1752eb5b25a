/*
 * Gives typed access to the seventeen child views of the smart_tag_popup_view layout under a
 * ConstraintLayout root. These include three ConstraintLayouts, three RecyclerViews, a CardView, a
 * LinearLayout, two project-specific views, two image views and five text views. Either inflate
 * overload builds the tree and passes it to bind, which can also be used on a tree inflated
 * elsewhere. bind resolves the children in a fixed order and creates the instance through the
 * private constructor. The first missing child throws a NullPointerException naming its resource,
 * so every public field of a returned binding is non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.common.widget.CustomExceptionAskPrice;

public final class SmartTagPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMeasured;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * This field is typed as the project's CustomConsecutiveScrollerLayout, so the view with this id
   * must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomConsecutiveScrollerLayout consecutiveScrollerLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMeasured;

  /**
   * The child with id layoutEx must likewise be a CustomExceptionAskPrice for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final CustomExceptionAskPrice layoutEx;

  @NonNull
  public final LinearLayout llSpace;

  /**
   * Despite its name, rcvVideo is bound as a CardView, while rvVideo below is the RecyclerView; a
   * layout change to either type has to match these field types.
   */
  @NonNull
  public final CardView rcvVideo;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final RecyclerView rvSmartTagIndicator;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvLeftNum;

  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already found.
   */
  private SmartTagPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMeasured, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clVideo, @NonNull CustomConsecutiveScrollerLayout consecutiveScrollerLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivMeasured,
      @NonNull CustomExceptionAskPrice layoutEx, @NonNull LinearLayout llSpace,
      @NonNull CardView rcvVideo, @NonNull RecyclerView rvScore,
      @NonNull RecyclerView rvSmartTagIndicator, @NonNull RecyclerView rvVideo,
      @NonNull TextView tvEvaluate, @NonNull TextView tvLeftNum, @NonNull TextView tvRightNum,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMeasured = clMeasured;
    this.clTitle = clTitle;
    this.clVideo = clVideo;
    this.consecutiveScrollerLayout = consecutiveScrollerLayout;
    this.ivClose = ivClose;
    this.ivMeasured = ivMeasured;
    this.layoutEx = layoutEx;
    this.llSpace = llSpace;
    this.rcvVideo = rcvVideo;
    this.rvScore = rvScore;
    this.rvSmartTagIndicator = rvSmartTagIndicator;
    this.rvVideo = rvVideo;
    this.tvEvaluate = tvEvaluate;
    this.tvLeftNum = tvLeftNum;
    this.tvRightNum = tvRightNum;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartTagPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartTagPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smart_tag_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartTagPopupViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Seventeen lookups run in this order, each searching the root's descendants. Only the first
      // missing id is reported: with clVideo and tvTip both absent, the message names clVideo.
      id = R.id.clMeasured;
      ConstraintLayout clMeasured = ViewBindings.findChildViewById(rootView, id);
      if (clMeasured == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.consecutiveScrollerLayout;
      CustomConsecutiveScrollerLayout consecutiveScrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (consecutiveScrollerLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMeasured;
      ImageView ivMeasured = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasured == null) {
        break missingId;
      }

      id = R.id.layoutEx;
      // The generic lookup casts to the declared type, so a child with this id of another class
      // fails here and not through the missing-view path.
      CustomExceptionAskPrice layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.llSpace;
      LinearLayout llSpace = ViewBindings.findChildViewById(rootView, id);
      if (llSpace == null) {
        break missingId;
      }

      id = R.id.rcvVideo;
      // A RecyclerView under id rcvVideo would fail this assignment, because the field expects a
      // CardView.
      CardView rcvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideo == null) {
        break missingId;
      }

      id = R.id.rvScore;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.rvSmartTagIndicator;
      RecyclerView rvSmartTagIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartTagIndicator == null) {
        break missingId;
      }

      id = R.id.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvLeftNum;
      TextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNum == null) {
        break missingId;
      }

      id = R.id.tvRightNum;
      TextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which matches the return type of getRoot; a layout
      // with another root element fails here.
      return new SmartTagPopupViewBinding((ConstraintLayout) rootView, clMeasured, clTitle, clVideo,
          consecutiveScrollerLayout, ivClose, ivMeasured, layoutEx, llSpace, rcvVideo, rvScore,
          rvSmartTagIndicator, rvVideo, tvEvaluate, tvLeftNum, tvRightNum, tvTip, tvTitle);
    }
    // Because id is reassigned before every lookup, it still holds the failing child's id here;
    // getResourceName turns it into the full package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
