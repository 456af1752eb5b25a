/*
 * Holds typed references to the eleven child views of the view_community_multi_pic layout: text
 * views, three picture slots, two guidelines, a foot view, a user view and an image held as
 * superiorTagTv. inflate attaches the layout to a caller's parent and binds that parent, so the
 * binding's root is the parent itself. bind looks the IDs up in declaration order and gives up at
 * the first absent one, so a returned binding never has a null field, and a layout lacking any of
 * these IDs fails at bind time rather than later when the field is used.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.widget.CommunityMultiPicFootView;
import cn.com.fentara.android.community.square.widget.CommunityUserView;

/**
 * The constructor is private, so bind is the only way to obtain an instance; inflate goes through
 * it too.
 */
public final class ViewCommunityMultiPicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CommunityMultiPicFootView footView;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final TextView moreCoverTv;

  @NonNull
  public final ImageView pic1Iv;

  @NonNull
  public final ImageView pic2Iv;

  @NonNull
  public final ImageView pic3Iv;

  @NonNull
  public final ImageView superiorTagTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CommunityUserView userView;

  private ViewCommunityMultiPicBinding(@NonNull View rootView, @NonNull TextView contentTv,
      @NonNull CommunityMultiPicFootView footView, @NonNull Guideline gEnd,
      @NonNull Guideline gStart, @NonNull TextView moreCoverTv, @NonNull ImageView pic1Iv,
      @NonNull ImageView pic2Iv, @NonNull ImageView pic3Iv, @NonNull ImageView superiorTagTv,
      @NonNull TextView titleTv, @NonNull CommunityUserView userView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.footView = footView;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.moreCoverTv = moreCoverTv;
    this.pic1Iv = pic1Iv;
    this.pic2Iv = pic2Iv;
    this.pic3Iv = pic3Iv;
    this.superiorTagTv = superiorTagTv;
    this.titleTv = titleTv;
    this.userView = userView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityMultiPicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before anything is inflated, since the annotation does not
    // block a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_community_multi_pic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityMultiPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so when a break jumps out of this block it holds the
    // first ID, in this order, that had no view.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.foot_view;
      CommunityMultiPicFootView footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      // Guidelines are required just like the visible views, so the layout must give both g_end
      // and g_start these IDs.
      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.more_cover_tv;
      TextView moreCoverTv = ViewBindings.findChildViewById(rootView, id);
      if (moreCoverTv == null) {
        break missingId;
      }

      id = R.id.pic1_iv;
      ImageView pic1Iv = ViewBindings.findChildViewById(rootView, id);
      if (pic1Iv == null) {
        break missingId;
      }

      id = R.id.pic2_iv;
      ImageView pic2Iv = ViewBindings.findChildViewById(rootView, id);
      if (pic2Iv == null) {
        break missingId;
      }

      id = R.id.pic3_iv;
      ImageView pic3Iv = ViewBindings.findChildViewById(rootView, id);
      if (pic3Iv == null) {
        break missingId;
      }

      id = R.id.superiorTagTv;
      ImageView superiorTagTv = ViewBindings.findChildViewById(rootView, id);
      if (superiorTagTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_view;
      CommunityUserView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ViewCommunityMultiPicBinding(rootView, contentTv, footView, gEnd, gStart,
          moreCoverTv, pic1Iv, pic2Iv, pic3Iv, superiorTagTv, titleTv, userView);
    }
    // E.g. if every view but user_view is present, ten lookups pass, id is R.id.user_view and its
    // resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
