/*
 * Binds the four topic header views by id so callers can use typed fields instead of findViewById.
 * inflate adds the layout's children to the given parent and then binds that parent. bind looks up
 * the views in a fixed order and stops at the first one it cannot find.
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

/**
 * Holds the views of R.layout.view_communty_topic_header, the topic page header. The layout is a
 * merge, so inflate attaches it to the given parent, which getRoot returns.
 */
public final class ViewCommuntyTopicHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final TextView topicIntroTv;

  @NonNull
  public final ImageView topicIv;

  @NonNull
  public final TextView topicNameTv;

  private ViewCommuntyTopicHeaderBinding(@NonNull View rootView, @NonNull TextView hotTv,
      @NonNull TextView topicIntroTv, @NonNull ImageView topicIv, @NonNull TextView topicNameTv) {
    this.rootView = rootView;
    this.hotTv = hotTv;
    this.topicIntroTv = topicIntroTv;
    this.topicIv = topicIv;
    this.topicNameTv = topicNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommuntyTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here instead of failing
    // later inside inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attachToRoot flag, the inflated children are added to parent. The
    // children are therefore looked up under parent, not under a new root.
    inflater.inflate(R.layout.view_communty_topic_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommuntyTopicHeaderBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // Each lookup sets id before it runs, so after any break, id names the view that was not
    // found.
    missingId: {
      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.topicIntroTv;
      TextView topicIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (topicIntroTv == null) {
        break missingId;
      }

      id = R.id.topicIv;
      ImageView topicIv = ViewBindings.findChildViewById(rootView, id);
      if (topicIv == null) {
        break missingId;
      }

      id = R.id.topicNameTv;
      TextView topicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topicNameTv == null) {
        break missingId;
      }

      return new ViewCommuntyTopicHeaderBinding(rootView, hotTv, topicIntroTv, topicIv, topicNameTv);
    }
    // This builds the error text from the full resource name, such as "package:id/hotTv", rather
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
