/*
 * Binds a LinearLayout-rooted layout with twelve required children: five text views, three image
 * views, two RelativeLayouts, a PullToRefreshListView and a plain View. inflate produces the root
 * and hands it to bind. bind resolves every child by id in a fixed order and either builds the
 * binding with all of them or throws, naming the first absent id. The fields are final, so each
 * keeps the view found at bind time for the binding's lifetime.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class CarRankActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgScore;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView exceptionImg;

  @NonNull
  public final RelativeLayout exceptionView;

  @NonNull
  public final TextView menu1;

  @NonNull
  public final TextView menu2;

  @NonNull
  public final TextView menu3;

  @NonNull
  public final ImageView networkImg;

  @NonNull
  public final RelativeLayout networkView;

  @NonNull
  public final PullToRefreshListView rankList;

  @NonNull
  public final TextView reset;

  @NonNull
  public final View windowBg;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private CarRankActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView avgScore,
      @NonNull ImageView back, @NonNull ImageView exceptionImg,
      @NonNull RelativeLayout exceptionView, @NonNull TextView menu1, @NonNull TextView menu2,
      @NonNull TextView menu3, @NonNull ImageView networkImg,
      @NonNull RelativeLayout networkView, @NonNull PullToRefreshListView rankList,
      @NonNull TextView reset, @NonNull View windowBg) {
    this.rootView = rootView;
    this.avgScore = avgScore;
    this.back = back;
    this.exceptionImg = exceptionImg;
    this.exceptionView = exceptionView;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.networkImg = networkImg;
    this.networkView = networkView;
    this.rankList = rankList;
    this.reset = reset;
    this.windowBg = windowBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarRankActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflation without a parent: the result is not attached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarRankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent, since
    // bind must cast that root to LinearLayout.
    View root = inflater.inflate(R.layout.car_rank_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarRankActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.avg_score;
      // Each lookup casts to the declared type on assignment. A view with the right id but the
      // wrong type throws ClassCastException rather than being reported as missing.
      TextView avgScore = ViewBindings.findChildViewById(rootView, id);
      if (avgScore == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exception_img;
      ImageView exceptionImg = ViewBindings.findChildViewById(rootView, id);
      if (exceptionImg == null) {
        break missingId;
      }

      id = R.id.exception_view;
      RelativeLayout exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.menu1;
      TextView menu1 = ViewBindings.findChildViewById(rootView, id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      TextView menu2 = ViewBindings.findChildViewById(rootView, id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu3;
      TextView menu3 = ViewBindings.findChildViewById(rootView, id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.network_img;
      ImageView networkImg = ViewBindings.findChildViewById(rootView, id);
      if (networkImg == null) {
        break missingId;
      }

      id = R.id.network_view;
      RelativeLayout networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.rank_list;
      PullToRefreshListView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.window_bg;
      View windowBg = ViewBindings.findChildViewById(rootView, id);
      if (windowBg == null) {
        break missingId;
      }

      // Reached once all twelve lookups pass. The root is cast to LinearLayout only here, so a
      // wrong root type shows up only after the children have been found.
      return new CarRankActivityBinding((LinearLayout) rootView, avgScore, back, exceptionImg,
          exceptionView, menu1, menu2, menu3, networkImg, networkView, rankList, reset, windowBg);
    }
    // id holds whichever lookup broke out. For example, if menu2 and reset are both missing, only
    // menu2's resource name appears in the message, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
