/*
 * Binds the expandable text layout, whose root is a LinearLayout, to six named child views: three
 * text views, a nested scroll view, a linear layout and a relative layout. Both inflate overloads
 * create the layout detached and then pass it to bind. bind resolves each child id in turn and
 * throws on the first one missing. Attaching to a parent happens only through addView in the
 * three-argument inflate.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewExpandTvLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandContentTv;

  @NonNull
  public final LinearLayout expandLl;

  @NonNull
  public final NestedScrollView expandSv;

  @NonNull
  public final TextView expandTempTv;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final RelativeLayout expandTvRootRl;

  private ViewExpandTvLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandContentTv, @NonNull LinearLayout expandLl,
      @NonNull NestedScrollView expandSv, @NonNull TextView expandTempTv,
      @NonNull TextView expandTv, @NonNull RelativeLayout expandTvRootRl) {
    this.rootView = rootView;
    this.expandContentTv = expandContentTv;
    this.expandLl = expandLl;
    this.expandSv = expandSv;
    this.expandTempTv = expandTempTv;
    this.expandTv = expandTv;
    this.expandTvRootRl = expandTvRootRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout created from the layout, or the view passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewExpandTvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandTvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for that container. false stops
    // the inflater from attaching it, leaving that to the step below.
    View root = inflater.inflate(R.layout.view_expand_tv_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandTvLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss, so a message naming expand_content_tv says nothing about
      // the other five ids.
      id = R.id.expand_content_tv;
      TextView expandContentTv = ViewBindings.findChildViewById(rootView, id);
      if (expandContentTv == null) {
        break missingId;
      }

      id = R.id.expand_ll;
      LinearLayout expandLl = ViewBindings.findChildViewById(rootView, id);
      if (expandLl == null) {
        break missingId;
      }

      id = R.id.expand_sv;
      NestedScrollView expandSv = ViewBindings.findChildViewById(rootView, id);
      if (expandSv == null) {
        break missingId;
      }

      id = R.id.expand_temp_tv;
      TextView expandTempTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTempTv == null) {
        break missingId;
      }

      id = R.id.expand_tv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.expand_tv_root_rl;
      RelativeLayout expandTvRootRl = ViewBindings.findChildViewById(rootView, id);
      if (expandTvRootRl == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout. Any other root throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ViewExpandTvLayoutBinding((LinearLayout) rootView, expandContentTv, expandLl,
          expandSv, expandTempTv, expandTv, expandTvRootRl);
    }
    // id still holds the lookup that failed. For example, it is R.id.expand_sv if only the scroll
    // view is absent, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
