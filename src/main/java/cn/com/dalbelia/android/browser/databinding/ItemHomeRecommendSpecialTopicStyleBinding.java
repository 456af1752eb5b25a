/*
 * Binds the item_home_recommend_special_topic_style layout, rooted in a RelativeLayout, to five
 * typed child fields. inflate builds the tree and calls bind. bind resolves each child by ID in a
 * fixed order and either returns the binding or throws with the first missing ID's name. The
 * snake_case IDs item_name_topic, topic_content_divider, topic_cover and topic_title are stored
 * under camelCase fields, while ivReport keeps its ID's spelling.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Created only through bind, because the constructor is private; the references never change after
 * construction.
 */
public final class ItemHomeRecommendSpecialTopicStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemNameTopic;

  @NonNull
  public final ImageView ivReport;

  /**
   * Held as a plain View, so the layout may use any view class under this ID.
   */
  @NonNull
  public final View topicContentDivider;

  @NonNull
  public final ImageView topicCover;

  @NonNull
  public final TextView topicTitle;

  /**
   * Assigns references that bind has already confirmed to be non-null.
   */
  private ItemHomeRecommendSpecialTopicStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemNameTopic, @NonNull ImageView ivReport,
      @NonNull View topicContentDivider, @NonNull ImageView topicCover,
      @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.itemNameTopic = itemNameTopic;
    this.ivReport = ivReport;
    this.topicContentDivider = topicContentDivider;
    this.topicCover = topicCover;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendSpecialTopicStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not applied until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendSpecialTopicStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; when requested, the
    // root is added below.
    View root = inflater.inflate(R.layout.item_home_recommend_special_topic_style, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendSpecialTopicStyleBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block while id still holds the ID that was searched for,
    // so the error names the first missing view in lookup order.
    missingId: {
      id = R.id.item_name_topic;
      TextView itemNameTopic = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTopic == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.topic_content_divider;
      View topicContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (topicContentDivider == null) {
        break missingId;
      }

      id = R.id.topic_cover;
      ImageView topicCover = ViewBindings.findChildViewById(rootView, id);
      if (topicCover == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new ItemHomeRecommendSpecialTopicStyleBinding((RelativeLayout) rootView, itemNameTopic,
          ivReport, topicContentDivider, topicCover, topicTitle);
    }
    // getResourceName gives the package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
