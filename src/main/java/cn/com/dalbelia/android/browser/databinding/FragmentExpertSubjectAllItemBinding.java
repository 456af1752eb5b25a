/*
 * Holds the two TextViews of the fragment_expert_subject_all_item layout, under a LinearLayout
 * root. bind finds them by ID and throws a NullPointerException naming the first missing one; the
 * inflate overloads inflate the layout and end in bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FragmentExpertSubjectAllItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here, though the same ID names a MyRecyclerView in FragmentDealerHomeBinding;
   * lookups never cross layouts because bind searches only under its own root.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView itemNumber;

  private FragmentExpertSubjectAllItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView itemNumber) {
    this.rootView = rootView;
    this.content = content;
    this.itemNumber = itemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpertSubjectAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpertSubjectAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expert_subject_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpertSubjectAllItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is checked before item_number, so it is the one named when both are missing.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if the layout's root is
      // another class.
      return new FragmentExpertSubjectAllItemBinding((LinearLayout) rootView, content, itemNumber);
    }
    // Only reached after a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
