/*
 * Holds direct references to the views of the fragment_expert_subject_all_item_list layout, so
 * callers read fields instead of searching the view tree. Both inflate methods pass the new view
 * to bind, and bind can also be called on a view inflated elsewhere. bind looks up all eight child
 * views by id and calls the private constructor only when every lookup succeeds. A returned
 * binding therefore has no null fields, and its final fields keep it tied to one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.loading.PcLoadMoreFooter;

import com.aliyun.svideo.common.widget.RefreshCircleHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentExpertSubjectAllItemListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so a
   * layout whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomException acex;

  @NonNull
  public final PcLoadMoreFooter footView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RefreshCircleHeader listRefreshHeader;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SmartRefreshLayout srfl;

  @NonNull
  public final TextView tvEmptyTip;

  private FragmentExpertSubjectAllItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomException acex, @NonNull PcLoadMoreFooter footView,
      @NonNull ImageView ivEmpty, @NonNull RefreshCircleHeader listRefreshHeader,
      @NonNull LinearLayout llEmptyView, @NonNull RecyclerView recy,
      @NonNull SmartRefreshLayout srfl, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.acex = acex;
    this.footView = footView;
    this.ivEmpty = ivEmpty;
    this.listRefreshHeader = listRefreshHeader;
    this.llEmptyView = llEmptyView;
    this.recy = recy;
    this.srfl = srfl;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentExpertSubjectAllItemListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertSubjectAllItemListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false, so the inflater builds layout params
    // for the parent's type and still returns the layout root rather than the parent; addView then
    // does the attaching. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_expert_subject_all_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertSubjectAllItemListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Because id is set before each lookup, a break leaves id naming the view that failed: if
      // acex is found but footView is not, id stays at R.id.footView and the later ids are never
      // checked.
      id = R.id.acex;
      CustomException acex = ViewBindings.findChildViewById(rootView, id);
      if (acex == null) {
        break missingId;
      }

      id = R.id.footView;
      PcLoadMoreFooter footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.list_refresh_header;
      RefreshCircleHeader listRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshHeader == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.srfl;
      SmartRefreshLayout srfl = ViewBindings.findChildViewById(rootView, id);
      if (srfl == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new FragmentExpertSubjectAllItemListBinding((ConstraintLayout) rootView, acex,
          footView, ivEmpty, listRefreshHeader, llEmptyView, recy, srfl, tvEmptyTip);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception text
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
