/*
 * Binds the car-comment recommendation item layout, a CardView root with seven required children,
 * to final typed fields. Callers inflate the layout through either inflate overload, or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each child in a fixed
 * order and throws NullPointerException naming the first missing id. A built instance holds only
 * those references and never changes them.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

/**
 * ViewBinding 视图绑定
 * 快速将 XML 布局文件和在里面定义的视图绑定，并消灭 findViewById 的使用。
 * └../cn/com/dalbelia/android/browser/databinding/ItemRecommendCarCommentViewHolderBinding.java
 */
public final class ItemRecommendCarCommentViewHolderBinding implements ViewBinding {
  /**
   * The card returned by getRoot, held apart from the child views below.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as CustomDrawableSizeTextView, so the layout view with id bottomTv must be that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomDrawableSizeTextView bottomTv;

  @NonNull
  public final ImageView carModelIv;

  @NonNull
  public final TextView carModelNameTv;

  @NonNull
  public final LinearLayout disadvantageLl;

  /**
   * Declared as a plain View, so a view of any class with id lineView satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView middleBg;

  @NonNull
  public final ImageView topBg;

  private ItemRecommendCarCommentViewHolderBinding(@NonNull CardView rootView,
      @NonNull CustomDrawableSizeTextView bottomTv, @NonNull ImageView carModelIv,
      @NonNull TextView carModelNameTv, @NonNull LinearLayout disadvantageLl,
      @NonNull View lineView, @NonNull ImageView middleBg, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.carModelIv = carModelIv;
    this.carModelNameTv = carModelNameTv;
    this.disadvantageLl = disadvantageLl;
    this.lineView = lineView;
    this.middleBg = middleBg;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCarCommentViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root starts without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCarCommentViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_recommend_car_comment_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCarCommentViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break out of this block is the only way to reach the throw below; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.bottomTv;
      CustomDrawableSizeTextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.carModelIv;
      ImageView carModelIv = ViewBindings.findChildViewById(rootView, id);
      if (carModelIv == null) {
        break missingId;
      }

      id = R.id.carModelNameTv;
      TextView carModelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carModelNameTv == null) {
        break missingId;
      }

      id = R.id.disadvantageLl;
      LinearLayout disadvantageLl = ViewBindings.findChildViewById(rootView, id);
      if (disadvantageLl == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.middleBg;
      ImageView middleBg = ViewBindings.findChildViewById(rootView, id);
      if (middleBg == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView, otherwise ClassCastException.
      return new ItemRecommendCarCommentViewHolderBinding((CardView) rootView, bottomTv, carModelIv,
          carModelNameTv, disadvantageLl, lineView, middleBg, topBg);
    }
    // Only the first missing view is reported: if carModelIv and topBg were both absent, the
    // message names carModelIv, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
