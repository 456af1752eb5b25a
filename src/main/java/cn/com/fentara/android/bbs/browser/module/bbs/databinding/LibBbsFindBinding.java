/*
 * Binds a LinearLayout-rooted screen holding a pager indicator, a view pager, a divider view and a
 * loading view. The inflate overloads create the tree and hand it to bind, which looks up four
 * children by id in order before building the holder, so every public field is non-null on a
 * returned instance. A layout missing any of those ids makes bind throw a NullPointerException
 * that names the first absent id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.BBSViewPager;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class LibBbsFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerIndicator bbsMainIndicator;

  @NonNull
  public final BBSViewPager bbsMainViewpager;

  /**
   * This is typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View pagerIndicatorLine2;

  @NonNull
  public final NewCustomException viewLoading;

  private LibBbsFindBinding(@NonNull LinearLayout rootView,
      @NonNull PagerIndicator bbsMainIndicator, @NonNull BBSViewPager bbsMainViewpager,
      @NonNull View pagerIndicatorLine2, @NonNull NewCustomException viewLoading) {
    this.rootView = rootView;
    this.bbsMainIndicator = bbsMainIndicator;
    this.bbsMainViewpager = bbsMainViewpager;
    this.pagerIndicatorLine2 = pagerIndicatorLine2;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsFindBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument form with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.lib_bbs_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is checked first, so when it is missing along with later ids, only bbs_main_indicator
      // is named.
      id = R.id.bbs_main_indicator;
      PagerIndicator bbsMainIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bbsMainIndicator == null) {
        break missingId;
      }

      id = R.id.bbs_main_viewpager;
      BBSViewPager bbsMainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bbsMainViewpager == null) {
        break missingId;
      }

      id = R.id.pager_indicator_line2;
      View pagerIndicatorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorLine2 == null) {
        break missingId;
      }

      id = R.id.view_loading;
      // The result is assigned to NewCustomException, so a different view class under view_loading
      // throws ClassCastException here rather than taking the null path.
      NewCustomException viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException after all
      // four lookups pass.
      return new LibBbsFindBinding((LinearLayout) rootView, bbsMainIndicator, bbsMainViewpager,
          pagerIndicatorLine2, viewLoading);
    }
    // id still holds the failed resource id, which getResourceName turns into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
