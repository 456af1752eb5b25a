/*
 * Binds a layout with a ConstraintLayout root to an ImageView and a RecyclerView. inflate inflates
 * R.layout.article_find_car_popup_view and passes it to bind. bind requires both children,
 * checking the ImageView first, and throws NullPointerException naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ArticleFindCarPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFindCarClose;

  @NonNull
  public final RecyclerView rvFindCar;

  private ArticleFindCarPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFindCarClose, @NonNull RecyclerView rvFindCar) {
    this.rootView = rootView;
    this.ivFindCarClose = ivFindCarClose;
    this.rvFindCar = rvFindCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root gets no parent-derived layout params.
   */
  @NonNull
  public static ArticleFindCarPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFindCarPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so bind receives the layout root. Attaching, if
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.article_find_car_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are missing, only iv_find_car_close is reported, because its check runs first
   * and breaks out.
   */
  @NonNull
  public static ArticleFindCarPopupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_find_car_close;
      ImageView ivFindCarClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFindCarClose == null) {
        break missingId;
      }

      id = R.id.rv_find_car;
      RecyclerView rvFindCar = ViewBindings.findChildViewById(rootView, id);
      if (rvFindCar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is deferred to construction, after both lookups have passed.
      return new ArticleFindCarPopupViewBinding((ConstraintLayout) rootView, ivFindCarClose,
          rvFindCar);
    }
    // The message uses the package-qualified resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
