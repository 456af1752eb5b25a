/*
 * Binds the fragment_personal_list layout, rooted in a FrameLayout, to a NewCustomException view,
 * a NestedScrollView and a RecyclerView. Instances come from inflate, which inflates and then
 * calls bind, or from bind on an existing root. bind checks the three IDs in order and throws a
 * NullPointerException naming the first one absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class FragmentPersonalListBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the cast root passed in by bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewCustomException exception;

  @NonNull
  public final NestedScrollView exceptionContainer;

  @NonNull
  public final RecyclerView rvList;

  private FragmentPersonalListBinding(@NonNull FrameLayout rootView,
      @NonNull NewCustomException exception, @NonNull NestedScrollView exceptionContainer,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.exception = exception;
    this.exceptionContainer = exceptionContainer;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only derives layout params from parent; attachment
    // happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves it holding the ID that failed; for
    // example, if only rv_list is absent, both earlier checks pass and the message ends with
    // rv_list.
    missingId: {
      id = R.id.exception;
      NewCustomException exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.exception_container;
      NestedScrollView exceptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (exceptionContainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type throws ClassCastException instead
      // of the missing-ID error.
      return new FragmentPersonalListBinding((FrameLayout) rootView, exception, exceptionContainer,
          rvList);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
