/*
 * Binds the activity_im_salers layout: a RelativeLayout root with a RecyclerView, a LinearLayout
 * and a plain View as required children. Inflating passes the root to bind. bind finds the three
 * by ID and builds the binding through the private constructor only when all three exist, throwing
 * otherwise.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ActivityImSalersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout imSalersLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View listOutSideLayout;

  private ActivityImSalersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentList, @NonNull LinearLayout imSalersLayout,
      @NonNull View listOutSideLayout) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.imSalersLayout = imSalersLayout;
    this.listOutSideLayout = listOutSideLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImSalersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImSalersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is this layout's root, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_im_salers, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImSalersBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID. With content_list and list_out_side_layout both
      // absent, the error names content_list.
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.im_salers_layout;
      LinearLayout imSalersLayout = ViewBindings.findChildViewById(rootView, id);
      if (imSalersLayout == null) {
        break missingId;
      }

      id = R.id.list_out_side_layout;
      View listOutSideLayout = ViewBindings.findChildViewById(rootView, id);
      if (listOutSideLayout == null) {
        break missingId;
      }

      // Binding a root that is not a RelativeLayout ends in ClassCastException at this cast.
      return new ActivityImSalersBinding((RelativeLayout) rootView, contentList, imSalersLayout,
          listOutSideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
