/*
 * Holds typed references to the views of the collect_video_item layout so callers reach them
 * without their own ID lookups. Both inflate overloads build the view tree and pass it to bind,
 * which searches for each required child by ID in a fixed order, casts the root to RelativeLayout
 * and fills the instance through the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID rather than returning a partly filled binding.
 * All fields are final and set once, so a binding always describes the tree it was built from.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.photoview.RecyclingImageView;

/**
 * Every public field is non-null after construction, because bind reaches the constructor only
 * once every lookup has succeeded.
 */
public final class CollectVideoItemBinding implements ViewBinding {
  /**
   * The root the layout was inflated into, returned by getRoot; bind casts it to RelativeLayout,
   * so a layout with another root type fails with ClassCastException.
   */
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
  public final ImageView imageViewCheck;

  @NonNull
  public final RelativeLayout infoChannelItemImageRl;

  /**
   * Not searched by ID: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout infoChannelListviewContainer;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private CollectVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView count, @NonNull TextView date,
      @NonNull RecyclingImageView image, @NonNull ImageView imageViewCheck,
      @NonNull RelativeLayout infoChannelItemImageRl,
      @NonNull RelativeLayout infoChannelListviewContainer, @NonNull LinearLayout linearLayout1,
      @NonNull TextView name, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayoutCheckbox, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.count = count;
    this.date = date;
    this.image = image;
    this.imageViewCheck = imageViewCheck;
    this.infoChannelItemImageRl = infoChannelItemImageRl;
    this.infoChannelListviewContainer = infoChannelListviewContainer;
    this.linearLayout1 = linearLayout1;
    this.name = name;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayoutCheckbox = relativeLayoutCheckbox;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build LayoutParams against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies LayoutParams and
    // the call returns the layout's own root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.collect_video_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so when a search returns null and the block is
    // left, id still holds the ID not found; a missing count view, for example, leaves id equal to
    // R.id.count even though container was already found.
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
      RecyclingImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.info_channel_item_image_rl;
      RelativeLayout infoChannelItemImageRl = ViewBindings.findChildViewById(rootView, id);
      if (infoChannelItemImageRl == null) {
        break missingId;
      }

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

      id = R.id.relativeLayout_checkbox;
      RelativeLayout relativeLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckbox == null) {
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

      // Reached only when all twelve searched children were found; the root is passed twice, as
      // rootView and as infoChannelListviewContainer.
      return new CollectVideoItemBinding((RelativeLayout) rootView, container, count, date, image,
          imageViewCheck, infoChannelItemImageRl, infoChannelListviewContainer, linearLayout1, name,
          relativeLayout1, relativeLayoutCheckbox, time, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like :id/count; an ID unknown to these resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
