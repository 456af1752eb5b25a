/*
 * Gives typed access to the views of the include_post_video_detail_horizontal layout, so callers
 * do not repeat id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds the controller and the four guidelines by id under that root, in a fixed order,
 * and passes them to the private constructor along with the root cast to ConstraintLayout. The
 * first lookup that finds nothing stops the sequence, and its resource name is reported in a
 * NullPointerException, so a binding never holds a null view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.widget.video.CommunityHorizontalVideoControllerView;

public final class IncludePostVideoDetailHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommunityHorizontalVideoControllerView controller;

  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final Guideline gTop;

  private IncludePostVideoDetailHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityHorizontalVideoControllerView controller, @NonNull Guideline gBottom,
      @NonNull Guideline gEnd, @NonNull Guideline gStart, @NonNull Guideline gTop) {
    this.rootView = rootView;
    this.controller = controller;
    this.gBottom = gBottom;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.gTop = gTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePostVideoDetailHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePostVideoDetailHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Adding happens below, which means bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.include_post_video_detail_horizontal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePostVideoDetailHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controller;
      CommunityHorizontalVideoControllerView controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.g_bottom;
      Guideline gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
        break missingId;
      }

      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.g_top;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

      return new IncludePostVideoDetailHorizontalBinding((ConstraintLayout) rootView, controller,
          gBottom, gEnd, gStart, gTop);
    }
    // getResourceName turns the id last assigned before the break into its package-qualified entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
