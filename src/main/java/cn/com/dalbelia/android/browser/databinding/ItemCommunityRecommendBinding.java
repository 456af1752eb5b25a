/*
 * Binds the item_community_recommend layout, whose root is a ShadowLayout, to typed fields for its
 * name text and logo image. The inflate methods inflate the layout and pass the root to bind,
 * which finds both children before constructing. A returned binding therefore never holds a null
 * field, and a missing child raises NullPointerException.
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

public final class ItemCommunityRecommendBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView communityNameTv;

  @NonNull
  public final ImageView logoIv;

  private ItemCommunityRecommendBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView communityNameTv, @NonNull ImageView logoIv) {
    this.rootView = rootView;
    this.communityNameTv = communityNameTv;
    this.logoIv = logoIv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root rather than the parent; attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_community_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityRecommendBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The name view is checked first: if both children are missing, only community_name_tv is
      // reported, and logo_iv is looked up only after the name view is found.
      id = R.id.community_name_tv;
      TextView communityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (communityNameTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      // The cast assumes the root is a ShadowLayout; another root type throws ClassCastException
      // here.
      return new ItemCommunityRecommendBinding((ShadowLayout) rootView, communityNameTv, logoIv);
    }
    // getResourceName gives the missing id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
