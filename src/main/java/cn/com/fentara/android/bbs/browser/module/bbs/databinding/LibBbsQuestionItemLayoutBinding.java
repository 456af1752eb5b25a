/*
 * Binds the lib_bbs_question_item_layout, a LinearLayout root with two TextViews, to the fields
 * libBbsQuestionItemForumName and libBbsQuestionItemTitle. Callers inflate through either overload
 * or call bind on an existing root. bind looks up the forum-name view, then the title view, and
 * returns a binding only when both exist.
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

public final class LibBbsQuestionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView libBbsQuestionItemForumName;

  @NonNull
  public final TextView libBbsQuestionItemTitle;

  private LibBbsQuestionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView libBbsQuestionItemForumName, @NonNull TextView libBbsQuestionItemTitle) {
    this.rootView = rootView;
    this.libBbsQuestionItemForumName = libBbsQuestionItemForumName;
    this.libBbsQuestionItemTitle = libBbsQuestionItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsQuestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsQuestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. The root is attached separately
    // only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.lib_bbs_question_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsQuestionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing forum-name view breaks out before the title is looked up, so only
    // lib_bbs_question_item_forum_name appears in the message.
    missingId: {
      id = R.id.lib_bbs_question_item_forum_name;
      TextView libBbsQuestionItemForumName = ViewBindings.findChildViewById(rootView, id);
      if (libBbsQuestionItemForumName == null) {
        break missingId;
      }

      id = R.id.lib_bbs_question_item_title;
      TextView libBbsQuestionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (libBbsQuestionItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for any other root
      // type.
      return new LibBbsQuestionItemLayoutBinding((LinearLayout) rootView,
          libBbsQuestionItemForumName, libBbsQuestionItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
