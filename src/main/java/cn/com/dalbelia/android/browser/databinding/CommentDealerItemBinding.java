/*
 * Binds the comment_dealer_item layout, whose RelativeLayout root carries a text view and an image
 * view. bind looks up the two children by id, while listviewLayout is not looked up: it is the
 * root itself, so getRoot and listviewLayout return the same object.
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

public final class CommentDealerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listviewDealerTv;

  @NonNull
  public final ImageView listviewImageview;

  /**
   * Same instance as rootView; changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout listviewLayout;

  private CommentDealerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listviewDealerTv, @NonNull ImageView listviewImageview,
      @NonNull RelativeLayout listviewLayout) {
    this.rootView = rootView;
    this.listviewDealerTv = listviewDealerTv;
    this.listviewImageview = listviewImageview;
    this.listviewLayout = listviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDealerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDealerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_dealer_item, parent, false);
    // Requires parent to be non-null when attachToParent is true; the inflater itself never
    // attaches because its third argument is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDealerItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.listview_dealer_tv;
      TextView listviewDealerTv = ViewBindings.findChildViewById(rootView, id);
      if (listviewDealerTv == null) {
        break missingId;
      }

      id = R.id.listview_imageview;
      ImageView listviewImageview = ViewBindings.findChildViewById(rootView, id);
      if (listviewImageview == null) {
        break missingId;
      }

      // The root cast happens after both lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      RelativeLayout listviewLayout = (RelativeLayout) rootView;

      return new CommentDealerItemBinding((RelativeLayout) rootView, listviewDealerTv,
          listviewImageview, listviewLayout);
    }
    // Only the two looked-up ids can reach this point, since the root alias needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
