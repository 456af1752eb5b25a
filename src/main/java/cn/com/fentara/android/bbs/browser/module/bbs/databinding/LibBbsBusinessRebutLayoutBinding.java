/*
 * Binds the lib_bbs_business_rebut_layout layout, whose root is a LinearLayout, to its one
 * required EditText, et_rebut. Both inflate overloads build the tree and pass it to bind, which
 * returns a binding only when et_rebut is found among the root's descendants and otherwise throws
 * a NullPointerException naming that id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsBusinessRebutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRebut;

  private LibBbsBusinessRebutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRebut) {
    this.rootView = rootView;
    this.etRebut = etRebut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsBusinessRebutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsBusinessRebutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; attaching happens
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_business_rebut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsBusinessRebutLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_rebut;
      // Returns null rather than throwing when no descendant carries et_rebut, leading to the
      // break below.
      EditText etRebut = ViewBindings.findChildViewById(rootView, id);
      if (etRebut == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LibBbsBusinessRebutLayoutBinding((LinearLayout) rootView, etRebut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
