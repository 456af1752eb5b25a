/*
 * Holds typed references to the views of the comment_draft_box_fragment layout: a list, a result
 * text, a no-draft layout with its image and a CustomExceptionWhite view. The inflate overloads
 * build the tree and delegate to bind, which finds all five children by ID, casts the root to
 * RelativeLayout and builds the binding. A missing child makes bind throw a NullPointerException
 * naming the first ID not found.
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
import cn.com.fentara.android.common.widget.CustomExceptionWhite;

public final class CommentDraftBoxFragmentBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, as bind casts the given root to that type before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView commentDraftListview;

  @NonNull
  public final TextView commentDraftResult;

  @NonNull
  public final LinearLayout commentNoDraftLayout;

  /**
   * The lookup result is assigned to a CustomExceptionWhite variable, so the view at this ID must
   * be of that class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CustomExceptionWhite exceptionView;

  @NonNull
  public final ImageView noDraftImg;

  private CommentDraftBoxFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView commentDraftListview, @NonNull TextView commentDraftResult,
      @NonNull LinearLayout commentNoDraftLayout, @NonNull CustomExceptionWhite exceptionView,
      @NonNull ImageView noDraftImg) {
    this.rootView = rootView;
    this.commentDraftListview = commentDraftListview;
    this.commentDraftResult = commentDraftResult;
    this.commentNoDraftLayout = commentNoDraftLayout;
    this.exceptionView = exceptionView;
    this.noDraftImg = noDraftImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDraftBoxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDraftBoxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.comment_draft_box_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDraftBoxFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so that, after a break, it names the child that was
    // missing; the list is searched first, so if both the list and the result text are absent the
    // message names the list.
    missingId: {
      id = R.id.comment_draft_listview;
      ListView commentDraftListview = ViewBindings.findChildViewById(rootView, id);
      if (commentDraftListview == null) {
        break missingId;
      }

      id = R.id.comment_draft_result;
      TextView commentDraftResult = ViewBindings.findChildViewById(rootView, id);
      if (commentDraftResult == null) {
        break missingId;
      }

      id = R.id.comment_no_draft_layout;
      LinearLayout commentNoDraftLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentNoDraftLayout == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      CustomExceptionWhite exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.no_draft_img;
      ImageView noDraftImg = ViewBindings.findChildViewById(rootView, id);
      if (noDraftImg == null) {
        break missingId;
      }

      // Only reached once all five searches returned a view.
      return new CommentDraftBoxFragmentBinding((RelativeLayout) rootView, commentDraftListview,
          commentDraftResult, commentNoDraftLayout, exceptionView, noDraftImg);
    }
    // The numeric ID is turned into its resource name for the message; an ID the resources do not
    // know makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
