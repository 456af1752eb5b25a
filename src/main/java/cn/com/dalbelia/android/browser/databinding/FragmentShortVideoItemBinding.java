/*
 * Gives typed access to the views of the fragment_short_video_item layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and hand its root to bind. bind finds
 * each child by id and returns a fully populated instance, or throws naming the first id it could
 * not find. The private constructor leaves bind as the only way to get an instance.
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

public final class FragmentShortVideoItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set only after bind has found its view, so none is null on a
   * built instance.
   */
  @NonNull
  public final SmallVideoImageView image;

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

  private FragmentShortVideoItemBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentShortVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_short_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById searches inside rootView, so each id must belong to a descendant rather
      // than the root. The lookup order decides which id is reported when several are absent; with
      // like and title both missing, like is named.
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

      // The cast runs only after all eight lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentShortVideoItemBinding((RelativeLayout) rootView, image, imageRoundLayout,
          ivLiveIcon, like, message1, message2, play, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
