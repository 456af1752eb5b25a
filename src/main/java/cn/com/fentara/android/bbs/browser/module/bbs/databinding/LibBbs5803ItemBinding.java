/*
 * Gives typed access to thirteen views found under the LinearLayout root of the lib_bbs_580_3_item
 * layout: a title TextView, two more TextViews, a RelativeLayout, three LinearLayouts and six
 * AppCompatImageViews. Both inflate overloads build the view tree and hand it to bind. bind looks
 * up every required id in a fixed order and only then calls the private constructor, so a returned
 * instance has every field set. A layout lacking any of the ids fails inside bind with a
 * NullPointerException naming the first missing one, not later when a field is read. Callers reach
 * the views through the public final fields and getRoot.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * Instances exist only through bind, because the constructor is private, and every field is final,
 * so the references never change after construction.
 */
public final class LibBbs5803ItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is typed as LinearLayout because bind casts
   * the passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bbsItemBottom;

  @NonNull
  public final TextView bbsItemBottomFrom;

  @NonNull
  public final TextView bbsItemBottomReplyNum;

  @NonNull
  public final LinearLayout bbsItemImageLayout1;

  @NonNull
  public final AppCompatImageView bbsItemImageLayout11;

  @NonNull
  public final AppCompatImageView bbsItemImageLayout12;

  @NonNull
  public final AppCompatImageView bbsItemImageLayout13;

  @NonNull
  public final LinearLayout bbsItemImageLayout1Li;

  @NonNull
  public final LinearLayout bbsItemImageLayout2;

  @NonNull
  public final AppCompatImageView bbsItemImageLayout21;

  @NonNull
  public final AppCompatImageView bbsItemImageLayout22;

  @NonNull
  public final AppCompatImageView bbsItemImageLayout23;

  @NonNull
  public final TextView bbsItemTitle;

  /**
   * Only stores references; all lookups and null checks happen in bind before this runs.
   */
  private LibBbs5803ItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bbsItemBottom, @NonNull TextView bbsItemBottomFrom,
      @NonNull TextView bbsItemBottomReplyNum, @NonNull LinearLayout bbsItemImageLayout1,
      @NonNull AppCompatImageView bbsItemImageLayout11,
      @NonNull AppCompatImageView bbsItemImageLayout12,
      @NonNull AppCompatImageView bbsItemImageLayout13, @NonNull LinearLayout bbsItemImageLayout1Li,
      @NonNull LinearLayout bbsItemImageLayout2, @NonNull AppCompatImageView bbsItemImageLayout21,
      @NonNull AppCompatImageView bbsItemImageLayout22,
      @NonNull AppCompatImageView bbsItemImageLayout23, @NonNull TextView bbsItemTitle) {
    this.rootView = rootView;
    this.bbsItemBottom = bbsItemBottom;
    this.bbsItemBottomFrom = bbsItemBottomFrom;
    this.bbsItemBottomReplyNum = bbsItemBottomReplyNum;
    this.bbsItemImageLayout1 = bbsItemImageLayout1;
    this.bbsItemImageLayout11 = bbsItemImageLayout11;
    this.bbsItemImageLayout12 = bbsItemImageLayout12;
    this.bbsItemImageLayout13 = bbsItemImageLayout13;
    this.bbsItemImageLayout1Li = bbsItemImageLayout1Li;
    this.bbsItemImageLayout2 = bbsItemImageLayout2;
    this.bbsItemImageLayout21 = bbsItemImageLayout21;
    this.bbsItemImageLayout22 = bbsItemImageLayout22;
    this.bbsItemImageLayout23 = bbsItemImageLayout23;
    this.bbsItemTitle = bbsItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbs5803ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root's own layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbs5803ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the layout's own root rather than the
    // parent; a given parent still supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.lib_bbs_580_3_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown while the root
    // stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static LibBbs5803ItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out to the throw below,
    // and full success returns from inside it.
    missingId: {
      id = R.id.bbs_item_bottom;
      // findChildViewById searches only the descendants of rootView and returns null when the id
      // is absent, which is what drives the break.
      RelativeLayout bbsItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemBottom == null) {
        break missingId;
      }

      id = R.id.bbs_item_bottom_from;
      TextView bbsItemBottomFrom = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemBottomFrom == null) {
        break missingId;
      }

      id = R.id.bbs_item_bottom_reply_num;
      TextView bbsItemBottomReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemBottomReplyNum == null) {
        break missingId;
      }

      id = R.id.bbs_item_image_layout_1;
      LinearLayout bbsItemImageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemImageLayout1 == null) {
        break missingId;
      }

      id = R.id.bbs_item_image_layout_1_1;
      AppCompatImageView bbsItemImageLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemImageLayout11 == null) {
        break missingId;
      }

      id = R.id.bbs_item_image_layout_1_2;
      AppCompatImageView bbsItemImageLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemImageLayout12 == null) {
        break missingId;
      }

      id = R.id.bbs_item_image_layout_1_3;
      AppCompatImageView bbsItemImageLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemImageLayout13 == null) {
        break missingId;
      }

      // This id is bbs_item_image_layout1_li, which differs from bbs_item_image_layout_1 in its
      // underscores; the two are separate resources and both must exist.
      id = R.id.bbs_item_image_layout1_li;
      LinearLayout bbsItemImageLayout1Li = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemImageLayout1Li == null) {
        break missingId;
      }

      id = R.id.bbs_item_image_layout_2;
      LinearLayout bbsItemImageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemImageLayout2 == null) {
        break missingId;
      }

      id = R.id.bbs_item_image_layout_2_1;
      AppCompatImageView bbsItemImageLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemImageLayout21 == null) {
        break missingId;
      }

      id = R.id.bbs_item_image_layout_2_2;
      AppCompatImageView bbsItemImageLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemImageLayout22 == null) {
        break missingId;
      }

      id = R.id.bbs_item_image_layout_2_3;
      AppCompatImageView bbsItemImageLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemImageLayout23 == null) {
        break missingId;
      }

      id = R.id.bbs_item_title;
      TextView bbsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbsItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when all
      // thirteen ids were found.
      return new LibBbs5803ItemBinding((LinearLayout) rootView, bbsItemBottom, bbsItemBottomFrom,
          bbsItemBottomReplyNum, bbsItemImageLayout1, bbsItemImageLayout11, bbsItemImageLayout12,
          bbsItemImageLayout13, bbsItemImageLayout1Li, bbsItemImageLayout2, bbsItemImageLayout21,
          bbsItemImageLayout22, bbsItemImageLayout23, bbsItemTitle);
    }
    // Example: if bbs_item_bottom_from is absent, id still holds R.id.bbs_item_bottom_from,
    // getResourceName gives a name in the package:id/bbs_item_bottom_from form, and the message
    // ends with it; ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
