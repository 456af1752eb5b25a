/*
 * Binds the dealer layout, which has a ConstraintLayout root, to fifteen typed child fields. These
 * are a top container, a pager indicator, a back image, a CustomExceptionWhite, an ask-price row,
 * nine text views and a CarSerialViewPager. Both inflate overloads build the tree from
 * R.layout.fragment_dealer and pass it to bind. bind looks up each child by id in field order and
 * either builds the binding or throws naming the first child it could not find. After
 * construction, callers read getRoot and the public fields; nothing is reassigned.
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
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;
import cn.com.fentara.android.common.widget.CustomExceptionWhite;
import cn.com.fentara.android.common.widget.PcMainPagerIndicator;

public final class FragmentDealerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTop is a nested ConstraintLayout found by its own id, separate from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final PcMainPagerIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomExceptionWhite layoutEx;

  @NonNull
  public final LinearLayout llAskPrice;

  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDefaultIndicator;

  @NonNull
  public final TextView tvIndicator1;

  @NonNull
  public final TextView tvIndicator2;

  @NonNull
  public final TextView tvLately;

  @NonNull
  public final TextView tvLatelyIndicator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final CarSerialViewPager vpAgent;

  /**
   * Private, so an instance is only made by bind, which passes the cast root plus fifteen children
   * it has checked for null.
   */
  private FragmentDealerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull PcMainPagerIndicator indicator,
      @NonNull ImageView ivBack, @NonNull CustomExceptionWhite layoutEx,
      @NonNull LinearLayout llAskPrice, @NonNull TextView tvAskPrice, @NonNull TextView tvDefault,
      @NonNull TextView tvDefaultIndicator, @NonNull TextView tvIndicator1,
      @NonNull TextView tvIndicator2, @NonNull TextView tvLately,
      @NonNull TextView tvLatelyIndicator, @NonNull TextView tvName, @NonNull TextView tvTip,
      @NonNull CarSerialViewPager vpAgent) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.layoutEx = layoutEx;
    this.llAskPrice = llAskPrice;
    this.tvAskPrice = tvAskPrice;
    this.tvDefault = tvDefault;
    this.tvDefaultIndicator = tvDefaultIndicator;
    this.tvIndicator1 = tvIndicator1;
    this.tvIndicator2 = tvIndicator2;
    this.tvLately = tvLately;
    this.tvLatelyIndicator = tvLatelyIndicator;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.vpAgent = vpAgent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach; the caller then adds
    // getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself even when parent is given.
    // Attaching is then done only by addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error path with its id.
    int id;
    // Each lookup overwrites id before searching, so on a break id names exactly the first child
    // not found. With cl_top present but indicator missing, the exception reads the resource name
    // for R.id.indicator.
    missingId: {
      id = R.id.cl_top;
      // The result is assigned to a typed local, so a view of a different type under this id fails
      // with a ClassCastException rather than returning null.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.indicator;
      PcMainPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // layoutEx is required like every other child: if the layout has no layout_ex, bind throws
      // instead of returning a binding with a null field.
      id = R.id.layout_ex;
      CustomExceptionWhite layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.ll_ask_price;
      LinearLayout llAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (llAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_ask_price;
      TextView tvAskPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPrice == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_default_indicator;
      TextView tvDefaultIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultIndicator == null) {
        break missingId;
      }

      id = R.id.tv_indicator1;
      TextView tvIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator1 == null) {
        break missingId;
      }

      id = R.id.tv_indicator2;
      TextView tvIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator2 == null) {
        break missingId;
      }

      id = R.id.tv_lately;
      TextView tvLately = ViewBindings.findChildViewById(rootView, id);
      if (tvLately == null) {
        break missingId;
      }

      id = R.id.tv_lately_indicator;
      TextView tvLatelyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvLatelyIndicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vp_agent;
      CarSerialViewPager vpAgent = ViewBindings.findChildViewById(rootView, id);
      if (vpAgent == null) {
        break missingId;
      }

      // bind also accepts any View passed in directly, so this cast to ConstraintLayout fails with
      // a ClassCastException when that view's type differs.
      return new FragmentDealerBinding((ConstraintLayout) rootView, clTop, indicator, ivBack,
          layoutEx, llAskPrice, tvAskPrice, tvDefault, tvDefaultIndicator, tvIndicator1, tvIndicator2,
          tvLately, tvLatelyIndicator, tvName, tvTip, vpAgent);
    }
    // The NullPointerException signals a layout that does not match these fields. Its message
    // carries the readable package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
