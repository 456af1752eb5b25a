/*
 * Binds the lib_bbs_carseries_fragment layout, whose root is a DrawerLayout, to a
 * PinnedHeaderListView, a ListView, two ImageViews, a FancyIndexer and a TextView. Both inflate
 * overloads build the tree and pass it to bind. bind looks up six ids in order and takes the root
 * itself as the drawerlayout field, so drawerlayout and getRoot return the same object. The
 * binding is returned only when every lookup succeeds; otherwise a NullPointerException names the
 * first missing id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;

public final class LibBbsCarseriesFragmentBinding implements ViewBinding {
  /**
   * Same object as the public drawerlayout field; both are set from the root passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final PinnedHeaderListView bbsCarseriesBrandPinnedheaderlistview;

  @NonNull
  public final ImageView bbsCarseriesSerialBack;

  @NonNull
  public final ImageView bbsCarseriesSerialLayoutRadin;

  @NonNull
  public final ListView bbsCarseriesSerialPinnedheaderlistview;

  /**
   * Not found by id but set from the root itself, so it is never null when bind returns.
   */
  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final FancyIndexer fancyIndexer;

  @NonNull
  public final TextView tvIndexCenter;

  private LibBbsCarseriesFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull PinnedHeaderListView bbsCarseriesBrandPinnedheaderlistview,
      @NonNull ImageView bbsCarseriesSerialBack,
      @NonNull ImageView bbsCarseriesSerialLayoutRadin,
      @NonNull ListView bbsCarseriesSerialPinnedheaderlistview, @NonNull DrawerLayout drawerlayout,
      @NonNull FancyIndexer fancyIndexer, @NonNull TextView tvIndexCenter) {
    this.rootView = rootView;
    this.bbsCarseriesBrandPinnedheaderlistview = bbsCarseriesBrandPinnedheaderlistview;
    this.bbsCarseriesSerialBack = bbsCarseriesSerialBack;
    this.bbsCarseriesSerialLayoutRadin = bbsCarseriesSerialLayoutRadin;
    this.bbsCarseriesSerialPinnedheaderlistview = bbsCarseriesSerialPinnedheaderlistview;
    this.drawerlayout = drawerlayout;
    this.fancyIndexer = fancyIndexer;
    this.tvIndexCenter = tvIndexCenter;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsCarseriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsCarseriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the DrawerLayout root comes back; attaching happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_carseries_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsCarseriesFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that a break leaves it holding the failed id.
    int id;
    missingId: {
      id = R.id.bbs_carseries_brand_pinnedheaderlistview;
      // The found view is cast to PinnedHeaderListView on assignment, so a view of another type at
      // this id throws ClassCastException instead of giving null.
      PinnedHeaderListView bbsCarseriesBrandPinnedheaderlistview = ViewBindings.findChildViewById(rootView, id);
      if (bbsCarseriesBrandPinnedheaderlistview == null) {
        break missingId;
      }

      id = R.id.bbs_carseries_serial_back;
      ImageView bbsCarseriesSerialBack = ViewBindings.findChildViewById(rootView, id);
      if (bbsCarseriesSerialBack == null) {
        break missingId;
      }

      id = R.id.bbs_carseries_serial_layout_radin;
      ImageView bbsCarseriesSerialLayoutRadin = ViewBindings.findChildViewById(rootView, id);
      if (bbsCarseriesSerialLayoutRadin == null) {
        break missingId;
      }

      id = R.id.bbs_carseries_serial_pinnedheaderlistview;
      // Typed as ListView, unlike the brand list above; the lookup succeeds for a ListView or any
      // subclass at this id.
      ListView bbsCarseriesSerialPinnedheaderlistview = ViewBindings.findChildViewById(rootView, id);
      if (bbsCarseriesSerialPinnedheaderlistview == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, because findChildViewById only looks
      // at descendants. Since this cast comes before the last two lookups, a root that is not a
      // DrawerLayout throws ClassCastException before fancy_indexer and tv_index_center are
      // checked.
      DrawerLayout drawerlayout = (DrawerLayout) rootView;

      id = R.id.fancy_indexer;
      FancyIndexer fancyIndexer = ViewBindings.findChildViewById(rootView, id);
      if (fancyIndexer == null) {
        break missingId;
      }

      id = R.id.tv_index_center;
      TextView tvIndexCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexCenter == null) {
        break missingId;
      }

      // rootView and drawerlayout are the same reference, so both the private root field and the
      // public drawerlayout field hold it.
      return new LibBbsCarseriesFragmentBinding((DrawerLayout) rootView,
          bbsCarseriesBrandPinnedheaderlistview, bbsCarseriesSerialBack,
          bbsCarseriesSerialLayoutRadin, bbsCarseriesSerialPinnedheaderlistview, drawerlayout,
          fancyIndexer, tvIndexCenter);
    }
    // Example: if tv_index_center is absent but everything before it is found, id holds
    // R.id.tv_index_center and the message ends with its id/tv_index_center resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
