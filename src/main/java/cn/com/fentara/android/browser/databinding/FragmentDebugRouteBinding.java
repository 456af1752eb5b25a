/*
 * Wraps the fragment_debug_route layout, exposing two buttons, a Material text input and a
 * LinearLayout under a ScrollView root. inflate creates the tree and hands its root to bind. bind
 * looks up the four children in order and stops at the first absent one with a
 * NullPointerException naming it. A successful binding keeps only the references, for callers to
 * wire up.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentDebugRouteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button clear;

  /**
   * Typed as the Material TextInputEditText, so the view with ID et_text must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etText;

  @NonNull
  public final Button jump;

  @NonNull
  public final LinearLayout llPp;

  private FragmentDebugRouteBinding(@NonNull ScrollView rootView, @NonNull Button clear,
      @NonNull TextInputEditText etText, @NonNull Button jump, @NonNull LinearLayout llPp) {
    this.rootView = rootView;
    this.clear = clear;
    this.etText = etText;
    this.jump = jump;
    this.llPp = llPp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; false leaves adding the root to the caller.
   */
  @NonNull
  public static FragmentDebugRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debug_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order clear, et_text, jump, ll_pp; for example, with jump and ll_pp both
   * absent, the error names jump.
   */
  @NonNull
  public static FragmentDebugRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.et_text;
      TextInputEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.jump;
      Button jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.ll_pp;
      LinearLayout llPp = ViewBindings.findChildViewById(rootView, id);
      if (llPp == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, so the ScrollView cast is the last
      // check.
      return new FragmentDebugRouteBinding((ScrollView) rootView, clear, etText, jump, llPp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
