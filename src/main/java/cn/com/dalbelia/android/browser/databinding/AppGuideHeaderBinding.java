/*
 * Binds a tree whose root LinearLayout is itself exposed as appGuideHeaderBg, along with one
 * required RecyclerView child; inflate creates the tree and bind checks for that child before
 * constructing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppGuideHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appGuideHeaderBg;

  @NonNull
  public final RecyclerView guideHeadContent;

  private AppGuideHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appGuideHeaderBg, @NonNull RecyclerView guideHeadContent) {
    this.rootView = rootView;
    this.appGuideHeaderBg = appGuideHeaderBg;
    this.guideHeadContent = guideHeadContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGuideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGuideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the bound view is always the inflated root; a
    // null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.app_guide_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGuideHeaderBinding bind(@NonNull View rootView) {
    // The root is also the background field, so this cast runs before any lookup: a root that is
    // not a LinearLayout throws ClassCastException even when guide_head_content is present.
    LinearLayout appGuideHeaderBg = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guide_head_content;
      RecyclerView guideHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (guideHeadContent == null) {
        break missingId;
      }

      // rootView and appGuideHeaderBg are the same object here, so both fields refer to one view.
      return new AppGuideHeaderBinding((LinearLayout) rootView, appGuideHeaderBg, guideHeadContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
