/*
 * Gives typed access to the fragment_base_video layout: a RelativeLayout root holding a
 * VideoRecyclerView and a CustomException view. inflate hands the inflated root to bind. bind
 * requires both children by id and otherwise throws a NullPointerException naming the first one
 * missing. The root is stored twice, privately for getRoot and in the public rootView field, and
 * both refer to the same object.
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

public final class FragmentBaseVideoBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field. Both hold the root
   * passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final VideoRecyclerView content;

  @NonNull
  public final CustomException exceptionView;

  /**
   * Not looked up by id. bind fills it with the root itself, because the child search never
   * matches the root.
   */
  @NonNull
  public final RelativeLayout rootView;

  private FragmentBaseVideoBinding(@NonNull RelativeLayout rootView_,
      @NonNull VideoRecyclerView content, @NonNull CustomException exceptionView,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.content = content;
    this.exceptionView = exceptionView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentBaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that bind gets the layout root. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_base_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The two lookups run in order, so if both ids are absent, the error names content.
      id = R.id.content;
      VideoRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      // Same object as the root, obtained by a cast rather than a search. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new FragmentBaseVideoBinding((RelativeLayout) rootView, content, exceptionView,
          rootView1);
    }
    // Reached only through a break from a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
