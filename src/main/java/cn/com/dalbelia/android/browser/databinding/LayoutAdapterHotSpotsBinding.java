/*
 * Binds a hot-spots card with a ShadowLayout root holding an image and three text views. inflate
 * builds layout_adapter_hot_spots, optionally adds it to a parent, and hands the root to bind.
 * bind fetches each child by id in a fixed order and builds the binding only when all four are
 * present. Otherwise it throws with the name of the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class LayoutAdapterHotSpotsBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView hotSpotsAuthorTv;

  @NonNull
  public final TextView hotSpotsCommentTv;

  @NonNull
  public final ImageView hotSpotsIv;

  @NonNull
  public final TextView hotSpotsTitleTv;

  private LayoutAdapterHotSpotsBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView hotSpotsAuthorTv, @NonNull TextView hotSpotsCommentTv,
      @NonNull ImageView hotSpotsIv, @NonNull TextView hotSpotsTitleTv) {
    this.rootView = rootView;
    this.hotSpotsAuthorTv = hotSpotsAuthorTv;
    this.hotSpotsCommentTv = hotSpotsCommentTv;
    this.hotSpotsIv = hotSpotsIv;
    this.hotSpotsTitleTv = hotSpotsTitleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterHotSpotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root carries no
    // container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterHotSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_hot_spots, parent, false);
    // The parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterHotSpotsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path instead of
    // repeating the throw four times.
    missingId: {
      id = R.id.hot_spots_author_tv;
      TextView hotSpotsAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotsAuthorTv == null) {
        break missingId;
      }

      id = R.id.hot_spots_comment_tv;
      TextView hotSpotsCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotsCommentTv == null) {
        break missingId;
      }

      id = R.id.hot_spots_iv;
      ImageView hotSpotsIv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotsIv == null) {
        break missingId;
      }

      id = R.id.hot_spots_title_tv;
      TextView hotSpotsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotsTitleTv == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The cast to ShadowLayout throws
      // ClassCastException for any other root type.
      return new LayoutAdapterHotSpotsBinding((ShadowLayout) rootView, hotSpotsAuthorTv,
          hotSpotsCommentTv, hotSpotsIv, hotSpotsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
