/*
 * Binds the views of the fragment_ai_choose_car_ask layout to final fields, so callers can reach
 * them without their own findViewById calls. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root to bind. bind
 * looks up eighteen child ids in a fixed order and stops at the first one that is absent. Only
 * when every lookup succeeds does it build the instance through the private constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.dialog.view.AIChooseCarPriceLayout;

public final class FragmentAiChooseCarAskBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View cancelBg;

  @NonNull
  public final LinearLayout car1;

  @NonNull
  public final LinearLayout car2;

  @NonNull
  public final LinearLayout car3;

  @NonNull
  public final LinearLayout car4;

  @NonNull
  public final LinearLayout car5;

  @NonNull
  public final HorizontalScrollView carUseLayout;

  @NonNull
  public final LinearLayout carUseLinearLayout;

  @NonNull
  public final GridLayout cars;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as AIChooseCarPriceLayout, so the view under R.id.cursorLayout must be that class or a
   * subclass; a view of another class makes bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final AIChooseCarPriceLayout cursorLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every field
   * is non-null.
   */
  private FragmentAiChooseCarAskBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View cancelBg, @NonNull LinearLayout car1, @NonNull LinearLayout car2,
      @NonNull LinearLayout car3, @NonNull LinearLayout car4, @NonNull LinearLayout car5,
      @NonNull HorizontalScrollView carUseLayout, @NonNull LinearLayout carUseLinearLayout,
      @NonNull GridLayout cars, @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull AIChooseCarPriceLayout cursorLayout, @NonNull TextView price, @NonNull TextView send,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3) {
    this.rootView = rootView;
    this.bg = bg;
    this.cancelBg = cancelBg;
    this.car1 = car1;
    this.car2 = car2;
    this.car3 = car3;
    this.car4 = car4;
    this.car5 = car5;
    this.carUseLayout = carUseLayout;
    this.carUseLinearLayout = carUseLinearLayout;
    this.cars = cars;
    this.close = close;
    this.container = container;
    this.cursorLayout = cursorLayout;
    this.price = price;
    this.send = send;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams built from its layout_ attributes
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentAiChooseCarAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChooseCarAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // instead of the inflated root; the parent is still used to build the root's LayoutParams, and
    // attaching is done below by hand.
    View root = inflater.inflate(R.layout.fragment_ai_choose_car_ask, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChooseCarAskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Reaching the return at the end of the block means all lookups succeeded; any break skips
    // that return and falls to the exception below, with id still holding the failing id.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one here is
      // reported; for example, with both send and title1 absent, the message names send.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cancelBg;
      View cancelBg = ViewBindings.findChildViewById(rootView, id);
      if (cancelBg == null) {
        break missingId;
      }

      id = R.id.car1;
      LinearLayout car1 = ViewBindings.findChildViewById(rootView, id);
      if (car1 == null) {
        break missingId;
      }

      id = R.id.car2;
      LinearLayout car2 = ViewBindings.findChildViewById(rootView, id);
      if (car2 == null) {
        break missingId;
      }

      id = R.id.car3;
      LinearLayout car3 = ViewBindings.findChildViewById(rootView, id);
      if (car3 == null) {
        break missingId;
      }

      id = R.id.car4;
      LinearLayout car4 = ViewBindings.findChildViewById(rootView, id);
      if (car4 == null) {
        break missingId;
      }

      id = R.id.car5;
      LinearLayout car5 = ViewBindings.findChildViewById(rootView, id);
      if (car5 == null) {
        break missingId;
      }

      id = R.id.carUseLayout;
      HorizontalScrollView carUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (carUseLayout == null) {
        break missingId;
      }

      id = R.id.carUseLinearLayout;
      LinearLayout carUseLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (carUseLinearLayout == null) {
        break missingId;
      }

      id = R.id.cars;
      GridLayout cars = ViewBindings.findChildViewById(rootView, id);
      if (cars == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cursorLayout;
      AIChooseCarPriceLayout cursorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cursorLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups pass; a root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-view error.
      return new FragmentAiChooseCarAskBinding((ConstraintLayout) rootView, bg, cancelBg, car1, car2,
          car3, car4, car5, carUseLayout, carUseLinearLayout, cars, close, container, cursorLayout,
          price, send, title1, title2, title3);
    }
    // getResourceName returns the full package:type/entry form, so a missing title2 yields a name
    // ending in id/title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
