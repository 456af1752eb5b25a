/*
 * Gives typed access to the lib_bbs_hot_brand_layout layout: a header TextView, a GridView and a
 * line View under a LinearLayout root. inflate creates the layout and hands its root to bind. bind
 * finds the three children in a fixed order and throws a NullPointerException naming the first
 * missing id. Otherwise it builds an object whose final fields never change.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsHotBrandLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bbsHotBrandHeader;

  @NonNull
  public final GridView hotBrandGv;

  @NonNull
  public final View llViewLine;

  private LibBbsHotBrandLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bbsHotBrandHeader, @NonNull GridView hotBrandGv, @NonNull View llViewLine) {
    this.rootView = rootView;
    this.bbsHotBrandHeader = bbsHotBrandHeader;
    this.hotBrandGv = hotBrandGv;
    this.llViewLine = llViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsHotBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsHotBrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lib_bbs_hot_brand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsHotBrandLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path can name whichever view was not found.
      id = R.id.bbs_hot_brand_header;
      TextView bbsHotBrandHeader = ViewBindings.findChildViewById(rootView, id);
      if (bbsHotBrandHeader == null) {
        break missingId;
      }

      // The layout element with id hot_brand_gv must be a GridView, or the assignment throws
      // ClassCastException.
      id = R.id.hot_brand_gv;
      GridView hotBrandGv = ViewBindings.findChildViewById(rootView, id);
      if (hotBrandGv == null) {
        break missingId;
      }

      id = R.id.ll_view_line;
      View llViewLine = ViewBindings.findChildViewById(rootView, id);
      if (llViewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LibBbsHotBrandLayoutBinding((LinearLayout) rootView, bbsHotBrandHeader, hotBrandGv,
          llViewLine);
    }
    // For example, if only ll_view_line is absent, both earlier lookups succeed and the message
    // ends with ll_view_line's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
