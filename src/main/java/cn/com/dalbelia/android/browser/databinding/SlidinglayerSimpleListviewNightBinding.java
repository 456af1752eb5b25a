/*
 * Binds the slidinglayer_simple_listview_night layout, which uses the same four child IDs and
 * types as the non-night simple listview binding. Each inflate overload inflates the layout and
 * gives its LinearLayout root to bind, which resolves the list, divider and two title texts in
 * order and then constructs the binding. If any of them is missing, bind throws with the name of
 * the first one not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout slidinglayer_simple_listview_night.xml.
 *
 * Includes automatic non-null assertions for Views, and removes the need to call findViewById
 * for each Viewduring initialization. Use this instead of findViewById where possible.
 */
public final class SlidinglayerSimpleListviewNightBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a LinearLayout; bind casts the root after the children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final ListView simpleListview;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final View simpleListviewTitleDivider;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final TextView simpleListviewTitleRightText;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final TextView simpleListviewTitleText;

  /**
   * Private so that only bind creates instances, after confirming each view is non-null.
   */
  private SlidinglayerSimpleListviewNightBinding(@NonNull LinearLayout rootView,
      @NonNull ListView simpleListview, @NonNull View simpleListviewTitleDivider,
      @NonNull TextView simpleListviewTitleRightText, @NonNull TextView simpleListviewTitleText) {
    this.rootView = rootView;
    this.simpleListview = simpleListview;
    this.simpleListviewTitleDivider = simpleListviewTitleDivider;
    this.simpleListviewTitleRightText = simpleListviewTitleRightText;
    this.simpleListviewTitleText = simpleListviewTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidinglayerSimpleListviewNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidinglayerSimpleListviewNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but keeps
    // the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.slidinglayer_simple_listview_night, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidinglayerSimpleListviewNightBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing child in the
    // order list, divider, right text, title text; if the list and the title text are both absent,
    // the message names simple_listview.
    missingId: {
      id = R.id.simple_listview;
      ListView simpleListview = ViewBindings.findChildViewById(rootView, id);
      if (simpleListview == null) {
        break missingId;
      }

      id = R.id.simple_listview_title_divider;
      View simpleListviewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (simpleListviewTitleDivider == null) {
        break missingId;
      }

      id = R.id.simple_listview_title_right_text;
      // Typed as TextView, so a view of another class under this ID fails the assignment cast with
      // ClassCastException.
      TextView simpleListviewTitleRightText = ViewBindings.findChildViewById(rootView, id);
      if (simpleListviewTitleRightText == null) {
        break missingId;
      }

      id = R.id.simple_listview_title_text;
      TextView simpleListviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (simpleListviewTitleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; throws ClassCastException if the root is not a
      // LinearLayout.
      return new SlidinglayerSimpleListviewNightBinding((LinearLayout) rootView, simpleListview,
          simpleListviewTitleDivider, simpleListviewTitleRightText, simpleListviewTitleText);
    }
    // Only reached through a break; the resource name of the missing ID makes up the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
