/*
 * Binds the lib_travel_edit_title_item layout, a LinearLayout root with seventeen required child
 * views, to typed public fields. The fields cover an EditText, a cover area made of images, a
 * ProgressBar and layouts, and a set of info text and image views. inflate builds the tree and
 * passes it to bind, which looks up every child in a fixed order. bind creates the binding only
 * when all children are present, and otherwise throws, naming the first missing ID. The
 * constructor is private and is called only from bind, so every instance holds seventeen non-null
 * views from one tree.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibTravelEditTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout libTravelNewContentItemInfoLayout;

  @NonNull
  public final ImageView libTravelTitleItemCover;

  @NonNull
  public final ImageView libTravelTitleItemCoverAdd;

  @NonNull
  public final LinearLayout libTravelTitleItemCoverAddLayout;

  @NonNull
  public final ProgressBar libTravelTitleItemCoverLoading;

  @NonNull
  public final LinearLayout libTravelTitleItemCoverLoadingLayout;

  @NonNull
  public final TextView libTravelTitleItemCoverUpdate;

  @NonNull
  public final RelativeLayout libTravelTitleItemInfo;

  @NonNull
  public final TextView libTravelTitleItemInfoContentAttribution;

  @NonNull
  public final TextView libTravelTitleItemInfoDate;

  @NonNull
  public final TextView libTravelTitleItemInfoDays;

  @NonNull
  public final ImageView libTravelTitleItemInfoImg;

  @NonNull
  public final LinearLayout libTravelTitleItemInfoLayout;

  @NonNull
  public final TextView libTravelTitleItemInfoSpend;

  @NonNull
  public final TextView libTravelTitleItemInfoTravelAddress;

  @NonNull
  public final TextView libTravelTitleItemInfoType;

  @NonNull
  public final EditText libTravelTitleItemTxt;

  /**
   * The views arrive already checked for null by bind, which is why the NonNull fields hold. The
   * argument order must match the call in bind exactly: many parameters share the TextView,
   * ImageView or LinearLayout type, so a swap would compile but bind the wrong view.
   */
  private LibTravelEditTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout libTravelNewContentItemInfoLayout,
      @NonNull ImageView libTravelTitleItemCover, @NonNull ImageView libTravelTitleItemCoverAdd,
      @NonNull LinearLayout libTravelTitleItemCoverAddLayout,
      @NonNull ProgressBar libTravelTitleItemCoverLoading,
      @NonNull LinearLayout libTravelTitleItemCoverLoadingLayout,
      @NonNull TextView libTravelTitleItemCoverUpdate,
      @NonNull RelativeLayout libTravelTitleItemInfo,
      @NonNull TextView libTravelTitleItemInfoContentAttribution,
      @NonNull TextView libTravelTitleItemInfoDate, @NonNull TextView libTravelTitleItemInfoDays,
      @NonNull ImageView libTravelTitleItemInfoImg,
      @NonNull LinearLayout libTravelTitleItemInfoLayout,
      @NonNull TextView libTravelTitleItemInfoSpend,
      @NonNull TextView libTravelTitleItemInfoTravelAddress,
      @NonNull TextView libTravelTitleItemInfoType, @NonNull EditText libTravelTitleItemTxt) {
    this.rootView = rootView;
    this.libTravelNewContentItemInfoLayout = libTravelNewContentItemInfoLayout;
    this.libTravelTitleItemCover = libTravelTitleItemCover;
    this.libTravelTitleItemCoverAdd = libTravelTitleItemCoverAdd;
    this.libTravelTitleItemCoverAddLayout = libTravelTitleItemCoverAddLayout;
    this.libTravelTitleItemCoverLoading = libTravelTitleItemCoverLoading;
    this.libTravelTitleItemCoverLoadingLayout = libTravelTitleItemCoverLoadingLayout;
    this.libTravelTitleItemCoverUpdate = libTravelTitleItemCoverUpdate;
    this.libTravelTitleItemInfo = libTravelTitleItemInfo;
    this.libTravelTitleItemInfoContentAttribution = libTravelTitleItemInfoContentAttribution;
    this.libTravelTitleItemInfoDate = libTravelTitleItemInfoDate;
    this.libTravelTitleItemInfoDays = libTravelTitleItemInfoDays;
    this.libTravelTitleItemInfoImg = libTravelTitleItemInfoImg;
    this.libTravelTitleItemInfoLayout = libTravelTitleItemInfoLayout;
    this.libTravelTitleItemInfoSpend = libTravelTitleItemInfoSpend;
    this.libTravelTitleItemInfoTravelAddress = libTravelTitleItemInfoTravelAddress;
    this.libTravelTitleItemInfoType = libTravelTitleItemInfoType;
    this.libTravelTitleItemTxt = libTravelTitleItemTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTravelEditTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelEditTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, while
    // false keeps attaching to the explicit addView below. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.lib_travel_edit_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTravelEditTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // There are seventeen lookups in field order, and each sets id first. For example, if both the
    // days and spend text views are absent, the break happens at days, so the exception names
    // lib_travel_title_item_info_days and spend is never searched for.
    missingId: {
      id = R.id.lib_travel_new_content_item_info_layout;
      // findChildViewById is generic, so the declared type is cast at this assignment. If the
      // layout holds a different view class under an ID, a ClassCastException is thrown at that
      // line instead of reaching the missing-view path.
      LinearLayout libTravelNewContentItemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelNewContentItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_cover;
      ImageView libTravelTitleItemCover = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemCover == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_cover_add;
      ImageView libTravelTitleItemCoverAdd = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemCoverAdd == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_cover_add_layout;
      LinearLayout libTravelTitleItemCoverAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemCoverAddLayout == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_cover_loading;
      ProgressBar libTravelTitleItemCoverLoading = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemCoverLoading == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_cover_loading_layout;
      LinearLayout libTravelTitleItemCoverLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemCoverLoadingLayout == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_cover_update;
      TextView libTravelTitleItemCoverUpdate = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemCoverUpdate == null) {
        break missingId;
      }

      // The info container is declared as a RelativeLayout, unlike the LinearLayout containers
      // around it. Changing its type in the layout requires changing this declaration, or the
      // assignment throws ClassCastException.
      id = R.id.lib_travel_title_item_info;
      RelativeLayout libTravelTitleItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemInfo == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_info_content_attribution;
      TextView libTravelTitleItemInfoContentAttribution = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemInfoContentAttribution == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_info_date;
      TextView libTravelTitleItemInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemInfoDate == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_info_days;
      TextView libTravelTitleItemInfoDays = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemInfoDays == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_info_img;
      ImageView libTravelTitleItemInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemInfoImg == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_info_layout;
      LinearLayout libTravelTitleItemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_info_spend;
      TextView libTravelTitleItemInfoSpend = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemInfoSpend == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_info_travel_address;
      TextView libTravelTitleItemInfoTravelAddress = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemInfoTravelAddress == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_info_type;
      TextView libTravelTitleItemInfoType = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemInfoType == null) {
        break missingId;
      }

      id = R.id.lib_travel_title_item_txt;
      EditText libTravelTitleItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTitleItemTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails this cast even when all
      // seventeen children were found.
      return new LibTravelEditTitleItemBinding((LinearLayout) rootView,
          libTravelNewContentItemInfoLayout, libTravelTitleItemCover, libTravelTitleItemCoverAdd,
          libTravelTitleItemCoverAddLayout, libTravelTitleItemCoverLoading,
          libTravelTitleItemCoverLoadingLayout, libTravelTitleItemCoverUpdate,
          libTravelTitleItemInfo, libTravelTitleItemInfoContentAttribution,
          libTravelTitleItemInfoDate, libTravelTitleItemInfoDays, libTravelTitleItemInfoImg,
          libTravelTitleItemInfoLayout, libTravelTitleItemInfoSpend,
          libTravelTitleItemInfoTravelAddress, libTravelTitleItemInfoType, libTravelTitleItemTxt);
    }
    // getResourceName converts the ID left by the break into its full resource name, so the
    // message identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
