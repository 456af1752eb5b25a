/*
 * Binds the video screen layout, a ConstraintLayout holding a PCVideoTopBar, a NewCustomException
 * status view and a ViewPager2, and hands those three views to callers as final fields. inflate
 * builds the tree and passes it to bind. bind looks each view up by id, in a fixed order, and
 * throws naming the first one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.video.view.PCVideoTopBar;

public final class ActivityNewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PCVideoTopBar topBar;

  @NonNull
  public final NewCustomException viewPageStatus;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityNewVideoBinding(@NonNull ConstraintLayout rootView, @NonNull PCVideoTopBar topBar,
      @NonNull NewCustomException viewPageStatus, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.viewPageStatus = viewPageStatus;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params; attaching is done separately, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_new_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order top_bar, view_page_status, vp2, and the first null skips the rest.
    missingId: {
      id = R.id.top_bar;
      PCVideoTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_page_status;
      NewCustomException viewPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewPageStatus == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityNewVideoBinding((ConstraintLayout) rootView, topBar, viewPageStatus, vp2);
    }
    // Turns the numeric id into its full resource name so the message is readable, for example one
    // ending in id/vp2 when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
