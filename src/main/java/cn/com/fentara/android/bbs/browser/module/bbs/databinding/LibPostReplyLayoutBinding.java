/*
 * Binds the post reply layout to typed references: two CheckedTextView toggles, a submit text, an
 * image-count text, a BBSEditText, a RecyclerView for selected photos and the LinearLayout and
 * RelativeLayout around them. The inflate overloads build the view tree and hand it to bind, which
 * looks up each child by id and constructs the binding only once all are found. The ResizeLayout
 * root is exposed twice, through getRoot and bbsPostRoot.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.BBSEditText;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;

public final class LibPostReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final ResizeLayout rootView;

  @NonNull
  public final CheckedTextView bbsPostBottomExpress;

  @NonNull
  public final TextView bbsPostReplySubmit;

  /**
   * bind fills this by casting the root itself rather than by a lookup, so it and getRoot return
   * the same view.
   */
  @NonNull
  public final ResizeLayout bbsPostRoot;

  @NonNull
  public final RecyclerView hlPostReplySelectPhotos;

  @NonNull
  public final CheckedTextView postReplyBtnImage;

  @NonNull
  public final BBSEditText postReplyEdt;

  @NonNull
  public final LinearLayout postReplyLayout;

  @NonNull
  public final RelativeLayout postReplyParentLayout;

  @NonNull
  public final TextView postReplyTxImageCount;

  private LibPostReplyLayoutBinding(@NonNull ResizeLayout rootView,
      @NonNull CheckedTextView bbsPostBottomExpress, @NonNull TextView bbsPostReplySubmit,
      @NonNull ResizeLayout bbsPostRoot, @NonNull RecyclerView hlPostReplySelectPhotos,
      @NonNull CheckedTextView postReplyBtnImage, @NonNull BBSEditText postReplyEdt,
      @NonNull LinearLayout postReplyLayout, @NonNull RelativeLayout postReplyParentLayout,
      @NonNull TextView postReplyTxImageCount) {
    this.rootView = rootView;
    this.bbsPostBottomExpress = bbsPostBottomExpress;
    this.bbsPostReplySubmit = bbsPostReplySubmit;
    this.bbsPostRoot = bbsPostRoot;
    this.hlPostReplySelectPhotos = hlPostReplySelectPhotos;
    this.postReplyBtnImage = postReplyBtnImage;
    this.postReplyEdt = postReplyEdt;
    this.postReplyLayout = postReplyLayout;
    this.postReplyParentLayout = postReplyParentLayout;
    this.postReplyTxImageCount = postReplyTxImageCount;
  }

  @Override
  @NonNull
  public ResizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPostReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new tree unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPostReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root instead of
    // parent, so bind always receives the ResizeLayout; parent still shapes its layout params.
    View root = inflater.inflate(R.layout.lib_post_reply_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPostReplyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and the first miss breaks out with id set to that view's id;
    // for example, if bbs_post_reply_submit is missing after bbs_post_bottom_express was found,
    // the exception names bbs_post_reply_submit and later ids are never checked.
    missingId: {
      id = R.id.bbs_post_bottom_express;
      CheckedTextView bbsPostBottomExpress = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostBottomExpress == null) {
        break missingId;
      }

      id = R.id.bbs_post_reply_submit;
      TextView bbsPostReplySubmit = ViewBindings.findChildViewById(rootView, id);
      if (bbsPostReplySubmit == null) {
        break missingId;
      }

      // No lookup or null check here because the root itself is this view; if the root is not a
      // ResizeLayout the cast throws ClassCastException before the remaining ids are looked up.
      ResizeLayout bbsPostRoot = (ResizeLayout) rootView;

      id = R.id.hl_post_reply_select_photos;
      RecyclerView hlPostReplySelectPhotos = ViewBindings.findChildViewById(rootView, id);
      if (hlPostReplySelectPhotos == null) {
        break missingId;
      }

      id = R.id.post_reply_btn_image;
      CheckedTextView postReplyBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (postReplyBtnImage == null) {
        break missingId;
      }

      id = R.id.post_reply_edt;
      BBSEditText postReplyEdt = ViewBindings.findChildViewById(rootView, id);
      if (postReplyEdt == null) {
        break missingId;
      }

      id = R.id.post_reply_layout;
      LinearLayout postReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (postReplyLayout == null) {
        break missingId;
      }

      id = R.id.post_reply_parent_layout;
      RelativeLayout postReplyParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (postReplyParentLayout == null) {
        break missingId;
      }

      id = R.id.post_reply_tx_image_count;
      TextView postReplyTxImageCount = ViewBindings.findChildViewById(rootView, id);
      if (postReplyTxImageCount == null) {
        break missingId;
      }

      // This cast matches the one above, so rootView and bbsPostRoot hold the same reference.
      return new LibPostReplyLayoutBinding((ResizeLayout) rootView, bbsPostBottomExpress,
          bbsPostReplySubmit, bbsPostRoot, hlPostReplySelectPhotos, postReplyBtnImage, postReplyEdt,
          postReplyLayout, postReplyParentLayout, postReplyTxImageCount);
    }
    // Reached only through a break; the resource name of the last assigned id makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
