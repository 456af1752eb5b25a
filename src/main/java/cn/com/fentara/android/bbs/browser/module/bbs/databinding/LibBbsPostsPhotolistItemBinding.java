/*
 * Binds the lib_bbs_posts_photolist_item layout, whose RelativeLayout root holds two ImageViews
 * and a TextView, to typed fields. Inflation goes through bind, which finds the children by id. If
 * one is missing, bind throws a NullPointerException naming the first absent view, so callers
 * never get a half-filled binding.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsPostsPhotolistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView enterIcon;

  @NonNull
  public final ImageView headicon;

  @NonNull
  public final TextView title;

  private LibBbsPostsPhotolistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView enterIcon, @NonNull ImageView headicon, @NonNull TextView title) {
    this.rootView = rootView;
    this.enterIcon = enterIcon;
    this.headicon = headicon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostsPhotolistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostsPhotolistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_bbs_posts_photolist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostsPhotolistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run enterIcon, headicon, title, and id is updated before each one so the error
      // path reports whichever fails first.
      id = R.id.enterIcon;
      ImageView enterIcon = ViewBindings.findChildViewById(rootView, id);
      if (enterIcon == null) {
        break missingId;
      }

      id = R.id.headicon;
      ImageView headicon = ViewBindings.findChildViewById(rootView, id);
      if (headicon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LibBbsPostsPhotolistItemBinding((RelativeLayout) rootView, enterIcon, headicon,
          title);
    }
    // getResourceName gives the id's full resource name, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
