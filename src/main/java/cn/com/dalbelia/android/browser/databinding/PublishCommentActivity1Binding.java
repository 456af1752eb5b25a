/*
 * Holds typed references to the children of the publish_comment_activity1 layout: a FrameLayout
 * with id fragment_container_comment, a View with id line, an ImageView, a RelativeLayout and two
 * TextViews whose ids begin with top_banner. inflate builds the layout and hands its root to bind.
 * bind finds the six children by id in order and throws NullPointerException naming the first one
 * that is absent. Otherwise it calls the private constructor, so every field of a returned binding
 * is non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PublishCommentActivity1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerComment;

  /**
   * Declared as a plain View, so a view of any class with id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView topBannerBack;

  @NonNull
  public final RelativeLayout topBannerLayout;

  @NonNull
  public final TextView topBannerRightText;

  @NonNull
  public final TextView topBannerTitle;

  private PublishCommentActivity1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerComment, @NonNull View line,
      @NonNull ImageView topBannerBack, @NonNull RelativeLayout topBannerLayout,
      @NonNull TextView topBannerRightText, @NonNull TextView topBannerTitle) {
    this.rootView = rootView;
    this.fragmentContainerComment = fragmentContainerComment;
    this.line = line;
    this.topBannerBack = topBannerBack;
    this.topBannerLayout = topBannerLayout;
    this.topBannerRightText = topBannerRightText;
    this.topBannerTitle = topBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishCommentActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishCommentActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to shape the root's layout parameters; attaching happens below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.publish_comment_activity1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishCommentActivity1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id left at that view's id. For example, if
    // top_banner_right_text is missing, the first four views were found, top_banner_title is never
    // searched, and the message names top_banner_right_text.
    missingId: {
      id = R.id.fragment_container_comment;
      FrameLayout fragmentContainerComment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerComment == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top_banner_back;
      ImageView topBannerBack = ViewBindings.findChildViewById(rootView, id);
      if (topBannerBack == null) {
        break missingId;
      }

      id = R.id.top_banner_layout;
      RelativeLayout topBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBannerLayout == null) {
        break missingId;
      }

      id = R.id.top_banner_right_text;
      TextView topBannerRightText = ViewBindings.findChildViewById(rootView, id);
      if (topBannerRightText == null) {
        break missingId;
      }

      id = R.id.top_banner_title;
      TextView topBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBannerTitle == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout, or it throws
      // ClassCastException.
      return new PublishCommentActivity1Binding((LinearLayout) rootView, fragmentContainerComment,
          line, topBannerBack, topBannerLayout, topBannerRightText, topBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
