/*
 * Binds the item_today_topic_list layout, whose root is a ConstraintLayout, to twelve typed child
 * view fields. Inflation goes through either inflate overload, which hands the resulting root to
 * bind. bind looks each child up by id in a fixed order and only builds the holder once every
 * lookup has returned a view. A missing view makes it throw, naming the first absent id. The
 * holder keeps no state beyond these final view references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * All fields are final and filled by bind, so their values never change for the life of the
 * holder.
 */
public final class ItemTodayTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final View bgView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final View line;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view at this id must be an
   * AppCompatTextView or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView toTv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final View topLine;

  /**
   * Stores references only; correctness depends on bind having found each view first.
   */
  private ItemTodayTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarIv, @NonNull View bgView, @NonNull View bottomBg,
      @NonNull TextView commentTv, @NonNull TextView dateTv, @NonNull TextView infoTv,
      @NonNull View line, @NonNull AppCompatTextView titleTv, @NonNull TextView toTv,
      @NonNull ConstraintLayout topCl, @NonNull ImageView topIv, @NonNull View topLine) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bgView = bgView;
    this.bottomBg = bottomBg;
    this.commentTv = commentTv;
    this.dateTv = dateTv;
    this.infoTv = infoTv;
    this.line = line;
    this.titleTv = titleTv;
    this.toTv = toTv;
    this.topCl = topCl;
    this.topIv = topIv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and the root stays
   * detached.
   */
  @NonNull
  public static ItemTodayTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params, because attachToRoot is false; the call then
    // returns the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_today_topic_list, parent, false);
    // Needs a non-null parent when true, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayTopicListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id, looks the view up, and breaks on null, so id always holds the first
    // absent id when control reaches the error path.
    missingId: {
      id = R.id.avatarIv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.commentTv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toTv;
      TextView toTv = ViewBindings.findChildViewById(rootView, id);
      if (toTv == null) {
        break missingId;
      }

      id = R.id.topCl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // Last check: if only topLine is missing, all eleven earlier lookups succeed and the break
      // happens here with id = R.id.topLine.
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Only reached when no lookup broke out. The cast requires a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new ItemTodayTopicListBinding((ConstraintLayout) rootView, avatarIv, bgView, bottomBg,
          commentTv, dateTv, infoTv, line, titleTv, toTv, topCl, topIv, topLine);
    }
    // Resolves the failing id to its resource name; Resources.NotFoundException is thrown instead
    // if the id is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
