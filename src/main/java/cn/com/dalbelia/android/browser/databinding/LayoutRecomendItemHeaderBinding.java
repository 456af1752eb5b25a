/*
 * Binds the recommendation item header layout to typed fields. The inflate overloads build it and
 * pass the root to bind, which looks up six required child views by id in a fixed order. It throws
 * with the first missing id's resource name, and takes itemHeader straight from the root instead
 * of searching for it. Every field of a built instance is non-null, and itemHeader and rootView
 * are the same object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class LayoutRecomendItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView follow;

  /**
   * This is the same RelativeLayout as the root; the root view itself carries this id, so it is
   * not searched for among the children.
   */
  @NonNull
  public final RelativeLayout itemHeader;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircularImage photo;

  @NonNull
  public final RelativeLayout rePhoto;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvLevel;

  private LayoutRecomendItemHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull TextView follow, @NonNull RelativeLayout itemHeader, @NonNull TextView name,
      @NonNull CircularImage photo, @NonNull RelativeLayout rePhoto, @NonNull TextView tip,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.desc = desc;
    this.follow = follow;
    this.itemHeader = itemHeader;
    this.name = name;
    this.photo = photo;
    this.rePhoto = rePhoto;
    this.tip = tip;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecomendItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecomendItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by hand below so bind receives this
    // layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recomend_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecomendItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found. For
    // example, if desc is present but follow is absent, the message reports follow.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      // There is no lookup and no null check here, so only the cast can fail. A root that is not a
      // RelativeLayout throws ClassCastException at this line, before name is searched.
      RelativeLayout itemHeader = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      CircularImage photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.re_photo;
      RelativeLayout rePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rePhoto == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LayoutRecomendItemHeaderBinding((RelativeLayout) rootView, desc, follow,
          itemHeader, name, photo, rePhoto, tip, tvLevel);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
