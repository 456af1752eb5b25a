/*
 * Binds the item_top_bar_menu layout, rooted in a ConstraintLayout, to three typed child views.
 * The inflate overloads create the tree and pass its root to bind. bind returns a holder only when
 * all three ids are found and otherwise throws, naming the first missing id.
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
 * Created only through bind, so title, v and vr are non-null in any instance a caller holds.
 */
public final class ItemTopBarMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v;

  @NonNull
  public final TextView vr;

  /**
   * Assigns the views found by bind without further checks.
   */
  private ItemTopBarMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull View v, @NonNull TextView vr) {
    this.rootView = rootView;
    this.title = title;
    this.v = v;
    this.vr = vr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopBarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; a true attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_bar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopBarMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Three lookups run in order: title, v, vr. If title and vr are both missing, the first break
    // leaves id = R.id.title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.vr;
      TextView vr = ViewBindings.findChildViewById(rootView, id);
      if (vr == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemTopBarMenuBinding((ConstraintLayout) rootView, title, v, vr);
    }
    // Turns the failing id into its resource name for the exception message; an unknown id throws
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
