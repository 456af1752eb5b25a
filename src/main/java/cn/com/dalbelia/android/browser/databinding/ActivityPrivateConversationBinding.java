/*
 * Wraps the inflated private-conversation layout, rooted at a ConstraintLayout, and exposes typed
 * references to nineteen of its child views. Both inflate overloads end in bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up each child by id in a fixed order and
 * calls the private constructor only after every lookup has succeeded. If a child is missing,
 * construction stops with a NullPointerException naming that id, so an instance never holds a null
 * view field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;
import cn.com.fentara.android.common.widget.NewCustomException;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPrivateConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout albumLl;

  @NonNull
  public final ShadowLayout bottomCl;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final RecyclerView mlist;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final NewCustomException pageStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final LinearLayout takePhotoLl;

  @NonNull
  public final ConstraintLayout tipCl;

  @NonNull
  public final CustomDrawableSizeTextView tipDescTv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final AppCompatTextView topFocusTv;

  @NonNull
  public final TextView topNameTv;

  /**
   * Stores views that bind has already resolved and does no lookup or null check of its own. bind
   * is therefore the only place where the presence of each view is verified.
   */
  private ActivityPrivateConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout albumLl, @NonNull ShadowLayout bottomCl,
      @NonNull LinearLayout bottomPanel, @NonNull ImageView closeIv, @NonNull ImageView deleteIv,
      @NonNull EditText inputEt, @NonNull LinearLayout inputLl, @NonNull RecyclerView mlist,
      @NonNull ImageView moreIv, @NonNull NewCustomException pageStatusView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView sendTv,
      @NonNull ImageView switchIv, @NonNull LinearLayout takePhotoLl,
      @NonNull ConstraintLayout tipCl, @NonNull CustomDrawableSizeTextView tipDescTv,
      @NonNull ConstraintLayout topCl, @NonNull AppCompatTextView topFocusTv,
      @NonNull TextView topNameTv) {
    this.rootView = rootView;
    this.albumLl = albumLl;
    this.bottomCl = bottomCl;
    this.bottomPanel = bottomPanel;
    this.closeIv = closeIv;
    this.deleteIv = deleteIv;
    this.inputEt = inputEt;
    this.inputLl = inputLl;
    this.mlist = mlist;
    this.moreIv = moreIv;
    this.pageStatusView = pageStatusView;
    this.refreshLayout = refreshLayout;
    this.sendTv = sendTv;
    this.switchIv = switchIv;
    this.takePhotoLl = takePhotoLl;
    this.tipCl = tipCl;
    this.tipDescTv = tipDescTv;
    this.topCl = topCl;
    this.topFocusTv = topFocusTv;
    this.topNameTv = topNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root is inflated without layout parameters from any
    // parent and is left detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. parent only supplies layout
    // parameters, and the returned View is the layout's own root rather than parent. The addView
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_private_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateConversationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried. When a lookup fails, the break leaves it pointing at
    // the missing view, and the code after the block turns it into the error message.
    int id;
    // Labeled block used as a forward jump: each null result breaks out to one shared failure path
    // instead of repeating the throw. Lookups run in field order, so only the first absent view is
    // reported even when several are missing.
    missingId: {
      id = R.id.albumLl;
      // ViewBindings.findChildViewById searches below rootView for this id and returns null when
      // nothing matches. The local variable's type fixes the cast, so a view of another class
      // under this id throws ClassCastException here instead of breaking out.
      LinearLayout albumLl = ViewBindings.findChildViewById(rootView, id);
      if (albumLl == null) {
        break missingId;
      }

      id = R.id.bottomCl;
      ShadowLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.inputLl;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.mlist;
      RecyclerView mlist = ViewBindings.findChildViewById(rootView, id);
      if (mlist == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.page_status_view;
      NewCustomException pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sendTv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.takePhotoLl;
      LinearLayout takePhotoLl = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLl == null) {
        break missingId;
      }

      id = R.id.tipCl;
      ConstraintLayout tipCl = ViewBindings.findChildViewById(rootView, id);
      if (tipCl == null) {
        break missingId;
      }

      id = R.id.tipDescTv;
      CustomDrawableSizeTextView tipDescTv = ViewBindings.findChildViewById(rootView, id);
      if (tipDescTv == null) {
        break missingId;
      }

      id = R.id.topCl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.topFocusTv;
      AppCompatTextView topFocusTv = ViewBindings.findChildViewById(rootView, id);
      if (topFocusTv == null) {
        break missingId;
      }

      id = R.id.topNameTv;
      TextView topNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topNameTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast of the root happens last, so
      // a root of the wrong type is reported only after every child was located.
      return new ActivityPrivateConversationBinding((ConstraintLayout) rootView, albumLl, bottomCl,
          bottomPanel, closeIv, deleteIv, inputEt, inputLl, mlist, moreIv, pageStatusView,
          refreshLayout, sendTv, switchIv, takePhotoLl, tipCl, tipDescTv, topCl, topFocusTv,
          topNameTv);
    }
    // Converts the id left in id into its full resource name. For example, if albumLl is found but
    // bottomCl is not, id still equals R.id.bottomCl and the message names bottomCl's resource
    // entry. getResourceName throws Resources.NotFoundException instead if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a complete binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
