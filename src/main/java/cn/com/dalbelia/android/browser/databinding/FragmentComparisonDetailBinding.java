/*
 * Gives typed access to the views of the comparison-detail fragment layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up each of the eight required
 * children by ID in a fixed order and creates the binding only if all are found. The first child
 * found missing stops the process with a NullPointerException that carries its resource name. The
 * fields are final, so they keep the views present at bind time.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import cn.com.fentara.android.browser.module.library.comparison.NoScrollViewPager;
import cn.com.fentara.android.common.widget.CustomExceptionBlack;

public final class FragmentComparisonDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CustomExceptionBlack layoutEx;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvCatalogue;

  @NonNull
  public final RecyclerView rvCompare;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final NoScrollViewPager vpDetail;

  /**
   * Private, so bind is the only way to create an instance, and it runs this constructor only
   * after all eight lookups have succeeded.
   */
  private FragmentComparisonDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMore, @NonNull ImageView ivMore,
      @NonNull CustomExceptionBlack layoutEx, @NonNull LinearLayout llMore,
      @NonNull RecyclerView rvCatalogue, @NonNull RecyclerView rvCompare, @NonNull TextView tvMore,
      @NonNull NoScrollViewPager vpDetail) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.ivMore = ivMore;
    this.layoutEx = layoutEx;
    this.llMore = llMore;
    this.rvCatalogue = rvCatalogue;
    this.rvCompare = rvCompare;
    this.tvMore = tvMore;
    this.vpDetail = vpDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is unattached and must be added to a container
   * by the caller.
   */
  @NonNull
  public static FragmentComparisonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComparisonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here so that the layout root, not the parent, is returned and passed
    // to bind. When attachToParent is true, parent must be non-null because it is used directly
    // below.
    View root = inflater.inflate(R.layout.fragment_comparison_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComparisonDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a null result breaks out with the failing ID still
    // in id. For example, if rv_compare is absent, five lookups succeed and the error names
    // rv_compare.
    missingId: {
      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_ex;
      // Assigning the result fixes the target type. A view of another class under layout_ex
      // therefore throws a ClassCastException here instead of the missing-view error.
      CustomExceptionBlack layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_catalogue;
      RecyclerView rvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogue == null) {
        break missingId;
      }

      id = R.id.rv_compare;
      RecyclerView rvCompare = ViewBindings.findChildViewById(rootView, id);
      if (rvCompare == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.vp_detail;
      NoScrollViewPager vpDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpDetail == null) {
        break missingId;
      }

      // The root is cast directly, so a layout whose root is not a ConstraintLayout fails with a
      // ClassCastException after all eight children were found.
      return new FragmentComparisonDetailBinding((ConstraintLayout) rootView, flMore, ivMore,
          layoutEx, llMore, rvCatalogue, rvCompare, tvMore, vpDetail);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name so that
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
