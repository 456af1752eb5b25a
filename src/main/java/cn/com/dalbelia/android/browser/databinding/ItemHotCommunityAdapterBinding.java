/*
 * Binds the item_hot_community_adapter layout: a ConstraintLayout root holding a Barrier, two
 * TextViews and two ImageViews. Callers either use an inflate overload, which inflates the layout
 * detached, optionally attaches it and then binds, or call bind on a view they already have. bind
 * resolves barrier, leftTv, rightArrow, rightTv and tagIv in that order. Construction happens only
 * after all five are found. Otherwise a NullPointerException names the first id that was absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHotCommunityAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held like any other child view; bind requires it to be present in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final ImageView tagIv;

  private ItemHotCommunityAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView leftTv, @NonNull ImageView rightArrow,
      @NonNull TextView rightTv, @NonNull ImageView tagIv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.leftTv = leftTv;
    this.rightArrow = rightArrow;
    this.rightTv = rightTv;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCommunityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCommunityAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_hot_community_adapter, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCommunityAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The Barrier is checked first, so a layout without the barrier id fails here before any of
      // the text or image views are examined.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemHotCommunityAdapterBinding((ConstraintLayout) rootView, barrier, leftTv,
          rightArrow, rightTv, tagIv);
    }
    // The reported id is the first absent one in lookup order: if rightTv and tagIv are both
    // absent, the message reads "Missing required view with ID: <package>:id/rightTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
