/*
 * Binds the information_article_comment layout, whose root is a FrameLayout, to two required
 * descendants: a TextView and an ImageView. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks the two views up by id in that order and throws a NullPointerException
 * naming the first one that is absent. Only a successful bind reaches the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InformationArticleCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commentExceptionView;

  @NonNull
  public final ImageView commentNoDataView;

  private InformationArticleCommentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView commentExceptionView, @NonNull ImageView commentNoDataView) {
    this.rootView = rootView;
    this.commentExceptionView = commentExceptionView;
    this.commentNoDataView = commentNoDataView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent. Attaching, when asked
    // for, is done by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.information_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationArticleCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comment_exception_view;
      TextView commentExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (commentExceptionView == null) {
        break missingId;
      }

      id = R.id.comment_no_data_view;
      ImageView commentNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (commentNoDataView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout. With both children present but a
      // different root class, this throws ClassCastException instead of the missing-view
      // exception.
      return new InformationArticleCommentBinding((FrameLayout) rootView, commentExceptionView,
          commentNoDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
