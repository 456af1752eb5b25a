/*
 * Binds the views of the lib_bbs_posts_page_num_pop_item layout to typed fields: a RelativeLayout
 * root that holds a LinearLayout, an ImageView and a TextView. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id in a fixed order and throws if any
 * is absent, so every instance it returns has all of its fields set.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsPostsPageNumPopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pageNumItemRoot;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView textView;

  private LibBbsPostsPageNumPopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pageNumItemRoot, @NonNull ImageView stateIcon,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.pageNumItemRoot = pageNumItemRoot;
    this.stateIcon = stateIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostsPageNumPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostsPageNumPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, and when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.lib_bbs_posts_page_num_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostsPageNumPopItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view that
    // was not found. The lookup order is page_num_item_root, state_icon, textView.
    missingId: {
      id = R.id.page_num_item_root;
      LinearLayout pageNumItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (pageNumItemRoot == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LibBbsPostsPageNumPopItemBinding((RelativeLayout) rootView, pageNumItemRoot,
          stateIcon, textView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
