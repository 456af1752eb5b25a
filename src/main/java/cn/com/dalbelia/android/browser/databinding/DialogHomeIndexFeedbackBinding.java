/*
 * Binds the dialog_home_index_feedback layout: a card, a close image, a commit text, a five-way
 * row of face containers inside faceLayout, an input field, a title, a subtitle and a tip. inflate
 * creates the tree and passes its root to bind, which checks each child in a fixed order and
 * throws on the first one absent. The root field is not looked up but is the ConstraintLayout root
 * cast from rootView, so getRoot() and root return the same object. The holder wires no listeners
 * or selection state, so choosing a face or reading input is left to the caller.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogHomeIndexFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView commitTv;

  /**
   * face1 to face5 are bound one by one; the holder keeps no array and no record of which face is
   * chosen, so callers handle each field separately.
   */
  @NonNull
  public final LinearLayout face1;

  @NonNull
  public final LinearLayout face2;

  @NonNull
  public final LinearLayout face3;

  @NonNull
  public final LinearLayout face4;

  @NonNull
  public final LinearLayout face5;

  /**
   * faceLayout is bound independently of the five faces, and bind does not check that it contains
   * them.
   */
  @NonNull
  public final LinearLayout faceLayout;

  @NonNull
  public final EditText input;

  /**
   * Same object as rootView, so changes made through root and through getRoot() are changes to one
   * view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  private DialogHomeIndexFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView close, @NonNull TextView commitTv,
      @NonNull LinearLayout face1, @NonNull LinearLayout face2, @NonNull LinearLayout face3,
      @NonNull LinearLayout face4, @NonNull LinearLayout face5, @NonNull LinearLayout faceLayout,
      @NonNull EditText input, @NonNull ConstraintLayout root, @NonNull TextView subTitle,
      @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.close = close;
    this.commitTv = commitTv;
    this.face1 = face1;
    this.face2 = face2;
    this.face3 = face3;
    this.face4 = face4;
    this.face5 = face5;
    this.faceLayout = faceLayout;
    this.input = input;
    this.root = root;
    this.subTitle = subTitle;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeIndexFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root must be placed into a dialog or container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeIndexFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params, and
    // attachment follows below only when asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_index_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeIndexFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run before root is taken and three after, each setting id first. If face3 were
    // missing, id would hold R.id.face3, the break skips face4 onward, and the message names
    // face3.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commitTv;
      TextView commitTv = ViewBindings.findChildViewById(rootView, id);
      if (commitTv == null) {
        break missingId;
      }

      id = R.id.face1;
      LinearLayout face1 = ViewBindings.findChildViewById(rootView, id);
      if (face1 == null) {
        break missingId;
      }

      id = R.id.face2;
      LinearLayout face2 = ViewBindings.findChildViewById(rootView, id);
      if (face2 == null) {
        break missingId;
      }

      id = R.id.face3;
      LinearLayout face3 = ViewBindings.findChildViewById(rootView, id);
      if (face3 == null) {
        break missingId;
      }

      id = R.id.face4;
      LinearLayout face4 = ViewBindings.findChildViewById(rootView, id);
      if (face4 == null) {
        break missingId;
      }

      id = R.id.face5;
      LinearLayout face5 = ViewBindings.findChildViewById(rootView, id);
      if (face5 == null) {
        break missingId;
      }

      id = R.id.faceLayout;
      LinearLayout faceLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.input;
      // Typed as EditText, so a layout that changes input to another widget class fails here with
      // ClassCastException rather than later.
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // No lookup is done, so this step cannot break to the error path. It throws
      // ClassCastException instead if the root is not a ConstraintLayout, before subTitle, tip and
      // title are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the constructor the same view
      // for both rootView and root.
      return new DialogHomeIndexFeedbackBinding((ConstraintLayout) rootView, cardView, close,
          commitTv, face1, face2, face3, face4, face5, faceLayout, input, root, subTitle, tip,
          title);
    }
    // Only reached through a break, and the message then carries the resource name of the id last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
