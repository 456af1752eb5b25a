/*
 * Binds the listview_video_item layout, whose root is a SquareLayout holding a RoundImageView
 * cover and four TextViews. inflate builds the tree, adds it to a parent if asked, and passes it
 * to bind. bind looks the five views up in a fixed order and builds the binding only if all are
 * present. The first ID that cannot be found is turned into its resource name and reported in a
 * NullPointerException, so no instance holds a null field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.videolist.ui.RoundImageView;
import cn.com.fendevio.tcloud.videolist.ui.SquareLayout;

public final class ListviewVideoItemBinding implements ViewBinding {
  /**
   * Typed as SquareLayout, so getRoot() returns the layout root without a further cast.
   */
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final RoundImageView anchorBtnCover;

  @NonNull
  public final TextView anchorTvTitle;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView liveLbs;

  @NonNull
  public final TextView liveMembers;

  private ListviewVideoItemBinding(@NonNull SquareLayout rootView,
      @NonNull RoundImageView anchorBtnCover, @NonNull TextView anchorTvTitle,
      @NonNull TextView hostName, @NonNull TextView liveLbs, @NonNull TextView liveMembers) {
    this.rootView = rootView;
    this.anchorBtnCover = anchorBtnCover;
    this.anchorTvTitle = anchorTvTitle;
    this.hostName = hostName;
    this.liveLbs = liveLbs;
    this.liveMembers = liveMembers;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes become
    // LayoutParams for parent's type, while still returning the item root for bind.
    View root = inflater.inflate(R.layout.listview_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewVideoItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // Lookup order decides the report: if both host_name and live_lbs were missing, the message
    // would name host_name, since it is tried first.
    missingId: {
      id = R.id.anchor_btn_cover;
      RoundImageView anchorBtnCover = ViewBindings.findChildViewById(rootView, id);
      if (anchorBtnCover == null) {
        break missingId;
      }

      id = R.id.anchor_tv_title;
      TextView anchorTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (anchorTvTitle == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.live_lbs;
      TextView liveLbs = ViewBindings.findChildViewById(rootView, id);
      if (liveLbs == null) {
        break missingId;
      }

      id = R.id.live_members;
      TextView liveMembers = ViewBindings.findChildViewById(rootView, id);
      if (liveMembers == null) {
        break missingId;
      }

      // The root is cast without a check; it must be a SquareLayout, or this throws
      // ClassCastException.
      return new ListviewVideoItemBinding((SquareLayout) rootView, anchorBtnCover, anchorTvTitle,
          hostName, liveLbs, liveMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
