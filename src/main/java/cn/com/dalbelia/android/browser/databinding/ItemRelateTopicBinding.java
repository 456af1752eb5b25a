/*
 * Wraps a layout whose root is itself a TextView, so the binding has no child fields and getRoot
 * hands back that view. Both inflate overloads end in bind, which is also the way in when the view
 * already exists.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemRelateTopicBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRelateTopicBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelateTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets none of the layout params a container
    // would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelateTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root rather than the parent, and
    // attaching by hand afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.item_relate_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelateTopicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a TextView.
    return new ItemRelateTopicBinding((TextView) rootView);
  }
}
