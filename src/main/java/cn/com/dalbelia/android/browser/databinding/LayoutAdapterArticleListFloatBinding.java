/*
 * Binds the small list-item layout with a head image, a title and a delete image to typed fields.
 * inflate builds the layout without attaching, adds it to the parent only when asked, then calls
 * bind. bind looks up each child by id in a fixed order and throws, naming the id, at the first
 * one it cannot find; the root itself is cast and stored both as the private root and as item.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutAdapterArticleListFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView headIv;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, because child
   * lookups never match the root.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView titleTv;

  private LayoutAdapterArticleListFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIv, @NonNull ImageView headIv, @NonNull ConstraintLayout item,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.headIv = headIv;
    this.item = item;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterArticleListFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterArticleListFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's root, not the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_adapter_article_list_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterArticleListFloatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutAdapterArticleListFloatBinding((ConstraintLayout) rootView, deleteIv, headIv,
          item, titleTv);
    }
    // Resolves the last id tried; with title_tv missing, the message ends in ":id/title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
