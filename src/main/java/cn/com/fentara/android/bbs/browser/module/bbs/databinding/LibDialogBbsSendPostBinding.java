/*
 * Binds the lib_dialog_bbs_send_post layout, exposing its four TextView children as final fields.
 * The inflate overloads create the tree and then call bind, which resolves every child by id and
 * throws if one is absent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * A view binding for the {@code lib_dialog_bbs_send_post} layout.
 */
public final class LibDialogBbsSendPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView livePost;

  @NonNull
  public final TextView normalPost;

  @NonNull
  public final TextView questionPost;

  @NonNull
  public final TextView travelPost;

  private LibDialogBbsSendPostBinding(@NonNull LinearLayout rootView, @NonNull TextView livePost,
      @NonNull TextView normalPost, @NonNull TextView questionPost, @NonNull TextView travelPost) {
    this.rootView = rootView;
    this.livePost = livePost;
    this.normalPost = normalPost;
    this.questionPost = questionPost;
    this.travelPost = travelPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogBbsSendPostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogBbsSendPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root; attaching to parent is done on
    // the next line, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_dialog_bbs_send_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogBbsSendPostBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    // id is set before each lookup, so the failure path reports the first missing view. If
    // question_post is absent, live_post and normal_post are found, and the exception names
    // R.id.question_post.
    missingId: {
      id = R.id.live_post;
      TextView livePost = ViewBindings.findChildViewById(rootView, id);
      if (livePost == null) {
        break missingId;
      }

      id = R.id.normal_post;
      TextView normalPost = ViewBindings.findChildViewById(rootView, id);
      if (normalPost == null) {
        break missingId;
      }

      id = R.id.question_post;
      TextView questionPost = ViewBindings.findChildViewById(rootView, id);
      if (questionPost == null) {
        break missingId;
      }

      id = R.id.travel_post;
      TextView travelPost = ViewBindings.findChildViewById(rootView, id);
      if (travelPost == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new LibDialogBbsSendPostBinding((LinearLayout) rootView, livePost, normalPost,
          questionPost, travelPost);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
