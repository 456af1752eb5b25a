/*
 * Inflates or wraps the photos_main layout and holds its FrameLayout root together with the one
 * required child, found by the information_channel_list ID. Both inflate overloads end in bind,
 * which checks that child before building the holder, so an instance never carries a null field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;

public final class PhotosMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeRecyclerView informationChannelList;

  private PhotosMainBinding(@NonNull FrameLayout rootView,
      @NonNull HomeRecyclerView informationChannelList) {
    this.rootView = rootView;
    this.informationChannelList = informationChannelList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the layout root's layout parameters, while false
    // makes the call return the inflated root rather than the parent; attaching happens by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.photos_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // A failed lookup stores its ID and breaks to the throw after this block; the block's only
    // other exit is the return, so id is always assigned when the throw runs.
    missingId: {
      HomeRecyclerView informationChannelList = ViewBindings.findChildViewById(rootView, R.id.information_channel_list);
      if (informationChannelList == null) {
        id = R.id.information_channel_list;
        break missingId;
      }
      // The layout's root must be a FrameLayout, otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new PhotosMainBinding((FrameLayout) rootView, informationChannelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
