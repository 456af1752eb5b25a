/*
 * Binds a FrameLayout-rooted layout that must contain one TextView with id refresh, exposed as a
 * final field. inflate creates the tree and passes it to bind, which throws if that child is
 * absent or the root is not a FrameLayout.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout <code>recommand_refresh_view.xml</code>.
 */
@SuppressWarnings({ "unused", "CdiInjectionPointsInspection" })
public final class RecommandRefreshViewBinding implements ViewBinding {
  // The root view that this binding represents.
  private final FrameLayout rootView;

  public final TextView refresh;

  private RecommandRefreshViewBinding(FrameLayout rootView, TextView refresh) {
    this.rootView = rootView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the FrameLayout itself, which bind then casts; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.recommand_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandRefreshViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the label only routes a failure to the error path, with id still set
    // to R.id.refresh.
    missingId: {
      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new RecommandRefreshViewBinding((FrameLayout) rootView, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
