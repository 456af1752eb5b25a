/*
 * Binds the RecyclerView and title TextView of the view_community_chosen layout, which is inflated
 * directly into a required parent. The parent then goes to bind and becomes the root, so both
 * lookups search beneath it. A missing child ends in a NullPointerException naming its resource.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityChosenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView chosenRv;

  @NonNull
  public final TextView chosenTitleTv;

  private ViewCommunityChosenBinding(@NonNull View rootView, @NonNull RecyclerView chosenRv,
      @NonNull TextView chosenTitleTv) {
    this.rootView = rootView;
    this.chosenRv = chosenRv;
    this.chosenTitleTv = chosenTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityChosenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws at once with the message "parent", so nothing is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, which is why parent is what gets bound.
    inflater.inflate(R.layout.view_community_chosen, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityChosenBinding bind(@NonNull View rootView) {
    // chosen_rv is checked first. If it is absent, the message names it even when chosen_title_tv
    // is also missing, because the break skips the second lookup.
    int id;
    missingId: {
      id = R.id.chosen_rv;
      RecyclerView chosenRv = ViewBindings.findChildViewById(rootView, id);
      if (chosenRv == null) {
        break missingId;
      }

      id = R.id.chosen_title_tv;
      TextView chosenTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chosenTitleTv == null) {
        break missingId;
      }

      return new ViewCommunityChosenBinding(rootView, chosenRv, chosenTitleTv);
    }
    // Converts the failing ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
