/*
 * Binds the recommended-board item layout, whose root is a ConstraintLayout, to typed references
 * for its idBbsName and idGoBbsBtn text views. inflate reads the layout and passes its root to
 * bind, which looks up both children and throws on the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * ViewBinding 视图绑定
 * 快速将 XML 布局文件和在里面定义的视图绑定，并消灭 findViewById 的使用。
 * └../cn/com/dalbelia/android/browser/databinding/ItemRecommendBbsBinding.java
 */
public final class ItemRecommendBbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView idBbsName;

  @NonNull
  public final AppCompatTextView idGoBbsBtn;

  /**
   * The same object as the private rootView field; bind derives both from the root view.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemRecommendBbsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView idBbsName, @NonNull AppCompatTextView idGoBbsBtn,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.idBbsName = idBbsName;
    this.idGoBbsBtn = idGoBbsBtn;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBbsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed lookup breaks here with id set to the missing view, which skips the return.
    missingId: {
      id = R.id.id_bbs_name;
      AppCompatTextView idBbsName = ViewBindings.findChildViewById(rootView, id);
      if (idBbsName == null) {
        break missingId;
      }

      id = R.id.id_go_bbs_btn;
      AppCompatTextView idGoBbsBtn = ViewBindings.findChildViewById(rootView, id);
      if (idGoBbsBtn == null) {
        break missingId;
      }

      // No lookup is made for root; the root view itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemRecommendBbsBinding((ConstraintLayout) rootView, idBbsName, idGoBbsBtn, root);
    }
    // For example, with id_go_bbs_btn absent, the first lookup passes, id holds
    // R.id.id_go_bbs_btn, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
