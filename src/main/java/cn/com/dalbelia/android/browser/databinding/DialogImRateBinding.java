/*
 * Binds the dialog_im_rate layout to 19 typed child references: six tag TextViews,
 * rlRateReceiveCore, the EditText rlRateReceiveEdt, ten star ImageViews and rlRateReceiveSubmit.
 * inflate builds the view tree and passes its LinearLayout root to bind. bind looks up each child
 * in a fixed order and throws NullPointerException naming the first one absent. The same order
 * sets the constructor's argument list, so fields, lookups and arguments must be kept in step when
 * the layout changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogImRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Tags 1 to 6 are separate fields rather than an array, so code that treats them as a group must
   * list each one.
   */
  @NonNull
  public final TextView itemImConverRateTag1;

  @NonNull
  public final TextView itemImConverRateTag2;

  @NonNull
  public final TextView itemImConverRateTag3;

  @NonNull
  public final TextView itemImConverRateTag4;

  @NonNull
  public final TextView itemImConverRateTag5;

  @NonNull
  public final TextView itemImConverRateTag6;

  @NonNull
  public final TextView rlRateReceiveCore;

  /**
   * This is the only editable child. bind assigns it to an EditText, so a view of another class
   * under this id fails the cast.
   */
  @NonNull
  public final EditText rlRateReceiveEdt;

  /**
   * The star fields put star 10 right after star 1, which follows the text order of the names
   * rather than numeric order; the lookups and constructor arguments use the same order.
   */
  @NonNull
  public final ImageView rlRateReceiveStar1;

  @NonNull
  public final ImageView rlRateReceiveStar10;

  @NonNull
  public final ImageView rlRateReceiveStar2;

  @NonNull
  public final ImageView rlRateReceiveStar3;

  @NonNull
  public final ImageView rlRateReceiveStar4;

  @NonNull
  public final ImageView rlRateReceiveStar5;

  @NonNull
  public final ImageView rlRateReceiveStar6;

  @NonNull
  public final ImageView rlRateReceiveStar7;

  @NonNull
  public final ImageView rlRateReceiveStar8;

  @NonNull
  public final ImageView rlRateReceiveStar9;

  /**
   * rlRateReceiveSubmit is typed TextView, so a Button under this id is accepted, because Button
   * extends TextView.
   */
  @NonNull
  public final TextView rlRateReceiveSubmit;

  /**
   * Nineteen children follow rootView. The stars are ten ImageView parameters in a row, so a
   * swapped pair compiles silently. rlRateReceiveStar10 is the eleventh parameter, between star 1
   * and star 2.
   */
  private DialogImRateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemImConverRateTag1, @NonNull TextView itemImConverRateTag2,
      @NonNull TextView itemImConverRateTag3, @NonNull TextView itemImConverRateTag4,
      @NonNull TextView itemImConverRateTag5, @NonNull TextView itemImConverRateTag6,
      @NonNull TextView rlRateReceiveCore, @NonNull EditText rlRateReceiveEdt,
      @NonNull ImageView rlRateReceiveStar1, @NonNull ImageView rlRateReceiveStar10,
      @NonNull ImageView rlRateReceiveStar2, @NonNull ImageView rlRateReceiveStar3,
      @NonNull ImageView rlRateReceiveStar4, @NonNull ImageView rlRateReceiveStar5,
      @NonNull ImageView rlRateReceiveStar6, @NonNull ImageView rlRateReceiveStar7,
      @NonNull ImageView rlRateReceiveStar8, @NonNull ImageView rlRateReceiveStar9,
      @NonNull TextView rlRateReceiveSubmit) {
    this.rootView = rootView;
    this.itemImConverRateTag1 = itemImConverRateTag1;
    this.itemImConverRateTag2 = itemImConverRateTag2;
    this.itemImConverRateTag3 = itemImConverRateTag3;
    this.itemImConverRateTag4 = itemImConverRateTag4;
    this.itemImConverRateTag5 = itemImConverRateTag5;
    this.itemImConverRateTag6 = itemImConverRateTag6;
    this.rlRateReceiveCore = rlRateReceiveCore;
    this.rlRateReceiveEdt = rlRateReceiveEdt;
    this.rlRateReceiveStar1 = rlRateReceiveStar1;
    this.rlRateReceiveStar10 = rlRateReceiveStar10;
    this.rlRateReceiveStar2 = rlRateReceiveStar2;
    this.rlRateReceiveStar3 = rlRateReceiveStar3;
    this.rlRateReceiveStar4 = rlRateReceiveStar4;
    this.rlRateReceiveStar5 = rlRateReceiveStar5;
    this.rlRateReceiveStar6 = rlRateReceiveStar6;
    this.rlRateReceiveStar7 = rlRateReceiveStar7;
    this.rlRateReceiveStar8 = rlRateReceiveStar8;
    this.rlRateReceiveStar9 = rlRateReceiveStar9;
    this.rlRateReceiveSubmit = rlRateReceiveSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself; when attachToParent is
    // true the code adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_im_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DialogImRateBinding.bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all 19 ids. It does not inflate,
   * so it can also wrap a tree that is already in a hierarchy.
   */
  @NonNull
  public static DialogImRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_im_conver_rate_tag1;
      TextView itemImConverRateTag1 = ViewBindings.findChildViewById(rootView, id);
      if (itemImConverRateTag1 == null) {
        break missingId;
      }

      id = R.id.item_im_conver_rate_tag2;
      TextView itemImConverRateTag2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImConverRateTag2 == null) {
        break missingId;
      }

      id = R.id.item_im_conver_rate_tag3;
      TextView itemImConverRateTag3 = ViewBindings.findChildViewById(rootView, id);
      if (itemImConverRateTag3 == null) {
        break missingId;
      }

      id = R.id.item_im_conver_rate_tag4;
      TextView itemImConverRateTag4 = ViewBindings.findChildViewById(rootView, id);
      if (itemImConverRateTag4 == null) {
        break missingId;
      }

      id = R.id.item_im_conver_rate_tag5;
      TextView itemImConverRateTag5 = ViewBindings.findChildViewById(rootView, id);
      if (itemImConverRateTag5 == null) {
        break missingId;
      }

      // Tag 6 is the last tag checked, so a layout with only five tags fails here with
      // item_im_conver_rate_tag6.
      id = R.id.item_im_conver_rate_tag6;
      TextView itemImConverRateTag6 = ViewBindings.findChildViewById(rootView, id);
      if (itemImConverRateTag6 == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_core;
      TextView rlRateReceiveCore = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveCore == null) {
        break missingId;
      }

      // The text field is looked up after rlRateReceiveCore and before the stars, so when it is
      // absent, any missing star further on is not reported in the same message.
      id = R.id.rl_rate_receive_edt;
      EditText rlRateReceiveEdt = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveEdt == null) {
        break missingId;
      }

      // Stars are checked in the order 1, 10, then 2 through 9. If star 10 and star 2 are both
      // absent, the message names rl_rate_receive_star_10 because it is checked first.
      id = R.id.rl_rate_receive_star_1;
      ImageView rlRateReceiveStar1 = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveStar1 == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_star_10;
      ImageView rlRateReceiveStar10 = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveStar10 == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_star_2;
      ImageView rlRateReceiveStar2 = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveStar2 == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_star_3;
      ImageView rlRateReceiveStar3 = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveStar3 == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_star_4;
      ImageView rlRateReceiveStar4 = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveStar4 == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_star_5;
      ImageView rlRateReceiveStar5 = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveStar5 == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_star_6;
      ImageView rlRateReceiveStar6 = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveStar6 == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_star_7;
      ImageView rlRateReceiveStar7 = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveStar7 == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_star_8;
      ImageView rlRateReceiveStar8 = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveStar8 == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_star_9;
      ImageView rlRateReceiveStar9 = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveStar9 == null) {
        break missingId;
      }

      // This is the last lookup: a missing submit view is reported only when all 18 earlier
      // children were found.
      id = R.id.rl_rate_receive_submit;
      TextView rlRateReceiveSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveSubmit == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is another class, and this
      // happens only after all 19 lookups have succeeded.
      return new DialogImRateBinding((LinearLayout) rootView, itemImConverRateTag1,
          itemImConverRateTag2, itemImConverRateTag3, itemImConverRateTag4, itemImConverRateTag5,
          itemImConverRateTag6, rlRateReceiveCore, rlRateReceiveEdt, rlRateReceiveStar1,
          rlRateReceiveStar10, rlRateReceiveStar2, rlRateReceiveStar3, rlRateReceiveStar4,
          rlRateReceiveStar5, rlRateReceiveStar6, rlRateReceiveStar7, rlRateReceiveStar8,
          rlRateReceiveStar9, rlRateReceiveSubmit);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like id/rl_rate_receive_submit rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
