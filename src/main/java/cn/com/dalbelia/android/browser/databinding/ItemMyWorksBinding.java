/*
 * Holds the six child views of the item_my_works layout: four form widgets from another package, a
 * plain delete text view and a divider view. inflate builds the tree, and bind resolves each child
 * in declared order. bind either returns a complete holder or throws, so no field is ever left
 * null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.personal.widget.form.FormEditableView;
import cn.com.fentara.android.personal.widget.form.FormLabelView;
import cn.com.fentara.android.personal.widget.form.FormTitleTextView;
import cn.com.fentara.android.personal.widget.form.MediasGridView;

/**
 * Holds the views of R.layout.item_my_works, one work entry of the talent form.
 */
public final class ItemMyWorksBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, while each child is a public final
   * field set once by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormEditableView fevWorksLink;

  @NonNull
  public final FormLabelView flvWorksCount;

  @NonNull
  public final FormTitleTextView ftvWorksSnapshot;

  @NonNull
  public final MediasGridView mgvMedias;

  @NonNull
  public final TextView tvWorksDelete;

  /**
   * Plain View type, so a widget of any class carrying v_works_delete_divider matches.
   */
  @NonNull
  public final View vWorksDeleteDivider;

  private ItemMyWorksBinding(@NonNull LinearLayout rootView, @NonNull FormEditableView fevWorksLink,
      @NonNull FormLabelView flvWorksCount, @NonNull FormTitleTextView ftvWorksSnapshot,
      @NonNull MediasGridView mgvMedias, @NonNull TextView tvWorksDelete,
      @NonNull View vWorksDeleteDivider) {
    this.rootView = rootView;
    this.fevWorksLink = fevWorksLink;
    this.flvWorksCount = flvWorksCount;
    this.ftvWorksSnapshot = ftvWorksSnapshot;
    this.mgvMedias = mgvMedias;
    this.tvWorksDelete = tvWorksDelete;
    this.vWorksDeleteDivider = vWorksDeleteDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps the parent's layout params on the
    // root and leaves attachment to the flag. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorksBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The six lookups stop at the first absent child. If mgv_medias and tv_works_delete are both
    // missing, id holds mgv_medias when the break fires, so only that name is reported.
    missingId: {
      id = R.id.fev_works_link;
      // findChildViewById returns the view as the inferred type, so a view with this id but of
      // another class fails with ClassCastException rather than reaching the null check.
      FormEditableView fevWorksLink = ViewBindings.findChildViewById(rootView, id);
      if (fevWorksLink == null) {
        break missingId;
      }

      id = R.id.flv_works_count;
      FormLabelView flvWorksCount = ViewBindings.findChildViewById(rootView, id);
      if (flvWorksCount == null) {
        break missingId;
      }

      id = R.id.ftv_works_snapshot;
      FormTitleTextView ftvWorksSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (ftvWorksSnapshot == null) {
        break missingId;
      }

      id = R.id.mgv_medias;
      MediasGridView mgvMedias = ViewBindings.findChildViewById(rootView, id);
      if (mgvMedias == null) {
        break missingId;
      }

      id = R.id.tv_works_delete;
      TextView tvWorksDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksDelete == null) {
        break missingId;
      }

      id = R.id.v_works_delete_divider;
      View vWorksDeleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (vWorksDeleteDivider == null) {
        break missingId;
      }

      // All six children were found non-null by this point, which is what the NonNull annotations
      // on the fields rely on.
      return new ItemMyWorksBinding((LinearLayout) rootView, fevWorksLink, flvWorksCount,
          ftvWorksSnapshot, mgvMedias, tvWorksDelete, vWorksDeleteDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
