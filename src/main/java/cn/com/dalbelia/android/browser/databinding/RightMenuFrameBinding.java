/*
 * Wraps the right_menu_frame layout, whose root FrameLayout is also exposed as rightMenuFrame, so
 * both fields refer to one view. inflate loads the layout and passes its root to bind, which only
 * casts it; since no child is looked up, binding never fails because a child view is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class RightMenuFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rightMenuFrame;

  private RightMenuFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rightMenuFrame) {
    this.rootView = rootView;
    this.rightMenuFrame = rightMenuFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightMenuFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightMenuFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout params that suit it; attaching is left
    // to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.right_menu_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightMenuFrameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rightMenuFrame = (FrameLayout) rootView;

    return new RightMenuFrameBinding((FrameLayout) rootView, rightMenuFrame);
  }
}
