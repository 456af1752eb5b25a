/*
 * Binds the item_home_recommend_top_icons_two_v2 layout, rooted in a LinearLayout, to an
 * HIndicator, a RecyclerView and the root itself. It works like the other top-icons bindings,
 * except that rvRecommendTopIcon is typed as a plain RecyclerView. inflate builds the tree and
 * passes its root to bind. bind resolves both children by ID and throws with the name of the first
 * one that is missing. cv is the root cast, not a looked-up child.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.HIndicator;

public final class ItemHomeRecommendTopIconsTwoV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HIndicator HIndicator;

  /**
   * The same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout cv;

  /**
   * Typed as RecyclerView, so any RecyclerView subclass under this ID binds without a
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvRecommendTopIcon;

  private ItemHomeRecommendTopIconsTwoV2Binding(@NonNull LinearLayout rootView,
      @NonNull HIndicator HIndicator, @NonNull LinearLayout cv,
      @NonNull RecyclerView rvRecommendTopIcon) {
    this.rootView = rootView;
    this.HIndicator = HIndicator;
    this.cv = cv;
    this.rvRecommendTopIcon = rvRecommendTopIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendTopIconsTwoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendTopIconsTwoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attachment is done
    // below on request.
    View root = inflater.inflate(R.layout.item_home_recommend_top_icons_two_v2, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendTopIconsTwoV2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this block with id still holding the missing ID, which the code after it
    // reports.
    missingId: {
      id = R.id.HIndicator;
      HIndicator HIndicator = ViewBindings.findChildViewById(rootView, id);
      if (HIndicator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException before the
      // RecyclerView is looked up.
      LinearLayout cv = (LinearLayout) rootView;

      id = R.id.rvRecommendTopIcon;
      RecyclerView rvRecommendTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendTopIcon == null) {
        break missingId;
      }

      return new ItemHomeRecommendTopIconsTwoV2Binding((LinearLayout) rootView, HIndicator, cv,
          rvRecommendTopIcon);
    }
    // getResourceName supplies the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
