/*
 * Binds the infor_center_private_message_activity layout, a RelativeLayout root with eight
 * required children including a ViewPager and a ViewPagerIndicator, to typed fields. inflate
 * builds the tree and hands the root to bind, which looks up each child by ID in field order and
 * then calls the private constructor. The first absent child ends the lookups and raises a
 * NullPointerException naming its ID. Callers use getRoot for the container and the public final
 * fields for the children.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;

public final class InforCenterPrivateMessageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivDeleteGuide;

  @NonNull
  public final ImageView ivIndicatorLeft;

  @NonNull
  public final ImageView ivIndicatorRight;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final ViewPagerIndicator privateMessageIndicator;

  @NonNull
  public final RelativeLayout privateMessageLayout;

  @NonNull
  public final ViewPager privateMessageViewpager;

  /**
   * Private: bind is the only caller and passes views it has already found non-null.
   */
  private InforCenterPrivateMessageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivDeleteGuide,
      @NonNull ImageView ivIndicatorLeft, @NonNull ImageView ivIndicatorRight,
      @NonNull LinearLayout llLine, @NonNull ViewPagerIndicator privateMessageIndicator,
      @NonNull RelativeLayout privateMessageLayout, @NonNull ViewPager privateMessageViewpager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivDeleteGuide = ivDeleteGuide;
    this.ivIndicatorLeft = ivIndicatorLeft;
    this.ivIndicatorRight = ivIndicatorRight;
    this.llLine = llLine;
    this.privateMessageIndicator = privateMessageIndicator;
    this.privateMessageLayout = privateMessageLayout;
    this.privateMessageViewpager = privateMessageViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterPrivateMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterPrivateMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than parent, and parent still lends
    // its layout params; attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.infor_center_private_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterPrivateMessageActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The ID frameLayout has no underscores, so the field keeps the same name.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete_guide;
      ImageView ivDeleteGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteGuide == null) {
        break missingId;
      }

      id = R.id.iv_indicator_left;
      ImageView ivIndicatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorLeft == null) {
        break missingId;
      }

      id = R.id.iv_indicator_right;
      ImageView ivIndicatorRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorRight == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.private_message_indicator;
      // The declared type casts the found view, so the view with this ID must be a
      // ViewPagerIndicator or a subclass, or a ClassCastException follows.
      ViewPagerIndicator privateMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (privateMessageIndicator == null) {
        break missingId;
      }

      id = R.id.private_message_layout;
      RelativeLayout privateMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateMessageLayout == null) {
        break missingId;
      }

      id = R.id.private_message_viewpager;
      // ViewPager is the androidx class; a view of another pager class with this ID fails the
      // cast.
      ViewPager privateMessageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (privateMessageViewpager == null) {
        break missingId;
      }

      // Parameter order matters: ivDeleteGuide, ivIndicatorLeft and ivIndicatorRight are all
      // ImageView, so swapping them would compile and wire the wrong views.
      return new InforCenterPrivateMessageActivityBinding((RelativeLayout) rootView, frameLayout,
          ivDeleteGuide, ivIndicatorLeft, ivIndicatorRight, llLine, privateMessageIndicator,
          privateMessageLayout, privateMessageViewpager);
    }
    // For example, if both iv_indicator_left and ll_line are absent, only iv_indicator_left is
    // named, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
