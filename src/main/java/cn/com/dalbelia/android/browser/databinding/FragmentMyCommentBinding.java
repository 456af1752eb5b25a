/*
 * Binds the fragment_my_comment layout, rooted at a LinearLayout, to seven typed child-view
 * fields. The inflate overloads create the view tree and hand its root to bind. bind looks up each
 * id in a fixed order and throws a NullPointerException naming the first missing view, so a
 * binding object exists only when every field is non-null. getRoot returns the same root that bind
 * received.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class FragmentMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is set once by the private constructor and never reassigned.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatTextView commentTotal;

  @NonNull
  public final RecyclerView comments;

  @NonNull
  public final NewCustomException exception;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final AppCompatTextView typeSwitch;

  private FragmentMyCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull AppCompatTextView commentTotal, @NonNull RecyclerView comments,
      @NonNull NewCustomException exception, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout topContainer, @NonNull AppCompatTextView typeSwitch) {
    this.rootView = rootView;
    this.close = close;
    this.commentTotal = commentTotal;
    this.comments = comments;
    this.exception = exception;
    this.title = title;
    this.topContainer = topContainer;
    this.typeSwitch = typeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the caller to place
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_comment, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Order matters only for the error: with both close and type_switch absent, the message
      // names close, the first one checked.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment_total;
      AppCompatTextView commentTotal = ViewBindings.findChildViewById(rootView, id);
      if (commentTotal == null) {
        break missingId;
      }

      id = R.id.comments;
      RecyclerView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.exception;
      // exception is a view field looked up by id like the others; a view of another class under
      // this id throws ClassCastException at this assignment.
      NewCustomException exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.type_switch;
      AppCompatTextView typeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (typeSwitch == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position, and commentTotal, title and
      // typeSwitch share one type, so swapping them here would still compile but bind the wrong
      // views.
      return new FragmentMyCommentBinding((LinearLayout) rootView, close, commentTotal, comments,
          exception, title, topContainer, typeSwitch);
    }
    // Resolves the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
