/*
 * Binds the two required children of the view_real_info layout, a RecyclerView and a
 * CommentTitleView, to public fields. inflate attaches the layout to a parent and binds that
 * parent as the root. bind checks both ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.CommentTitleView;

public final class ViewRealInfoBinding implements ViewBinding {
  /**
   * The view bind searched. Through inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView realInfoRv;

  @NonNull
  public final CommentTitleView realInfoTitleView;

  /**
   * Reached only from bind, after both lookups succeeded, so neither public field is null.
   */
  private ViewRealInfoBinding(@NonNull View rootView, @NonNull RecyclerView realInfoRv,
      @NonNull CommentTitleView realInfoTitleView) {
    this.rootView = rootView;
    this.realInfoRv = realInfoRv;
    this.realInfoTitleView = realInfoTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because the annotation is not checked at run time. A null parent stops here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, which bind then searches.
    inflater.inflate(R.layout.view_real_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRealInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.realInfoRv;
      RecyclerView realInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (realInfoRv == null) {
        break missingId;
      }

      // Checked after realInfoRv. If both are missing, the error names realInfoRv.
      id = R.id.realInfoTitleView;
      CommentTitleView realInfoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (realInfoTitleView == null) {
        break missingId;
      }

      return new ViewRealInfoBinding(rootView, realInfoRv, realInfoTitleView);
    }
    // Converts the failing numeric id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
