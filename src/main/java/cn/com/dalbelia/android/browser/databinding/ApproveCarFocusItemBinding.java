/*
 * Binds a layout with a RelativeLayout root to an ImageView and four TextViews. Instances come
 * only from bind, reached directly or through either inflate overload with
 * R.layout.approve_car_focus_item. bind requires all five children, and the final fields hold them
 * for the binding's lifetime.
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

public final class ApproveCarFocusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView approveTag;

  /**
   * Looked up by the id image. findChildViewById returns the first match it finds under the root,
   * so a second view with the same id would not be the one bound.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvBbs;

  @NonNull
  public final TextView tvCartitle;

  @NonNull
  public final TextView tvSerialname;

  private ApproveCarFocusItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView approveTag, @NonNull ImageView image, @NonNull TextView tvBbs,
      @NonNull TextView tvCartitle, @NonNull TextView tvSerialname) {
    this.rootView = rootView;
    this.approveTag = approveTag;
    this.image = image;
    this.tvBbs = tvBbs;
    this.tvCartitle = tvCartitle;
    this.tvSerialname = tvSerialname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false; the root is left detached.
   */
  @NonNull
  public static ApproveCarFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApproveCarFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns this layout's root and not
    // the parent.
    View root = inflater.inflate(R.layout.approve_car_focus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order approve_tag, image, tv_bbs, tv_cartitle, tv_serialname. If
   * both image and tv_bbs were absent, the break on image comes first, so only image is reported.
   */
  @NonNull
  public static ApproveCarFocusItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.approve_tag;
      TextView approveTag = ViewBindings.findChildViewById(rootView, id);
      if (approveTag == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_bbs;
      TextView tvBbs = ViewBindings.findChildViewById(rootView, id);
      if (tvBbs == null) {
        break missingId;
      }

      id = R.id.tv_cartitle;
      TextView tvCartitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartitle == null) {
        break missingId;
      }

      id = R.id.tv_serialname;
      TextView tvSerialname = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialname == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. The RelativeLayout cast of the root
      // happens here.
      return new ApproveCarFocusItemBinding((RelativeLayout) rootView, approveTag, image, tvBbs,
          tvCartitle, tvSerialname);
    }
    // id still holds the id of the failed lookup, because no assignment follows a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
