/*
 * Typed access to the two AspectRatioImageView children of the view_level_achieve layout, which
 * inflate places directly into a required parent; bind then searches that parent, so getRoot
 * returns the caller's container.
 */
package cn.com.dalbelia.android.browser.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.ui.R;
import cn.com.dalbelia.android.browser.ui.view.AspectRatioImageView;

public final class ViewLevelAchieveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioImageView ivAchieve;

  @NonNull
  public final AspectRatioImageView ivLevel;

  private ViewLevelAchieveBinding(@NonNull View rootView,
      @NonNull AspectRatioImageView ivAchieve, @NonNull AspectRatioImageView ivLevel) {
    this.rootView = rootView;
    this.ivAchieve = ivAchieve;
    this.ivLevel = ivLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLevelAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, since the annotation alone does not stop one at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_level_achieve, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLevelAchieveBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so leaving the block early reports iv_achieve if
    // both are missing, because it is checked first.
    missingId: {
      id = R.id.iv_achieve;
      AspectRatioImageView ivAchieve = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieve == null) {
        break missingId;
      }

      id = R.id.iv_level;
      AspectRatioImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      // Reached only when both children were found; the root is stored as the plain View given.
      return new ViewLevelAchieveBinding(rootView, ivAchieve, ivLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
