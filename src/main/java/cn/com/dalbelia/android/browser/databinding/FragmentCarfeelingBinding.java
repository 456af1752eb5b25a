/*
 * Gives typed access to the views of the R.layout.fragment_carfeeling layout, whose root is a
 * ResizeLayout. Callers either use inflate to build the view tree from that layout or call bind on
 * a tree that already exists; both paths end in bind. bind looks up each required child by its id,
 * stops at the first one that is absent, and otherwise passes all the views to the private
 * constructor. The finished object holds only final references and no other state, so getRoot and
 * the public fields can be read in any order. Any missing view makes bind throw rather than return
 * a partly filled binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.fentara.android.common.ui.ResizeLayout;
import cn.com.fentara.android.common.widget.RatingBarCustom;

/**
 * Implements ViewBinding so that code accepting any binding can reach the root through getRoot.
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class FragmentCarfeelingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes its rootView here after a cast, so
   * this is the same object as relaLayout.
   */
  @NonNull
  private final cn.com.fentara.android.common.ui.ResizeLayout rootView;

  /**
   * Each public view field below is final and assigned exactly once in the constructor. bind calls
   * the constructor only after every lookup has returned non-null, so none of these fields is null
   * in a built binding.
   */
  @NonNull
  public final EditText advantageEt;

  @NonNull
  public final RelativeLayout advantageLayout;

  @NonNull
  public final TextView advantageTv;

  /**
   * Declared as MyScrollView, so the view with id car_feel_scrollerview must be of that class or a
   * subclass, or bind fails when it assigns the found view.
   */
  @NonNull
  public final MyScrollView carFeelScrollerview;

  @NonNull
  public final EditText comfortEt;

  @NonNull
  public final RelativeLayout comfortLayout;

  /**
   * The eight comment*Layout fields are plain RelativeLayout references, each found by its own
   * comment_*_layout id. bind requires all eight even though they share one type.
   */
  @NonNull
  public final RelativeLayout commentComfortLayout;

  @NonNull
  public final RelativeLayout commentConfigureLayout;

  @NonNull
  public final RelativeLayout commentControlLayout;

  @NonNull
  public final RelativeLayout commentExteriorLayout;

  @NonNull
  public final RelativeLayout commentOilLayout;

  @NonNull
  public final RelativeLayout commentPowerLayout;

  @NonNull
  public final RelativeLayout commentSpaceLayout;

  @NonNull
  public final RelativeLayout commentTrimLayout;

  @NonNull
  public final EditText configureEt;

  @NonNull
  public final RelativeLayout configureLayout;

  @NonNull
  public final EditText controlEt;

  @NonNull
  public final RelativeLayout controlLayout;

  @NonNull
  public final EditText exteriorEt;

  @NonNull
  public final RelativeLayout exteriorLayout;

  /**
   * Together with the seven rating* fields below, this makes eight RatingBarCustom views. Only
   * this one uses the id_rating_exterior id instead of the rating_ pattern the others follow.
   */
  @NonNull
  public final RatingBarCustom idRatingExterior;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView numberoneImage;

  @NonNull
  public final EditText oilEt;

  @NonNull
  public final RelativeLayout oilLayout;

  @NonNull
  public final EditText powerEt;

  @NonNull
  public final RelativeLayout powerLayout;

  @NonNull
  public final RatingBarCustom ratingComfort;

  @NonNull
  public final RatingBarCustom ratingConfigure;

  @NonNull
  public final RatingBarCustom ratingControl;

  @NonNull
  public final RatingBarCustom ratingOil;

  @NonNull
  public final RatingBarCustom ratingPower;

  @NonNull
  public final RatingBarCustom ratingSpace;

  @NonNull
  public final RatingBarCustom ratingTrim;

  /**
   * Not looked up by id: bind assigns it the root view itself. It therefore refers to the same
   * ResizeLayout as rootView and getRoot().
   */
  @NonNull
  public final ResizeLayout relaLayout;

  @NonNull
  public final EditText spaceEt;

  @NonNull
  public final RelativeLayout spaceLayout;

  @NonNull
  public final TextView textViewComfort;

  @NonNull
  public final TextView textViewConfigure;

  @NonNull
  public final TextView textViewControl;

  @NonNull
  public final TextView textViewExterior;

  /**
   * Comes from id textView_exterior1, which is separate from the textView_exterior id behind
   * textViewExterior; the two fields hold different views.
   */
  @NonNull
  public final TextView textViewExterior1;

  @NonNull
  public final TextView textViewOil;

  @NonNull
  public final TextView textViewPower;

  @NonNull
  public final TextView textViewSpace;

  @NonNull
  public final TextView textViewTrim;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final EditText trimEt;

  @NonNull
  public final RelativeLayout trimLayout;

  @NonNull
  public final TextView useCarFeel;

  @NonNull
  public final EditText weaknessEt;

  @NonNull
  public final RelativeLayout weaknessLayout;

  @NonNull
  public final TextView weaknessTv;

  /**
   * Only bind calls this constructor, and only with views it has already checked for null. The
   * constructor stores each argument in the field of the same name as a plain reference and does
   * no checks of its own.
   */
  private FragmentCarfeelingBinding(@NonNull cn.com.fentara.android.common.ui.ResizeLayout rootView,
      @NonNull EditText advantageEt, @NonNull RelativeLayout advantageLayout,
      @NonNull TextView advantageTv, @NonNull MyScrollView carFeelScrollerview,
      @NonNull EditText comfortEt, @NonNull RelativeLayout comfortLayout,
      @NonNull RelativeLayout commentComfortLayout, @NonNull RelativeLayout commentConfigureLayout,
      @NonNull RelativeLayout commentControlLayout, @NonNull RelativeLayout commentExteriorLayout,
      @NonNull RelativeLayout commentOilLayout, @NonNull RelativeLayout commentPowerLayout,
      @NonNull RelativeLayout commentSpaceLayout, @NonNull RelativeLayout commentTrimLayout,
      @NonNull EditText configureEt, @NonNull RelativeLayout configureLayout,
      @NonNull EditText controlEt, @NonNull RelativeLayout controlLayout,
      @NonNull EditText exteriorEt, @NonNull RelativeLayout exteriorLayout,
      @NonNull RatingBarCustom idRatingExterior, @NonNull LinearLayout linearLayout,
      @NonNull ImageView numberoneImage, @NonNull EditText oilEt, @NonNull RelativeLayout oilLayout,
      @NonNull EditText powerEt, @NonNull RelativeLayout powerLayout,
      @NonNull RatingBarCustom ratingComfort, @NonNull RatingBarCustom ratingConfigure,
      @NonNull RatingBarCustom ratingControl, @NonNull RatingBarCustom ratingOil,
      @NonNull RatingBarCustom ratingPower, @NonNull RatingBarCustom ratingSpace,
      @NonNull RatingBarCustom ratingTrim, @NonNull ResizeLayout relaLayout,
      @NonNull EditText spaceEt, @NonNull RelativeLayout spaceLayout,
      @NonNull TextView textViewComfort, @NonNull TextView textViewConfigure,
      @NonNull TextView textViewControl, @NonNull TextView textViewExterior,
      @NonNull TextView textViewExterior1, @NonNull TextView textViewOil,
      @NonNull TextView textViewPower, @NonNull TextView textViewSpace,
      @NonNull TextView textViewTrim, @NonNull TextView totalText, @NonNull EditText trimEt,
      @NonNull RelativeLayout trimLayout, @NonNull TextView useCarFeel,
      @NonNull EditText weaknessEt, @NonNull RelativeLayout weaknessLayout,
      @NonNull TextView weaknessTv) {
    this.rootView = rootView;
    this.advantageEt = advantageEt;
    this.advantageLayout = advantageLayout;
    this.advantageTv = advantageTv;
    this.carFeelScrollerview = carFeelScrollerview;
    this.comfortEt = comfortEt;
    this.comfortLayout = comfortLayout;
    this.commentComfortLayout = commentComfortLayout;
    this.commentConfigureLayout = commentConfigureLayout;
    this.commentControlLayout = commentControlLayout;
    this.commentExteriorLayout = commentExteriorLayout;
    this.commentOilLayout = commentOilLayout;
    this.commentPowerLayout = commentPowerLayout;
    this.commentSpaceLayout = commentSpaceLayout;
    this.commentTrimLayout = commentTrimLayout;
    this.configureEt = configureEt;
    this.configureLayout = configureLayout;
    this.controlEt = controlEt;
    this.controlLayout = controlLayout;
    this.exteriorEt = exteriorEt;
    this.exteriorLayout = exteriorLayout;
    this.idRatingExterior = idRatingExterior;
    this.linearLayout = linearLayout;
    this.numberoneImage = numberoneImage;
    this.oilEt = oilEt;
    this.oilLayout = oilLayout;
    this.powerEt = powerEt;
    this.powerLayout = powerLayout;
    this.ratingComfort = ratingComfort;
    this.ratingConfigure = ratingConfigure;
    this.ratingControl = ratingControl;
    this.ratingOil = ratingOil;
    this.ratingPower = ratingPower;
    this.ratingSpace = ratingSpace;
    this.ratingTrim = ratingTrim;
    this.relaLayout = relaLayout;
    this.spaceEt = spaceEt;
    this.spaceLayout = spaceLayout;
    this.textViewComfort = textViewComfort;
    this.textViewConfigure = textViewConfigure;
    this.textViewControl = textViewControl;
    this.textViewExterior = textViewExterior;
    this.textViewExterior1 = textViewExterior1;
    this.textViewOil = textViewOil;
    this.textViewPower = textViewPower;
    this.textViewSpace = textViewSpace;
    this.textViewTrim = textViewTrim;
    this.totalText = totalText;
    this.trimEt = trimEt;
    this.trimLayout = trimLayout;
    this.useCarFeel = useCarFeel;
    this.weaknessEt = weaknessEt;
    this.weaknessLayout = weaknessLayout;
    this.weaknessTv = weaknessTv;
  }

  /**
   * Returns the ResizeLayout at the top of the layout. The covariant return type spares callers a
   * cast from View.
   */
  @Override
  @NonNull
  public cn.com.fentara.android.common.ui.ResizeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_* attributes
   * from the XML are not resolved against any container, and the tree is attached to nothing.
   */
  @NonNull
  public static FragmentCarfeelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false; when
   * attachToParent is true and parent is null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentCarfeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent. parent is still passed so the root's layout parameters are generated from it.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_carfeeling, parent, false);
    // Adding the view after inflation attaches it just as attachToRoot true would, while this
    // method can still bind and return the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. So if a view is missing, the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree whose root must be a ResizeLayout. Lookups go through
   * ViewBindings.findChildViewById, which searches the children of rootView rather than rootView
   * itself and returns null when nothing has the id.
   */
  @NonNull
  public static FragmentCarfeelingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is written before each lookup, so when a lookup
    // fails it still names the view that was missing.
    int id;
    // Labeled block used as an early exit. Each failed lookup does break missingId, which skips
    // the remaining lookups and the return and lands on the exception code after the block.
    // Reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view. For example, if
      // advantage_et is found but advantage_layout is not, id is left as R.id.advantage_layout.
      // The break then skips every later lookup, and the exception names advantage_layout.
      id = R.id.advantage_et;
      EditText advantageEt = ViewBindings.findChildViewById(rootView, id);
      if (advantageEt == null) {
        break missingId;
      }

      id = R.id.advantage_layout;
      RelativeLayout advantageLayout = ViewBindings.findChildViewById(rootView, id);
      if (advantageLayout == null) {
        break missingId;
      }

      id = R.id.advantage_tv;
      TextView advantageTv = ViewBindings.findChildViewById(rootView, id);
      if (advantageTv == null) {
        break missingId;
      }

      id = R.id.car_feel_scrollerview;
      // Assigning the result to a MyScrollView variable checks the found view's class. A view with
      // this id but another type fails here with ClassCastException instead of the missing-view
      // exception.
      MyScrollView carFeelScrollerview = ViewBindings.findChildViewById(rootView, id);
      if (carFeelScrollerview == null) {
        break missingId;
      }

      id = R.id.comfort_et;
      EditText comfortEt = ViewBindings.findChildViewById(rootView, id);
      if (comfortEt == null) {
        break missingId;
      }

      id = R.id.comfort_layout;
      RelativeLayout comfortLayout = ViewBindings.findChildViewById(rootView, id);
      if (comfortLayout == null) {
        break missingId;
      }

      id = R.id.comment_comfort_layout;
      RelativeLayout commentComfortLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentComfortLayout == null) {
        break missingId;
      }

      id = R.id.comment_configure_layout;
      RelativeLayout commentConfigureLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentConfigureLayout == null) {
        break missingId;
      }

      id = R.id.comment_control_layout;
      RelativeLayout commentControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentControlLayout == null) {
        break missingId;
      }

      id = R.id.comment_exterior_layout;
      RelativeLayout commentExteriorLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentExteriorLayout == null) {
        break missingId;
      }

      id = R.id.comment_oil_layout;
      RelativeLayout commentOilLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentOilLayout == null) {
        break missingId;
      }

      id = R.id.comment_power_layout;
      RelativeLayout commentPowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentPowerLayout == null) {
        break missingId;
      }

      id = R.id.comment_space_layout;
      RelativeLayout commentSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentSpaceLayout == null) {
        break missingId;
      }

      id = R.id.comment_trim_layout;
      RelativeLayout commentTrimLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTrimLayout == null) {
        break missingId;
      }

      id = R.id.configure_et;
      EditText configureEt = ViewBindings.findChildViewById(rootView, id);
      if (configureEt == null) {
        break missingId;
      }

      id = R.id.configure_layout;
      RelativeLayout configureLayout = ViewBindings.findChildViewById(rootView, id);
      if (configureLayout == null) {
        break missingId;
      }

      id = R.id.control_et;
      EditText controlEt = ViewBindings.findChildViewById(rootView, id);
      if (controlEt == null) {
        break missingId;
      }

      id = R.id.control_layout;
      RelativeLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.exterior_et;
      EditText exteriorEt = ViewBindings.findChildViewById(rootView, id);
      if (exteriorEt == null) {
        break missingId;
      }

      id = R.id.exterior_layout;
      RelativeLayout exteriorLayout = ViewBindings.findChildViewById(rootView, id);
      if (exteriorLayout == null) {
        break missingId;
      }

      id = R.id.id_rating_exterior;
      RatingBarCustom idRatingExterior = ViewBindings.findChildViewById(rootView, id);
      if (idRatingExterior == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.numberone_image;
      ImageView numberoneImage = ViewBindings.findChildViewById(rootView, id);
      if (numberoneImage == null) {
        break missingId;
      }

      id = R.id.oil_et;
      EditText oilEt = ViewBindings.findChildViewById(rootView, id);
      if (oilEt == null) {
        break missingId;
      }

      id = R.id.oil_layout;
      RelativeLayout oilLayout = ViewBindings.findChildViewById(rootView, id);
      if (oilLayout == null) {
        break missingId;
      }

      id = R.id.power_et;
      EditText powerEt = ViewBindings.findChildViewById(rootView, id);
      if (powerEt == null) {
        break missingId;
      }

      id = R.id.power_layout;
      RelativeLayout powerLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerLayout == null) {
        break missingId;
      }

      id = R.id.rating_comfort;
      RatingBarCustom ratingComfort = ViewBindings.findChildViewById(rootView, id);
      if (ratingComfort == null) {
        break missingId;
      }

      id = R.id.rating_configure;
      RatingBarCustom ratingConfigure = ViewBindings.findChildViewById(rootView, id);
      if (ratingConfigure == null) {
        break missingId;
      }

      id = R.id.rating_control;
      RatingBarCustom ratingControl = ViewBindings.findChildViewById(rootView, id);
      if (ratingControl == null) {
        break missingId;
      }

      id = R.id.rating_oil;
      RatingBarCustom ratingOil = ViewBindings.findChildViewById(rootView, id);
      if (ratingOil == null) {
        break missingId;
      }

      id = R.id.rating_power;
      RatingBarCustom ratingPower = ViewBindings.findChildViewById(rootView, id);
      if (ratingPower == null) {
        break missingId;
      }

      id = R.id.rating_space;
      RatingBarCustom ratingSpace = ViewBindings.findChildViewById(rootView, id);
      if (ratingSpace == null) {
        break missingId;
      }

      id = R.id.rating_trim;
      RatingBarCustom ratingTrim = ViewBindings.findChildViewById(rootView, id);
      if (ratingTrim == null) {
        break missingId;
      }

      // relaLayout has no lookup and no null check: the root itself is cast to ResizeLayout, which
      // throws ClassCastException if the root is another kind of view. The cast sits between
      // lookups, so it runs only after every earlier lookup has succeeded.
      ResizeLayout relaLayout = (ResizeLayout) rootView;

      // The lookups continue in the same pattern from here. When several views are absent, only
      // the first one is reached, so this order decides which id the exception reports.
      id = R.id.space_et;
      EditText spaceEt = ViewBindings.findChildViewById(rootView, id);
      if (spaceEt == null) {
        break missingId;
      }

      id = R.id.space_layout;
      RelativeLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.textView_comfort;
      TextView textViewComfort = ViewBindings.findChildViewById(rootView, id);
      if (textViewComfort == null) {
        break missingId;
      }

      id = R.id.textView_configure;
      TextView textViewConfigure = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigure == null) {
        break missingId;
      }

      id = R.id.textView_control;
      TextView textViewControl = ViewBindings.findChildViewById(rootView, id);
      if (textViewControl == null) {
        break missingId;
      }

      id = R.id.textView_exterior;
      TextView textViewExterior = ViewBindings.findChildViewById(rootView, id);
      if (textViewExterior == null) {
        break missingId;
      }

      id = R.id.textView_exterior1;
      TextView textViewExterior1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewExterior1 == null) {
        break missingId;
      }

      id = R.id.textView_oil;
      TextView textViewOil = ViewBindings.findChildViewById(rootView, id);
      if (textViewOil == null) {
        break missingId;
      }

      id = R.id.textView_power;
      TextView textViewPower = ViewBindings.findChildViewById(rootView, id);
      if (textViewPower == null) {
        break missingId;
      }

      id = R.id.textView_space;
      TextView textViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpace == null) {
        break missingId;
      }

      id = R.id.textView_trim;
      TextView textViewTrim = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrim == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.trim_et;
      EditText trimEt = ViewBindings.findChildViewById(rootView, id);
      if (trimEt == null) {
        break missingId;
      }

      id = R.id.trim_layout;
      RelativeLayout trimLayout = ViewBindings.findChildViewById(rootView, id);
      if (trimLayout == null) {
        break missingId;
      }

      id = R.id.use_car_feel;
      TextView useCarFeel = ViewBindings.findChildViewById(rootView, id);
      if (useCarFeel == null) {
        break missingId;
      }

      id = R.id.weakness_et;
      EditText weaknessEt = ViewBindings.findChildViewById(rootView, id);
      if (weaknessEt == null) {
        break missingId;
      }

      id = R.id.weakness_layout;
      RelativeLayout weaknessLayout = ViewBindings.findChildViewById(rootView, id);
      if (weaknessLayout == null) {
        break missingId;
      }

      // Last lookup. Passing it means every required view exists and the constructor can be
      // called.
      id = R.id.weakness_tv;
      TextView weaknessTv = ViewBindings.findChildViewById(rootView, id);
      if (weaknessTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. rootView is cast again for the
      // rootView parameter, and relaLayout comes from the same root, so both fields hold the root.
      return new FragmentCarfeelingBinding((ResizeLayout) rootView, advantageEt, advantageLayout,
          advantageTv, carFeelScrollerview, comfortEt, comfortLayout, commentComfortLayout,
          commentConfigureLayout, commentControlLayout, commentExteriorLayout, commentOilLayout,
          commentPowerLayout, commentSpaceLayout, commentTrimLayout, configureEt, configureLayout,
          controlEt, controlLayout, exteriorEt, exteriorLayout, idRatingExterior, linearLayout,
          numberoneImage, oilEt, oilLayout, powerEt, powerLayout, ratingComfort, ratingConfigure,
          ratingControl, ratingOil, ratingPower, ratingSpace, ratingTrim, relaLayout, spaceEt,
          spaceLayout, textViewComfort, textViewConfigure, textViewControl, textViewExterior,
          textViewExterior1, textViewOil, textViewPower, textViewSpace, textViewTrim, totalText,
          trimEt, trimLayout, useCarFeel, weaknessEt, weaknessLayout, weaknessTv);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    // getResourceName turns it into a full resource name of the form package:id/entry, for example
    // one ending in id/advantage_layout, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. Nothing here catches it, so it
    // propagates out of bind and out of inflate to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
