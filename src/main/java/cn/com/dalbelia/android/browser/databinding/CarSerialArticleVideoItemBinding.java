/*
 * Builds and holds typed references to the views of the car_serial_article_video_item layout, a
 * ConstraintLayout root with four TextView and two ImageFilterView children. Both inflate
 * overloads end in bind, which looks up each child id in a fixed order and creates the binding
 * only when every lookup succeeds; otherwise it throws, naming the first absent id. All fields are
 * final and set once in the private constructor, so an instance points at one inflated tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialArticleVideoItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final ImageFilterView ivAuthorHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvArticleAuthor;

  @NonNull
  public final TextView tvPublishTime;

  private CarSerialArticleVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull ImageFilterView image,
      @NonNull ImageFilterView ivAuthorHeader, @NonNull TextView title,
      @NonNull TextView tvArticleAuthor, @NonNull TextView tvPublishTime) {
    this.rootView = rootView;
    this.duration = duration;
    this.image = image;
    this.ivAuthorHeader = ivAuthorHeader;
    this.title = title;
    this.tvArticleAuthor = tvArticleAuthor;
    this.tvPublishTime = tvPublishTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialArticleVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied; use the three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialArticleVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout root rather than the
    // parent, while a given parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.car_serial_article_video_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialArticleVideoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_author_header;
      ImageFilterView ivAuthorHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorHeader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_article_author;
      TextView tvArticleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleAuthor == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new CarSerialArticleVideoItemBinding((ConstraintLayout) rootView, duration, image,
          ivAuthorHeader, title, tvArticleAuthor, tvPublishTime);
    }
    // id holds the value set at the failing step. For example, if duration is found but image is
    // not, id is R.id.image and the message carries that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
