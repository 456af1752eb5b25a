/*
 * Holds typed references to the child views of the view_ai_price_layout layout, whose root is a
 * ConstraintLayout, so callers reach cursorLeft1, p1 to p11 and the price-line views without
 * looking each one up by id. The inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind looks up each required id in a fixed order and hands the found
 * views to the private constructor. An instance therefore exists only when all seventeen child
 * views were found; otherwise bind throws and no binding is made.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Generated class from view binding.
 */
public final class ViewAiPriceLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cursorLeft1;

  @NonNull
  public final ImageView cursorRight1;

  @NonNull
  public final TextView p1;

  @NonNull
  public final TextView p10;

  @NonNull
  public final TextView p11;

  @NonNull
  public final TextView p2;

  @NonNull
  public final TextView p3;

  @NonNull
  public final TextView p4;

  @NonNull
  public final TextView p5;

  @NonNull
  public final TextView p6;

  @NonNull
  public final TextView p7;

  @NonNull
  public final TextView p8;

  @NonNull
  public final TextView p9;

  @NonNull
  public final ImageView priceLine;

  /**
   * Typed as plain View, unlike the ImageView price-line fields, so callers only get View methods
   * on it.
   */
  @NonNull
  public final View priceLineLeft;

  @NonNull
  public final View priceLineRight;

  @NonNull
  public final ImageView priceLineTop;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded;
   * the constructor stores the references without checking them again.
   */
  private ViewAiPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cursorLeft1, @NonNull ImageView cursorRight1, @NonNull TextView p1,
      @NonNull TextView p10, @NonNull TextView p11, @NonNull TextView p2, @NonNull TextView p3,
      @NonNull TextView p4, @NonNull TextView p5, @NonNull TextView p6, @NonNull TextView p7,
      @NonNull TextView p8, @NonNull TextView p9, @NonNull ImageView priceLine,
      @NonNull View priceLineLeft, @NonNull View priceLineRight, @NonNull ImageView priceLineTop) {
    this.rootView = rootView;
    this.cursorLeft1 = cursorLeft1;
    this.cursorRight1 = cursorRight1;
    this.p1 = p1;
    this.p10 = p10;
    this.p11 = p11;
    this.p2 = p2;
    this.p3 = p3;
    this.p4 = p4;
    this.p5 = p5;
    this.p6 = p6;
    this.p7 = p7;
    this.p8 = p8;
    this.p9 = p9;
    this.priceLine = priceLine;
    this.priceLineLeft = priceLineLeft;
    this.priceLineRight = priceLineRight;
    this.priceLineTop = priceLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params until a caller
   * adds the root to some container.
   */
  @NonNull
  public static ViewAiPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent with attachToRoot false lets the inflater build layout params that
    // suit the parent's type, while the attach itself is left to the check below. A null parent is
    // allowed only when attachToParent is false, because that branch calls parent.addView.
    View root = inflater.inflate(R.layout.view_ai_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewAiPriceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming exactly the
    // view that was missing; lookups stop at the first failure, so any later missing views go
    // unreported.
    missingId: {
      id = R.id.cursorLeft1;
      ImageView cursorLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (cursorLeft1 == null) {
        break missingId;
      }

      // Example: if cursorLeft1 is found and cursorRight1 is not, the break here leaves id equal
      // to R.id.cursorRight1, and the exception message ends with id/cursorRight1.
      id = R.id.cursorRight1;
      ImageView cursorRight1 = ViewBindings.findChildViewById(rootView, id);
      if (cursorRight1 == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p10;
      TextView p10 = ViewBindings.findChildViewById(rootView, id);
      if (p10 == null) {
        break missingId;
      }

      id = R.id.p11;
      TextView p11 = ViewBindings.findChildViewById(rootView, id);
      if (p11 == null) {
        break missingId;
      }

      id = R.id.p2;
      TextView p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      TextView p3 = ViewBindings.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.p4;
      TextView p4 = ViewBindings.findChildViewById(rootView, id);
      if (p4 == null) {
        break missingId;
      }

      id = R.id.p5;
      TextView p5 = ViewBindings.findChildViewById(rootView, id);
      if (p5 == null) {
        break missingId;
      }

      id = R.id.p6;
      TextView p6 = ViewBindings.findChildViewById(rootView, id);
      if (p6 == null) {
        break missingId;
      }

      id = R.id.p7;
      TextView p7 = ViewBindings.findChildViewById(rootView, id);
      if (p7 == null) {
        break missingId;
      }

      id = R.id.p8;
      TextView p8 = ViewBindings.findChildViewById(rootView, id);
      if (p8 == null) {
        break missingId;
      }

      id = R.id.p9;
      TextView p9 = ViewBindings.findChildViewById(rootView, id);
      if (p9 == null) {
        break missingId;
      }

      id = R.id.priceLine;
      ImageView priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
        break missingId;
      }

      id = R.id.priceLineLeft;
      View priceLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (priceLineLeft == null) {
        break missingId;
      }

      id = R.id.priceLineRight;
      View priceLineRight = ViewBindings.findChildViewById(rootView, id);
      if (priceLineRight == null) {
        break missingId;
      }

      id = R.id.priceLineTop;
      ImageView priceLineTop = ViewBindings.findChildViewById(rootView, id);
      if (priceLineTop == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even when every child was found.
      return new ViewAiPriceLayoutBinding((ConstraintLayout) rootView, cursorLeft1, cursorRight1,
          p1, p10, p11, p2, p3, p4, p5, p6, p7, p8, p9, priceLine, priceLineLeft, priceLineRight,
          priceLineTop);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:type/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
