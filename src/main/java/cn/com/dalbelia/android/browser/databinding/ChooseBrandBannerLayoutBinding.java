/*
 * Gives typed access to the views of the choose_brand_banner_layout layout, a banner whose root
 * also serves as its content container. The inflate overloads build the tree and pass the root to
 * bind, which can also be called alone on a root inflated elsewhere. bind casts the root first and
 * then resolves four children by id in a fixed order. The first child that is not found stops
 * construction, and the error names its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.button.SwitchView;

public final class ChooseBrandBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout appTopBannerContent;

  @NonNull
  public final TextView leftBack;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final View line;

  @NonNull
  public final SwitchView moreTitle;

  private ChooseBrandBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appTopBannerContent, @NonNull TextView leftBack,
      @NonNull RelativeLayout leftLayout, @NonNull View line, @NonNull SwitchView moreTitle) {
    this.rootView = rootView;
    this.appTopBannerContent = appTopBannerContent;
    this.leftBack = leftBack;
    this.leftLayout = leftLayout;
    this.line = line;
    this.moreTitle = moreTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBrandBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBrandBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is attached below when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.choose_brand_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBrandBannerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      RelativeLayout appTopBannerContent = (RelativeLayout) rootView;

      id = R.id.left_back;
      TextView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more_title;
      // SwitchView comes from a shared widget library. If a view with this id exists but is of
      // another type, the assignment fails with ClassCastException instead of the missing-id
      // exception.
      SwitchView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      return new ChooseBrandBannerLayoutBinding((RelativeLayout) rootView, appTopBannerContent,
          leftBack, leftLayout, line, moreTitle);
    }
    // id holds the last id tried. For example, if left_back and left_layout are found but line is
    // not, the message names line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
