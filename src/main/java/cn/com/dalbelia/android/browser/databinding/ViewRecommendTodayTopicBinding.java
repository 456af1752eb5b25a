/*
 * Gives typed references to the views of the view_recommend_today_topic layout so callers skip
 * repeated lookups. inflate adds that layout's views directly under a required parent and then
 * runs bind on that same parent, so the binding's root is the parent itself, not a new view. bind
 * looks up six ids in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. Only when all six are found does it build the binding, whose
 * fields are final.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewRecommendTodayTopicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View h;

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView recommendTodayTopicCoverIv;

  @NonNull
  public final CustomDrawableSizeTextView recommendTodayTopicTitleTv;

  @NonNull
  public final TextView recommendTodayTopicTv;

  @NonNull
  public final ImageView topicQueIv;

  private ViewRecommendTodayTopicBinding(@NonNull View rootView,
      @NonNull View h, @NonNull View maskView,
      @NonNull ImageView recommendTodayTopicCoverIv,
      @NonNull CustomDrawableSizeTextView recommendTodayTopicTitleTv,
      @NonNull TextView recommendTodayTopicTv, @NonNull ImageView topicQueIv) {
    this.rootView = rootView;
    this.h = h;
    this.maskView = maskView;
    this.recommendTodayTopicCoverIv = recommendTodayTopicCoverIv;
    this.recommendTodayTopicTitleTv = recommendTodayTopicTitleTv;
    this.recommendTodayTopicTv = recommendTodayTopicTv;
    this.topicQueIv = topicQueIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendTodayTopicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, and without a parent there is nowhere to
    // attach the views and nothing for bind to search, so this fails early with the argument's
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent and returns
    // parent, so the return value is not needed.
    inflater.inflate(R.layout.view_recommend_today_topic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecommendTodayTopicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, so the code after the
    // block runs only when a view is missing.
    missingId: {
      id = R.id.h;
      View topicBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topicBackgroundView == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recommendTodayTopicCoverIv;
      ImageView recommendTodayTopicCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayTopicCoverIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayTopicTitleTv;
      CustomDrawableSizeTextView recommendTodayTopicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayTopicTitleTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayTopicTv;
      TextView recommendTodayTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayTopicTv == null) {
        break missingId;
      }

      id = R.id.topicQueIv;
      ImageView topicQueIv = ViewBindings.findChildViewById(rootView, id);
      if (topicQueIv == null) {
        break missingId;
      }

      return new ViewRecommendTodayTopicBinding(rootView, topicBackgroundView, maskView,
          recommendTodayTopicCoverIv, recommendTodayTopicTitleTv, recommendTodayTopicTv, topicQueIv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, if
    // maskView is absent the message ends in id/maskView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
