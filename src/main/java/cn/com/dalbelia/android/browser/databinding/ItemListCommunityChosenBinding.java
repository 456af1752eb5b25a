/*
 * Wraps a layout whose root is itself a CommunityChosenView and which exposes no child views, so
 * bind looks up no ids. inflate inflates R.layout.item_list_community_chosen, attaches the root by
 * hand when asked, and passes it to bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityChosenView;

public final class ItemListCommunityChosenBinding implements ViewBinding {
  @NonNull
  private final CommunityChosenView rootView;

  private ItemListCommunityChosenBinding(@NonNull CommunityChosenView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommunityChosenView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCommunityChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCommunityChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_community_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCommunityChosenBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null root, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a CommunityChosenView fails here with ClassCastException.
    return new ItemListCommunityChosenBinding((CommunityChosenView) rootView);
  }
}
