/*
 * Binds the lib_draft_box_activity layout, whose LinearLayout root holds ten required children.
 * These include a ViewPager, a ViewPagerIndicatorBbs, a RelativeLayout and several TextViews and
 * plain Views. Callers get an instance from either inflate overload or from bind on an existing
 * tree; both paths end in bind, which finds every child by id in a fixed order and then calls the
 * private constructor. After construction the fields never change, so one instance stays tied to
 * one view tree. A missing child stops the binding with a NullPointerException naming that child,
 * so no partly filled instance is ever returned.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.widget.ViewPagerIndicatorBbs;

/**
 * A view binding for the {@code lib_draft_box_activity} layout.
 */
public final class LibDraftBoxActivityBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts its argument to LinearLayout and stores it, and getRoot()
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTopBannerLeftText;

  /**
   * Its type comes from the module's widget package; the typed assignment in bind needs the view
   * with id draft_indicator to be that class.
   */
  @NonNull
  public final ViewPagerIndicatorBbs draftIndicator;

  @NonNull
  public final ViewPager draftViewpager;

  @NonNull
  public final RelativeLayout llHead;

  @NonNull
  public final View postLine;

  @NonNull
  public final TextView tvMyCommentEdit;

  @NonNull
  public final TextView tvMyDraftEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopLine;

  @NonNull
  public final View viewBack;

  private LibDraftBoxActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTopBannerLeftText, @NonNull ViewPagerIndicatorBbs draftIndicator,
      @NonNull ViewPager draftViewpager, @NonNull RelativeLayout llHead, @NonNull View postLine,
      @NonNull TextView tvMyCommentEdit, @NonNull TextView tvMyDraftEdit, @NonNull TextView tvName,
      @NonNull TextView tvTopLine, @NonNull View viewBack) {
    this.rootView = rootView;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.draftIndicator = draftIndicator;
    this.draftViewpager = draftViewpager;
    this.llHead = llHead;
    this.postLine = postLine;
    this.tvMyCommentEdit = tvMyCommentEdit;
    this.tvMyDraftEdit = tvMyDraftEdit;
    this.tvName = tvName;
    this.tvTopLine = tvTopLine;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDraftBoxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, so container-specific layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDraftBoxActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts to
    // LinearLayout. If the caller asks to attach, the view is added to parent afterwards, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.lib_draft_box_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDraftBoxActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    // The id variable is updated before every lookup, so the break reports the first absent child.
    // With tv_name missing, for example, the seven lookups from app_top_banner_left_text to
    // tv_my_draft_edit succeed, the eighth returns null, and the exception names R.id.tv_name.
    missingId: {
      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.draft_indicator;
      // The generic lookup's result is cast to the variable's type on assignment, so a view with
      // this id but another class throws ClassCastException instead of breaking to the error.
      ViewPagerIndicatorBbs draftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (draftIndicator == null) {
        break missingId;
      }

      id = R.id.draft_viewpager;
      ViewPager draftViewpager = ViewBindings.findChildViewById(rootView, id);
      if (draftViewpager == null) {
        break missingId;
      }

      id = R.id.ll_head;
      RelativeLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.post_line;
      View postLine = ViewBindings.findChildViewById(rootView, id);
      if (postLine == null) {
        break missingId;
      }

      id = R.id.tv_my_comment_edit;
      TextView tvMyCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCommentEdit == null) {
        break missingId;
      }

      id = R.id.tv_my_draft_edit;
      TextView tvMyDraftEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDraftEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The root cast happens only after all ten children are found, so a root that is not a
      // LinearLayout fails here.
      return new LibDraftBoxActivityBinding((LinearLayout) rootView, appTopBannerLeftText,
          draftIndicator, draftViewpager, llHead, postLine, tvMyCommentEdit, tvMyDraftEdit, tvName,
          tvTopLine, viewBack);
    }
    // Only reached through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
