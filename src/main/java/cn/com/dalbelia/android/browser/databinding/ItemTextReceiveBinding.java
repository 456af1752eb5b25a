/*
 * Holds typed references to the views of the item_text_receive layout, so callers reach them as
 * fields instead of searching the view tree each time. The inflate methods build the layout from
 * R.layout.item_text_receive and hand its root to bind. bind looks up each child id in a fixed
 * order, stops at the first one it cannot find, and otherwise passes all the found views to the
 * private constructor. After construction nothing changes: every field is final and set once, and
 * getRoot returns the RelativeLayout the views were found under.
 */
package cn.com.dalbelia.android.browser.databinding;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * So an instance exists only when every listed id was found under one root, and each public field
 * refers to a view inside the tree that getRoot returns.
 */
public final class ItemTextReceiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract. bind casts
   * the view it is given to RelativeLayout, so a layout whose top element is another type fails
   * with ClassCastException before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final and marked non-null. bind only reaches the
   * constructor after each lookup returned a view, so callers can use the fields without null
   * checks for the life of the binding.
   */
  @NonNull
  public final TextView autoSubmit;

  @NonNull
  public final LinearLayout changeModel;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView header;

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
  public final ImageView ivCarPic;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final RadioGroup licenseRg;

  @NonNull
  public final RadioButton localPlace;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final RadioButton newCar;

  @NonNull
  public final RadioButton otherPlace;

  @NonNull
  public final RadioButton payall;

  @NonNull
  public final RadioButton paycredit;

  @NonNull
  public final RadioGroup paywayRg;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout rateContentLayout;

  @NonNull
  public final LinearLayout rateSubmitedLayout;

  @NonNull
  public final RadioButton replaceCar;

  @NonNull
  public final RadioGroup replaceRg;

  @NonNull
  public final RelativeLayout rlCarReceiveLayout;

  @NonNull
  public final TextView rlPhoneReceiveAgree;

  @NonNull
  public final TextView rlPhoneReceiveChanged;

  @NonNull
  public final TextView rlPhoneReceiveContent;

  @NonNull
  public final RelativeLayout rlPhoneReceiveLayout;

  @NonNull
  public final TextView rlPhoneReceiveReplace;

  @NonNull
  public final TextView rlRateReceiveCore;

  @NonNull
  public final EditText rlRateReceiveEdt;

  @NonNull
  public final TextView rlRateReceiveEdtText;

  @NonNull
  public final LinearLayout rlRateReceiveLayout;

  /**
   * The ten star views are separate fields rather than an array. Code that treats them as a row
   * has to list them itself, and the numeric suffix is the only ordering this class gives them.
   */
  @NonNull
  public final ImageView rlRateReceiveStar1;

  /**
   * Declared right after star 1 because the members sort by name, where "10" precedes "2". The
   * same order appears in the constructor parameters and in bind's lookups, so when several star
   * ids are absent, star 10 is the one reported rather than star 2.
   */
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

  @NonNull
  public final TextView rlRateReceiveSubmit;

  @NonNull
  public final RelativeLayout rlReceiveTextLayout;

  @NonNull
  public final RelativeLayout rlyReceiveAutoform;

  @NonNull
  public final RelativeLayout rlyReceiveVideo;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvCarName;

  /**
   * The only field typed as AppCompatImageView instead of ImageView. The view found under
   * video_image must be that class or a subclass; a plain ImageView in its place makes the
   * assignment in bind throw ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public final AppCompatImageView videoImage;

  /**
   * Takes the root followed by one argument per field, in the same order as the declarations
   * above. bind passes them positionally, so adding, removing or reordering a view means changing
   * the field, this parameter list and the call at the end of bind together.
   */
  private ItemTextReceiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView autoSubmit,
      @NonNull LinearLayout changeModel, @NonNull TextView content, @NonNull ImageView header,
      @NonNull TextView itemImConverRateTag1, @NonNull TextView itemImConverRateTag2,
      @NonNull TextView itemImConverRateTag3, @NonNull TextView itemImConverRateTag4,
      @NonNull TextView itemImConverRateTag5, @NonNull TextView itemImConverRateTag6,
      @NonNull ImageView ivCarPic, @NonNull ImageView ivVideoPlay, @NonNull RadioGroup licenseRg,
      @NonNull RadioButton localPlace, @NonNull TextView modelName, @NonNull RadioButton newCar,
      @NonNull RadioButton otherPlace, @NonNull RadioButton payall, @NonNull RadioButton paycredit,
      @NonNull RadioGroup paywayRg, @NonNull TextView price, @NonNull LinearLayout rateContentLayout,
      @NonNull LinearLayout rateSubmitedLayout, @NonNull RadioButton replaceCar,
      @NonNull RadioGroup replaceRg, @NonNull RelativeLayout rlCarReceiveLayout,
      @NonNull TextView rlPhoneReceiveAgree, @NonNull TextView rlPhoneReceiveChanged,
      @NonNull TextView rlPhoneReceiveContent, @NonNull RelativeLayout rlPhoneReceiveLayout,
      @NonNull TextView rlPhoneReceiveReplace, @NonNull TextView rlRateReceiveCore,
      @NonNull EditText rlRateReceiveEdt, @NonNull TextView rlRateReceiveEdtText,
      @NonNull LinearLayout rlRateReceiveLayout, @NonNull ImageView rlRateReceiveStar1,
      @NonNull ImageView rlRateReceiveStar10, @NonNull ImageView rlRateReceiveStar2,
      @NonNull ImageView rlRateReceiveStar3, @NonNull ImageView rlRateReceiveStar4,
      @NonNull ImageView rlRateReceiveStar5, @NonNull ImageView rlRateReceiveStar6,
      @NonNull ImageView rlRateReceiveStar7, @NonNull ImageView rlRateReceiveStar8,
      @NonNull ImageView rlRateReceiveStar9, @NonNull TextView rlRateReceiveSubmit,
      @NonNull RelativeLayout rlReceiveTextLayout, @NonNull RelativeLayout rlyReceiveAutoform,
      @NonNull RelativeLayout rlyReceiveVideo, @NonNull TextView timeTv,
      @NonNull TextView tvCarName, @NonNull AppCompatImageView videoImage) {
    // Plain assignments with no checks. The non-null guarantee comes from bind having already
    // rejected any absent view before this constructor can run.
    this.rootView = rootView;
    this.autoSubmit = autoSubmit;
    this.changeModel = changeModel;
    this.content = content;
    this.header = header;
    this.itemImConverRateTag1 = itemImConverRateTag1;
    this.itemImConverRateTag2 = itemImConverRateTag2;
    this.itemImConverRateTag3 = itemImConverRateTag3;
    this.itemImConverRateTag4 = itemImConverRateTag4;
    this.itemImConverRateTag5 = itemImConverRateTag5;
    this.itemImConverRateTag6 = itemImConverRateTag6;
    this.ivCarPic = ivCarPic;
    this.ivVideoPlay = ivVideoPlay;
    this.licenseRg = licenseRg;
    this.localPlace = localPlace;
    this.modelName = modelName;
    this.newCar = newCar;
    this.otherPlace = otherPlace;
    this.payall = payall;
    this.paycredit = paycredit;
    this.paywayRg = paywayRg;
    this.price = price;
    this.rateContentLayout = rateContentLayout;
    this.rateSubmitedLayout = rateSubmitedLayout;
    this.replaceCar = replaceCar;
    this.replaceRg = replaceRg;
    this.rlCarReceiveLayout = rlCarReceiveLayout;
    this.rlPhoneReceiveAgree = rlPhoneReceiveAgree;
    this.rlPhoneReceiveChanged = rlPhoneReceiveChanged;
    this.rlPhoneReceiveContent = rlPhoneReceiveContent;
    this.rlPhoneReceiveLayout = rlPhoneReceiveLayout;
    this.rlPhoneReceiveReplace = rlPhoneReceiveReplace;
    this.rlRateReceiveCore = rlRateReceiveCore;
    this.rlRateReceiveEdt = rlRateReceiveEdt;
    this.rlRateReceiveEdtText = rlRateReceiveEdtText;
    this.rlRateReceiveLayout = rlRateReceiveLayout;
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
    this.rlReceiveTextLayout = rlReceiveTextLayout;
    this.rlyReceiveAutoform = rlyReceiveAutoform;
    this.rlyReceiveVideo = rlyReceiveVideo;
    this.timeTv = timeTv;
    this.tvCarName = tvCarName;
    this.videoImage = videoImage;
  }

  /**
   * Returns the same RelativeLayout that bind received, not a copy or a new inflation. This is the
   * view to attach to a list row or parent, and every field is a descendant of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching. Because no parent is supplied,
   * the inflater has no container from which to create layout parameters, so the root's size and
   * margin settings are not turned into LayoutParams until something adds the view somewhere.
   */
  @NonNull
  public static ItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. The parent may be null only when attachToParent
   * is false: with true and a null parent, the call to parent.addView throws NullPointerException.
   */
  @NonNull
  public static ItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. Passing a
    // non-null parent still lets the inflater build LayoutParams suited to that parent type; the
    // attaching happens in the next step as a separate addView call.
    View root = inflater.inflate(R.layout.item_text_receive, parent, false);
    // Adding the view here rather than inside inflater.inflate keeps root equal to the layout's
    // own top view. Had the inflater attached it, inflate would have returned the parent, and bind
    // would then cast the parent and search it instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // The newly inflated root goes through the same lookup path as any existing view, so a layout
    // edited to drop an id fails here immediately rather than later at first use.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that already exists, for example a recycled row. Each
   * required id is searched for among the descendants of rootView. The first one that cannot be
   * found ends the labeled block, and control falls through to the exception at the bottom. A view
   * found under an id but of the wrong class fails with ClassCastException at its assignment
   * instead, because the lookup's return type is inferred from the local variable.
   */
  @NonNull
  public static ItemTextReceiveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before every lookup, so after a break it
    // still holds the id of the lookup that failed. The error message relies on this.
    int id;
    // The labeled block replaces a long chain of nested ifs. Each failed lookup breaks out with a
    // single statement, and only a complete set of views reaches the return inside the block.
    missingId: {
      // Setting id before calling the lookup is the required order. If a future lookup were added
      // without updating id first, a failure there would report the previous id instead.
      id = R.id.auto_submit;
      TextView autoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (autoSubmit == null) {
        break missingId;
      }

      id = R.id.change_model;
      LinearLayout changeModel = ViewBindings.findChildViewById(rootView, id);
      if (changeModel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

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

      id = R.id.item_im_conver_rate_tag6;
      TextView itemImConverRateTag6 = ViewBindings.findChildViewById(rootView, id);
      if (itemImConverRateTag6 == null) {
        break missingId;
      }

      id = R.id.iv_car_pic;
      ImageView ivCarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPic == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.license_rg;
      RadioGroup licenseRg = ViewBindings.findChildViewById(rootView, id);
      if (licenseRg == null) {
        break missingId;
      }

      id = R.id.local_place;
      RadioButton localPlace = ViewBindings.findChildViewById(rootView, id);
      if (localPlace == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.new_car;
      RadioButton newCar = ViewBindings.findChildViewById(rootView, id);
      if (newCar == null) {
        break missingId;
      }

      id = R.id.other_place;
      RadioButton otherPlace = ViewBindings.findChildViewById(rootView, id);
      if (otherPlace == null) {
        break missingId;
      }

      id = R.id.payall;
      RadioButton payall = ViewBindings.findChildViewById(rootView, id);
      if (payall == null) {
        break missingId;
      }

      id = R.id.paycredit;
      RadioButton paycredit = ViewBindings.findChildViewById(rootView, id);
      if (paycredit == null) {
        break missingId;
      }

      id = R.id.payway_rg;
      RadioGroup paywayRg = ViewBindings.findChildViewById(rootView, id);
      if (paywayRg == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rate_content_layout;
      LinearLayout rateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateContentLayout == null) {
        break missingId;
      }

      id = R.id.rate_submited_layout;
      LinearLayout rateSubmitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateSubmitedLayout == null) {
        break missingId;
      }

      id = R.id.replace_car;
      RadioButton replaceCar = ViewBindings.findChildViewById(rootView, id);
      if (replaceCar == null) {
        break missingId;
      }

      id = R.id.replace_rg;
      RadioGroup replaceRg = ViewBindings.findChildViewById(rootView, id);
      if (replaceRg == null) {
        break missingId;
      }

      id = R.id.rl_car_receive_layout;
      RelativeLayout rlCarReceiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCarReceiveLayout == null) {
        break missingId;
      }

      id = R.id.rl_phone_receive_agree;
      TextView rlPhoneReceiveAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneReceiveAgree == null) {
        break missingId;
      }

      id = R.id.rl_phone_receive_changed;
      TextView rlPhoneReceiveChanged = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneReceiveChanged == null) {
        break missingId;
      }

      id = R.id.rl_phone_receive_content;
      TextView rlPhoneReceiveContent = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneReceiveContent == null) {
        break missingId;
      }

      id = R.id.rl_phone_receive_layout;
      RelativeLayout rlPhoneReceiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneReceiveLayout == null) {
        break missingId;
      }

      id = R.id.rl_phone_receive_replace;
      TextView rlPhoneReceiveReplace = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneReceiveReplace == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_core;
      TextView rlRateReceiveCore = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveCore == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_edt;
      EditText rlRateReceiveEdt = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveEdt == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_edt_text;
      TextView rlRateReceiveEdtText = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveEdtText == null) {
        break missingId;
      }

      id = R.id.rl_rate_receive_layout;
      LinearLayout rlRateReceiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveLayout == null) {
        break missingId;
      }

      // From here through star 9 the lookups follow the declaration order, with star 10 second.
      // Only the reported id depends on this order; the result when all ids are present does not.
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

      id = R.id.rl_rate_receive_submit;
      TextView rlRateReceiveSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlRateReceiveSubmit == null) {
        break missingId;
      }

      id = R.id.rl_receive_text_layout;
      RelativeLayout rlReceiveTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiveTextLayout == null) {
        break missingId;
      }

      id = R.id.rly_receive_autoform;
      RelativeLayout rlyReceiveAutoform = ViewBindings.findChildViewById(rootView, id);
      if (rlyReceiveAutoform == null) {
        break missingId;
      }

      id = R.id.rly_receive_video;
      RelativeLayout rlyReceiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlyReceiveVideo == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all of the listed ids were
      // found under rootView.
      id = R.id.video_image;
      AppCompatImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all the lookups succeed. So a root of the
      // wrong type is detected only after every id check has passed, and it surfaces as
      // ClassCastException rather than the missing-id message.
      return new ItemTextReceiveBinding((RelativeLayout) rootView, autoSubmit, changeModel, content,
          header, itemImConverRateTag1, itemImConverRateTag2, itemImConverRateTag3,
          itemImConverRateTag4, itemImConverRateTag5, itemImConverRateTag6, ivCarPic, ivVideoPlay,
          licenseRg, localPlace, modelName, newCar, otherPlace, payall, paycredit, paywayRg, price,
          rateContentLayout, rateSubmitedLayout, replaceCar, replaceRg, rlCarReceiveLayout,
          rlPhoneReceiveAgree, rlPhoneReceiveChanged, rlPhoneReceiveContent, rlPhoneReceiveLayout,
          rlPhoneReceiveReplace, rlRateReceiveCore, rlRateReceiveEdt, rlRateReceiveEdtText,
          rlRateReceiveLayout, rlRateReceiveStar1, rlRateReceiveStar10, rlRateReceiveStar2,
          rlRateReceiveStar3, rlRateReceiveStar4, rlRateReceiveStar5, rlRateReceiveStar6,
          rlRateReceiveStar7, rlRateReceiveStar8, rlRateReceiveStar9, rlRateReceiveSubmit,
          rlReceiveTextLayout, rlyReceiveAutoform, rlyReceiveVideo, timeTv, tvCarName, videoImage);
    }
    // getResourceName turns the id saved before the failed lookup into its full resource name, in
    // the package:type/entry form. The message then names the layout element to restore, for
    // example an entry such as id/price, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for any absent view, whether bind was reached through inflate
    // or called directly. Callers that bind several layout variants have to catch it or make sure
    // every id listed above exists in each variant.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
