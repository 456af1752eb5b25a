/*
 * Binds the item_comment_tab_intelligence_related layout, whose root is an
 * IntelligenceRelatedView, and exposes that one view both through getRoot and as
 * intelligenceRelatedView. The inflate overloads inflate the layout and pass it to bind, which
 * null-checks and casts it without searching for children.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.IntelligenceRelatedView;

public final class ItemCommentTabIntelligenceRelatedBinding implements ViewBinding {
  @NonNull
  private final IntelligenceRelatedView rootView;

  @NonNull
  public final IntelligenceRelatedView intelligenceRelatedView;

  private ItemCommentTabIntelligenceRelatedBinding(@NonNull IntelligenceRelatedView rootView,
      @NonNull IntelligenceRelatedView intelligenceRelatedView) {
    this.rootView = rootView;
    this.intelligenceRelatedView = intelligenceRelatedView;
  }

  @Override
  @NonNull
  public IntelligenceRelatedView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentTabIntelligenceRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the inflater has no container from which to
    // build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentTabIntelligenceRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the root comes back from inflate, since attachToRoot is false. A true attachToParent
    // adds it here and so requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_tab_intelligence_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentTabIntelligenceRelatedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root of any other class makes this cast throw ClassCastException.
    IntelligenceRelatedView intelligenceRelatedView = (IntelligenceRelatedView) rootView;

    return new ItemCommentTabIntelligenceRelatedBinding((IntelligenceRelatedView) rootView,
        intelligenceRelatedView);
  }
}
