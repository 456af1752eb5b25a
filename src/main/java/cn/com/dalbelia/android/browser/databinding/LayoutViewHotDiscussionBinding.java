/*
 * Binds a LinearLayout-rooted layout that pairs a title TextView with a FlexboxLayout container,
 * both required; inflate builds the tree, and bind checks both ids before wrapping them with the
 * root.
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

import com.google.android.flexbox.FlexboxLayout;

public final class LayoutViewHotDiscussionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container whose own children are not bound here; the views it holds can be reached only
   * through this field, not as fields of the holder.
   */
  @NonNull
  public final FlexboxLayout layoutHotDiscussionQuestions;

  @NonNull
  public final TextView tvHotDiscussionTitle;

  private LayoutViewHotDiscussionBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout layoutHotDiscussionQuestions, @NonNull TextView tvHotDiscussionTitle) {
    this.rootView = rootView;
    this.layoutHotDiscussionQuestions = layoutHotDiscussionQuestions;
    this.tvHotDiscussionTitle = tvHotDiscussionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewHotDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewHotDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout params here; adding the view is left to the
    // attachToParent check, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_view_hot_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewHotDiscussionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The FlexboxLayout is looked up before the title, so a layout missing both reports
    // layout_hot_discussion_questions.
    missingId: {
      id = R.id.layout_hot_discussion_questions;
      FlexboxLayout layoutHotDiscussionQuestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotDiscussionQuestions == null) {
        break missingId;
      }

      id = R.id.tv_hot_discussion_title;
      TextView tvHotDiscussionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDiscussionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutViewHotDiscussionBinding((LinearLayout) rootView,
          layoutHotDiscussionQuestions, tvHotDiscussionTitle);
    }
    // getResourceName maps the id stored before the break to a name, for example one ending in
    // id/tv_hot_discussion_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
