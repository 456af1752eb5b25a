/*
 * Builds a typed holder for the teiminal_recyc_item layout, a LinearLayout root holding the same
 * sixteen required children as the card item binding, plus one extra field for the root layout
 * itself. inflate creates the tree from the layout resource and delegates to bind. bind checks
 * each child id in a fixed order, throws on the first one that is absent, and otherwise passes
 * every view to the private constructor. Callers read and fill the final view fields instead of
 * calling findViewById, and getRoot returns the view to attach to a list row or container.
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
 * A view binding for the layout teiminal_recyc_item.xml.
 */
public final class TeiminalRecycItemBinding implements ViewBinding {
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

  @NonNull
  public final ImageView confignameOneIv;

  @NonNull
  public final TextView confignameOneTv;

  /**
   * The one and two config name views are separate lookups, so each must be present in the layout
   * or bind throws.
   */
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

  @NonNull
  public final TextView tagOne;

  @NonNull
  public final TextView tagTwo;

  @NonNull
  public final ImageView termaItemIv;

  @NonNull
  public final TextView termaItemPrice;

  /**
   * Not looked up by id: bind casts the root view to LinearLayout and stores it here, so this
   * field and rootView always hold the same object.
   */
  @NonNull
  public final LinearLayout termalItemLayout;

  /**
   * Private, so instances are built only by bind once every child lookup has returned a view.
   */
  private TeiminalRecycItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commenttagsLayout, @NonNull LinearLayout configLayout,
      @NonNull ImageView confignameOneIv, @NonNull TextView confignameOneTv,
      @NonNull ImageView confignameTwoIv, @NonNull TextView confignameTwoTv,
      @NonNull TextView itemAudiTitle, @NonNull TextView itemNameoneTv,
      @NonNull TextView itemNametwoTv, @NonNull TextView itemRank,
      @NonNull TextView itemValueoneTv, @NonNull TextView itemValuetwoTv,
      @NonNull TextView tagOne, @NonNull TextView tagTwo, @NonNull ImageView termaItemIv,
      @NonNull TextView termaItemPrice, @NonNull LinearLayout termalItemLayout) {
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
    this.termalItemLayout = termalItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container LayoutParams are applied and the view is left
   * unattached.
   */
  @NonNull
  public static TeiminalRecycItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeiminalRecycItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the item root, which bind expects;
    // parent only supplies LayoutParams, and it must be non-null when attachToParent is true since
    // it is added to by hand below.
    View root = inflater.inflate(R.layout.teiminal_recyc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeiminalRecycItemBinding bind(@NonNull View rootView) {
    // Records the id under test so that, after a failed lookup, the error below can report which
    // view was missing.
    int id;
    // Any missing child breaks to the code after this block; the lookups run in order and the rest
    // are skipped once one fails.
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

      // ViewBindings.findChildViewById searches only the views below rootView, so a root view is
      // taken directly instead of being looked up by id.
      LinearLayout termalItemLayout = (LinearLayout) rootView;

      // Reached only when all sixteen child lookups succeeded; the root is passed twice, as
      // rootView and as termalItemLayout.
      return new TeiminalRecycItemBinding((LinearLayout) rootView, commenttagsLayout, configLayout,
          confignameOneIv, confignameOneTv, confignameTwoIv, confignameTwoTv, itemAudiTitle,
          itemNameoneTv, itemNametwoTv, itemRank, itemValueoneTv, itemValuetwoTv, tagOne, tagTwo,
          termaItemIv, termaItemPrice, termalItemLayout);
    }
    // The name has the full package:type/entry form; for example, a missing terma_item_price
    // leaves id at R.id.terma_item_price, and the message ends in id/terma_item_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
