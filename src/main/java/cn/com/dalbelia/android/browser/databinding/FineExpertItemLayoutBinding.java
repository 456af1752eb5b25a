/*
 * Wraps the fine_expert_item_layout in typed references to its CircularImage and TextView children
 * plus the root RelativeLayout. inflate builds the tree and defers to bind, which checks
 * fine_images, then tv_bottom_til, and throws naming the first one absent. The root is exposed
 * twice, through getRoot and reLayoutItemRoot, and both point at one object.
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
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class FineExpertItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImage fineImages;

  /**
   * Same object as rootView; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout reLayoutItemRoot;

  @NonNull
  public final TextView tvBottomTil;

  private FineExpertItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImage fineImages, @NonNull RelativeLayout reLayoutItemRoot,
      @NonNull TextView tvBottomTil) {
    this.rootView = rootView;
    this.fineImages = fineImages;
    this.reLayoutItemRoot = reLayoutItemRoot;
    this.tvBottomTil = tvBottomTil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FineExpertItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FineExpertItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root rather than the parent that
    // inflate returns when attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fine_expert_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FineExpertItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fine_images;
      CircularImage fineImages = ViewBindings.findChildViewById(rootView, id);
      if (fineImages == null) {
        break missingId;
      }

      // The child lookups search beneath rootView and never match the root's own id, so the root
      // is reused here; this cast throws if the layout's root is not a RelativeLayout.
      RelativeLayout reLayoutItemRoot = (RelativeLayout) rootView;

      id = R.id.tv_bottom_til;
      TextView tvBottomTil = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTil == null) {
        break missingId;
      }

      return new FineExpertItemLayoutBinding((RelativeLayout) rootView, fineImages,
          reLayoutItemRoot, tvBottomTil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
