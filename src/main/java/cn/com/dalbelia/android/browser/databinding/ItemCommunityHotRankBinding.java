/*
 * Binds the item_community_hot_rank layout, whose root is a ConstraintLayout, to typed fields for
 * its six child views. The inflate methods inflate the layout and pass the root to bind. bind
 * looks every child up by id before constructing, so a returned binding has no null fields, and a
 * missing child ends in NullPointerException naming its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCommunityHotRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final TextView rankTv;

  private ItemCommunityHotRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView hotTv, @NonNull ImageView logoIv,
      @NonNull TextView nameTv, @NonNull ImageView rankIv, @NonNull TextView rankTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.hotTv = hotTv;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.rankIv = rankIv;
    this.rankTv = rankTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, not the parent; the parent, if
    // given, still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_hot_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityHotRankBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view; for example, if logoIv is
      // absent, id holds R.id.logoIv on exit, and nameTv, rankIv and rankTv are never searched
      // for.
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rankIv;
      ImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException
      // after all six children were found.
      return new ItemCommunityHotRankBinding((ConstraintLayout) rootView, arrowIv, hotTv, logoIv,
          nameTv, rankIv, rankTv);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the missing child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
