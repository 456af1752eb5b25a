/*
 * Wraps the root of the information_live_article_fragment layout and binds no child views, so the
 * binding exposes only its FrameLayout root. inflate turns the layout into a view and passes it to
 * bind, which rejects a null view and casts it to FrameLayout.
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

public final class InformationLiveArticleFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private InformationLiveArticleFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationLiveArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationLiveArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_live_article_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationLiveArticleFragmentBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new InformationLiveArticleFragmentBinding((FrameLayout) rootView);
  }
}
