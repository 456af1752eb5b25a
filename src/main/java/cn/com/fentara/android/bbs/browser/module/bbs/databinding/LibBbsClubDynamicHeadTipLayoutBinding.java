/*
 * Inflates or wraps a layout whose root is a RelativeLayout and gives typed access to its one tip
 * text view. Both inflate overloads end in bind, and bind can also be called directly on a view
 * that is already inflated. bind finds the child by resource id and throws at once if it is
 * absent, so a returned instance always holds non-null views.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsClubDynamicHeadTipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bbsClubDynamicTips;

  /**
   * This is the same object as rootView, because bind reuses the root instead of looking up a
   * child, so changes through either field affect one view.
   */
  @NonNull
  public final RelativeLayout bbsClubDynamicTipsLayout;

  private LibBbsClubDynamicHeadTipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bbsClubDynamicTips, @NonNull RelativeLayout bbsClubDynamicTipsLayout) {
    this.rootView = rootView;
    this.bbsClubDynamicTips = bbsClubDynamicTips;
    this.bbsClubDynamicTipsLayout = bbsClubDynamicTipsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsClubDynamicHeadTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsClubDynamicHeadTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens below only when asked for,
    // in which case parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lib_bbs_club_dynamic_head_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsClubDynamicHeadTipLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bbs_club_dynamic_tips;
      TextView bbsClubDynamicTips = ViewBindings.findChildViewById(rootView, id);
      if (bbsClubDynamicTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and any other root type throws ClassCastException here.
      RelativeLayout bbsClubDynamicTipsLayout = (RelativeLayout) rootView;

      return new LibBbsClubDynamicHeadTipLayoutBinding((RelativeLayout) rootView, bbsClubDynamicTips,
          bbsClubDynamicTipsLayout);
    }
    // id still holds the resource id of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
