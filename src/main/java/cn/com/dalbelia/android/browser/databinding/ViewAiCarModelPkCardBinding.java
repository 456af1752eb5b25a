/*
 * Binds the views of the view_ai_car_model_pk_card layout so callers reach its nineteen child
 * views through typed final fields instead of repeated lookups. inflate adds the layout's views
 * straight into a caller-supplied parent and then hands that parent to bind, so the parent itself
 * becomes the binding's root. bind looks up each required id in a fixed order. It either builds
 * the binding from all of them or throws on the first one it cannot find. Instances never change
 * once built, since the private constructor only stores references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.card.AiCarModelPkItem;

import com.google.android.flexbox.FlexboxLayout;

public final class ViewAiCarModelPkCardBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
   * created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgLeft;

  @NonNull
  public final View bgRight;

  /**
   * A ConstraintLayout helper that is looked up like any visible view, so the layout must give it
   * the item_barrier id or bind fails.
   */
  @NonNull
  public final Barrier itemBarrier;

  @NonNull
  public final AiCarModelPkItem itemLeft;

  @NonNull
  public final AiCarModelPkItem itemRight;

  @NonNull
  public final ImageView ivBgLeft;

  @NonNull
  public final ImageView ivBgRight;

  @NonNull
  public final FlexboxLayout leftOptions;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final ImageView pk;

  @NonNull
  public final ConstraintLayout pkOptionLeft;

  @NonNull
  public final ImageView pkOptionLeftBg;

  @NonNull
  public final TextView pkOptionLeftTitle;

  @NonNull
  public final ConstraintLayout pkOptionRight;

  @NonNull
  public final ImageView pkOptionRightBg;

  @NonNull
  public final TextView pkOptionRightTitle;

  @NonNull
  public final FlexboxLayout rightOptions;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to get an instance, which means every field was found
   * before construction.
   */
  private ViewAiCarModelPkCardBinding(@NonNull View rootView, @NonNull View bgLeft,
      @NonNull View bgRight, @NonNull Barrier itemBarrier, @NonNull AiCarModelPkItem itemLeft,
      @NonNull AiCarModelPkItem itemRight, @NonNull ImageView ivBgLeft,
      @NonNull ImageView ivBgRight, @NonNull FlexboxLayout leftOptions,
      @NonNull FrameLayout more, @NonNull LinearLayout options, @NonNull ImageView pk,
      @NonNull ConstraintLayout pkOptionLeft, @NonNull ImageView pkOptionLeftBg,
      @NonNull TextView pkOptionLeftTitle, @NonNull ConstraintLayout pkOptionRight,
      @NonNull ImageView pkOptionRightBg, @NonNull TextView pkOptionRightTitle,
      @NonNull FlexboxLayout rightOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.itemBarrier = itemBarrier;
    this.itemLeft = itemLeft;
    this.itemRight = itemRight;
    this.ivBgLeft = ivBgLeft;
    this.ivBgRight = ivBgRight;
    this.leftOptions = leftOptions;
    this.more = more;
    this.options = options;
    this.pk = pk;
    this.pkOptionLeft = pkOptionLeft;
    this.pkOptionLeftBg = pkOptionLeftBg;
    this.pkOptionLeftTitle = pkOptionLeftTitle;
    this.pkOptionRight = pkOptionRight;
    this.pkOptionRightBg = pkOptionRightBg;
    this.pkOptionRightTitle = pkOptionRightTitle;
    this.rightOptions = rightOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarModelPkCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not checked at run time, so a null parent is rejected here with
    // NullPointerException before any inflation, because both inflating and binding need it as the
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent right away; its return value is
    // not needed because parent is what gets bound.
    inflater.inflate(R.layout.view_ai_car_model_pk_card, parent);
    // Any missing id surfaces from here as the NullPointerException thrown by bind.
    return bind(parent);
  }

  @NonNull
  public static ViewAiCarModelPkCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in field order and the first null stops the sequence. Example: if the layout
    // lacked R.id.more, the eight lookups from bg_left through left_options succeed, id is left at
    // R.id.more, and control jumps past the return to the throw below.
    missingId: {
      id = R.id.bg_left;
      // findChildViewById searches the views under rootView, and its generic return type means a
      // view of the wrong class fails here with ClassCastException instead of yielding null.
      View bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bg_right;
      View bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      id = R.id.item_barrier;
      Barrier itemBarrier = ViewBindings.findChildViewById(rootView, id);
      if (itemBarrier == null) {
        break missingId;
      }

      id = R.id.item_left;
      AiCarModelPkItem itemLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemLeft == null) {
        break missingId;
      }

      id = R.id.item_right;
      AiCarModelPkItem itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.iv_bg_left;
      ImageView ivBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLeft == null) {
        break missingId;
      }

      id = R.id.iv_bg_right;
      ImageView ivBgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRight == null) {
        break missingId;
      }

      id = R.id.left_options;
      FlexboxLayout leftOptions = ViewBindings.findChildViewById(rootView, id);
      if (leftOptions == null) {
        break missingId;
      }

      id = R.id.more;
      FrameLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.pk;
      ImageView pk = ViewBindings.findChildViewById(rootView, id);
      if (pk == null) {
        break missingId;
      }

      id = R.id.pk_option_left;
      ConstraintLayout pkOptionLeft = ViewBindings.findChildViewById(rootView, id);
      if (pkOptionLeft == null) {
        break missingId;
      }

      id = R.id.pk_option_left_bg;
      ImageView pkOptionLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (pkOptionLeftBg == null) {
        break missingId;
      }

      id = R.id.pk_option_left_title;
      TextView pkOptionLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (pkOptionLeftTitle == null) {
        break missingId;
      }

      id = R.id.pk_option_right;
      ConstraintLayout pkOptionRight = ViewBindings.findChildViewById(rootView, id);
      if (pkOptionRight == null) {
        break missingId;
      }

      id = R.id.pk_option_right_bg;
      ImageView pkOptionRightBg = ViewBindings.findChildViewById(rootView, id);
      if (pkOptionRightBg == null) {
        break missingId;
      }

      id = R.id.pk_option_right_title;
      TextView pkOptionRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (pkOptionRightTitle == null) {
        break missingId;
      }

      id = R.id.right_options;
      FlexboxLayout rightOptions = ViewBindings.findChildViewById(rootView, id);
      if (rightOptions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every NonNull field is set.
      return new ViewAiCarModelPkCardBinding(rootView, bgLeft, bgRight, itemBarrier, itemLeft,
          itemRight, ivBgLeft, ivBgRight, leftOptions, more, options, pk, pkOptionLeft,
          pkOptionLeftBg, pkOptionLeftTitle, pkOptionRight, pkOptionRightBg, pkOptionRightTitle,
          rightOptions, tvTitle);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/more for the
    // example above, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
