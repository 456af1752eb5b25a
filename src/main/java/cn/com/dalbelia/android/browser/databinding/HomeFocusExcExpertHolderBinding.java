/*
 * Binds the home_focus_exc_expert_holder layout: two TextViews and a RecyclerView under a
 * LinearLayout root. inflate creates the root, optionally adds it to a parent, then delegates to
 * bind. bind looks up the three IDs in order and throws a NullPointerException naming the first
 * absent one, so every field of a returned binding is non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class HomeFocusExcExpertHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field follows the ID expect_focus_change as written, while its sibling uses
   * expert_more_tv; a change to either layout ID must be matched in bind.
   */
  @NonNull
  public final TextView expectFocusChange;

  @NonNull
  public final TextView expertMoreTv;

  @NonNull
  public final RecyclerView homeFocusRecyclerview;

  private HomeFocusExcExpertHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expectFocusChange, @NonNull TextView expertMoreTv,
      @NonNull RecyclerView homeFocusRecyclerview) {
    this.rootView = rootView;
    this.expectFocusChange = expectFocusChange;
    this.expertMoreTv = expertMoreTv;
    this.homeFocusRecyclerview = homeFocusRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFocusExcExpertHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFocusExcExpertHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_focus_exc_expert_holder, parent, false);
    // attachToParent true needs a non-null parent, or addView throws; the parent is passed to
    // inflate in either case so that layout params fit it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFocusExcExpertHolderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it holding the ID that was not found.
      id = R.id.expect_focus_change;
      TextView expectFocusChange = ViewBindings.findChildViewById(rootView, id);
      if (expectFocusChange == null) {
        break missingId;
      }

      id = R.id.expert_more_tv;
      TextView expertMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (expertMoreTv == null) {
        break missingId;
      }

      id = R.id.home_focus_recyclerview;
      RecyclerView homeFocusRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeFocusRecyclerview == null) {
        break missingId;
      }

      // The argument order follows the constructor; the two TextView parameters could be swapped
      // without a compile error, so keep them aligned.
      return new HomeFocusExcExpertHolderBinding((LinearLayout) rootView, expectFocusChange,
          expertMoreTv, homeFocusRecyclerview);
    }
    // Converts the failed numeric id into its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
