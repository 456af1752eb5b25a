/*
 * Holds typed references to the views of the fragment_comment_draft layout, with a RelativeLayout
 * root. A caller gets an instance in one of two ways: inflate the layout through an inflate
 * overload, which ends in bind, or pass an already built root straight to bind. bind looks up
 * every required child in a fixed order and wraps the send_post child in its own
 * LibBbsPostSendProgressBinding. It builds the instance only when every lookup succeeds, and
 * otherwise throws naming the first absent id. All fields are final, so one binding describes one
 * view tree for its whole life.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.databinding.LibBbsPostSendProgressBinding;

public final class FragmentCommentDraftBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RelativeLayout, which is why bind casts the root to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final TextView draftEdit;

  @NonNull
  public final ListView listViewDraftComment;

  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final ImageView noDraftImg;

  @NonNull
  public final LinearLayout noDraftLayout;

  /**
   * This holds a nested binding for the included send_post layout, not a plain view, so the views
   * inside that include are reached through its fields.
   */
  @NonNull
  public final LibBbsPostSendProgressBinding sendPost;

  @NonNull
  public final TextView textViewResult;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopLine;

  private FragmentCommentDraftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTopBannerLeftText, @NonNull TextView draftEdit,
      @NonNull ListView listViewDraftComment, @NonNull RelativeLayout llHead,
      @NonNull ImageView noDraftImg, @NonNull LinearLayout noDraftLayout,
      @NonNull LibBbsPostSendProgressBinding sendPost, @NonNull TextView textViewResult,
      @NonNull TextView tvName, @NonNull TextView tvTopLine) {
    this.rootView = rootView;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.draftEdit = draftEdit;
    this.listViewDraftComment = listViewDraftComment;
    this.llHead = llHead;
    this.noDraftImg = noDraftImg;
    this.noDraftLayout = noDraftLayout;
    this.sendPost = sendPost;
    this.textViewResult = textViewResult;
    this.tvName = tvName;
    this.tvTopLine = tvTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false defers
    // the attach; when attachToParent is true, parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_comment_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentDraftBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id set to the first view not
    // found. For example, if app_top_banner_left_text exists but draft_edit does not, id equals
    // R.id.draft_edit at the throw.
    missingId: {
      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.draft_edit;
      TextView draftEdit = ViewBindings.findChildViewById(rootView, id);
      if (draftEdit == null) {
        break missingId;
      }

      id = R.id.listView_draft_comment;
      ListView listViewDraftComment = ViewBindings.findChildViewById(rootView, id);
      if (listViewDraftComment == null) {
        break missingId;
      }

      id = R.id.ll_head;
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.no_draft_img;
      ImageView noDraftImg = ViewBindings.findChildViewById(rootView, id);
      if (noDraftImg == null) {
        break missingId;
      }

      id = R.id.no_draft_layout;
      LinearLayout noDraftLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDraftLayout == null) {
        break missingId;
      }

      id = R.id.send_post;
      View sendPost = ViewBindings.findChildViewById(rootView, id);
      if (sendPost == null) {
        break missingId;
      }
      // Because the include is bound here, a view missing inside send_post makes
      // LibBbsPostSendProgressBinding.bind fail before the later lookups run.
      LibBbsPostSendProgressBinding binding_sendPost = LibBbsPostSendProgressBinding.bind(sendPost);

      id = R.id.textView_result;
      TextView textViewResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewResult == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new FragmentCommentDraftBinding((RelativeLayout) rootView, appTopBannerLeftText,
          draftEdit, listViewDraftComment, llHead, noDraftImg, noDraftLayout, binding_sendPost,
          textViewResult, tvName, tvTopLine);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
