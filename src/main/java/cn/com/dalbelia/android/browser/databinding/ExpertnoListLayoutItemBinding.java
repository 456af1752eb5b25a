/*
 * Binds the views of the expertno__list_layout_item resource to typed fields. inflate produces the
 * root, and bind resolves ten required child ids in a fixed order, throwing NullPointerException
 * that names the first absent one. Each binding holds fixed references into one inflated tree and
 * performs no further lookups.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class ExpertnoListLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CircularImage, so a different view class under expertno_image makes bind throw
   * ClassCastException at that lookup.
   */
  @NonNull
  public final CircularImage expertnoImage;

  /**
   * reAddConcern and reAddConcernRoot come from distinct ids, re_add_concern and
   * re_add_concern_root, so they are two separate RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout reAddConcern;

  @NonNull
  public final RelativeLayout reAddConcernRoot;

  @NonNull
  public final RelativeLayout reConcerned;

  @NonNull
  public final TextView tvAddConcern;

  @NonNull
  public final TextView tvConcerned;

  @NonNull
  public final TextView tvFancount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkcount;

  private ExpertnoListLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImage expertnoImage, @NonNull RelativeLayout reAddConcern,
      @NonNull RelativeLayout reAddConcernRoot, @NonNull RelativeLayout reConcerned,
      @NonNull TextView tvAddConcern, @NonNull TextView tvConcerned, @NonNull TextView tvFancount,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvWorkcount) {
    this.rootView = rootView;
    this.expertnoImage = expertnoImage;
    this.reAddConcern = reAddConcern;
    this.reAddConcernRoot = reAddConcernRoot;
    this.reConcerned = reConcerned;
    this.tvAddConcern = tvAddConcern;
    this.tvConcerned = tvConcerned;
    this.tvFancount = tvFancount;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvWorkcount = tvWorkcount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertnoListLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertnoListLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the item root itself; parent only lends layout
    // parameters, and attaching below needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.expertno__list_layout_item, parent, false);
    // Attachment happens before bind, so a failing bind leaves the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertnoListLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null check breaks to the error code after this block, leaving id as the failing id; only
    // a full set of ten views reaches the return.
    missingId: {
      id = R.id.expertno_image;
      CircularImage expertnoImage = ViewBindings.findChildViewById(rootView, id);
      if (expertnoImage == null) {
        break missingId;
      }

      id = R.id.re_add_concern;
      RelativeLayout reAddConcern = ViewBindings.findChildViewById(rootView, id);
      if (reAddConcern == null) {
        break missingId;
      }

      id = R.id.re_add_concern_root;
      RelativeLayout reAddConcernRoot = ViewBindings.findChildViewById(rootView, id);
      if (reAddConcernRoot == null) {
        break missingId;
      }

      id = R.id.re_concerned;
      RelativeLayout reConcerned = ViewBindings.findChildViewById(rootView, id);
      if (reConcerned == null) {
        break missingId;
      }

      id = R.id.tv_add_concern;
      TextView tvAddConcern = ViewBindings.findChildViewById(rootView, id);
      if (tvAddConcern == null) {
        break missingId;
      }

      id = R.id.tv_concerned;
      TextView tvConcerned = ViewBindings.findChildViewById(rootView, id);
      if (tvConcerned == null) {
        break missingId;
      }

      id = R.id.tv_fancount;
      TextView tvFancount = ViewBindings.findChildViewById(rootView, id);
      if (tvFancount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_workcount;
      TextView tvWorkcount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkcount == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens last, so missing children are reported before a
      // wrong root type.
      return new ExpertnoListLayoutItemBinding((RelativeLayout) rootView, expertnoImage,
          reAddConcern, reAddConcernRoot, reConcerned, tvAddConcern, tvConcerned, tvFancount,
          tvName, tvTitle, tvWorkcount);
    }
    // Gives the message a readable name; for example, a missing tv_workcount view yields a name
    // ending in id/tv_workcount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
