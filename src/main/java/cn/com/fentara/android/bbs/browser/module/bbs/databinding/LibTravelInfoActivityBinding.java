/*
 * Holds typed references to the widgets of the lib_travel_info_activity layout, whose root is a
 * LinearLayout. A caller can inflate the layout with either inflate overload, and both end in
 * bind, or it can pass an already inflated root straight to bind. bind looks up all 25 child views
 * by ID and only then calls the private constructor, so every public field of a returned instance
 * refers to a found view. If any ID is absent, bind throws instead of returning a partly filled
 * object. All fields are final and are set once, in the constructor.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * Gives access to the widgets in {@link cn.com.fentara.android.bbs.browser.module.bbs.R.layout#lib_travel_info_activity}.
 */
public final class LibTravelInfoActivityBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed only through getRoot; it is the same View object
   * that was passed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView libTravelInfoDate;

  @NonNull
  public final LinearLayout llTravelAddress;

  /**
   * rbTravelNotes and rbTravelStages are found by their own IDs under rootView, not through
   * rgContentAtttibution, so a moved button is still found as long as its ID stays in the layout.
   */
  @NonNull
  public final RadioButton rbTravelNotes;

  @NonNull
  public final RadioButton rbTravelStages;

  @NonNull
  public final RadioGroup rgContentAtttibution;

  @NonNull
  public final TextView travelInfoAddress;

  /**
   * travelInfoDays and travelInfoSpend are EditTexts, so user input is read from their text; this
   * class never reads or writes their content.
   */
  @NonNull
  public final EditText travelInfoDays;

  @NonNull
  public final EditText travelInfoSpend;

  @NonNull
  public final RelativeLayout travelInfoTagAddOne;

  @NonNull
  public final RelativeLayout travelInfoTagAddTwo;

  /**
   * Each of travelInfoTagOne, travelInfoTagTwo and travelInfoTagThree has a matching Del ImageView
   * and Text TextView field. Only the third also has a LinearLayout field,
   * travelInfoTagThreeLayout.
   */
  @NonNull
  public final RelativeLayout travelInfoTagOne;

  @NonNull
  public final ImageView travelInfoTagOneDel;

  @NonNull
  public final TextView travelInfoTagOneText;

  @NonNull
  public final RelativeLayout travelInfoTagThree;

  @NonNull
  public final ImageView travelInfoTagThreeDel;

  @NonNull
  public final LinearLayout travelInfoTagThreeLayout;

  @NonNull
  public final TextView travelInfoTagThreeText;

  @NonNull
  public final RelativeLayout travelInfoTagTwo;

  @NonNull
  public final ImageView travelInfoTagTwoDel;

  @NonNull
  public final TextView travelInfoTagTwoText;

  /**
   * The top bar container and the three fields after it are looked up separately, each by its own
   * ID under rootView rather than under this layout.
   */
  @NonNull
  public final RelativeLayout travelInfoTopLayout;

  @NonNull
  public final ImageView travelInfoTopLeft;

  @NonNull
  public final TextView travelInfoTopSend;

  @NonNull
  public final TextView travelInfoTopTitle;

  @NonNull
  public final TextView tvAttributionTip;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor does no checks of its own and only stores the references.
   */
  private LibTravelInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView libTravelInfoDate, @NonNull LinearLayout llTravelAddress,
      @NonNull RadioButton rbTravelNotes, @NonNull RadioButton rbTravelStages,
      @NonNull RadioGroup rgContentAtttibution, @NonNull TextView travelInfoAddress,
      @NonNull EditText travelInfoDays, @NonNull EditText travelInfoSpend,
      @NonNull RelativeLayout travelInfoTagAddOne, @NonNull RelativeLayout travelInfoTagAddTwo,
      @NonNull RelativeLayout travelInfoTagOne, @NonNull ImageView travelInfoTagOneDel,
      @NonNull TextView travelInfoTagOneText, @NonNull RelativeLayout travelInfoTagThree,
      @NonNull ImageView travelInfoTagThreeDel, @NonNull LinearLayout travelInfoTagThreeLayout,
      @NonNull TextView travelInfoTagThreeText, @NonNull RelativeLayout travelInfoTagTwo,
      @NonNull ImageView travelInfoTagTwoDel, @NonNull TextView travelInfoTagTwoText,
      @NonNull RelativeLayout travelInfoTopLayout, @NonNull ImageView travelInfoTopLeft,
      @NonNull TextView travelInfoTopSend, @NonNull TextView travelInfoTopTitle,
      @NonNull TextView tvAttributionTip) {
    this.rootView = rootView;
    this.libTravelInfoDate = libTravelInfoDate;
    this.llTravelAddress = llTravelAddress;
    this.rbTravelNotes = rbTravelNotes;
    this.rbTravelStages = rbTravelStages;
    this.rgContentAtttibution = rgContentAtttibution;
    this.travelInfoAddress = travelInfoAddress;
    this.travelInfoDays = travelInfoDays;
    this.travelInfoSpend = travelInfoSpend;
    this.travelInfoTagAddOne = travelInfoTagAddOne;
    this.travelInfoTagAddTwo = travelInfoTagAddTwo;
    this.travelInfoTagOne = travelInfoTagOne;
    this.travelInfoTagOneDel = travelInfoTagOneDel;
    this.travelInfoTagOneText = travelInfoTagOneText;
    this.travelInfoTagThree = travelInfoTagThree;
    this.travelInfoTagThreeDel = travelInfoTagThreeDel;
    this.travelInfoTagThreeLayout = travelInfoTagThreeLayout;
    this.travelInfoTagThreeText = travelInfoTagThreeText;
    this.travelInfoTagTwo = travelInfoTagTwo;
    this.travelInfoTagTwoDel = travelInfoTagTwoDel;
    this.travelInfoTagTwoText = travelInfoTagTwoText;
    this.travelInfoTopLayout = travelInfoTopLayout;
    this.travelInfoTopLeft = travelInfoTopLeft;
    this.travelInfoTopSend = travelInfoTopSend;
    this.travelInfoTopTitle = travelInfoTopTitle;
    this.tvAttributionTip = tvAttributionTip;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout; this is the view to display or to add to
   * a container after the one-argument inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container and is attached nowhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static LibTravelInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static LibTravelInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent is used only to build matching layout params.
    // With true, the inflater would return parent rather than the layout's own root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.lib_travel_info_activity, parent, false);
    if (attachToParent) {
      // Appends root as the last child of parent.
      parent.addView(root);
    }
    // bind runs after attaching, so if an ID is missing, root stays attached to parent while the
    // exception propagates.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is absent, and ClassCastException if
   * rootView is not a LinearLayout. The cast happens only after all 25 lookups succeed, so a
   * missing ID is always reported before a wrong root type.
   */
  @NonNull
  public static LibTravelInfoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is the single exit for failures. Each null check breaks out of it with id
    // still set to the ID just tried, and only the return at the end of the block skips the throw
    // below.
    missingId: {
      // Lookups run in this fixed order, and id is overwritten before each one so it always names
      // the view under test.
      id = R.id.lib_travel_info_date;
      TextView libTravelInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (libTravelInfoDate == null) {
        break missingId;
      }

      id = R.id.ll_travel_address;
      LinearLayout llTravelAddress = ViewBindings.findChildViewById(rootView, id);
      if (llTravelAddress == null) {
        break missingId;
      }

      id = R.id.rb_travel_notes;
      RadioButton rbTravelNotes = ViewBindings.findChildViewById(rootView, id);
      if (rbTravelNotes == null) {
        break missingId;
      }

      id = R.id.rb_travel_stages;
      RadioButton rbTravelStages = ViewBindings.findChildViewById(rootView, id);
      if (rbTravelStages == null) {
        break missingId;
      }

      id = R.id.rg_content_atttibution;
      RadioGroup rgContentAtttibution = ViewBindings.findChildViewById(rootView, id);
      if (rgContentAtttibution == null) {
        break missingId;
      }

      id = R.id.travel_info_address;
      TextView travelInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoAddress == null) {
        break missingId;
      }

      // Example: if travel_info_days is absent, the first six lookups succeed, id is left at
      // R.id.travel_info_days, and the exception message ends in id/travel_info_days.
      id = R.id.travel_info_days;
      EditText travelInfoDays = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoDays == null) {
        break missingId;
      }

      id = R.id.travel_info_spend;
      EditText travelInfoSpend = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoSpend == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_add_one;
      RelativeLayout travelInfoTagAddOne = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagAddOne == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_add_two;
      RelativeLayout travelInfoTagAddTwo = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagAddTwo == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_one;
      RelativeLayout travelInfoTagOne = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagOne == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_one_del;
      ImageView travelInfoTagOneDel = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagOneDel == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_one_text;
      TextView travelInfoTagOneText = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagOneText == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_three;
      RelativeLayout travelInfoTagThree = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagThree == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_three_del;
      ImageView travelInfoTagThreeDel = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagThreeDel == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_three_layout;
      LinearLayout travelInfoTagThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagThreeLayout == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_three_text;
      TextView travelInfoTagThreeText = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagThreeText == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_two;
      RelativeLayout travelInfoTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagTwo == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_two_del;
      ImageView travelInfoTagTwoDel = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagTwoDel == null) {
        break missingId;
      }

      id = R.id.travel_info_tag_two_text;
      TextView travelInfoTagTwoText = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTagTwoText == null) {
        break missingId;
      }

      id = R.id.travel_info_top_layout;
      RelativeLayout travelInfoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTopLayout == null) {
        break missingId;
      }

      id = R.id.travel_info_top_left;
      ImageView travelInfoTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTopLeft == null) {
        break missingId;
      }

      id = R.id.travel_info_top_send;
      TextView travelInfoTopSend = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTopSend == null) {
        break missingId;
      }

      id = R.id.travel_info_top_title;
      TextView travelInfoTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelInfoTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_attribution_tip;
      TextView tvAttributionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributionTip == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view. The argument order must match the
      // constructor's parameter order, because neighbouring parameters often share a type and a
      // swap would still compile.
      return new LibTravelInfoActivityBinding((LinearLayout) rootView, libTravelInfoDate,
          llTravelAddress, rbTravelNotes, rbTravelStages, rgContentAtttibution,
          travelInfoAddress, travelInfoDays, travelInfoSpend, travelInfoTagAddOne,
          travelInfoTagAddTwo, travelInfoTagOne, travelInfoTagOneDel, travelInfoTagOneText,
          travelInfoTagThree, travelInfoTagThreeDel, travelInfoTagThreeLayout,
          travelInfoTagThreeText, travelInfoTagTwo, travelInfoTagTwoDel, travelInfoTagTwoText,
          travelInfoTopLayout, travelInfoTopLeft, travelInfoTopSend, travelInfoTopTitle,
          tvAttributionTip);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows a
    // readable ID instead of an int. The local missingId does not clash with the label of the same
    // name, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
