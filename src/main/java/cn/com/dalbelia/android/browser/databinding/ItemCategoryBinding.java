/*
 * Binds the item_category layout, a ConstraintLayout root, to typed fields for five required
 * children: two images, a name text, a CustomDrawableSizeTextView and a LinearLayout. The inflate
 * overloads inflate the layout and pass the result to bind, which can also take a view inflated
 * elsewhere. bind resolves the children by id one after another. The first failed lookup ends the
 * method with an exception naming that id, so no instance is ever built with a missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryBgIv;

  @NonNull
  public final ImageView categoryIconIv;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final CustomDrawableSizeTextView changeTv;

  @NonNull
  public final LinearLayout questionListLl;

  private ItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView categoryBgIv,
      @NonNull ImageView categoryIconIv, @NonNull TextView categoryNameTv,
      @NonNull CustomDrawableSizeTextView changeTv, @NonNull LinearLayout questionListLl) {
    this.rootView = rootView;
    this.categoryBgIv = categoryBgIv;
    this.categoryIconIv = categoryIconIv;
    this.categoryNameTv = categoryNameTv;
    this.changeTv = changeTv;
    this.questionListLl = questionListLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params for the root, and it returns that root
    // rather than parent. When attachToParent is true the root is added by hand, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.categoryBgIv;
      ImageView categoryBgIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryBgIv == null) {
        break missingId;
      }

      id = R.id.categoryIconIv;
      ImageView categoryIconIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconIv == null) {
        break missingId;
      }

      id = R.id.categoryNameTv;
      TextView categoryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.changeTv;
      // The assignment casts the found view to CustomDrawableSizeTextView, so a changeTv element
      // of another view class throws ClassCastException here.
      CustomDrawableSizeTextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.questionListLl;
      LinearLayout questionListLl = ViewBindings.findChildViewById(rootView, id);
      if (questionListLl == null) {
        break missingId;
      }

      return new ItemCategoryBinding((ConstraintLayout) rootView, categoryBgIv, categoryIconIv,
          categoryNameTv, changeTv, questionListLl);
    }
    // Example: if only questionListLl is absent, the first four lookups pass and id still holds
    // R.id.questionListLl at the break. The message then ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
