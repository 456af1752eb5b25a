/*
 * Binds the three TextViews of the app_search_general_topic_list_item layout under a LinearLayout
 * root into one object with final fields. The inflate overloads create the view tree and pass its
 * root to bind. bind looks up tv_forum, tv_reply_num and tv_title in that order and throws as soon
 * as one is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppSearchGeneralTopicListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvForum;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Only bind calls it, with views it has already checked for null.
   */
  private AppSearchGeneralTopicListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvForum, @NonNull TextView tvReplyNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvForum = tvForum;
    this.tvReplyNum = tvReplyNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static AppSearchGeneralTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchGeneralTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout parameters. Attaching is left to addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.app_search_general_topic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchGeneralTopicListItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw can name it.
    int id;
    // A null result breaks here to the throw. For example, a layout lacking tv_reply_num yields a
    // message ending with that entry name, and tv_title is never searched.
    missingId: {
      id = R.id.tv_forum;
      TextView tvForum = ViewBindings.findChildViewById(rootView, id);
      if (tvForum == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppSearchGeneralTopicListItemBinding((LinearLayout) rootView, tvForum, tvReplyNum,
          tvTitle);
    }
    // getResourceName gives the readable package:type/entry name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
