/*
 * Binds fragment_message, whose root is a RelativeLayout, to five typed fields: an ImageView, a
 * ConstraintLayout, a SwipeRecyclerView, a StatusView and a TextView. Both inflate overloads route
 * through bind, which looks up the ids in order and throws on the first one absent, so every field
 * of a returned instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.rongyun.swiper.SwipeRecyclerView;

import com.aliyun.svideo.common.widget.StatusView;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView messageFragmentTopBack;

  @NonNull
  public final ConstraintLayout messageFragmentTopLayout;

  @NonNull
  public final SwipeRecyclerView rvMessageFragment;

  @NonNull
  public final StatusView statusBar;

  @NonNull
  public final TextView title;

  private FragmentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView messageFragmentTopBack,
      @NonNull ConstraintLayout messageFragmentTopLayout,
      @NonNull SwipeRecyclerView rvMessageFragment, @NonNull StatusView statusBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.messageFragmentTopBack = messageFragmentTopBack;
    this.messageFragmentTopLayout = messageFragmentTopLayout;
    this.rvMessageFragment = rvMessageFragment;
    this.statusBar = statusBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens separately below, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both message_fragment_top_back and
      // status_bar are absent, only message_fragment_top_back is named.
      id = R.id.message_fragment_top_back;
      ImageView messageFragmentTopBack = ViewBindings.findChildViewById(rootView, id);
      if (messageFragmentTopBack == null) {
        break missingId;
      }

      id = R.id.message_fragment_top_layout;
      ConstraintLayout messageFragmentTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageFragmentTopLayout == null) {
        break missingId;
      }

      id = R.id.rv_message_fragment;
      SwipeRecyclerView rvMessageFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageFragment == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // The view under status_bar must be a StatusView; otherwise this assignment throws
      // ClassCastException instead of the missing-view error.
      StatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after all five lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new FragmentMessageBinding((RelativeLayout) rootView, messageFragmentTopBack,
          messageFragmentTopLayout, rvMessageFragment, statusBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
