/*
 * Builds a typed holder for the teiminal_cardrecyc_item layout, a LinearLayout root with sixteen
 * required child views: two config name icon and text pairs, name and value text pairs, a title, a
 * rank, two tags, an image and a price. The inflate methods create the view tree from the layout
 * resource and always finish by calling bind. bind finds each child by id in declaration order
 * and, only if every one exists, builds the binding through the private constructor. The fields
 * are final references into that one tree, so callers set text and images on them directly instead
 * of searching by id each time.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding for the layout teiminal_cardrecyc_item.xml.
 */
public final class TeiminalCardrecycItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to LinearLayout, so the layout root must be
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commenttagsLayout;

  @NonNull
  public final LinearLayout configLayout;

  /**
   * The one and two variants are looked up separately, so a layout that keeps only one member of a
   * pair fails in bind rather than yielding a half-filled binding.
   */
  @NonNull
  public final ImageView confignameOneIv;

  @NonNull
  public final TextView confignameOneTv;

  @NonNull
  public final ImageView confignameTwoIv;

  @NonNull
  public final TextView confignameTwoTv;

  @NonNull
  public final TextView itemAudiTitle;

  @NonNull
  public final TextView itemNameoneTv;

  @NonNull
  public final TextView itemNametwoTv;

  @NonNull
  public final TextView itemRank;

  @NonNull
  public final TextView itemValueoneTv;

  @NonNull
  public final TextView itemValuetwoTv;

  /**
   * tagOne and tagTwo are found anywhere under the root; bind does not check that they sit inside
   * commenttagsLayout.
   */
  @NonNull
  public final TextView tagOne;

  @NonNull
  public final TextView tagTwo;

  @NonNull
  public final ImageView termaItemIv;

  @NonNull
  public final TextView termaItemPrice;

  /**
   * Private, so every instance comes from bind after all sixteen lookups have returned non-null
   * views.
   */
  private TeiminalCardrecycItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commenttagsLayout, @NonNull LinearLayout configLayout,
      @NonNull ImageView confignameOneIv, @NonNull TextView confignameOneTv,
      @NonNull ImageView confignameTwoIv, @NonNull TextView confignameTwoTv,
      @NonNull TextView itemAudiTitle, @NonNull TextView itemNameoneTv,
      @NonNull TextView itemNametwoTv, @NonNull TextView itemRank,
      @NonNull TextView itemValueoneTv, @NonNull TextView itemValuetwoTv,
      @NonNull TextView tagOne, @NonNull TextView tagTwo, @NonNull ImageView termaItemIv,
      @NonNull TextView termaItemPrice) {
    this.rootView = rootView;
    this.commenttagsLayout = commenttagsLayout;
    this.configLayout = configLayout;
    this.confignameOneIv = confignameOneIv;
    this.confignameOneTv = confignameOneTv;
    this.confignameTwoIv = confignameTwoIv;
    this.confignameTwoTv = confignameTwoTv;
    this.itemAudiTitle = itemAudiTitle;
    this.itemNameoneTv = itemNameoneTv;
    this.itemNametwoTv = itemNametwoTv;
    this.itemRank = itemRank;
    this.itemValueoneTv = itemValueoneTv;
    this.itemValuetwoTv = itemValuetwoTv;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.termaItemIv = termaItemIv;
    this.termaItemPrice = termaItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the item's root gets no container LayoutParams and stays detached.
   */
  @NonNull
  public static TeiminalCardrecycItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeiminalCardrecycItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root itself, which bind
    // needs; parent only provides LayoutParams, and it must be non-null when attachToParent is
    // true because it is added to by hand below.
    View root = inflater.inflate(R.layout.teiminal_cardrecyc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeiminalCardrecycItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path can name the missing view.
    int id;
    // A failed lookup breaks out of this block past the return; checks run in field order and stop
    // at the first gap.
    missingId: {
      id = R.id.commenttags_layout;
      LinearLayout commenttagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commenttagsLayout == null) {
        break missingId;
      }

      id = R.id.config_layout;
      LinearLayout configLayout = ViewBindings.findChildViewById(rootView, id);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.configname_one_iv;
      ImageView confignameOneIv = ViewBindings.findChildViewById(rootView, id);
      if (confignameOneIv == null) {
        break missingId;
      }

      id = R.id.configname_one_tv;
      TextView confignameOneTv = ViewBindings.findChildViewById(rootView, id);
      if (confignameOneTv == null) {
        break missingId;
      }

      id = R.id.configname_two_iv;
      ImageView confignameTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (confignameTwoIv == null) {
        break missingId;
      }

      id = R.id.configname_two_tv;
      TextView confignameTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (confignameTwoTv == null) {
        break missingId;
      }

      id = R.id.item_audi_title;
      TextView itemAudiTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAudiTitle == null) {
        break missingId;
      }

      id = R.id.item_nameone_tv;
      TextView itemNameoneTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameoneTv == null) {
        break missingId;
      }

      id = R.id.item_nametwo_tv;
      TextView itemNametwoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNametwoTv == null) {
        break missingId;
      }

      id = R.id.item_rank;
      TextView itemRank = ViewBindings.findChildViewById(rootView, id);
      if (itemRank == null) {
        break missingId;
      }

      id = R.id.item_valueone_tv;
      TextView itemValueoneTv = ViewBindings.findChildViewById(rootView, id);
      if (itemValueoneTv == null) {
        break missingId;
      }

      id = R.id.item_valuetwo_tv;
      TextView itemValuetwoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemValuetwoTv == null) {
        break missingId;
      }

      id = R.id.tag_one;
      TextView tagOne = ViewBindings.findChildViewById(rootView, id);
      if (tagOne == null) {
        break missingId;
      }

      id = R.id.tag_two;
      TextView tagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      id = R.id.terma_item_iv;
      ImageView termaItemIv = ViewBindings.findChildViewById(rootView, id);
      if (termaItemIv == null) {
        break missingId;
      }

      id = R.id.terma_item_price;
      TextView termaItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (termaItemPrice == null) {
        break missingId;
      }

      // All sixteen lookups succeeded, so the constructor never receives null.
      return new TeiminalCardrecycItemBinding((LinearLayout) rootView, commenttagsLayout,
          configLayout, confignameOneIv, confignameOneTv, confignameTwoIv, confignameTwoTv,
          itemAudiTitle, itemNameoneTv, itemNametwoTv, itemRank, itemValueoneTv, itemValuetwoTv,
          tagOne, tagTwo, termaItemIv, termaItemPrice);
    }
    // The resource name is the full package:type/entry form; for example, with tag_two absent, the
    // loop breaks with id equal to R.id.tag_two, and the exception text ends in id/tag_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
