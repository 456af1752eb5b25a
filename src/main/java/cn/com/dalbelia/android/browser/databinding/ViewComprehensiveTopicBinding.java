/*
 * Binds the four views of the view_comprehensive_topic layout to typed final fields. inflate puts
 * the layout's views straight into the given parent and binds the parent, which then serves as
 * root. bind looks up each child by ID and throws a NullPointerException naming the first missing
 * one instead of returning a partly filled binding.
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

public final class ViewComprehensiveTopicBinding implements ViewBinding {
  /**
   * The parent from inflate or the argument to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buttonTv;

  /**
   * Typed as CustomDrawableSizeTextView, so another view class under this ID makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final CustomDrawableSizeTextView recommendTodayTopicTitleTv;

  @NonNull
  public final ImageView recommendTodayTopicTopBg;

  @NonNull
  public final ImageView topicQueIv;

  private ViewComprehensiveTopicBinding(@NonNull View rootView, @NonNull TextView buttonTv,
      @NonNull CustomDrawableSizeTextView recommendTodayTopicTitleTv,
      @NonNull ImageView recommendTodayTopicTopBg, @NonNull ImageView topicQueIv) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.recommendTodayTopicTitleTv = recommendTodayTopicTitleTv;
    this.recommendTodayTopicTopBg = recommendTodayTopicTopBg;
    this.topicQueIv = topicQueIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComprehensiveTopicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument name, since the annotation alone does not reject null at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, and the returned view would be parent itself, so bind(parent) uses the
    // parent directly.
    inflater.inflate(R.layout.view_comprehensive_topic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewComprehensiveTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Breaking out skips the return; id then holds the ID whose lookup failed.
    missingId: {
      id = R.id.buttonTv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayTopicTitleTv;
      CustomDrawableSizeTextView recommendTodayTopicTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayTopicTitleTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayTopicTopBg;
      ImageView recommendTodayTopicTopBg = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayTopicTopBg == null) {
        break missingId;
      }

      id = R.id.topicQueIv;
      ImageView topicQueIv = ViewBindings.findChildViewById(rootView, id);
      if (topicQueIv == null) {
        break missingId;
      }

      return new ViewComprehensiveTopicBinding(rootView, buttonTv,
          recommendTodayTopicTitleTv, recommendTodayTopicTopBg, topicQueIv);
    }
    // With topicQueIv absent, for example, the message ends in :id/topicQueIv after the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
