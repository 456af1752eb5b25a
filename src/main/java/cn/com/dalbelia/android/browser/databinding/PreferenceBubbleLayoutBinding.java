/*
 * Binds the preference_bubble_layout tree. inflate builds it from the layout resource, and bind
 * casts the root to RelativeLayout and looks up the one text view under tv_bubble. reBubbleRoot
 * and rootView end up as the same object, so the only failure bind can report by id is an absent
 * tv_bubble.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PreferenceBubbleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout reBubbleRoot;

  @NonNull
  public final TextView tvBubble;

  private PreferenceBubbleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout reBubbleRoot, @NonNull TextView tvBubble) {
    this.rootView = rootView;
    this.reBubbleRoot = reBubbleRoot;
    this.tvBubble = tvBubble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_bubble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceBubbleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when tv_bubble is present.
      RelativeLayout reBubbleRoot = (RelativeLayout) rootView;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, R.id.tv_bubble);
      if (tvBubble == null) {
        id = R.id.tv_bubble;
        break missingId;
      }
      return new PreferenceBubbleLayoutBinding((RelativeLayout) rootView, reBubbleRoot, tvBubble);
    }
    // Reached only through the block's single break, so id is always R.id.tv_bubble here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
