/*
 * Inflates lib_lv_assists999_item, or wraps a copy already inflated, and keeps final references to
 * its LinearLayout root, an inner LinearLayout and two text views. bind checks all three children
 * before constructing, so a returned instance has no null fields.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibLvAssists999ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayoutPost;

  @NonNull
  public final TextView tvPostReplyCount;

  @NonNull
  public final TextView tvPostTitle;

  private LibLvAssists999ItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llayoutPost, @NonNull TextView tvPostReplyCount,
      @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.llayoutPost = llayoutPost;
    this.tvPostReplyCount = tvPostReplyCount;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibLvAssists999ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no parent layout parameters reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibLvAssists999ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens separately below, and
    // then a non-null parent is required.
    View root = inflater.inflate(R.layout.lib_lv_assists999_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibLvAssists999ItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.llayout_post;
      LinearLayout llayoutPost = ViewBindings.findChildViewById(rootView, id);
      if (llayoutPost == null) {
        break missingId;
      }

      // If llayout_post was found but this lookup fails, id has just been set to
      // R.id.tv_postReplyCount, and that ID is the one reported. tv_postTitle is then never
      // checked.
      id = R.id.tv_postReplyCount;
      TextView tvPostReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_postTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new LibLvAssists999ItemBinding((LinearLayout) rootView, llayoutPost, tvPostReplyCount,
          tvPostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
