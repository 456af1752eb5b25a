/*
 * Wraps the views of the expand_listview layout: a close image, an ExpandableListView, and a title
 * text with its divider, all under a LinearLayout root. The inflate overloads build that layout
 * and pass its root to bind. Bind either returns a binding holding all four children or throws on
 * the first one absent, so there is never a partial binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ExpandListviewBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it, so the bound view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseCloseImg;

  @NonNull
  public final ExpandableListView expandableListview;

  @NonNull
  public final View pinnedheaderListviewTitleDivider;

  @NonNull
  public final TextView pinnedheaderListviewTitleText;

  private ExpandListviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView chooseCloseImg,
      @NonNull ExpandableListView expandableListview,
      @NonNull View pinnedheaderListviewTitleDivider,
      @NonNull TextView pinnedheaderListviewTitleText) {
    this.rootView = rootView;
    this.chooseCloseImg = chooseCloseImg;
    this.expandableListview = expandableListview;
    this.pinnedheaderListviewTitleDivider = pinnedheaderListviewTitleDivider;
    this.pinnedheaderListviewTitleText = pinnedheaderListviewTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params are made for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, and it requires parent
    // to be non-null when true.
    View root = inflater.inflate(R.layout.expand_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandListviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The order of checks is choose_close_img, expandable_listview, then the two pinnedheader
    // title views; the break leaves id at whichever lookup returned null first.
    missingId: {
      id = R.id.choose_close_img;
      ImageView chooseCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseCloseImg == null) {
        break missingId;
      }

      id = R.id.expandable_listview;
      // Type inference casts the result to ExpandableListView, so a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      ExpandableListView expandableListview = ViewBindings.findChildViewById(rootView, id);
      if (expandableListview == null) {
        break missingId;
      }

      id = R.id.pinnedheader_listview_title_divider;
      View pinnedheaderListviewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (pinnedheaderListviewTitleDivider == null) {
        break missingId;
      }

      id = R.id.pinnedheader_listview_title_text;
      TextView pinnedheaderListviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pinnedheaderListviewTitleText == null) {
        break missingId;
      }

      return new ExpandListviewBinding((LinearLayout) rootView, chooseCloseImg, expandableListview,
          pinnedheaderListviewTitleDivider, pinnedheaderListviewTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
