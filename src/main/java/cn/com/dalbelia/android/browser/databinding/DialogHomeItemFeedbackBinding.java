/*
 * Binds the dialog_home_item_feedback layout: a ConstraintLayout root holding two arrow images,
 * two point views, a card and a RecyclerView. Both inflate overloads pass their root to bind,
 * which resolves six children in order and throws on the first one absent. The root field is the
 * cast root view itself rather than a looked-up child. The list gets no adapter or layout manager
 * here, so the caller must configure recyclerView before it shows items.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogHomeItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as plain View, so this lookup only fails when the id is missing, whatever widget the
   * layout uses.
   */
  @NonNull
  public final View point;

  @NonNull
  public final View point1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  private DialogHomeItemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView arrow1, @NonNull CardView cardView,
      @NonNull View point, @NonNull View point1, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrow1 = arrow1;
    this.cardView = cardView;
    this.point = point;
    this.point1 = point1;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, and it requires parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Order is arrow, arrow1, cardView, point, point1, recyclerView. If both point views were
    // missing, the message would name point, since the break leaves id at the first failure.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point1;
      View point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so it cannot be missing. A root of another type
      // fails this cast with ClassCastException after all six children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // rootView and root are the same object, so this holder exposes one view under two names.
      return new DialogHomeItemFeedbackBinding((ConstraintLayout) rootView, arrow, arrow1, cardView,
          point, point1, recyclerView, root);
    }
    // Builds the NullPointerException text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
