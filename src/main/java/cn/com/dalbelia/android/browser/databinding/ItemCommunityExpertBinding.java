/*
 * Wraps the item_community_expert layout, whose root is itself a CommunityExpertView and has no
 * named children, so the binding holds only that root. Both inflate methods inflate the layout and
 * end in bind, which only rejects null and casts the view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityExpertView;

public final class ItemCommunityExpertBinding implements ViewBinding {
  @NonNull
  private final CommunityExpertView rootView;

  private ItemCommunityExpertBinding(@NonNull CommunityExpertView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommunityExpertView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_community_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityExpertBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CommunityExpertView.
    return new ItemCommunityExpertBinding((CommunityExpertView) rootView);
  }
}
