/*
 * Binds the slidinglayer_pinnedheader_listview layout, whose LinearLayout root holds a
 * PinnedHeaderListView, a title divider, a title TextView and a back ImageView. Both inflate
 * overloads inflate the layout and hand its root to bind, which resolves the four children by ID
 * in a fixed order and then builds the binding through the private constructor. A missing child
 * ends bind with an exception naming the first ID that was not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

/**
 * A view binding class for the layout slidinglayer_pinnedheader_listview.xml.
 *
 * Includes automatic non-null assertions for Views, and removes the need to call findViewById
 * for each Viewduring initialization. Use this instead of findViewById where possible.
 */
public final class SlidinglayerPinnedheaderListviewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the root only after the four children are
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final PinnedHeaderListView pinnedheaderListview;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final View pinnedheaderListviewTitleDivider;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final TextView pinnedheaderListviewTitleText;

  /**
   * A non-constant identifier intended for data binding.
   */
  @NonNull
  public final ImageView slidingBack;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private SlidinglayerPinnedheaderListviewBinding(@NonNull LinearLayout rootView,
      @NonNull PinnedHeaderListView pinnedheaderListview,
      @NonNull View pinnedheaderListviewTitleDivider,
      @NonNull TextView pinnedheaderListviewTitleText, @NonNull ImageView slidingBack) {
    this.rootView = rootView;
    this.pinnedheaderListview = pinnedheaderListview;
    this.pinnedheaderListviewTitleDivider = pinnedheaderListviewTitleDivider;
    this.pinnedheaderListviewTitleText = pinnedheaderListviewTitleText;
    this.slidingBack = slidingBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidinglayerPinnedheaderListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidinglayerPinnedheaderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, while parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.slidinglayer_pinnedheader_listview, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidinglayerPinnedheaderListviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order pinnedheader_listview, title divider, title text, sliding_back, and
    // id is set before each one; a break therefore leaves id on the first missing child, e.g. if
    // the divider is absent, id names pinnedheader_listview_title_divider.
    missingId: {
      id = R.id.pinnedheader_listview;
      // The generic lookup casts to PinnedHeaderListView on assignment, so a plain list view with
      // this ID fails with ClassCastException.
      PinnedHeaderListView pinnedheaderListview = ViewBindings.findChildViewById(rootView, id);
      if (pinnedheaderListview == null) {
        break missingId;
      }

      id = R.id.pinnedheader_listview_title_divider;
      // Typed as View, so the divider may be any view class in the layout.
      View pinnedheaderListviewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (pinnedheaderListviewTitleDivider == null) {
        break missingId;
      }

      id = R.id.pinnedheader_listview_title_text;
      TextView pinnedheaderListviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pinnedheaderListviewTitleText == null) {
        break missingId;
      }

      id = R.id.sliding_back;
      ImageView slidingBack = ViewBindings.findChildViewById(rootView, id);
      if (slidingBack == null) {
        break missingId;
      }

      return new SlidinglayerPinnedheaderListviewBinding((LinearLayout) rootView,
          pinnedheaderListview, pinnedheaderListviewTitleDivider, pinnedheaderListviewTitleText,
          slidingBack);
    }
    // Only reached through a break; the numeric ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
