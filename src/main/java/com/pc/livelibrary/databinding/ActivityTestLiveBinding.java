/*
 * Exposes the views of the activity_test_live layout, a scroll view holding fifteen buttons, as
 * typed final fields so callers reach them without repeated lookups. Both inflate overloads pass
 * the inflated tree to bind. bind resolves every button under the root in a fixed order and throws
 * on the first one absent. Only after that does it run the private constructor, so a returned
 * instance never holds a null view.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pc.livelibrary.R;

public final class ActivityTestLiveBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores this same instance in
   * idLayoutContent as well.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton idBtn1;

  @NonNull
  public final AppCompatButton idBtn10;

  @NonNull
  public final AppCompatButton idBtn12;

  @NonNull
  public final AppCompatButton idBtn13;

  @NonNull
  public final AppCompatButton idBtn14;

  @NonNull
  public final AppCompatButton idBtn15;

  @NonNull
  public final AppCompatButton idBtn16;

  @NonNull
  public final AppCompatButton idBtn2;

  @NonNull
  public final AppCompatButton idBtn3;

  @NonNull
  public final AppCompatButton idBtn4;

  @NonNull
  public final AppCompatButton idBtn5;

  @NonNull
  public final AppCompatButton idBtn6;

  @NonNull
  public final AppCompatButton idBtn7;

  @NonNull
  public final AppCompatButton idBtn8;

  @NonNull
  public final AppCompatButton idBtn9;

  /**
   * Not found by id lookup: bind casts the root to ScrollView and stores it here, so it is the
   * same object as rootView.
   */
  @NonNull
  public final ScrollView idLayoutContent;

  /**
   * Reached only from bind, which has already checked every argument for null; arguments are
   * assigned by position, so swapping two buttons in a call would compile yet bind the wrong
   * views.
   */
  private ActivityTestLiveBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton idBtn1,
      @NonNull AppCompatButton idBtn10, @NonNull AppCompatButton idBtn12,
      @NonNull AppCompatButton idBtn13, @NonNull AppCompatButton idBtn14,
      @NonNull AppCompatButton idBtn15, @NonNull AppCompatButton idBtn16,
      @NonNull AppCompatButton idBtn2, @NonNull AppCompatButton idBtn3,
      @NonNull AppCompatButton idBtn4, @NonNull AppCompatButton idBtn5,
      @NonNull AppCompatButton idBtn6, @NonNull AppCompatButton idBtn7,
      @NonNull AppCompatButton idBtn8, @NonNull AppCompatButton idBtn9,
      @NonNull ScrollView idLayoutContent) {
    this.rootView = rootView;
    this.idBtn1 = idBtn1;
    this.idBtn10 = idBtn10;
    this.idBtn12 = idBtn12;
    this.idBtn13 = idBtn13;
    this.idBtn14 = idBtn14;
    this.idBtn15 = idBtn15;
    this.idBtn16 = idBtn16;
    this.idBtn2 = idBtn2;
    this.idBtn3 = idBtn3;
    this.idBtn4 = idBtn4;
    this.idBtn5 = idBtn5;
    this.idBtn6 = idBtn6;
    this.idBtn7 = idBtn7;
    this.idBtn8 = idBtn8;
    this.idBtn9 = idBtn9;
    this.idLayoutContent = idLayoutContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTestLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching by
    // hand below keeps the returned view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_test_live, parent, false);
    // Passing true with a null parent ends in a NullPointerException, since parent is used without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the buttons in the order btn1, btn10, btn12 to btn16, then btn2 to btn9, so when
   * several are absent the error names the earliest in this sequence, for example btn10 before
   * btn3.
   */
  @NonNull
  public static ActivityTestLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_btn1;
      // The result type is inferred from the variable, so a view with this id that is not an
      // AppCompatButton throws ClassCastException here instead of being reported as missing.
      AppCompatButton idBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn1 == null) {
        break missingId;
      }

      id = R.id.id_btn10;
      AppCompatButton idBtn10 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn10 == null) {
        break missingId;
      }

      id = R.id.id_btn12;
      AppCompatButton idBtn12 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn12 == null) {
        break missingId;
      }

      id = R.id.id_btn13;
      AppCompatButton idBtn13 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn13 == null) {
        break missingId;
      }

      id = R.id.id_btn14;
      AppCompatButton idBtn14 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn14 == null) {
        break missingId;
      }

      id = R.id.id_btn15;
      AppCompatButton idBtn15 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn15 == null) {
        break missingId;
      }

      id = R.id.id_btn16;
      AppCompatButton idBtn16 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn16 == null) {
        break missingId;
      }

      id = R.id.id_btn2;
      AppCompatButton idBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn2 == null) {
        break missingId;
      }

      id = R.id.id_btn3;
      AppCompatButton idBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn3 == null) {
        break missingId;
      }

      id = R.id.id_btn4;
      AppCompatButton idBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn4 == null) {
        break missingId;
      }

      id = R.id.id_btn5;
      AppCompatButton idBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn5 == null) {
        break missingId;
      }

      id = R.id.id_btn6;
      AppCompatButton idBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn6 == null) {
        break missingId;
      }

      id = R.id.id_btn7;
      AppCompatButton idBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn7 == null) {
        break missingId;
      }

      id = R.id.id_btn8;
      AppCompatButton idBtn8 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn8 == null) {
        break missingId;
      }

      id = R.id.id_btn9;
      AppCompatButton idBtn9 = ViewBindings.findChildViewById(rootView, id);
      if (idBtn9 == null) {
        break missingId;
      }

      // Assumes the layout root is a ScrollView; any other root throws ClassCastException, but
      // only after all fifteen buttons were found.
      ScrollView idLayoutContent = (ScrollView) rootView;

      return new ActivityTestLiveBinding((ScrollView) rootView, idBtn1, idBtn10, idBtn12, idBtn13,
          idBtn14, idBtn15, idBtn16, idBtn2, idBtn3, idBtn4, idBtn5, idBtn6, idBtn7, idBtn8, idBtn9,
          idLayoutContent);
    }
    // Reached only through a break, with id holding the first missing view's resource id; its full
    // name, such as com.pc.livelibrary:id/id_btn1, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
