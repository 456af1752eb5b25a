/*
 * Gives typed access to the three views of the lib_car_brand_listview_head layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by ID
 * and returns the finished binding, or stops at the first missing child. Code that already holds
 * an inflated view can call bind directly.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibCarBrandListviewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carBrandListviewHeadLayout;

  @NonNull
  public final TextView carBrandListviewHeadText;

  @NonNull
  public final View llViewLine;

  private LibCarBrandListviewHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carBrandListviewHeadLayout, @NonNull TextView carBrandListviewHeadText,
      @NonNull View llViewLine) {
    this.rootView = rootView;
    this.carBrandListviewHeadLayout = carBrandListviewHeadLayout;
    this.carBrandListviewHeadText = carBrandListviewHeadText;
    this.llViewLine = llViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibCarBrandListviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root gets no layout params from a parent and is never
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibCarBrandListviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is left to
    // the flag. If the flag is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.lib_car_brand_listview_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibCarBrandListviewHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout carBrandListviewHeadLayout = (LinearLayout) rootView;

    int id;
    // Each lookup writes its ID into id before searching. On the first null result, the labeled
    // break leaves id holding that view's ID for the error below.
    missingId: {
      id = R.id.car_brand_listview_head_text;
      TextView carBrandListviewHeadText = ViewBindings.findChildViewById(rootView, id);
      if (carBrandListviewHeadText == null) {
        break missingId;
      }

      id = R.id.ll_view_line;
      View llViewLine = ViewBindings.findChildViewById(rootView, id);
      if (llViewLine == null) {
        break missingId;
      }

      return new LibCarBrandListviewHeadBinding((LinearLayout) rootView,
          carBrandListviewHeadLayout, carBrandListviewHeadText, llViewLine);
    }
    // Turns the numeric ID into a name such as package:id/ll_view_line, so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
