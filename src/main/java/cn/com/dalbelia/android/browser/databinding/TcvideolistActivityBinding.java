/*
 * Builds a typed holder for the tcvideolist_activity layout that gives direct references to its
 * tab, list, refresh and status views under a RelativeLayout root. inflate turns the layout
 * resource into a view tree and passes it to bind. bind looks up each required child by id in a
 * fixed order and hands them all to the private constructor. bind can also be called on a tree
 * inflated elsewhere. Every view field is final and set once, so a binding refers to one view tree
 * for its whole life.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * A view binding for the layout tcvideolist_activity.xml.
 */
public final class TcvideolistActivityBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the view it receives to RelativeLayout,
   * so the layout's root element must be that type or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLive;

  @NonNull
  public final ImageView imageVod;

  @NonNull
  public final RelativeLayout liveLayout;

  @NonNull
  public final GridView liveList;

  /**
   * Found under R.id.loadView and typed as the project's CustomException view, so the element with
   * that id must be this class or a subclass or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CustomException loadView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutList;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final FrameLayout tabLive;

  @NonNull
  public final FrameLayout tabVod;

  @NonNull
  public final TextView textLive;

  @NonNull
  public final TextView textVod;

  @NonNull
  public final TextView tvListviewEmpty;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private TcvideolistActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageLive, @NonNull ImageView imageVod,
      @NonNull RelativeLayout liveLayout, @NonNull GridView liveList,
      @NonNull CustomException loadView, @NonNull SwipeRefreshLayout swipeRefreshLayoutList,
      @NonNull LinearLayout tabLayout, @NonNull FrameLayout tabLive,
      @NonNull FrameLayout tabVod, @NonNull TextView textLive, @NonNull TextView textVod,
      @NonNull TextView tvListviewEmpty) {
    this.rootView = rootView;
    this.imageLive = imageLive;
    this.imageVod = imageVod;
    this.liveLayout = liveLayout;
    this.liveList = liveList;
    this.loadView = loadView;
    this.swipeRefreshLayoutList = swipeRefreshLayoutList;
    this.tabLayout = tabLayout;
    this.tabLive = tabLive;
    this.tabVod = tabVod;
    this.textLive = textLive;
    this.textVod = textVod;
    this.tvListviewEmpty = tvListviewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and the
   * result is attached to nothing.
   */
  @NonNull
  public static TcvideolistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TcvideolistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and parent only supplies LayoutParams; attaching is done by hand below, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tcvideolist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TcvideolistActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Any break skips the return and falls through to the throw after the block; lookups stop at
    // the first missing view, so later ids are never checked.
    missingId: {
      id = R.id.image_live;
      ImageView imageLive = ViewBindings.findChildViewById(rootView, id);
      if (imageLive == null) {
        break missingId;
      }

      id = R.id.image_vod;
      ImageView imageVod = ViewBindings.findChildViewById(rootView, id);
      if (imageVod == null) {
        break missingId;
      }

      id = R.id.live_layout;
      RelativeLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.live_list;
      GridView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.loadView;
      CustomException loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_list;
      SwipeRefreshLayout swipeRefreshLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutList == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_live;
      FrameLayout tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.tab_vod;
      FrameLayout tabVod = ViewBindings.findChildViewById(rootView, id);
      if (tabVod == null) {
        break missingId;
      }

      id = R.id.text_live;
      TextView textLive = ViewBindings.findChildViewById(rootView, id);
      if (textLive == null) {
        break missingId;
      }

      id = R.id.text_vod;
      TextView textVod = ViewBindings.findChildViewById(rootView, id);
      if (textVod == null) {
        break missingId;
      }

      id = R.id.tv_listview_empty;
      TextView tvListviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListviewEmpty == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view of the declared type.
      return new TcvideolistActivityBinding((RelativeLayout) rootView, imageLive, imageVod,
          liveLayout, liveList, loadView, swipeRefreshLayoutList, tabLayout, tabLive, tabVod,
          textLive, textVod, tvListviewEmpty);
    }
    // getResourceName returns the full package:type/entry name; for example, if tab_live is
    // absent, id is still R.id.tab_live and the message ends in id/tab_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
