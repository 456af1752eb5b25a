/*
 * Holds typed references to the views of the lib_bbs_post_expression_night layout. The root is a
 * RelativeLayout, exposed both through getRoot and as expressionLayout. inflate builds the tree
 * from that layout and hands the root to bind, which looks up seven required children by id in a
 * fixed order. If any lookup returns null, bind stops at that point and throws a
 * NullPointerException naming the missing id. Fields and layout ids match those of
 * lib_bbs_post_expression_new, so callers can handle both through the same field names.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.ViewPagerPointIndicator;

/**
 * Instances come only from the static factories, because the constructor is private.
 */
public final class LibBbsPostExpressionNightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root RelativeLayout itself, taken by cast rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout expressionLayout;

  @NonNull
  public final LinearLayout llPostExpression;

  @NonNull
  public final LinearLayout llPostExpressionCar;

  @NonNull
  public final LinearLayout llPostExpressionDel;

  @NonNull
  public final LinearLayout llPostExpressionRecent;

  @NonNull
  public final LinearLayout llPostExpressionSafe;

  @NonNull
  public final ViewPager postExpressionViewpager;

  @NonNull
  public final ViewPagerPointIndicator postViewpagerIndicator;

  private LibBbsPostExpressionNightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout expressionLayout, @NonNull LinearLayout llPostExpression,
      @NonNull LinearLayout llPostExpressionCar, @NonNull LinearLayout llPostExpressionDel,
      @NonNull LinearLayout llPostExpressionRecent, @NonNull LinearLayout llPostExpressionSafe,
      @NonNull ViewPager postExpressionViewpager,
      @NonNull ViewPagerPointIndicator postViewpagerIndicator) {
    this.rootView = rootView;
    this.expressionLayout = expressionLayout;
    this.llPostExpression = llPostExpression;
    this.llPostExpressionCar = llPostExpressionCar;
    this.llPostExpressionDel = llPostExpressionDel;
    this.llPostExpressionRecent = llPostExpressionRecent;
    this.llPostExpressionSafe = llPostExpressionSafe;
    this.postExpressionViewpager = postExpressionViewpager;
    this.postViewpagerIndicator = postViewpagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostExpressionNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostExpressionNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false creates layout params from parent without
    // attaching the view.
    View root = inflater.inflate(R.layout.lib_bbs_post_expression_night, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostExpressionNightBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups go in field order, so the exception reports the first missing view; if both
    // ll_post_expression_del and post_viewpager_indicator are absent, the del id is named.
    missingId: {
      // Throws ClassCastException if the inflated root is not a RelativeLayout, before any child
      // is checked.
      RelativeLayout expressionLayout = (RelativeLayout) rootView;

      id = R.id.ll_post_expression;
      LinearLayout llPostExpression = ViewBindings.findChildViewById(rootView, id);
      if (llPostExpression == null) {
        break missingId;
      }

      id = R.id.ll_post_expression_car;
      LinearLayout llPostExpressionCar = ViewBindings.findChildViewById(rootView, id);
      if (llPostExpressionCar == null) {
        break missingId;
      }

      id = R.id.ll_post_expression_del;
      LinearLayout llPostExpressionDel = ViewBindings.findChildViewById(rootView, id);
      if (llPostExpressionDel == null) {
        break missingId;
      }

      id = R.id.ll_post_expression_recent;
      LinearLayout llPostExpressionRecent = ViewBindings.findChildViewById(rootView, id);
      if (llPostExpressionRecent == null) {
        break missingId;
      }

      id = R.id.ll_post_expression_safe;
      LinearLayout llPostExpressionSafe = ViewBindings.findChildViewById(rootView, id);
      if (llPostExpressionSafe == null) {
        break missingId;
      }

      id = R.id.post_expression_viewpager;
      // The assignment casts the lookup result, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      ViewPager postExpressionViewpager = ViewBindings.findChildViewById(rootView, id);
      if (postExpressionViewpager == null) {
        break missingId;
      }

      id = R.id.post_viewpager_indicator;
      // Same cast rule: the id must belong to a ViewPagerPointIndicator or the assignment throws.
      ViewPagerPointIndicator postViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (postViewpagerIndicator == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as expressionLayout.
      return new LibBbsPostExpressionNightBinding((RelativeLayout) rootView, expressionLayout,
          llPostExpression, llPostExpressionCar, llPostExpressionDel, llPostExpressionRecent,
          llPostExpressionSafe, postExpressionViewpager, postViewpagerIndicator);
    }
    // Reached only via break, so id is the lookup that failed and is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
