/*
 * Binds the four required children of the view_post_share_float layout to public fields. inflate
 * attaches the layout to a parent and binds that parent, so the parent becomes the root. bind
 * checks the ids in order and throws on the first one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewPostShareFloatBinding implements ViewBinding {
  /**
   * Either the view given to bind or, through inflate, the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Called only from bind, once all four views were found, so every public field is non-null.
   */
  private ViewPostShareFloatBinding(@NonNull View rootView, @NonNull ImageView closeIv,
      @NonNull ImageView iv, @NonNull TextView shareTv, @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.iv = iv;
    this.shareTv = shareTv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostShareFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because @NonNull is not checked at run time. A null parent fails here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and parent itself is bound as the root.
    inflater.inflate(R.layout.view_post_share_float, parent);
    return bind(parent);
  }

  /**
   * Resolves closeIv, iv, shareTv and topLl in that order. The first null result ends the search.
   */
  @NonNull
  public static ViewPostShareFloatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      return new ViewPostShareFloatBinding(rootView, closeIv, iv, shareTv, topLl);
    }
    // Turns the failing numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
