/*
 * Holds the views of the search_video_item layout: ten views found by id beneath the root, among
 * them a RecyclingImageView, plus the root RelativeLayout, which is kept as both rootView and
 * infoChannelListviewContainer. inflate loads the layout and passes its root to bind, which
 * resolves the children one by one and either returns a complete binding or throws, naming the
 * first id it could not find. Each view field apart from rootView is public and final, so callers
 * read the views directly once binding succeeds.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

public final class SearchVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclingImageView image;

  @NonNull
  public final RelativeLayout infoChannelItemImageRl;

  @NonNull
  public final RelativeLayout infoChannelListviewContainer;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private SearchVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView count, @NonNull TextView date,
      @NonNull RecyclingImageView image, @NonNull RelativeLayout infoChannelItemImageRl,
      @NonNull RelativeLayout infoChannelListviewContainer, @NonNull LinearLayout linearLayout1,
      @NonNull TextView name, @NonNull RelativeLayout relativeLayout1, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.count = count;
    this.date = date;
    this.image = image;
    this.infoChannelItemImageRl = infoChannelItemImageRl;
    this.infoChannelListviewContainer = infoChannelListviewContainer;
    this.linearLayout1 = linearLayout1;
    this.name = name;
    this.relativeLayout1 = relativeLayout1;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root gets no parent-specific layout params and is left detached
   * for the caller to add.
   */
  @NonNull
  public static SearchVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it equal to the failing view's id;
    // lookups run in field order, so if both date and title were absent the exception would name
    // date.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      // The target type comes from the variable, so a view with id image that is not a
      // RecyclingImageView fails with ClassCastException here rather than reaching the throw
      // below.
      RecyclingImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_channel_item_image_rl;
      RelativeLayout infoChannelItemImageRl = ViewBindings.findChildViewById(rootView, id);
      if (infoChannelItemImageRl == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only descendants; this step
      // does not change id, so it can never be the cause of a break.
      RelativeLayout infoChannelListviewContainer = (RelativeLayout) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so none of the fields passed in is null.
      return new SearchVideoItemBinding((RelativeLayout) rootView, container, count, date, image,
          infoChannelItemImageRl, infoChannelListviewContainer, linearLayout1, name,
          relativeLayout1, time, title);
    }
    // getResourceName converts the numeric id back to its "package:id/name" form, for example
    // ending in id/linearLayout1 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
