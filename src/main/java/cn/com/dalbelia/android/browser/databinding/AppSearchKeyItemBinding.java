/*
 * Binds the app_search_key_item layout, a LinearLayout root with one ImageView and three
 * TextViews, into an object with one final field per view. Either inflate overload builds the tree
 * and passes its root to bind. bind looks up iv_history_tag, tv_add, tv_keyword and tv_to_serail
 * in that order and throws a NullPointerException naming the first one it cannot find. A returned
 * instance therefore never holds a null view.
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

public final class AppSearchKeyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageView in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivHistoryTag;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvToSerail;

  /**
   * Private. bind is the only caller.
   */
  private AppSearchKeyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHistoryTag, @NonNull TextView tvAdd, @NonNull TextView tvKeyword,
      @NonNull TextView tvToSerail) {
    this.rootView = rootView;
    this.ivHistoryTag = ivHistoryTag;
    this.tvAdd = tvAdd;
    this.tvKeyword = tvKeyword;
    this.tvToSerail = tvToSerail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved.
   */
  @NonNull
  public static AppSearchKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets this layout's root. Attaching with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_search_key_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchKeyItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so it names the failing view after a break.
    int id;
    // Any null lookup leaves the block and skips the return. If tv_add is missing, for instance,
    // id equals R.id.tv_add and that name is reported.
    missingId: {
      id = R.id.iv_history_tag;
      ImageView ivHistoryTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryTag == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_to_serail;
      TextView tvToSerail = ViewBindings.findChildViewById(rootView, id);
      if (tvToSerail == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AppSearchKeyItemBinding((LinearLayout) rootView, ivHistoryTag, tvAdd, tvKeyword,
          tvToSerail);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
