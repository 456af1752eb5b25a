/*
 * Wraps one list item layout rooted in a LinearLayout. The root holds a title TextView, two image
 * rows (each a LinearLayout with three AppCompatImageViews), one more LinearLayout, and a bottom
 * RelativeLayout with four TextViews. inflate builds the tree and always delegates to bind. bind
 * looks up fifteen descendants in alphabetical field-name order and throws at the first absent
 * one. Every field is final and non-null, so once a binding exists a caller can show or hide whole
 * rows or fill labels without null checks.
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

public final class LibBbsTravelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first. Its four TextView siblings in the field list follow in alphabetical order:
   * read, reply, support, type.
   */
  @NonNull
  public final RelativeLayout bbsTravelItemBottom;

  @NonNull
  public final TextView bbsTravelItemBottomReadNum;

  @NonNull
  public final TextView bbsTravelItemBottomReplyNum;

  @NonNull
  public final TextView bbsTravelItemBottomSupportNum;

  @NonNull
  public final TextView bbsTravelItemBottomType;

  /**
   * Image row one. Its images are the fields numbered 11 to 13, and row two mirrors it with layout
   * 2 and 21 to 23.
   */
  @NonNull
  public final LinearLayout bbsTravelItemImageLayout1;

  @NonNull
  public final AppCompatImageView bbsTravelItemImageLayout11;

  @NonNull
  public final AppCompatImageView bbsTravelItemImageLayout12;

  @NonNull
  public final AppCompatImageView bbsTravelItemImageLayout13;

  /**
   * A separate LinearLayout whose ID, bbs_travel_item_image_layout1_li, has no underscore after
   * layout. A search for the layout_1 prefix will not find it, even though it sits between row
   * one's images and row two.
   */
  @NonNull
  public final LinearLayout bbsTravelItemImageLayout1Li;

  @NonNull
  public final LinearLayout bbsTravelItemImageLayout2;

  @NonNull
  public final AppCompatImageView bbsTravelItemImageLayout21;

  @NonNull
  public final AppCompatImageView bbsTravelItemImageLayout22;

  @NonNull
  public final AppCompatImageView bbsTravelItemImageLayout23;

  @NonNull
  public final TextView bbsTravelItemTitle;

  /**
   * Sixteen positional parameters, including two runs of three same-typed AppCompatImageViews. A
   * swap within a run would compile and silently bind the wrong image, so keep this order aligned
   * with the call in bind.
   */
  private LibBbsTravelItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bbsTravelItemBottom, @NonNull TextView bbsTravelItemBottomReadNum,
      @NonNull TextView bbsTravelItemBottomReplyNum,
      @NonNull TextView bbsTravelItemBottomSupportNum, @NonNull TextView bbsTravelItemBottomType,
      @NonNull LinearLayout bbsTravelItemImageLayout1,
      @NonNull AppCompatImageView bbsTravelItemImageLayout11,
      @NonNull AppCompatImageView bbsTravelItemImageLayout12,
      @NonNull AppCompatImageView bbsTravelItemImageLayout13,
      @NonNull LinearLayout bbsTravelItemImageLayout1Li,
      @NonNull LinearLayout bbsTravelItemImageLayout2,
      @NonNull AppCompatImageView bbsTravelItemImageLayout21,
      @NonNull AppCompatImageView bbsTravelItemImageLayout22,
      @NonNull AppCompatImageView bbsTravelItemImageLayout23, @NonNull TextView bbsTravelItemTitle) {
    this.rootView = rootView;
    this.bbsTravelItemBottom = bbsTravelItemBottom;
    this.bbsTravelItemBottomReadNum = bbsTravelItemBottomReadNum;
    this.bbsTravelItemBottomReplyNum = bbsTravelItemBottomReplyNum;
    this.bbsTravelItemBottomSupportNum = bbsTravelItemBottomSupportNum;
    this.bbsTravelItemBottomType = bbsTravelItemBottomType;
    this.bbsTravelItemImageLayout1 = bbsTravelItemImageLayout1;
    this.bbsTravelItemImageLayout11 = bbsTravelItemImageLayout11;
    this.bbsTravelItemImageLayout12 = bbsTravelItemImageLayout12;
    this.bbsTravelItemImageLayout13 = bbsTravelItemImageLayout13;
    this.bbsTravelItemImageLayout1Li = bbsTravelItemImageLayout1Li;
    this.bbsTravelItemImageLayout2 = bbsTravelItemImageLayout2;
    this.bbsTravelItemImageLayout21 = bbsTravelItemImageLayout21;
    this.bbsTravelItemImageLayout22 = bbsTravelItemImageLayout22;
    this.bbsTravelItemImageLayout23 = bbsTravelItemImageLayout23;
    this.bbsTravelItemTitle = bbsTravelItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsTravelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsTravelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters of parent's type without being attached. The next line
    // attaches it only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_travel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsTravelItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break out of this block leaves id naming the
    // view that failed.
    missingId: {
      id = R.id.bbs_travel_item_bottom;
      RelativeLayout bbsTravelItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemBottom == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_bottom_read_num;
      TextView bbsTravelItemBottomReadNum = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemBottomReadNum == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_bottom_reply_num;
      TextView bbsTravelItemBottomReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemBottomReplyNum == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_bottom_support_num;
      TextView bbsTravelItemBottomSupportNum = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemBottomSupportNum == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_bottom_type;
      TextView bbsTravelItemBottomType = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemBottomType == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_image_layout_1;
      LinearLayout bbsTravelItemImageLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemImageLayout1 == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if image 1_1 and the title were both absent,
      // the exception would name bbs_travel_item_image_layout_1_1, because the title is checked
      // fifteenth and last.
      id = R.id.bbs_travel_item_image_layout_1_1;
      AppCompatImageView bbsTravelItemImageLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemImageLayout11 == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_image_layout_1_2;
      AppCompatImageView bbsTravelItemImageLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemImageLayout12 == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_image_layout_1_3;
      AppCompatImageView bbsTravelItemImageLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemImageLayout13 == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_image_layout1_li;
      LinearLayout bbsTravelItemImageLayout1Li = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemImageLayout1Li == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_image_layout_2;
      LinearLayout bbsTravelItemImageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemImageLayout2 == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_image_layout_2_1;
      AppCompatImageView bbsTravelItemImageLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemImageLayout21 == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_image_layout_2_2;
      AppCompatImageView bbsTravelItemImageLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemImageLayout22 == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_image_layout_2_3;
      AppCompatImageView bbsTravelItemImageLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemImageLayout23 == null) {
        break missingId;
      }

      id = R.id.bbs_travel_item_title;
      TextView bbsTravelItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbsTravelItemTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after all
      // fifteen lookups succeed.
      return new LibBbsTravelItemBinding((LinearLayout) rootView, bbsTravelItemBottom,
          bbsTravelItemBottomReadNum, bbsTravelItemBottomReplyNum, bbsTravelItemBottomSupportNum,
          bbsTravelItemBottomType, bbsTravelItemImageLayout1, bbsTravelItemImageLayout11,
          bbsTravelItemImageLayout12, bbsTravelItemImageLayout13, bbsTravelItemImageLayout1Li,
          bbsTravelItemImageLayout2, bbsTravelItemImageLayout21, bbsTravelItemImageLayout22,
          bbsTravelItemImageLayout23, bbsTravelItemTitle);
    }
    // The resource name has the form package:id/entry, for example ending in
    // id/bbs_travel_item_title when the title is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
