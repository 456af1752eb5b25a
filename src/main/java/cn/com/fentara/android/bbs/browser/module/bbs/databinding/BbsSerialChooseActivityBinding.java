/*
 * Inflates the bbs_serial_choose_activity layout, or binds a view already built from it, and
 * exposes its RelativeLayout root, a FrameLayout, a nested RelativeLayout and three TextViews.
 * bind looks each child up by id beneath the root and builds the binding only once all five are
 * found. If any is absent, it throws a NullPointerException naming the first id that was missing.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class BbsSerialChooseActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView topLayoutLeft;

  @NonNull
  public final TextView topLayoutTitle;

  @NonNull
  public final TextView tvTopLine;

  /**
   * Only bind calls this constructor, after every view has been found, so no field is ever
   * assigned null.
   */
  private BbsSerialChooseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout topLayout,
      @NonNull TextView topLayoutLeft, @NonNull TextView topLayoutTitle,
      @NonNull TextView tvTopLine) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.topLayout = topLayout;
    this.topLayoutLeft = topLayoutLeft;
    this.topLayoutTitle = topLayoutTitle;
    this.tvTopLine = tvTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsSerialChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsSerialChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; parent, when given, only shapes layout params, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bbs_serial_choose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view built from this layout whose root is a RelativeLayout; the five lookups run in
   * field order, fragment_container first and tv_top_line last.
   */
  @NonNull
  public static BbsSerialChooseActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // top_layout is checked like any other child, and the lookup searches below the root at any
      // depth, so the later ids need not be direct children of the root.
      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_layout_left;
      TextView topLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutLeft == null) {
        break missingId;
      }

      id = R.id.top_layout_title;
      TextView topLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_line;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all five lookups pass, so a wrong root type
      // surfaces here as a ClassCastException.
      return new BbsSerialChooseActivityBinding((RelativeLayout) rootView, fragmentContainer,
          topLayout, topLayoutLeft, topLayoutTitle, tvTopLine);
    }
    // With fragment_container found but top_layout missing, id holds top_layout and that name is
    // the one put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
