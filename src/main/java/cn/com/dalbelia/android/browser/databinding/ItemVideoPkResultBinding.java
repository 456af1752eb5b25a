/*
 * Wraps the item_video_pk_result layout, whose root is a LinearLayout and which exposes no child
 * views. Inflation always goes through bind, which only rejects null and casts the root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemVideoPkResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemVideoPkResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root receives layout params that match
    // the parent while attaching is left to the flag below. Calling with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPkResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVideoPkResultBinding((LinearLayout) rootView);
  }
}
