/*
 * Binds the item_community_hot_topic layout, whose root is a ConstraintLayout, to typed fields for
 * eight child views, including a Barrier and a nested ConstraintLayout. Both inflate methods
 * inflate the layout and end in bind. bind resolves every child by id before calling the private
 * constructor, so a returned binding holds no null field; the first child not found raises
 * NullPointerException with that id's name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCommunityHotTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view; it is bound like any other child, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout detailCl;

  @NonNull
  public final TextView detailTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View helpView;

  @NonNull
  public final TextView hotTopicNameTv;

  @NonNull
  public final ImageView hotTopicTagIv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  private ItemCommunityHotTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout detailCl, @NonNull TextView detailTv,
      @NonNull View helpView, @NonNull TextView hotTopicNameTv, @NonNull ImageView hotTopicTagIv,
      @NonNull ImageView iv1, @NonNull ImageView iv2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.detailCl = detailCl;
    this.detailTv = detailTv;
    this.helpView = helpView;
    this.hotTopicNameTv = hotTopicNameTv;
    this.hotTopicTagIv = hotTopicTagIv;
    this.iv1 = iv1;
    this.iv2 = iv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of the parent; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityHotTopicBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The eight ids are checked in this fixed order; for example, if help_view is missing, id
      // holds R.id.help_view on exit, and the later name, tag, iv1 and iv2 lookups are skipped.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.detail_cl;
      ConstraintLayout detailCl = ViewBindings.findChildViewById(rootView, id);
      if (detailCl == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.help_view;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.hot_topic_name_tv;
      TextView hotTopicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicNameTv == null) {
        break missingId;
      }

      id = R.id.hot_topic_tag_iv;
      ImageView hotTopicTagIv = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicTagIv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ItemCommunityHotTopicBinding((ConstraintLayout) rootView, barrier, detailCl,
          detailTv, helpView, hotTopicNameTv, hotTopicTagIv, iv1, iv2);
    }
    // getResourceName yields the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
