/*
 * Wraps an inflated card layout and holds direct, typed references to its six required child
 * views, so callers need not look each one up. Both inflate overloads end in bind, which finds
 * every child by id and builds the binding, or throws if any one is absent. The root and the
 * children never change after construction, and getRoot hands back the card for adding to a view
 * hierarchy.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout <code>recommand_head_view.xml</code>.
 */
@SuppressWarnings({ "unused", "CdiInjectionPointsInspection" })
public final class RecommandHeadViewBinding implements ViewBinding {
  // The root view that this binding represents.
  private final androidx.cardview.widget.CardView rootView;

  public final TextView adTag;

  public final ImageView homeAdClose;

  public final FrameLayout homeAdContent;

  public final RelativeLayout homeAdControl;

  // The layout id of this ImageView is spelled "iamge" instead of "image".
  @SuppressWarnings("SpellCheckingInspection")
  public final ImageView homeAdIamge;

  public final ImageView homeAdOpen;

  private RecommandHeadViewBinding(androidx.cardview.widget.CardView rootView, TextView adTag,
      ImageView homeAdClose, FrameLayout homeAdContent, RelativeLayout homeAdControl,
      @SuppressWarnings("SpellCheckingInspection") ImageView homeAdIamge, ImageView homeAdOpen) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.homeAdClose = homeAdClose;
    this.homeAdContent = homeAdContent;
    this.homeAdControl = homeAdControl;
    this.homeAdIamge = homeAdIamge;
    this.homeAdOpen = homeAdOpen;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the XML root's layout parameters are resolved for it, but attach is
    // false so the call returns the card itself rather than the parent; attaching, when asked for,
    // is done by hand below.
    View root = inflater.inflate(R.layout.recommand_head_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and breaks out of this block it still
    // holds the id of the first missing view; checks run in field order, and views after the
    // missing one are not searched.
    missingId: {
      id = R.id.ad_tag;
      TextView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.home_ad_close;
      ImageView homeAdClose = ViewBindings.findChildViewById(rootView, id);
      if (homeAdClose == null) {
        break missingId;
      }

      id = R.id.home_ad_content;
      FrameLayout homeAdContent = ViewBindings.findChildViewById(rootView, id);
      if (homeAdContent == null) {
        break missingId;
      }

      id = R.id.home_ad_control;
      RelativeLayout homeAdControl = ViewBindings.findChildViewById(rootView, id);
      if (homeAdControl == null) {
        break missingId;
      }

      id = R.id.home_ad_iamge;
      @SuppressWarnings("SpellCheckingInspection")
      ImageView homeAdIamge = ViewBindings.findChildViewById(rootView, id);
      if (homeAdIamge == null) {
        break missingId;
      }

      id = R.id.home_ad_open;
      ImageView homeAdOpen = ViewBindings.findChildViewById(rootView, id);
      if (homeAdOpen == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with
      // ClassCastException.
      return new RecommandHeadViewBinding((androidx.cardview.widget.CardView) rootView, adTag,
          homeAdClose, homeAdContent, homeAdControl, homeAdIamge, homeAdOpen);
    }
    // Turns the numeric id into its package-qualified resource name, so a missing close button
    // yields a message ending in "id/home_ad_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
