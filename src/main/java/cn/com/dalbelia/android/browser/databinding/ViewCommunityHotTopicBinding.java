/*
 * Gives typed access to the five child views of the view_community_hot_topic layout. inflate adds
 * the layout's views to a given parent and hands that parent to bind, and bind can also run alone
 * on an existing tree. bind resolves each ID in a fixed order and stops at the first one not
 * found, throwing with its resource name, so an instance exists only when every field holds a
 * view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityHotTopicBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView hotTopicArrowIv;

  @NonNull
  public final ConstraintLayout hotTopicContentCl;

  @NonNull
  public final ImageView hotTopicIv;

  @NonNull
  public final RecyclerView hotTopicRv;

  @NonNull
  public final ImageView smallBg;

  private ViewCommunityHotTopicBinding(@NonNull View rootView, @NonNull ImageView hotTopicArrowIv,
      @NonNull ConstraintLayout hotTopicContentCl, @NonNull ImageView hotTopicIv,
      @NonNull RecyclerView hotTopicRv, @NonNull ImageView smallBg) {
    this.rootView = rootView;
    this.hotTopicArrowIv = hotTopicArrowIv;
    this.hotTopicContentCl = hotTopicContentCl;
    this.hotTopicIv = hotTopicIv;
    this.hotTopicRv = hotTopicRv;
    this.smallBg = smallBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the new views to it, so bind can then search
    // parent.
    inflater.inflate(R.layout.view_community_hot_topic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityHotTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so after a break id still names the missing view; e.g.
    // if hot_topic_rv is absent, three lookups pass and id holds R.id.hot_topic_rv.
    missingId: {
      id = R.id.hot_topic_arrow_iv;
      ImageView hotTopicArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicArrowIv == null) {
        break missingId;
      }

      id = R.id.hot_topic_content_cl;
      ConstraintLayout hotTopicContentCl = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicContentCl == null) {
        break missingId;
      }

      id = R.id.hot_topic_iv;
      ImageView hotTopicIv = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicIv == null) {
        break missingId;
      }

      id = R.id.hot_topic_rv;
      RecyclerView hotTopicRv = ViewBindings.findChildViewById(rootView, id);
      if (hotTopicRv == null) {
        break missingId;
      }

      id = R.id.small_bg;
      ImageView smallBg = ViewBindings.findChildViewById(rootView, id);
      if (smallBg == null) {
        break missingId;
      }

      return new ViewCommunityHotTopicBinding(rootView, hotTopicArrowIv, hotTopicContentCl,
          hotTopicIv, hotTopicRv, smallBg);
    }
    // Reached only by a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
