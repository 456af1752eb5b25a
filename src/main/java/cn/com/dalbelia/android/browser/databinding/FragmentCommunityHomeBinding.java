/*
 * Holds typed references to the six child views of the fragment_community_home layout, with a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves each child in
 * a fixed order and returns an instance only if all six exist; otherwise it throws naming the
 * first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.VPIndicator2;

public final class FragmentCommunityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final VPIndicator2 pageIndicator;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final AppCompatTextView unReadMsgTv;

  @NonNull
  public final ViewPager viewPager;

  private FragmentCommunityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIv, @NonNull ImageView messageIv, @NonNull VPIndicator2 pageIndicator,
      @NonNull ImageView searchIv, @NonNull AppCompatTextView unReadMsgTv,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.messageIv = messageIv;
    this.pageIndicator = pageIndicator;
    this.searchIv = searchIv;
    this.unReadMsgTv = unReadMsgTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still shapes the layout params. The
    // explicit addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. For example, with addIv and messageIv present but
    // pageIndicator absent, the break leaves id equal to R.id.pageIndicator, and searchIv,
    // unReadMsgTv and viewPager are never looked up.
    missingId: {
      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.messageIv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      VPIndicator2 pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.unReadMsgTv;
      AppCompatTextView unReadMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (unReadMsgTv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCommunityHomeBinding((ConstraintLayout) rootView, addIv, messageIv,
          pageIndicator, searchIv, unReadMsgTv, viewPager);
    }
    // The int id is turned into its resource name so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
