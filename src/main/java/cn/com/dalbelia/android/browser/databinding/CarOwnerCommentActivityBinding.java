/*
 * Binds the car_owner_comment_activity layout, a FrameLayout root, to six views, one of which is
 * the root itself. inflate builds the views and passes the root to bind, which casts the root,
 * looks up five children by id and calls the private constructor only when all are present. The
 * first missing child stops the lookups and is reported in a NullPointerException naming its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarOwnerCommentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind stores the cast root here rather than searching for a child with
   * this id.
   */
  @NonNull
  public final FrameLayout baseActivityLayout;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final TextView consumptionTv;

  @NonNull
  public final FrameLayout contentLL;

  @NonNull
  public final LinearLayout tabTitleLayout;

  @NonNull
  public final HorizontalScrollView tabscroll;

  private CarOwnerCommentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseActivityLayout, @NonNull ImageView commentIv,
      @NonNull TextView consumptionTv, @NonNull FrameLayout contentLL,
      @NonNull LinearLayout tabTitleLayout, @NonNull HorizontalScrollView tabscroll) {
    this.rootView = rootView;
    this.baseActivityLayout = baseActivityLayout;
    this.commentIv = commentIv;
    this.consumptionTv = consumptionTv;
    this.contentLL = contentLL;
    this.tabTitleLayout = tabTitleLayout;
    this.tabscroll = tabscroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarOwnerCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarOwnerCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is left to the check below so that bind
    // gets the inflated root.
    View root = inflater.inflate(R.layout.car_owner_comment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarOwnerCommentActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the given view is not a FrameLayout.
      FrameLayout baseActivityLayout = (FrameLayout) rootView;

      id = R.id.comment_iv;
      ImageView commentIv = ViewBindings.findChildViewById(rootView, id);
      if (commentIv == null) {
        break missingId;
      }

      // Field names follow each id as written, so consumptionTv and contentLL keep their camel
      // case, while tab_title_layout becomes tabTitleLayout.
      id = R.id.consumptionTv;
      TextView consumptionTv = ViewBindings.findChildViewById(rootView, id);
      if (consumptionTv == null) {
        break missingId;
      }

      id = R.id.contentLL;
      FrameLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.tab_title_layout;
      LinearLayout tabTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleLayout == null) {
        break missingId;
      }

      id = R.id.tabscroll;
      HorizontalScrollView tabscroll = ViewBindings.findChildViewById(rootView, id);
      if (tabscroll == null) {
        break missingId;
      }

      // Both rootView and baseActivityLayout receive the same cast root.
      return new CarOwnerCommentActivityBinding((FrameLayout) rootView, baseActivityLayout,
          commentIv, consumptionTv, contentLL, tabTitleLayout, tabscroll);
    }
    // Reached only through a break; id is the first of the five child ids that had no match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
