/*
 * Binds the views of the top_live_menu_bar layout: five child views, one of them a Barrier, inside
 * a ConstraintLayout root that is also exposed as idTopContent. inflate produces the tree, and
 * bind checks the five children in order before building the holder. Any absent child stops bind
 * with an exception naming it.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.common.widget.PCImageView;

import com.pc.livelibrary.R;

/**
 * A view binding class for the layout {@code top_live_menu_bar.xml}.
 */
@SuppressWarnings("all")
public final class TopLiveMenuBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier; bind treats it as required, just like the other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView idAuthorAttention;

  @NonNull
  public final PCImageView idAuthorAvatar;

  @NonNull
  public final AppCompatTextView idAuthorMsg;

  @NonNull
  public final AppCompatTextView idAuthorName;

  /**
   * The root view itself, assigned in bind after all lookups succeed.
   */
  @NonNull
  public final ConstraintLayout idTopContent;

  private TopLiveMenuBarBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView idAuthorAttention, @NonNull PCImageView idAuthorAvatar,
      @NonNull AppCompatTextView idAuthorMsg, @NonNull AppCompatTextView idAuthorName,
      @NonNull ConstraintLayout idTopContent) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.idAuthorAttention = idAuthorAttention;
    this.idAuthorAvatar = idAuthorAvatar;
    this.idAuthorMsg = idAuthorMsg;
    this.idAuthorName = idAuthorName;
    this.idTopContent = idTopContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLiveMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLiveMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Passing attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.top_live_menu_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLiveMenuBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The five lookups run in order and the first null breaks out with id naming that child. For
    // example, a layout lacking only id_author_msg fails on the fourth lookup.
    missingId: {
      id = R.id.barrier;
      // Looked up first, so a missing barrier is the one reported even if other children are
      // absent too.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.id_author_attention;
      AppCompatTextView idAuthorAttention = ViewBindings.findChildViewById(rootView, id);
      if (idAuthorAttention == null) {
        break missingId;
      }

      id = R.id.id_author_avatar;
      PCImageView idAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.id_author_msg;
      AppCompatTextView idAuthorMsg = ViewBindings.findChildViewById(rootView, id);
      if (idAuthorMsg == null) {
        break missingId;
      }

      id = R.id.id_author_name;
      AppCompatTextView idAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (idAuthorName == null) {
        break missingId;
      }

      // This cast comes after the lookups, so a root of another type throws ClassCastException
      // only when all five children were found.
      ConstraintLayout idTopContent = (ConstraintLayout) rootView;

      return new TopLiveMenuBarBinding((ConstraintLayout) rootView, barrier, idAuthorAttention,
          idAuthorAvatar, idAuthorMsg, idAuthorName, idTopContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
