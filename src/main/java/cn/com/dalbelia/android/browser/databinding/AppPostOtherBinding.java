/*
 * Binds a LinearLayout-rooted layout that pairs a TabPageIndicator with a ViewPager and adds two
 * RelativeLayouts, one with the other_no_data ID. Both inflate methods end in bind. bind resolves
 * the four children in a fixed order and throws, naming the first missing ID, instead of returning
 * a binding with gaps.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicator;

public final class AppPostOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its ID with the field of the same name in AppPostMypostBinding, but belongs to a
   * different layout and view tree.
   */
  @NonNull
  public final RelativeLayout otherNoData;

  /**
   * The view under post_indicator must be a TabPageIndicator or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TabPageIndicator postIndicator;

  /**
   * androidx ViewPager, so a platform or other pager class under this ID fails the cast in bind.
   */
  @NonNull
  public final ViewPager postViewpager;

  @NonNull
  public final RelativeLayout relativeLayout;

  private AppPostOtherBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout otherNoData,
      @NonNull TabPageIndicator postIndicator, @NonNull ViewPager postViewpager,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.otherNoData = otherNoData;
    this.postIndicator = postIndicator;
    this.postViewpager = postViewpager;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPostOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPostOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted only when attachToParent is false; otherwise addView below is
    // called on null.
    View root = inflater.inflate(R.layout.app_post_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPostOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing every child reports other_no_data.
      id = R.id.other_no_data;
      RelativeLayout otherNoData = ViewBindings.findChildViewById(rootView, id);
      if (otherNoData == null) {
        break missingId;
      }

      id = R.id.post_indicator;
      TabPageIndicator postIndicator = ViewBindings.findChildViewById(rootView, id);
      if (postIndicator == null) {
        break missingId;
      }

      id = R.id.post_viewpager;
      ViewPager postViewpager = ViewBindings.findChildViewById(rootView, id);
      if (postViewpager == null) {
        break missingId;
      }

      // This ID is looked up among the root's descendants, so a root that itself had this ID would
      // not count.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Built only after all four lookups return non-null; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new AppPostOtherBinding((LinearLayout) rootView, otherNoData, postIndicator,
          postViewpager, relativeLayout);
    }
    // The int in id becomes its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
