/*
 * Binds the item_home_recommend_little_video_group layout. inflate creates the view tree and
 * passes its root to bind, which looks up six children by id in a fixed order and passes them,
 * with the root, to the private constructor. A missing child stops the lookup and becomes a
 * NullPointerException carrying that child's resource name. The public final fields give callers
 * direct access to the image views, text views, constraint layout and horizontal list without
 * further lookups.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.HorizontalRecyclerView;

public final class ItemHomeRecommendLittleVideoGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind stores the root itself here, so cv is the same RelativeLayout that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final HorizontalRecyclerView rvRecommendVideoGroup;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  private ItemHomeRecommendLittleVideoGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cv, @NonNull ImageView ivMore, @NonNull ImageView ivReport,
      @NonNull HorizontalRecyclerView rvRecommendVideoGroup, @NonNull ConstraintLayout textLayout,
      @NonNull TextView tvMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivMore = ivMore;
    this.ivReport = ivReport;
    this.rvRecommendVideoGroup = rvRecommendVideoGroup;
    this.textLayout = textLayout;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendLittleVideoGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container; use the
    // three-argument form with a parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendLittleVideoGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the item root instead of the
    // parent; the addView below then does the attaching.
    View root = inflater.inflate(R.layout.item_home_recommend_little_video_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendLittleVideoGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, reported below.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any child is
      // searched.
      RelativeLayout cv = (RelativeLayout) rootView;

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.rvRecommendVideoGroup;
      // findChildViewById is generic, so the type comes from the assignment; a view with this id
      // but another type fails with ClassCastException, not the missing-view error.
      HorizontalRecyclerView rvRecommendVideoGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendVideoGroup == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeRecommendLittleVideoGroupBinding((RelativeLayout) rootView, cv, ivMore,
          ivReport, rvRecommendVideoGroup, textLayout, tvMore, tvName);
    }
    // Reached only through a break; the message uses the resource name of the id assigned just
    // before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
