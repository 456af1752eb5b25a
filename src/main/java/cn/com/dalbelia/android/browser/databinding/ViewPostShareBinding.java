/*
 * Binds the child views of the view_post_share layout to typed final fields, so callers reach them
 * without their own lookups. inflate adds the layout's views to a given parent, then passes that
 * same parent to bind, so the parent becomes the binding's root. bind can also be called on any
 * view that already holds these children. It looks up all seventeen ids in a fixed order. It
 * either returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.poster.PosterWrapperView;

public final class ViewPostShareBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate this is the caller's parent, not a view created
   * by the inflater, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every public field below, this is set only by the private constructor. bind reaches that
   * constructor only after each lookup returned a non-null view, so no field of a built binding is
   * null.
   */
  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final TextView interactNumTv;

  @NonNull
  public final TextView longPicTag;

  @NonNull
  public final TextView moreCoverTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView pic1Iv;

  @NonNull
  public final ImageView pic2Iv;

  @NonNull
  public final ImageView pic3Iv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView postNumTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ConstraintLayout userView;

  @NonNull
  public final ImageView vIv;

  @NonNull
  public final TextView videoTimeTv;

  @NonNull
  public final PosterWrapperView wrapperView;

  /**
   * Private, so bind is the only way to get an instance. The arguments arrive in the same order as
   * the lookups in bind.
   */
  private ViewPostShareBinding(@NonNull View rootView, @NonNull AppCompatTextView contentTv,
      @NonNull ImageView headIv, @NonNull TextView identityTv, @NonNull TextView interactNumTv,
      @NonNull TextView longPicTag, @NonNull TextView moreCoverTv, @NonNull TextView nameTv,
      @NonNull ImageView pic1Iv, @NonNull ImageView pic2Iv, @NonNull ImageView pic3Iv,
      @NonNull ImageView playIv, @NonNull TextView postNumTv, @NonNull AppCompatTextView titleTv,
      @NonNull ConstraintLayout userView, @NonNull ImageView vIv, @NonNull TextView videoTimeTv,
      @NonNull PosterWrapperView wrapperView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.headIv = headIv;
    this.identityTv = identityTv;
    this.interactNumTv = interactNumTv;
    this.longPicTag = longPicTag;
    this.moreCoverTv = moreCoverTv;
    this.nameTv = nameTv;
    this.pic1Iv = pic1Iv;
    this.pic2Iv = pic2Iv;
    this.pic3Iv = pic3Iv;
    this.playIv = playIv;
    this.postNumTv = postNumTv;
    this.titleTv = titleTv;
    this.userView = userView;
    this.vIv = vIv;
    this.videoTimeTv = videoTimeTv;
    this.wrapperView = wrapperView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds against parent itself rather than against a returned child view, which is why parent is
   * required here.
   */
  @NonNull
  public static ViewPostShareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. This check therefore fails with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to parent, so bind
    // finds them as descendants of parent. Calling inflate twice on one parent adds a second set
    // of these views.
    inflater.inflate(R.layout.view_post_share, parent);
    return bind(parent);
  }

  /**
   * Each lookup's type comes from the declared local variable. A view with a matching id but a
   * different class therefore fails with a ClassCastException, not with the missing-id message
   * below.
   */
  @NonNull
  public static ViewPostShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup. When a lookup returns null, id still holds the failing id as
      // the break leaves the block.
      id = R.id.contentTv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.interact_num_tv;
      TextView interactNumTv = ViewBindings.findChildViewById(rootView, id);
      if (interactNumTv == null) {
        break missingId;
      }

      id = R.id.longPicTag;
      TextView longPicTag = ViewBindings.findChildViewById(rootView, id);
      if (longPicTag == null) {
        break missingId;
      }

      id = R.id.moreCoverTv;
      TextView moreCoverTv = ViewBindings.findChildViewById(rootView, id);
      if (moreCoverTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pic1Iv;
      ImageView pic1Iv = ViewBindings.findChildViewById(rootView, id);
      if (pic1Iv == null) {
        break missingId;
      }

      id = R.id.pic2Iv;
      ImageView pic2Iv = ViewBindings.findChildViewById(rootView, id);
      if (pic2Iv == null) {
        break missingId;
      }

      id = R.id.pic3Iv;
      ImageView pic3Iv = ViewBindings.findChildViewById(rootView, id);
      if (pic3Iv == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.post_num_tv;
      TextView postNumTv = ViewBindings.findChildViewById(rootView, id);
      if (postNumTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userView;
      ConstraintLayout userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.v_iv;
      ImageView vIv = ViewBindings.findChildViewById(rootView, id);
      if (vIv == null) {
        break missingId;
      }

      id = R.id.video_time_tv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      id = R.id.wrapper_view;
      PosterWrapperView wrapperView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded.
      return new ViewPostShareBinding(rootView, contentTv, headIv, identityTv, interactNumTv,
          longPicTag, moreCoverTv, nameTv, pic1Iv, pic2Iv, pic3Iv, playIv, postNumTv, titleTv,
          userView, vIv, videoTimeTv, wrapperView);
    }
    // getResourceName turns the integer id into its full package:type/entry name. For example, a
    // missing head_iv gives a name ending in ":id/head_iv".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported. If both head_iv and name_tv are absent, the message names head_iv,
    // because its lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
