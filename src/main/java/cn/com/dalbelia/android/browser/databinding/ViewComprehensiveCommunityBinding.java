/*
 * Binds the four views of the view_comprehensive_community layout to typed final fields. inflate
 * attaches that layout's views directly to the given parent and then binds the parent, so the
 * parent becomes the root. bind finds each child by ID and stops at the first one absent, throwing
 * a NullPointerException that names it; otherwise it builds the instance.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewComprehensiveCommunityBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view was passed to bind; no new root view is
   * created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final ImageView recommendTodayCommunityLogoIv;

  /**
   * Typed as CustomDrawableSizeTextView, so a view of another class under this ID fails with a
   * ClassCastException during bind.
   */
  @NonNull
  public final CustomDrawableSizeTextView recommendTodayCommunityTitleTv;

  @NonNull
  public final ImageView recommendTodayCommunityTopBg;

  private ViewComprehensiveCommunityBinding(@NonNull View rootView, @NonNull TextView buttonTv,
      @NonNull ImageView recommendTodayCommunityLogoIv,
      @NonNull CustomDrawableSizeTextView recommendTodayCommunityTitleTv,
      @NonNull ImageView recommendTodayCommunityTopBg) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.recommendTodayCommunityLogoIv = recommendTodayCommunityLogoIv;
    this.recommendTodayCommunityTitleTv = recommendTodayCommunityTitleTv;
    this.recommendTodayCommunityTopBg = recommendTodayCommunityTopBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComprehensiveCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because @NonNull is only a hint; a null parent would leave no view to attach to or
    // search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_comprehensive_community, parent);
    // The inflater's return value is ignored since, with a parent and no attach flag, it is the
    // parent itself, which bind then searches.
    return bind(parent);
  }

  @NonNull
  public static ViewComprehensiveCommunityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // A break leaves id at the missing ID and falls through to the throw after the block.
    missingId: {
      id = R.id.buttonTv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayCommunityLogoIv;
      ImageView recommendTodayCommunityLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayCommunityLogoIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayCommunityTitleTv;
      CustomDrawableSizeTextView recommendTodayCommunityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayCommunityTitleTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayCommunityTopBg;
      ImageView recommendTodayCommunityTopBg = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayCommunityTopBg == null) {
        break missingId;
      }

      return new ViewComprehensiveCommunityBinding(rootView, buttonTv,
          recommendTodayCommunityLogoIv, recommendTodayCommunityTitleTv,
          recommendTodayCommunityTopBg);
    }
    // For example, if recommendTodayCommunityTopBg is absent, the message ends with
    // :id/recommendTodayCommunityTopBg after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
