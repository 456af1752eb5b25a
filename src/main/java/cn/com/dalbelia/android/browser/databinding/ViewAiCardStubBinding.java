/*
 * Wraps the view_ai_card_stub layout, whose root is the only view it binds. bind checks the root
 * for null and casts it to FrameLayout, and both fields end up pointing at that same object.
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

public final class ViewAiCardStubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardStub;

  private ViewAiCardStubBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardStub) {
    this.rootView = rootView;
    this.cardStub = cardStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCardStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCardStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ai_card_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCardStubBinding bind(@NonNull View rootView) {
    // No child lookup runs here that could fail with a named id, so a null root is rejected
    // explicitly instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here. The second cast in the
    // constructor call can then no longer fail.
    FrameLayout cardStub = (FrameLayout) rootView;

    return new ViewAiCardStubBinding((FrameLayout) rootView, cardStub);
  }
}
