/*
 * Binds four views of the view_photo_term_ai_guide layout: a background view, two images and a
 * MarqueeTextView. The layout is inflated straight into a required parent. bind then searches that
 * parent for each child by id, so the parent serves as the binding's root. Any id not found stops
 * binding with an exception naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.MarqueeTextView;

/**
 * ViewBinding for R.layout.view_photo_term_ai_guide
 */
public final class ViewPhotoTermAiGuideBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, so getRoot returns a view that may hold more
   * children than this layout's four.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivAiAnim;

  @NonNull
  public final ImageView ivAiBg;

  @NonNull
  public final MarqueeTextView tvAiGuide;

  private ViewPhotoTermAiGuideBinding(@NonNull View rootView, @NonNull View bg,
      @NonNull ImageView ivAiAnim, @NonNull ImageView ivAiBg, @NonNull MarqueeTextView tvAiGuide) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivAiAnim = ivAiAnim;
    this.ivAiBg = ivAiBg;
    this.tvAiGuide = tvAiGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoTermAiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check: the two-argument inflate adds the layout's views to parent, and bind
    // needs parent as its search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_photo_term_ai_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPhotoTermAiGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_ai_anim;
      ImageView ivAiAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAnim == null) {
        break missingId;
      }

      id = R.id.iv_ai_bg;
      ImageView ivAiBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAiBg == null) {
        break missingId;
      }

      id = R.id.tv_ai_guide;
      MarqueeTextView tvAiGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvAiGuide == null) {
        break missingId;
      }

      // No cast is needed, unlike the ConstraintLayout-rooted bindings, because the root is kept
      // as a plain View.
      return new ViewPhotoTermAiGuideBinding(rootView, bg, ivAiAnim, ivAiBg, tvAiGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
