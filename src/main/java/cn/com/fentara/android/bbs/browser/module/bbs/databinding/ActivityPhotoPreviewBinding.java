/*
 * Binds the activity_photo_preview layout, whose RelativeLayout root holds seven required child
 * views, among them a HackyViewPager and a CheckBox. inflate builds the tree and hands its root to
 * bind. bind looks up each view by ID in a fixed order and either returns a binding with every
 * field set or throws, naming the first ID it could not find.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.HackyViewPager;

public final class ActivityPhotoPreviewBinding implements ViewBinding {
  /**
   * The root of the bound tree, which getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLeftBack;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final HackyViewPager hvpAlbumPreview;

  @NonNull
  public final LinearLayout llayoutCtvSelector;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout rlayoutBottom;

  @NonNull
  public final TextView tvDone;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityPhotoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnLeftBack, @NonNull CheckBox checkBox,
      @NonNull HackyViewPager hvpAlbumPreview, @NonNull LinearLayout llayoutCtvSelector,
      @NonNull RelativeLayout relTop, @NonNull RelativeLayout rlayoutBottom,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.btnLeftBack = btnLeftBack;
    this.checkBox = checkBox;
    this.hvpAlbumPreview = hvpAlbumPreview;
    this.llayoutCtvSelector = llayoutCtvSelector;
    this.relTop = relTop;
    this.rlayoutBottom = rlayoutBottom;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root by hand when asked, so parent still
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break exits with the ID of the view that was missing.
    // Later views are not searched once one is missing.
    missingId: {
      id = R.id.btn_leftBack;
      TextView btnLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftBack == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.hvp_albumPreview;
      HackyViewPager hvpAlbumPreview = ViewBindings.findChildViewById(rootView, id);
      if (hvpAlbumPreview == null) {
        break missingId;
      }

      id = R.id.llayout_ctv_selector;
      LinearLayout llayoutCtvSelector = ViewBindings.findChildViewById(rootView, id);
      if (llayoutCtvSelector == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rlayout_bottom;
      RelativeLayout rlayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed. A root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new ActivityPhotoPreviewBinding((RelativeLayout) rootView, btnLeftBack, checkBox,
          hvpAlbumPreview, llayoutCtvSelector, relTop, rlayoutBottom, tvDone);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of id; for
    // example, a missing tv_done yields a name ending in id/tv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
