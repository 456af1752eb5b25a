/*
 * Binds the fragment_serial_small_video layout, which has a RelativeLayout root, to a
 * VideoRecyclerView named content and a CustomException view. bind checks the two ids in that
 * order and throws with the resource name of the first one missing. Either inflate overload builds
 * the tree and delegates to bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.video.VideoRecyclerView;
import cn.com.fentara.android.common.widget.CustomException;

public final class FragmentSerialSmallVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The id name matches FragmentSerialBbsCarPageBinding, but this binding needs a
   * VideoRecyclerView. A layout with a plain RecyclerView under this id fails at the cast in bind.
   */
  @NonNull
  public final VideoRecyclerView content;

  @NonNull
  public final CustomException exceptionView;

  /**
   * The constructor is private. bind passes the root and both children once all are found.
   */
  private FragmentSerialSmallVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoRecyclerView content, @NonNull CustomException exceptionView) {
    this.rootView = rootView;
    this.content = content;
    this.exceptionView = exceptionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no container, so it has no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root and not the parent. The
    // attach below then follows attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_serial_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialSmallVideoBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      // The result is cast when assigned. A view that is not a VideoRecyclerView throws
      // ClassCastException before the null check.
      VideoRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      // This is reached only when both children exist. A root that is not a RelativeLayout makes
      // this cast throw.
      return new FragmentSerialSmallVideoBinding((RelativeLayout) rootView, content, exceptionView);
    }
    // id holds whichever id failed, and getResourceName gives its full name in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
