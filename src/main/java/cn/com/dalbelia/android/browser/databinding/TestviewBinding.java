/*
 * Gives typed access to a layout whose root is a ConstraintLayout and which contains a TextView
 * with id testView. Both inflate overloads build the view tree and pass it to bind. bind finds the
 * child, casts the root, and throws when the child is absent, and it also works on a tree inflated
 * elsewhere.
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

/**
 * A view binding class for layout {@code testview.xml}
 */
public final class TestviewBinding implements ViewBinding {
  /**
   * Root view instance which is returned on calling {@code TestviewBinding.getRoot()}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field instance of {@code testView} view.
   */
  @NonNull
  public final TextView testView;

  private TestviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView testView) {
    this.rootView = rootView;
    this.testView = testView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout params, and addView then does the
    // attaching. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.testview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestviewBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      TextView testView = ViewBindings.findChildViewById(rootView, R.id.testView);
      if (testView == null) {
        id = R.id.testView;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TestviewBinding((ConstraintLayout) rootView, testView);
    }
    // Reached only when the lookup failed, because success returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
