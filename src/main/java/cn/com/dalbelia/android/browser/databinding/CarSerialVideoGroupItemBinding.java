/*
 * Binds the car_serial_video_group_item layout, a LinearLayout root with two ImageViews and two
 * TextViews. Both inflate overloads end in bind, which resolves the four children by id and
 * returns a binding only if all exist. The root is exposed twice, through getRoot and
 * recommendVideoGroupItem, as one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialVideoGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView recommendLittleVideoCover;

  /**
   * Same object as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout recommendVideoGroupItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoTime;

  private CarSerialVideoGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayIcon, @NonNull ImageView recommendLittleVideoCover,
      @NonNull LinearLayout recommendVideoGroupItem, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.recommendLittleVideoCover = recommendLittleVideoCover;
    this.recommendVideoGroupItem = recommendVideoGroupItem;
    this.tvTitle = tvTitle;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialVideoGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the root are not applied; the three-argument form with a
    // parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialVideoGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.car_serial_video_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialVideoGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go iv_play_icon, recommend_little_video_cover, tv_title, tv_video_time. If both
    // images exist and tv_title does not, id is R.id.tv_title at the break and the message names
    // it.
    missingId: {
      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.recommend_little_video_cover;
      ImageView recommendLittleVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (recommendLittleVideoCover == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-LinearLayout root throws ClassCastException
      // after both image lookups pass and before tv_title is checked.
      LinearLayout recommendVideoGroupItem = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new CarSerialVideoGroupItemBinding((LinearLayout) rootView, ivPlayIcon,
          recommendLittleVideoCover, recommendVideoGroupItem, tvTitle, tvVideoTime);
    }
    // Only reached by a break, with id holding the first id whose lookup returned null;
    // getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
