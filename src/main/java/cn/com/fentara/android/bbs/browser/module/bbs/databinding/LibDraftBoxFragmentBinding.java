/*
 * Binds the lib_draft_box_fragment layout, whose RelativeLayout root holds a list, an empty-state
 * image and layout, a result TextView and an included send_post view. bind looks up each child by
 * id and wraps the included view in its own LibBbsPostSendProgressBinding, so sendPost gives typed
 * access to that sub-layout's views. Both inflate overloads end in bind, which raises a
 * NullPointerException naming the first child it cannot find.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * A view binding for the {@code lib_draft_box_fragment} layout.
 */
public final class LibDraftBoxFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listViewDraft;

  @NonNull
  public final ImageView noDraftImg;

  @NonNull
  public final LinearLayout noDraftLayout;

  /**
   * Holds a nested binding built from the send_post view, not the view itself; its root is the
   * view found under that id.
   */
  @NonNull
  public final LibBbsPostSendProgressBinding sendPost;

  @NonNull
  public final TextView textViewResult;

  private LibDraftBoxFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listViewDraft, @NonNull ImageView noDraftImg,
      @NonNull LinearLayout noDraftLayout, @NonNull LibBbsPostSendProgressBinding sendPost,
      @NonNull TextView textViewResult) {
    this.rootView = rootView;
    this.listViewDraft = listViewDraft;
    this.noDraftImg = noDraftImg;
    this.noDraftLayout = noDraftLayout;
    this.sendPost = sendPost;
    this.textViewResult = textViewResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDraftBoxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDraftBoxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; a true attachToParent then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.lib_draft_box_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDraftBoxFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    // Each id is stored before its lookup, so the break leaves the failing one in id. For example,
    // if no_draft_layout is absent, listView_draft and no_draft_img are found and the error names
    // R.id.no_draft_layout.
    missingId: {
      id = R.id.listView_draft;
      ListView listViewDraft = ViewBindings.findChildViewById(rootView, id);
      if (listViewDraft == null) {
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
      // The nested bind runs before textView_result is checked, so the included layout is bound
      // even when a later lookup then fails.
      LibBbsPostSendProgressBinding sendPostBinding = LibBbsPostSendProgressBinding.bind(sendPost);

      id = R.id.textView_result;
      TextView textViewResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewResult == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a RelativeLayout throws ClassCastException
      // even though every child was found.
      return new LibDraftBoxFragmentBinding((RelativeLayout) rootView, listViewDraft, noDraftImg,
          noDraftLayout, sendPostBinding, textViewResult);
    }
    // Reached only through a break; the message gives the resource name of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
