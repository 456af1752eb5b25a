/*
 * Binds the six required children of layout_fragment_recommend_one_column, among them a
 * SmartRefreshLayout and a RecyclerView, to final fields of one object with a ConstraintLayout
 * root. inflate creates the tree and passes its root to bind, which checks the children in order
 * and throws on the first absent one. The private constructor runs only after all six are found.
 * The ids acex, recy and toastTv are shared with LayoutFragmentRecommendBinding, but the two
 * classes have no common type beyond ViewBinding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshweb.CommonRefreshHeaderView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding ({@link ViewBinding}) class for the file layout/layout_fragment_recommend_one_column.xml.
 */
public final class LayoutFragmentRecommendOneColumnBinding implements ViewBinding {
  /**
   * Returned by getRoot and held only here. bind casts it to ConstraintLayout after the six child
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomException acex;

  @NonNull
  public final ImageView adScrollImage;

  @NonNull
  public final SmartRefreshLayout layoutSmartRefresh;

  @NonNull
  public final CommonRefreshHeaderView listRefreshHeader;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView toastTv;

  private LayoutFragmentRecommendOneColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomException acex, @NonNull ImageView adScrollImage,
      @NonNull SmartRefreshLayout layoutSmartRefresh,
      @NonNull CommonRefreshHeaderView listRefreshHeader, @NonNull RecyclerView recy,
      @NonNull TextView toastTv) {
    this.rootView = rootView;
    this.acex = acex;
    this.adScrollImage = adScrollImage;
    this.layoutSmartRefresh = layoutSmartRefresh;
    this.listRefreshHeader = listRefreshHeader;
    this.recy = recy;
    this.toastTv = toastTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentRecommendOneColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentRecommendOneColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout parameters, and the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.layout_fragment_recommend_one_column, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under a required id but of a different class throws ClassCastException at its
   * typed assignment, not the missing-view error.
   */
  @NonNull
  public static LayoutFragmentRecommendOneColumnBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent child in this
    // order.
    missingId: {
      id = R.id.acex;
      CustomException acex = ViewBindings.findChildViewById(rootView, id);
      if (acex == null) {
        break missingId;
      }

      id = R.id.ad_scroll_image;
      ImageView adScrollImage = ViewBindings.findChildViewById(rootView, id);
      if (adScrollImage == null) {
        break missingId;
      }

      id = R.id.layout_smart_refresh;
      SmartRefreshLayout layoutSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartRefresh == null) {
        break missingId;
      }

      id = R.id.list_refresh_header;
      CommonRefreshHeaderView listRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshHeader == null) {
        break missingId;
      }

      // Shares the recy id with layout_fragment_recommend, but the search covers only this
      // rootView's descendants, so the list from this tree is returned.
      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.toastTv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      // Reached only with all six children non-null. A non-ConstraintLayout root still fails at
      // this cast.
      return new LayoutFragmentRecommendOneColumnBinding((ConstraintLayout) rootView, acex,
          adScrollImage, layoutSmartRefresh, listRefreshHeader, recy, toastTv);
    }
    // Resolves the id to its full resource name for the message, throwing
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
