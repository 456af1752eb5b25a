/*
 * Binds the fragment_serial_bbs_car_page layout, which has a RelativeLayout root, to two required
 * children: a RecyclerView named content and a CustomException view. The inflate overloads build
 * the tree and call bind. bind checks content first, then exceptionView, and builds the binding
 * only when both are present.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class FragmentSerialBbsCarPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed here as a plain RecyclerView. FragmentSerialSmallVideoBinding uses the same id with
   * VideoRecyclerView.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final CustomException exceptionView;

  /**
   * The constructor is private, so a binding exists only after bind has found both views.
   */
  private FragmentSerialBbsCarPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView content, @NonNull CustomException exceptionView) {
    this.rootView = rootView;
    this.content = content;
    this.exceptionView = exceptionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialBbsCarPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so layout params for the root are left to the caller that
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialBbsCarPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root. Only then does this method attach,
    // and only if asked, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_serial_bbs_car_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialBbsCarPageBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      // If content is missing, exceptionView is never checked, and the message names content.
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentSerialBbsCarPageBinding((RelativeLayout) rootView, content, exceptionView);
    }
    // This runs only after a break. id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
