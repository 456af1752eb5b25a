/*
 * Holds the root RelativeLayout and five required descendants of an inflated layout: a
 * SmallVideoImageView, a RoundAngleFrameLayout and three TextViews. Creation goes through bind,
 * either directly or via one of the inflate overloads; the private constructor only stores what
 * bind found. bind tries the ids in the order image, image_round_layout, like, play, title and
 * stops at the first one that yields null, so the exception message points to that id and the
 * later ids are not searched.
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
import cn.com.fentara.android.browser.module.video.SmallVideoImageView;

import com.aliyun.svideo.common.view.RoundAngleFrameLayout;

/**
 * A view binding class for the layout {@code green_video_collect_item.xml}.
 *
 * <p>This class implements {@link ViewBinding}.
 */
@SuppressWarnings({"SourceWarnings","JSR305","JavadocReference","Nullsafe"})
public final class GreenVideoCollectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmallVideoImageView image;

  @NonNull
  public final RoundAngleFrameLayout imageRoundLayout;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView title;

  private GreenVideoCollectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SmallVideoImageView image, @NonNull RoundAngleFrameLayout imageRoundLayout,
      @NonNull TextView like, @NonNull TextView play, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageRoundLayout = imageRoundLayout;
    this.like = like;
    this.play = play;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenVideoCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params from
    // one.
    return inflate(inflater, null, false);
  }

  // The layout is inflated against parent with attachment off, then added by hand when requested,
  // so the same bind step runs in both cases; a true flag needs a non-null parent.
  @NonNull
  public static GreenVideoCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.green_video_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenVideoCollectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it identifies the missing view;
      // for example, if image and image_round_layout are found but like is missing, the message
      // names like.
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

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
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

      return new GreenVideoCollectItemBinding((RelativeLayout) rootView, image, imageRoundLayout,
          like, play, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
