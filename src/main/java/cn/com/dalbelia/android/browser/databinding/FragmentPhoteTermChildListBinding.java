/*
 * Binds the fragment_phote_term_child_list layout, whose RelativeLayout root contains a single
 * HackyViewPager, reachable as vp. Either inflate method inflates the layout and then passes the
 * root to bind. bind succeeds only if a descendant with id vp exists; otherwise it throws.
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
import cn.com.fentara.android.common.ui.HackyViewPager;

public final class FragmentPhoteTermChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HackyViewPager vp;

  private FragmentPhoteTermChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull HackyViewPager vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoteTermChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoteTermChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams. Attaching happens
    // on the next line, and only when attachToParent is true, in which case parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_phote_term_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoteTermChildListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // vp is the only required view, so a missing vp is the only case that reaches the exception
      // below.
      id = R.id.vp;
      HackyViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, and vp must already be a HackyViewPager for the
      // typed lookup to hold.
      return new FragmentPhoteTermChildListBinding((RelativeLayout) rootView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
