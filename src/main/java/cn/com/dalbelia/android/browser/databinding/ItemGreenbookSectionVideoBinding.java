/*
 * Wraps the item_greenbook_section_video layout, whose LinearLayout root is the only view exposed,
 * so bind just checks the root and casts it.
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

public final class ItemGreenbookSectionVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemGreenbookSectionVideoBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemGreenbookSectionVideoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGreenbookSectionVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_greenbook_section_video, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * No child is looked up here, so there are only two ways to fail. A null rootView is reported
     * as a NullPointerException with the message rootView, and a root that is not a LinearLayout
     * makes the cast throw ClassCastException.
     */
    @NonNull
    public static ItemGreenbookSectionVideoBinding bind(@NonNull View rootView) {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      return new ItemGreenbookSectionVideoBinding((LinearLayout) rootView);
    }
}
