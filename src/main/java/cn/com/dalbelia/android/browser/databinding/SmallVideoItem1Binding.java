/*
 * Gives typed access to the eight child views of the small_video_item_1 layout under a
 * RelativeLayout root, including two project-specific view classes. Either inflate overload builds
 * the view tree and passes it to bind, which can also be called directly on a tree inflated
 * elsewhere. bind resolves each child in a fixed order and creates the instance through the
 * private constructor. The first missing child ends the lookups with a NullPointerException naming
 * its resource, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.video.SmallVideoImageView;

import com.aliyun.svideo.common.view.RoundAngleFrameLayout;

public final class SmallVideoItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as SmallVideoImageView, so a plain ImageView under this id would make the
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final SmallVideoImageView image;

  /**
   * The same typing rule applies here: the child with id image_round_layout must be a
   * RoundAngleFrameLayout.
   */
  @NonNull
  public final RoundAngleFrameLayout imageRoundLayout;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final TextView like;

  @NonNull
  public final ImageView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView title;

  private SmallVideoItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull SmallVideoImageView image, @NonNull RoundAngleFrameLayout imageRoundLayout,
      @NonNull ImageView ivLiveIcon, @NonNull TextView like, @NonNull ImageView message1,
      @NonNull TextView message2, @NonNull TextView play, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageRoundLayout = imageRoundLayout;
    this.ivLiveIcon = ivLiveIcon;
    this.like = like;
    this.message1 = message1;
    this.message2 = message2;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallVideoItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallVideoItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToParent false, the inflater uses the parent only for layout
    // params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.small_video_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallVideoItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each child is searched among the root's descendants. The order sets which id is reported:
      // with both like and title missing, only like is named.
      id = R.id.image;
      SmallVideoImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_round_layout;
      RoundAngleFrameLayout imageRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageRoundLayout == null) {
        break missingId;
      }

      id = R.id.iv_live_icon;
      ImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.message1;
      ImageView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root element in the layout fails here.
      return new SmallVideoItem1Binding((RelativeLayout) rootView, image, imageRoundLayout,
          ivLiveIcon, like, message1, message2, play, title);
    }
    // getResourceName returns the full package:type/entry name, so a missing title is reported
    // with a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
