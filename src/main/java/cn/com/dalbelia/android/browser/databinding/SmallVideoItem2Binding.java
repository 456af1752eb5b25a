/*
 * Gives typed access to the six child views of the small_video_item_2 layout: three image views
 * and three text views under a RelativeLayout root. Either inflate overload builds the tree and
 * passes it to bind. bind checks each child in turn and creates the instance through the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first missing
 * id, so callers never receive a partly filled binding.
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

public final class SmallVideoItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivRecommendLiveIcon;

  @NonNull
  public final ImageView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView title;

  private SmallVideoItem2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivRecommendLiveIcon, @NonNull ImageView message1,
      @NonNull TextView message2, @NonNull TextView play, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.ivRecommendLiveIcon = ivRecommendLiveIcon;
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
  public static SmallVideoItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallVideoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.small_video_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallVideoItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This lookup sits between image and message1, so when iv_recommend_live_icon and message1
      // are both missing, only iv_recommend_live_icon appears in the error.
      id = R.id.iv_recommend_live_icon;
      ImageView ivRecommendLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendLiveIcon == null) {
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

      // The root must be a RelativeLayout for this cast to succeed; another root element fails
      // with a ClassCastException.
      return new SmallVideoItem2Binding((RelativeLayout) rootView, image, ivRecommendLiveIcon,
          message1, message2, play, title);
    }
    // The id still holds the value from the failed lookup, so its resource name points to exactly
    // that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
