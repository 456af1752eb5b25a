/*
 * Binds the complete author layout: an intro text view and an author info view under a
 * ConstraintLayout root. inflate creates the layout and forwards its root to bind. bind requires
 * both children and stops with a NullPointerException naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.view.AuthorInfoView;

public final class LayoutViewAuthorCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCompleteAuthorIntro;

  @NonNull
  public final AuthorInfoView viewAuthorSimpleInfo;

  private LayoutViewAuthorCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCompleteAuthorIntro, @NonNull AuthorInfoView viewAuthorSimpleInfo) {
    this.rootView = rootView;
    this.tvCompleteAuthorIntro = tvCompleteAuthorIntro;
    this.viewAuthorSimpleInfo = viewAuthorSimpleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutViewAuthorCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewAuthorCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; the optional
    // attach follows and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_view_author_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewAuthorCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing only tv_complete_author_intro is
      // reported.
      id = R.id.tv_complete_author_intro;
      TextView tvCompleteAuthorIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteAuthorIntro == null) {
        break missingId;
      }

      id = R.id.view_author_simple_info;
      AuthorInfoView viewAuthorSimpleInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthorSimpleInfo == null) {
        break missingId;
      }

      return new LayoutViewAuthorCompleteBinding((ConstraintLayout) rootView, tvCompleteAuthorIntro,
          viewAuthorSimpleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
