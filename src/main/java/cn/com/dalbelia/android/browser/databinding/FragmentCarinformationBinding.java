/*
 * Binds the fragment_carinformation layout to one immutable object whose public final fields hold
 * its 28 child views (image, text, edit-text, layout, button and MyScrollView widgets) plus the
 * LinearLayout root. Control flows one way: either inflate overload builds the hierarchy and hands
 * the root to bind, and bind finds every child by id before calling the private constructor.
 * Holding an instance therefore means every field was found non-null under that root. No state is
 * shared between instances and nothing changes after construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.comment.MyScrollView;

/**
 * Holds only final references into one inflated hierarchy, so a binding kept after its views are
 * discarded still points at those same view objects.
 */
public final class FragmentCarinformationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the LinearLayout that bind cast
   * it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseRightArrow;

  @NonNull
  public final ImageView chooseRightArrow1;

  @NonNull
  public final ImageView chooseRightArrow2;

  @NonNull
  public final RelativeLayout commentBuyplaceLayout;

  @NonNull
  public final RelativeLayout commentBuytimeLayout;

  @NonNull
  public final TextView commentBuytimeParamsTv;

  @NonNull
  public final TextView commentBuytimeTv;

  @NonNull
  public final EditText commentCarPriceET;

  @NonNull
  public final RelativeLayout commentDealerLayout;

  @NonNull
  public final TextView commentDealerTv;

  @NonNull
  public final TextView commentFuelUnit;

  @NonNull
  public final EditText commentOilEt;

  @NonNull
  public final EditText commentRangeEt;

  @NonNull
  public final TextView commentRangeUnit;

  @NonNull
  public final ImageView numberoneImage;

  @NonNull
  public final TextView publishCarpriceUnit;

  @NonNull
  public final TextView publishCarserialTv;

  /**
   * Typed as the project's MyScrollView, so the element with id scrollView must be that class or a
   * subclass, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textViewOil;

  @NonNull
  public final Button theNextButton;

  @NonNull
  public final TextView useCarFeel;

  @NonNull
  public final ImageView userInfoUserheadMark;

  /**
   * Private, so instances come only from bind, which passes a value here only after its null check
   * on that view has passed.
   */
  private FragmentCarinformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chooseRightArrow, @NonNull ImageView chooseRightArrow1,
      @NonNull ImageView chooseRightArrow2, @NonNull RelativeLayout commentBuyplaceLayout,
      @NonNull RelativeLayout commentBuytimeLayout, @NonNull TextView commentBuytimeParamsTv,
      @NonNull TextView commentBuytimeTv, @NonNull EditText commentCarPriceET,
      @NonNull RelativeLayout commentDealerLayout, @NonNull TextView commentDealerTv,
      @NonNull TextView commentFuelUnit, @NonNull EditText commentOilEt,
      @NonNull EditText commentRangeEt, @NonNull TextView commentRangeUnit,
      @NonNull ImageView numberoneImage, @NonNull TextView publishCarpriceUnit,
      @NonNull TextView publishCarserialTv, @NonNull MyScrollView scrollView,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView textViewOil, @NonNull Button theNextButton, @NonNull TextView useCarFeel,
      @NonNull ImageView userInfoUserheadMark) {
    this.rootView = rootView;
    this.chooseRightArrow = chooseRightArrow;
    this.chooseRightArrow1 = chooseRightArrow1;
    this.chooseRightArrow2 = chooseRightArrow2;
    this.commentBuyplaceLayout = commentBuyplaceLayout;
    this.commentBuytimeLayout = commentBuytimeLayout;
    this.commentBuytimeParamsTv = commentBuytimeParamsTv;
    this.commentBuytimeTv = commentBuytimeTv;
    this.commentCarPriceET = commentCarPriceET;
    this.commentDealerLayout = commentDealerLayout;
    this.commentDealerTv = commentDealerTv;
    this.commentFuelUnit = commentFuelUnit;
    this.commentOilEt = commentOilEt;
    this.commentRangeEt = commentRangeEt;
    this.commentRangeUnit = commentRangeUnit;
    this.numberoneImage = numberoneImage;
    this.publishCarpriceUnit = publishCarpriceUnit;
    this.publishCarserialTv = publishCarserialTv;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textViewOil = textViewOil;
    this.theNextButton = theNextButton;
    this.useCarFeel = useCarFeel;
    this.userInfoUserheadMark = userInfoUserheadMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarinformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the layout's root element get no parent
    // LayoutParams, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the new root when it attaches; the parent here only supplies LayoutParams, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_carinformation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    // Runs after attaching, so when a required view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCarinformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every break jumps past the block to the error path; the block itself can only finish by
    // returning the binding.
    missingId: {
      id = R.id.choose_right_arrow;
      // findChildViewById looks among the root's descendants, not at the root itself, and its
      // result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException here rather than the missing-view error.
      ImageView chooseRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (chooseRightArrow == null) {
        break missingId;
      }

      id = R.id.choose_right_arrow1;
      ImageView chooseRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (chooseRightArrow1 == null) {
        break missingId;
      }

      id = R.id.choose_right_arrow2;
      ImageView chooseRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (chooseRightArrow2 == null) {
        break missingId;
      }

      id = R.id.comment_buyplace_layout;
      RelativeLayout commentBuyplaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentBuyplaceLayout == null) {
        break missingId;
      }

      id = R.id.comment_buytime_layout;
      RelativeLayout commentBuytimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentBuytimeLayout == null) {
        break missingId;
      }

      id = R.id.comment_buytime_params_tv;
      TextView commentBuytimeParamsTv = ViewBindings.findChildViewById(rootView, id);
      if (commentBuytimeParamsTv == null) {
        break missingId;
      }

      id = R.id.comment_buytime_tv;
      TextView commentBuytimeTv = ViewBindings.findChildViewById(rootView, id);
      if (commentBuytimeTv == null) {
        break missingId;
      }

      id = R.id.comment_carPriceET;
      EditText commentCarPriceET = ViewBindings.findChildViewById(rootView, id);
      if (commentCarPriceET == null) {
        break missingId;
      }

      id = R.id.comment_dealer_layout;
      RelativeLayout commentDealerLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentDealerLayout == null) {
        break missingId;
      }

      id = R.id.comment_dealer_tv;
      TextView commentDealerTv = ViewBindings.findChildViewById(rootView, id);
      if (commentDealerTv == null) {
        break missingId;
      }

      id = R.id.comment_fuel_unit;
      TextView commentFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (commentFuelUnit == null) {
        break missingId;
      }

      // Order decides the message: if both comment_oil_et (twelfth lookup) and the_next_button
      // (twenty-sixth) are absent, only comment_oil_et is reported.
      id = R.id.comment_oil_et;
      EditText commentOilEt = ViewBindings.findChildViewById(rootView, id);
      if (commentOilEt == null) {
        break missingId;
      }

      id = R.id.comment_range_et;
      EditText commentRangeEt = ViewBindings.findChildViewById(rootView, id);
      if (commentRangeEt == null) {
        break missingId;
      }

      id = R.id.comment_range_unit;
      TextView commentRangeUnit = ViewBindings.findChildViewById(rootView, id);
      if (commentRangeUnit == null) {
        break missingId;
      }

      id = R.id.numberone_image;
      ImageView numberoneImage = ViewBindings.findChildViewById(rootView, id);
      if (numberoneImage == null) {
        break missingId;
      }

      id = R.id.publish_carprice_unit;
      TextView publishCarpriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (publishCarpriceUnit == null) {
        break missingId;
      }

      id = R.id.publish_carserial_tv;
      TextView publishCarserialTv = ViewBindings.findChildViewById(rootView, id);
      if (publishCarserialTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView_oil;
      TextView textViewOil = ViewBindings.findChildViewById(rootView, id);
      if (textViewOil == null) {
        break missingId;
      }

      id = R.id.the_next_button;
      Button theNextButton = ViewBindings.findChildViewById(rootView, id);
      if (theNextButton == null) {
        break missingId;
      }

      id = R.id.use_car_feel;
      TextView useCarFeel = ViewBindings.findChildViewById(rootView, id);
      if (useCarFeel == null) {
        break missingId;
      }

      id = R.id.user_info_userhead_mark;
      ImageView userInfoUserheadMark = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUserheadMark == null) {
        break missingId;
      }

      // The cast of the root runs only after all 28 lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentCarinformationBinding((LinearLayout) rootView, chooseRightArrow,
          chooseRightArrow1, chooseRightArrow2, commentBuyplaceLayout, commentBuytimeLayout,
          commentBuytimeParamsTv, commentBuytimeTv, commentCarPriceET, commentDealerLayout,
          commentDealerTv, commentFuelUnit, commentOilEt, commentRangeEt, commentRangeUnit,
          numberoneImage, publishCarpriceUnit, publishCarserialTv, scrollView, textView, textView1,
          textView2, textView3, textView4, textView6, textViewOil, theNextButton, useCarFeel,
          userInfoUserheadMark);
    }
    // Reached only through a break; id still holds the last id tried, which getResourceName turns
    // into a full name such as <package>:id/comment_oil_et.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name appended, and only one missing id is ever
    // reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
