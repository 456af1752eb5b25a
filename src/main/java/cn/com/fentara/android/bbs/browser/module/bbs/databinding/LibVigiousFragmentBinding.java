/*
 * Binds the lib_vigious_fragment layout, whose root is a LinearLayout, to typed references for
 * four child views: a FrameLayout, a RelativeLayout and two TextViews. Both inflate overloads end
 * in bind, and callers holding an already inflated view call bind directly. bind checks each child
 * in a fixed order and throws a NullPointerException naming the first id it cannot find, so every
 * public field is non-null once an instance exists.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibVigiousFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout vigiousContainer;

  @NonNull
  public final TextView vigiousTabIng;

  @NonNull
  public final RelativeLayout vigiousTabs;

  @NonNull
  public final TextView vigiousTips;

  private LibVigiousFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout vigiousContainer, @NonNull TextView vigiousTabIng,
      @NonNull RelativeLayout vigiousTabs, @NonNull TextView vigiousTips) {
    this.rootView = rootView;
    this.vigiousContainer = vigiousContainer;
    this.vigiousTabIng = vigiousTabIng;
    this.vigiousTabs = vigiousTabs;
    this.vigiousTips = vigiousTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibVigiousFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibVigiousFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation, so the parent only supplies layout params for the
    // root and the add happens separately below. If attachToParent is true while parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lib_vigious_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibVigiousFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.vigious_container;
      FrameLayout vigiousContainer = ViewBindings.findChildViewById(rootView, id);
      if (vigiousContainer == null) {
        break missingId;
      }

      id = R.id.vigious_tab_ing;
      TextView vigiousTabIng = ViewBindings.findChildViewById(rootView, id);
      if (vigiousTabIng == null) {
        break missingId;
      }

      id = R.id.vigious_tabs;
      RelativeLayout vigiousTabs = ViewBindings.findChildViewById(rootView, id);
      if (vigiousTabs == null) {
        break missingId;
      }

      id = R.id.vigious_tips;
      TextView vigiousTips = ViewBindings.findChildViewById(rootView, id);
      if (vigiousTips == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's LinearLayout root; passing any other
      // view type throws ClassCastException here, even after all four children were found.
      return new LibVigiousFragmentBinding((LinearLayout) rootView, vigiousContainer, vigiousTabIng,
          vigiousTabs, vigiousTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
