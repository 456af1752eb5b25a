/*
 * Binds the fragment_ai_choose_car_info_pic layout, whose root is itself a RecyclerView; bind only
 * null-checks and casts that root, and the same object serves as both rootView and list.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class FragmentAiChooseCarInfoPicBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the root view itself rather than to a child.
   */
  @NonNull
  public final RecyclerView list;

  private FragmentAiChooseCarInfoPicBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChooseCarInfoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChooseCarInfoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_choose_car_info_pic, parent, false);
    // Attaching requires a non-null parent; the inflate call above passes false so that it returns
    // the RecyclerView root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChooseCarInfoPicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; no children are looked up or
    // checked.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentAiChooseCarInfoPicBinding((RecyclerView) rootView, list);
  }
}
