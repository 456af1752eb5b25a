/*
 * Holds typed references to the nine required views of the activity_answer_video layout, whose
 * top-level view is a ConstraintLayout. inflate creates the view tree and passes it to bind. bind
 * resolves the children one by one in a fixed order and builds the binding only when all of them
 * exist, so every field of a returned instance is non-null. When a child is missing, the exception
 * names the first missing id in that order.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fendevio.tcloud.topic.video.AliyunRenderView;

import com.aliyun.apsara.alivclittlevideo.view.CircularImage;

public final class ActivityAnswerVideoBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AliyunRenderView aliyunRenderView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView certificatedIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final CircularImage headIv;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final TextView topicTv;

  private ActivityAnswerVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AliyunRenderView aliyunRenderView, @NonNull ImageView backIv,
      @NonNull ImageView certificatedIv, @NonNull TextView descTv,
      @NonNull CustomException exceptionView, @NonNull CircularImage headIv,
      @NonNull ImageView loadingIv, @NonNull ImageView playIv, @NonNull TextView topicTv) {
    this.rootView = rootView;
    this.aliyunRenderView = aliyunRenderView;
    this.backIv = backIv;
    this.certificatedIv = certificatedIv;
    this.descTv = descTv;
    this.exceptionView = exceptionView;
    this.headIv = headIv;
    this.loadingIv = loadingIv;
    this.playIv = playIv;
    this.topicTv = topicTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the top-level view gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true, the view is added to parent right
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_answer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Breaking out of this labeled block skips the constructor and goes straight to the throw. The
    // id of the lookup that failed is left in id. For example, if only headIv is absent, the five
    // lookups before it succeed, id equals R.id.headIv, and loadingIv, playIv and topicTv are
    // never looked up.
    missingId: {
      id = R.id.aliyunRenderView;
      AliyunRenderView aliyunRenderView = ViewBindings.findChildViewById(rootView, id);
      if (aliyunRenderView == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.certificatedIv;
      ImageView certificatedIv = ViewBindings.findChildViewById(rootView, id);
      if (certificatedIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.headIv;
      CircularImage headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.topicTv;
      TextView topicTv = ViewBindings.findChildViewById(rootView, id);
      if (topicTv == null) {
        break missingId;
      }

      // The cast comes only after all nine lookups, so a rootView that is not a ConstraintLayout
      // fails with ClassCastException only when every child is present.
      return new ActivityAnswerVideoBinding((ConstraintLayout) rootView, aliyunRenderView, backIv,
          certificatedIv, descTv, exceptionView, headIv, loadingIv, playIv, topicTv);
    }
    // The numeric id is converted to its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
