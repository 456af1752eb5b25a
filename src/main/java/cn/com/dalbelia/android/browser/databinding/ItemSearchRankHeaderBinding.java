/*
 * Binds a LinearLayout-rooted header layout with an ImageView headerIconIv and a TextView
 * headerTitleTv. Both inflate overloads end in bind, which finds the icon and then the title among
 * the root's descendants. It returns a binding holding them and the root, or throws naming the
 * first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemSearchRankHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerIconIv;

  @NonNull
  public final TextView headerTitleTv;

  private ItemSearchRankHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerIconIv, @NonNull TextView headerTitleTv) {
    this.rootView = rootView;
    this.headerIconIv = headerIconIv;
    this.headerTitleTv = headerTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the header root; addView then attaches it, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.item_search_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRankHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The icon is searched first, so a layout missing both children reports headerIconIv.
    missingId: {
      id = R.id.headerIconIv;
      ImageView headerIconIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIconIv == null) {
        break missingId;
      }

      id = R.id.headerTitleTv;
      TextView headerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTv == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws ClassCastException otherwise.
      return new ItemSearchRankHeaderBinding((LinearLayout) rootView, headerIconIv, headerTitleTv);
    }
    // The missing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
