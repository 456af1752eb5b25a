/*
 * Binds the item_home_recommend_top_icons layout, rooted in a RelativeLayout, to an HIndicator, a
 * HorizontalRecyclerView and the root itself. inflate builds the tree and calls bind. bind looks
 * up the two children by ID and throws with the name of the first one that is absent. The field cv
 * is not a separate child: bind casts the root into it, so cv and getRoot() return the same
 * object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.HIndicator;
import cn.com.fentara.android.common.widget.HorizontalRecyclerView;

public final class ItemHomeRecommendTopIconsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HIndicator HIndicator;

  /**
   * The same object as rootView; bind assigns it from the root without any ID lookup.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final HorizontalRecyclerView rvRecommendTopIcon;

  /**
   * The constructor is private and takes references that bind has already checked.
   */
  private ItemHomeRecommendTopIconsBinding(@NonNull RelativeLayout rootView,
      @NonNull HIndicator HIndicator, @NonNull RelativeLayout cv,
      @NonNull HorizontalRecyclerView rvRecommendTopIcon) {
    this.rootView = rootView;
    this.HIndicator = HIndicator;
    this.cv = cv;
    this.rvRecommendTopIcon = rvRecommendTopIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendTopIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendTopIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params; attaching, if asked,
    // happens below.
    View root = inflater.inflate(R.layout.item_home_recommend_top_icons, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendTopIconsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view.
    missingId: {
      id = R.id.HIndicator;
      HIndicator HIndicator = ViewBindings.findChildViewById(rootView, id);
      if (HIndicator == null) {
        break missingId;
      }

      // Casts the root instead of searching for it, so a root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout cv = (RelativeLayout) rootView;

      id = R.id.rvRecommendTopIcon;
      HorizontalRecyclerView rvRecommendTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendTopIcon == null) {
        break missingId;
      }

      return new ItemHomeRecommendTopIconsBinding((RelativeLayout) rootView, HIndicator, cv,
          rvRecommendTopIcon);
    }
    // Converts the missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
