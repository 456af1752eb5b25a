/*
 * Binds the lib_bbs_posts_photolist_item_night layout to the same three fields (enterIcon,
 * headicon, title) as the day photolist item binding, but inflates its own night layout resource.
 * The flow is the same: inflate creates the tree, then bind finds each child by id and either
 * returns a full binding or throws naming the missing view.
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

public final class LibBbsPostsPhotolistItemNightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView enterIcon;

  @NonNull
  public final ImageView headicon;

  @NonNull
  public final TextView title;

  private LibBbsPostsPhotolistItemNightBinding(@NonNull RelativeLayout rootView,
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
  public static LibBbsPostsPhotolistItemNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostsPhotolistItemNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The view is added by hand below so that
    // bind receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.lib_bbs_posts_photolist_item_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostsPhotolistItemNightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor straight to the
    // exception code, with id still set to the failing view.
    missingId: {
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

      // Reached only when all three lookups succeed.
      return new LibBbsPostsPhotolistItemNightBinding((RelativeLayout) rootView, enterIcon, headicon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
