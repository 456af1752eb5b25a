/*
 * Binds the layout carparams_pinnedheaderlistview_header_layout to its two TextViews and its
 * AppCompatImageView. inflate delegates to bind, which looks up those three children by id and
 * reuses the root as pinnedheaderlistviewHeaderLayout. It throws an exception naming the first id
 * it does not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarparamsPinnedheaderlistviewHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView friendsListHeaderText;

  @NonNull
  public final AppCompatImageView idBgImg;

  @NonNull
  public final TextView idTip;

  /**
   * Holds the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout pinnedheaderlistviewHeaderLayout;

  private CarparamsPinnedheaderlistviewHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView friendsListHeaderText, @NonNull AppCompatImageView idBgImg,
      @NonNull TextView idTip, @NonNull RelativeLayout pinnedheaderlistviewHeaderLayout) {
    this.rootView = rootView;
    this.friendsListHeaderText = friendsListHeaderText;
    this.idBgImg = idBgImg;
    this.idTip = idTip;
    this.pinnedheaderlistviewHeaderLayout = pinnedheaderlistviewHeaderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarparamsPinnedheaderlistviewHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarparamsPinnedheaderlistviewHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes the layout parameters. Attaching is
    // left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.carparams_pinnedheaderlistview_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarparamsPinnedheaderlistviewHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. So when friends_list_header_text and id_bg_img resolve but
    // id_tip is absent, the break leaves id equal to R.id.id_tip and the message names it.
    missingId: {
      id = R.id.friends_list_header_text;
      TextView friendsListHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (friendsListHeaderText == null) {
        break missingId;
      }

      id = R.id.id_bg_img;
      AppCompatImageView idBgImg = ViewBindings.findChildViewById(rootView, id);
      if (idBgImg == null) {
        break missingId;
      }

      id = R.id.id_tip;
      TextView idTip = ViewBindings.findChildViewById(rootView, id);
      if (idTip == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call. A root that is not a
      // RelativeLayout throws ClassCastException at this line, once all three lookups have passed.
      RelativeLayout pinnedheaderlistviewHeaderLayout = (RelativeLayout) rootView;

      return new CarparamsPinnedheaderlistviewHeaderLayoutBinding((RelativeLayout) rootView,
          friendsListHeaderText, idBgImg, idTip, pinnedheaderlistviewHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
