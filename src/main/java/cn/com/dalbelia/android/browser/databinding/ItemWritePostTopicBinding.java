/*
 * Binds the item_write_post_topic layout: a FrameLayout root around a ConstraintLayout content
 * area, an image for removing the topic and a topic title text. The inflate overloads produce the
 * root and call bind. bind resolves the three children in order and builds the binding only when
 * every one is present; otherwise it throws a NullPointerException with the resource name of the
 * first id not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemWritePostTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ImageView removeTopic;

  @NonNull
  public final TextView topicTitle;

  private ItemWritePostTopicBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentCl, @NonNull ImageView removeTopic,
      @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.removeTopic = removeTopic;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWritePostTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWritePostTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_write_post_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWritePostTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content layout is looked up first, so if it and the title were both absent, the
      // message would name content_cl.
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.remove_topic;
      // The search covers all descendants, so the remove image and the title may sit inside the
      // content layout or beside it.
      ImageView removeTopic = ViewBindings.findChildViewById(rootView, id);
      if (removeTopic == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      return new ItemWritePostTopicBinding((FrameLayout) rootView, contentCl, removeTopic,
          topicTitle);
    }
    // id still holds the failing lookup's id, because each break leaves the block right after that
    // id was assigned and searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
