/*
 * Wraps the fragment_new_message_center layout, exposing twelve children of its LinearLayout root,
 * among them a SwipeRecyclerView, four MessageCenterNotifyItemView instances, a
 * CustomDrawableSizeTextView and a NewCustomException view. Callers get it from inflate, which
 * builds the tree and passes it to bind, or call bind directly on an existing tree. bind resolves
 * all twelve IDs in a fixed order and builds the binding only if each is present. The four notify
 * item fields share one type, so they differ only by the ID each was found under.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.common.rongyun.swiper.SwipeRecyclerView;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.community.messagecenter.MessageCenterNotifyItemView;

public final class FragmentNewMessageCenterBinding implements ViewBinding {
  /**
   * The root stays private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final SwipeRecyclerView conversations;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final NewCustomException exception;

  @NonNull
  public final MessageCenterNotifyItemView myAt;

  @NonNull
  public final MessageCenterNotifyItemView myComment;

  @NonNull
  public final MessageCenterNotifyItemView myLike;

  @NonNull
  public final ConstraintLayout openNotificationCl;

  @NonNull
  public final CustomDrawableSizeTextView openNotificationDescTv;

  @NonNull
  public final TextView openNotificationTv;

  @NonNull
  public final MessageCenterNotifyItemView systemMessage;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all twelve views were found and type-checked by their assignments.
   */
  private FragmentNewMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull SwipeRecyclerView conversations,
      @NonNull ImageView deleteIv, @NonNull NewCustomException exception,
      @NonNull MessageCenterNotifyItemView myAt, @NonNull MessageCenterNotifyItemView myComment,
      @NonNull MessageCenterNotifyItemView myLike, @NonNull ConstraintLayout openNotificationCl,
      @NonNull CustomDrawableSizeTextView openNotificationDescTv,
      @NonNull TextView openNotificationTv,
      @NonNull MessageCenterNotifyItemView systemMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.conversations = conversations;
    this.deleteIv = deleteIv;
    this.exception = exception;
    this.myAt = myAt;
    this.myComment = myComment;
    this.myLike = myLike;
    this.openNotificationCl = openNotificationCl;
    this.openNotificationDescTv = openNotificationDescTv;
    this.openNotificationTv = openNotificationTv;
    this.systemMessage = systemMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent layout params and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root. If attaching is requested,
    // addView below does it on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_new_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after any break, it identifies the first child
    // not found. For example, if my_comment is missing, close through my_at were found, my_like
    // and later IDs are never searched, and the message names my_comment.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.conversations;
      SwipeRecyclerView conversations = ViewBindings.findChildViewById(rootView, id);
      if (conversations == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.exception;
      NewCustomException exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.my_at;
      MessageCenterNotifyItemView myAt = ViewBindings.findChildViewById(rootView, id);
      if (myAt == null) {
        break missingId;
      }

      id = R.id.my_comment;
      MessageCenterNotifyItemView myComment = ViewBindings.findChildViewById(rootView, id);
      if (myComment == null) {
        break missingId;
      }

      id = R.id.my_like;
      MessageCenterNotifyItemView myLike = ViewBindings.findChildViewById(rootView, id);
      if (myLike == null) {
        break missingId;
      }

      id = R.id.openNotificationCl;
      ConstraintLayout openNotificationCl = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationCl == null) {
        break missingId;
      }

      id = R.id.openNotificationDescTv;
      // A view found under this ID must be a CustomDrawableSizeTextView; a plain TextView there
      // causes ClassCastException at this assignment rather than a missing-view error.
      CustomDrawableSizeTextView openNotificationDescTv = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationDescTv == null) {
        break missingId;
      }

      id = R.id.openNotificationTv;
      TextView openNotificationTv = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationTv == null) {
        break missingId;
      }

      id = R.id.system_message;
      MessageCenterNotifyItemView systemMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve children exist; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentNewMessageCenterBinding((LinearLayout) rootView, close, conversations,
          deleteIv, exception, myAt, myComment, myLike, openNotificationCl, openNotificationDescTv,
          openNotificationTv, systemMessage, title);
    }
    // getResourceName gives the full name of the ID recorded by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
