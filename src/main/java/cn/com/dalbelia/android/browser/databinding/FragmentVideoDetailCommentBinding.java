/*
 * Binds the fragment_video_detail_comment layout to typed fields. The inflate methods build the
 * tree and forward the root to bind, which resolves eight child views by id before calling the
 * private constructor. The LinearLayout root is held privately and returned by getRoot; the
 * children are public final fields set once. bind either returns a complete binding or throws, so
 * no field of a constructed instance is null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.comment.widget.VideoCommentListView;

public final class FragmentVideoDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentChangeLl;

  @NonNull
  public final VideoCommentListView commentListView;

  @NonNull
  public final TextView hotCommentTv;

  @NonNull
  public final AppCompatImageView hotSearchIconIv;

  @NonNull
  public final TextView hotSearchLabelTv;

  @NonNull
  public final TextView hotSearchQueryTv;

  @NonNull
  public final TextView newCommentTv;

  @NonNull
  public final ConstraintLayout videoCommentHotSearchRow;

  /**
   * Called only by bind with references already checked non-null. The argument order must match
   * the call at the end of bind, because several neighbouring parameters share the TextView type
   * and a swap would still compile.
   */
  private FragmentVideoDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentChangeLl, @NonNull VideoCommentListView commentListView,
      @NonNull TextView hotCommentTv, @NonNull AppCompatImageView hotSearchIconIv,
      @NonNull TextView hotSearchLabelTv, @NonNull TextView hotSearchQueryTv,
      @NonNull TextView newCommentTv, @NonNull ConstraintLayout videoCommentHotSearchRow) {
    this.rootView = rootView;
    this.commentChangeLl = commentChangeLl;
    this.commentListView = commentListView;
    this.hotCommentTv = hotCommentTv;
    this.hotSearchIconIv = hotSearchIconIv;
    this.hotSearchLabelTv = hotSearchLabelTv;
    this.hotSearchQueryTv = hotSearchQueryTv;
    this.newCommentTv = newCommentTv;
    this.videoCommentHotSearchRow = videoCommentHotSearchRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent, so it gets no
    // layout params from one until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is always the layout's own root;
    // the manual addView then attaches it when asked, and a null parent with attachToParent true
    // fails at that call.
    View root = inflater.inflate(R.layout.fragment_video_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailCommentBinding bind(@NonNull View rootView) {
    // The lookups here use camel-case ids such as R.id.commentChangeLl; id tracks the current one
    // so the break path can name it.
    int id;
    missingId: {
      id = R.id.commentChangeLl;
      LinearLayout commentChangeLl = ViewBindings.findChildViewById(rootView, id);
      if (commentChangeLl == null) {
        break missingId;
      }

      id = R.id.commentListView;
      VideoCommentListView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      id = R.id.hotCommentTv;
      // hotCommentTv, hotSearchLabelTv, hotSearchQueryTv and newCommentTv are all typed as plain
      // TextView, so any TextView subclass under those ids is accepted.
      TextView hotCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (hotCommentTv == null) {
        break missingId;
      }

      id = R.id.hotSearchIconIv;
      AppCompatImageView hotSearchIconIv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchIconIv == null) {
        break missingId;
      }

      id = R.id.hotSearchLabelTv;
      TextView hotSearchLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchLabelTv == null) {
        break missingId;
      }

      id = R.id.hotSearchQueryTv;
      TextView hotSearchQueryTv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchQueryTv == null) {
        break missingId;
      }

      id = R.id.newCommentTv;
      TextView newCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (newCommentTv == null) {
        break missingId;
      }

      id = R.id.videoCommentHotSearchRow;
      ConstraintLayout videoCommentHotSearchRow = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentHotSearchRow == null) {
        break missingId;
      }

      // The root cast means bind accepts only a LinearLayout root view.
      return new FragmentVideoDetailCommentBinding((LinearLayout) rootView, commentChangeLl,
          commentListView, hotCommentTv, hotSearchIconIv, hotSearchLabelTv, hotSearchQueryTv,
          newCommentTv, videoCommentHotSearchRow);
    }
    // Reached only by a break; the message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
