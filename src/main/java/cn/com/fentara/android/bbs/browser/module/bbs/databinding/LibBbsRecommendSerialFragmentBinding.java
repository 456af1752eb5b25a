/*
 * Binds the recommend-serial fragment layout, whose root view is itself a RecyclerView. The
 * binding's one child field is therefore the root under another name, and bind performs no id
 * lookup.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsRecommendSerialFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView viewRecommendSerial;

  private LibBbsRecommendSerialFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView viewRecommendSerial) {
    this.rootView = rootView;
    this.viewRecommendSerial = viewRecommendSerial;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsRecommendSerialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsRecommendSerialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_bbs_recommend_serial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsRecommendSerialFragmentBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would pass the casts below
    // unchanged and the binding would hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView; a root that is not a RecyclerView fails here with
    // ClassCastException.
    RecyclerView viewRecommendSerial = (RecyclerView) rootView;

    return new LibBbsRecommendSerialFragmentBinding((RecyclerView) rootView, viewRecommendSerial);
  }
}
