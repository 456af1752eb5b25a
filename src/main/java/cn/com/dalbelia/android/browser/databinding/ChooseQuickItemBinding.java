/*
 * Gives typed access to the choose_quick_item layout: a RelativeLayout root that is also exposed
 * as reHotItemRoot, holding one TextView. The inflate overloads build the tree and pass the root
 * to bind. bind looks up the text by id or throws with that id's name.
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

public final class ChooseQuickItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind casts the root into this field.
   */
  @NonNull
  public final RelativeLayout reHotItemRoot;

  @NonNull
  public final TextView tvItem;

  private ChooseQuickItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout reHotItemRoot, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.reHotItemRoot = reHotItemRoot;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseQuickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseQuickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_quick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseQuickItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type throws ClassCastException
      // before tv_item is searched for.
      RelativeLayout reHotItemRoot = (RelativeLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as reHotItemRoot.
      return new ChooseQuickItemBinding((RelativeLayout) rootView, reHotItemRoot, tvItem);
    }
    // tv_item is the only lookup, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
