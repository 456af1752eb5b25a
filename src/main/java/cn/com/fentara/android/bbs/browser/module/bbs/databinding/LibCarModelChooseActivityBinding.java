/*
 * Gives typed access to the lib_car_model_choose_activity layout: a RelativeLayout root holding a
 * FrameLayout container and an included title layout. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds both children by ID and wraps the title view in its own
 * LibAppTopBannerSimpleBinding. It throws a NullPointerException naming the first ID that is
 * absent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibCarModelChooseActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds a nested binding rather than a plain view, so callers reach the title's own views
   * through it.
   */
  @NonNull
  public final LibAppTopBannerSimpleBinding titleRoot;

  private LibCarModelChooseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LibAppTopBannerSimpleBinding titleRoot) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCarModelChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCarModelChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only. Adding the root happens below and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_car_model_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCarModelChooseActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // The container is checked first, so if both children are missing, only fragment_container
      // is reported.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_root;
      View titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }
      // The title is bound only after its root view was found. Any lookups inside that binding
      // start from titleRoot, not from this layout's root.
      LibAppTopBannerSimpleBinding binding_titleRoot = LibAppTopBannerSimpleBinding.bind(titleRoot);

      // The cast runs after both children were found, so the layout's root must be a
      // RelativeLayout.
      return new LibCarModelChooseActivityBinding((RelativeLayout) rootView, fragmentContainer,
          binding_titleRoot);
    }
    // Turns the missing ID into a name such as package:id/title_root for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
