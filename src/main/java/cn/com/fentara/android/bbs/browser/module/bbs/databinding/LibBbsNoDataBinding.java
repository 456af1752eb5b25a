/*
 * Gives typed access to the lib_bbs_no_data layout: an ImageView and a hint TextView inside a
 * LinearLayout root. The root is also exposed as llBbsNoData. bind looks up the two children by id
 * and throws a NullPointerException naming the first one missing. It takes the root field straight
 * from the passed view, so it is never looked up.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exceptionImg;

  @NonNull
  public final TextView excetionHint;

  @NonNull
  public final LinearLayout llBbsNoData;

  private LibBbsNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView exceptionImg,
      @NonNull TextView excetionHint, @NonNull LinearLayout llBbsNoData) {
    this.rootView = rootView;
    this.exceptionImg = exceptionImg;
    this.excetionHint = excetionHint;
    this.llBbsNoData = llBbsNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so it is the one reported if both children are absent.
      id = R.id.exception_img;
      ImageView exceptionImg = ViewBindings.findChildViewById(rootView, id);
      if (exceptionImg == null) {
        break missingId;
      }

      id = R.id.excetion_hint;
      TextView excetionHint = ViewBindings.findChildViewById(rootView, id);
      if (excetionHint == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only descendants. llBbsNoData and
      // getRoot return the same object, and the cast throws ClassCastException for a
      // non-LinearLayout root.
      LinearLayout llBbsNoData = (LinearLayout) rootView;

      return new LibBbsNoDataBinding((LinearLayout) rootView, exceptionImg, excetionHint,
          llBbsNoData);
    }
    // id holds the id of the failed lookup, exception_img or excetion_hint. getResourceName turns
    // it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
