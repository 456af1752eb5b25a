/*
 * Binds four views of the view_endurance layout, each typed with a class from another package, to
 * final fields. inflate attaches the layout's views to the given parent and binds the parent,
 * which becomes the root. bind looks up each child by ID in a fixed order. At the first one
 * missing, it throws a NullPointerException that names its resource; only when all four are found
 * does it build the instance.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.CommentSummaryView;
import cn.com.fentara.android.browser.module.library.serial.ui.CommentTitleView;
import cn.com.fentara.android.browser.module.library.serial.ui.EnduranceHeaderView;
import cn.com.fentara.android.browser.module.library.serial.ui.RealInfoView;

public final class ViewEnduranceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Like the other three fields, a view of a different class under this ID makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final EnduranceHeaderView enduranceHeaderView;

  @NonNull
  public final RealInfoView realInfoView;

  @NonNull
  public final CommentSummaryView summaryView;

  @NonNull
  public final CommentTitleView titleView;

  private ViewEnduranceBinding(@NonNull View rootView,
      @NonNull EnduranceHeaderView enduranceHeaderView, @NonNull RealInfoView realInfoView,
      @NonNull CommentSummaryView summaryView, @NonNull CommentTitleView titleView) {
    this.rootView = rootView;
    this.enduranceHeaderView = enduranceHeaderView;
    this.realInfoView = realInfoView;
    this.summaryView = summaryView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnduranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit because the annotation does not reject null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_endurance, parent);
    // The parent, not the inflater's return value, is bound; with a parent given, the inflater
    // attaches to it and returns it anyway.
    return bind(parent);
  }

  @NonNull
  public static ViewEnduranceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // A break skips the constructor call and reaches the throw with id set to the failed lookup.
    missingId: {
      id = R.id.enduranceHeaderView;
      EnduranceHeaderView enduranceHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (enduranceHeaderView == null) {
        break missingId;
      }

      id = R.id.realInfoView;
      RealInfoView realInfoView = ViewBindings.findChildViewById(rootView, id);
      if (realInfoView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      CommentSummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CommentTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewEnduranceBinding(rootView, enduranceHeaderView, realInfoView, summaryView,
          titleView);
    }
    // A missing titleView, for instance, gives a message ending in :id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
