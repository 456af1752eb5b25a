/*
 * Gives typed access to the small_video_recommend layout: a RecyclerView and two text views under
 * a RelativeLayout root. Either inflate overload builds the tree and passes it to bind. bind
 * resolves the three children in order and creates the instance through the private constructor,
 * or throws for the first child that is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SmallVideoRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  private SmallVideoRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView content, @NonNull TextView more, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with the parent's layout params; attaching happens below only
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.small_video_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallVideoRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      // This class only hands the RecyclerView over and sets no adapter or layout manager on it.
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root.
      return new SmallVideoRecommendBinding((RelativeLayout) rootView, content, more, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
