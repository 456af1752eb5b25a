/*
 * Binds a layout whose FrameLayout root holds a HomeRecyclerView and a CustomException view, and
 * gives direct references to both. inflate produces a detached root, adds it to parent only when
 * asked, and then calls bind. bind checks the list first and the exception view second. When both
 * are missing, the NullPointerException it throws names the list's id, because the first failed
 * lookup ends the search.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRecyclerView;
import cn.com.fentara.android.common.widget.CustomException;

public final class InformationChannelJiZhiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeRecyclerView rvContentRecommend;

  @NonNull
  public final CustomException viewException;

  private InformationChannelJiZhiBinding(@NonNull FrameLayout rootView,
                                         @NonNull HomeRecyclerView rvContentRecommend,
                                         @NonNull CustomException viewException) {
    this.rootView = rootView;
    this.rvContentRecommend = rvContentRecommend;
    this.viewException = viewException;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelJiZhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelJiZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view this layout's root. The addView below attaches it
    // on request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.information_channel_ji_zhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelJiZhiBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error below.
    int id;
    // id is reassigned before each lookup, so a break leaves the block with id still set to the
    // view just found missing.
    missingId: {
      id = R.id.rv_content_recommend;
      HomeRecyclerView rvContentRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvContentRecommend == null) {
        break missingId;
      }

      id = R.id.view_exception;
      CustomException viewException = ViewBindings.findChildViewById(rootView, id);
      if (viewException == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after both lookups pass. A root of another type therefore
      // raises ClassCastException rather than the missing-view error.
      return new InformationChannelJiZhiBinding((FrameLayout) rootView, rvContentRecommend,
          viewException);
    }
    // getResourceName maps the stored id to its full resource name, so the message identifies
    // which of the two views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
