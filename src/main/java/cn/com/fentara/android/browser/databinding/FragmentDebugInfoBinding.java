/*
 * Wraps the fragment_debug_info layout: a ScrollView root holding one required TextView. bind
 * finds that view and returns the binding, or throws a NullPointerException naming tv_info if it
 * is absent. inflate only creates the tree and delegates to bind.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

public final class FragmentDebugInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Searched for among the root's descendants, so it may sit at any depth under the ScrollView.
   */
  @NonNull
  public final TextView tvInfo;

  private FragmentDebugInfoBinding(@NonNull ScrollView rootView, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent supplies layout params without attaching; attachToParent true then calls
   * addView on it, which needs a non-null parent.
   */
  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeded, so an absent tv_info is reported
      // before a wrong root type.
      return new FragmentDebugInfoBinding((ScrollView) rootView, tvInfo);
    }
    // Reachable only from the single break, so the name here always refers to tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
