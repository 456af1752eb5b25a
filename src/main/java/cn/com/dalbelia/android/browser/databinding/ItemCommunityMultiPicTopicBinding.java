/*
 * Binds item_community_multi_pic_topic, a layout that is a single TextView, so root and topicTv
 * are the same object. Both inflate methods inflate and end in bind, which rejects null before
 * casting.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dalbelia.android.browser.R;

public final class ItemCommunityMultiPicTopicBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView topicTv;

  private ItemCommunityMultiPicTopicBinding(@NonNull TextView rootView, @NonNull TextView topicTv) {
    this.rootView = rootView;
    this.topicTv = topicTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityMultiPicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityMultiPicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the TextView itself is returned, not the parent; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_multi_pic_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityMultiPicTopicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: topicTv is the root cast to TextView, so writes to topicTv
    // change the root, and a non-TextView root throws ClassCastException.
    TextView topicTv = (TextView) rootView;

    return new ItemCommunityMultiPicTopicBinding((TextView) rootView, topicTv);
  }
}
