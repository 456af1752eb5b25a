/*
 * Binds the video item layout: a title, time, author, play-count and one more TextView, an image
 * inside its own RelativeLayout, and an inner container. bind looks up the children by id in order
 * and stops at the first miss with a NullPointerException naming that id. The field
 * infoChannelListviewContainer gets no lookup at all and holds the root view itself. Both inflate
 * overloads end in bind, so every path checks the same set of views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarSerialVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView infoChannelItemImage;

  @NonNull
  public final RelativeLayout infoChannelItemImageRl;

  /**
   * Holds the same object as rootView, because bind fills it with the root and not with a child.
   */
  @NonNull
  public final RelativeLayout infoChannelListviewContainer;

  @NonNull
  public final TextView informationItemTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvVideoAuthor;

  @NonNull
  public final TextView tvVideoDalbeLia;

  @NonNull
  public final TextView tvVideoPlayNum;

  private ItemCarSerialVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatImageView infoChannelItemImage,
      @NonNull RelativeLayout infoChannelItemImageRl,
      @NonNull RelativeLayout infoChannelListviewContainer,
      @NonNull TextView informationItemTitle, @NonNull TextView time,
      @NonNull TextView tvVideoAuthor, @NonNull TextView tvVideoDalbeLia,
      @NonNull TextView tvVideoPlayNum) {
    this.rootView = rootView;
    this.container = container;
    this.infoChannelItemImage = infoChannelItemImage;
    this.infoChannelItemImageRl = infoChannelItemImageRl;
    this.infoChannelListviewContainer = infoChannelListviewContainer;
    this.informationItemTitle = informationItemTitle;
    this.time = time;
    this.tvVideoAuthor = tvVideoAuthor;
    this.tvVideoDalbeLia = tvVideoDalbeLia;
    this.tvVideoPlayNum = tvVideoPlayNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarSerialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent drops the layout_ attributes of the root tag, as there is no container
    // to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarSerialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the item root that bind casts and
    // searches. Attaching is done below and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_car_serial_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarSerialVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and leaves id holding the first id whose lookup came back null, and
    // the code after the block reports that id.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.info_channel_item_image;
      AppCompatImageView infoChannelItemImage = ViewBindings.findChildViewById(rootView, id);
      if (infoChannelItemImage == null) {
        break missingId;
      }

      id = R.id.info_channel_item_image_rl;
      RelativeLayout infoChannelItemImageRl = ViewBindings.findChildViewById(rootView, id);
      if (infoChannelItemImageRl == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so the root is taken directly
      // instead of being looked up. This step cannot break out of the block, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout infoChannelListviewContainer = (RelativeLayout) rootView;

      id = R.id.information_item_title;
      TextView informationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationItemTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_video_author;
      TextView tvVideoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAuthor == null) {
        break missingId;
      }

      // The id looked up here is named differently from the field it fills. When renaming this
      // view in the layout, match the id used on this line, not the field name.
      id = R.id.tv_video_pc_auto;
      TextView tvVideoDalbeLia = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDalbeLia == null) {
        break missingId;
      }

      id = R.id.tv_video_play_num;
      TextView tvVideoPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayNum == null) {
        break missingId;
      }

      // Two arguments here are the same root object, first as the binding root and then as
      // infoChannelListviewContainer.
      return new ItemCarSerialVideoBinding((RelativeLayout) rootView, container,
          infoChannelItemImage, infoChannelItemImageRl, infoChannelListviewContainer,
          informationItemTitle, time, tvVideoAuthor, tvVideoDalbeLia, tvVideoPlayNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
