/*
 * Binds the views of the read_history_activity layout to typed final fields so callers can reach
 * them without repeated findViewById calls. Either inflate overload inflates the layout and passes
 * the root to bind; a caller that already has an inflated root can call bind directly. bind looks
 * up eight required child ids in a fixed order and builds the binding only when every one is
 * found. The first missing id aborts the call with a NullPointerException that names that id.
 * Instances never change once built.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ReadHistoryActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it was
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appSettingBanner;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final TextView appTopBannerRightText;

  @NonNull
  public final LinearLayout emptyReadHistory;

  @NonNull
  public final ImageView emptyReadHistoryImg;

  @NonNull
  public final View line;

  @NonNull
  public final ListView readHistoryList;

  @NonNull
  public final TextView textViewTitle;

  private ReadHistoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appSettingBanner, @NonNull TextView appTopBannerLeftText,
      @NonNull TextView appTopBannerRightText, @NonNull LinearLayout emptyReadHistory,
      @NonNull ImageView emptyReadHistoryImg, @NonNull View line,
      @NonNull ListView readHistoryList, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.appSettingBanner = appSettingBanner;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.appTopBannerRightText = appTopBannerRightText;
    this.emptyReadHistory = emptyReadHistory;
    this.emptyReadHistoryImg = emptyReadHistoryImg;
    this.line = line;
    this.readHistoryList = readHistoryList;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout parameters,
   * then adds the root itself. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ReadHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadHistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the first id
    // not found. For example, if the list view is missing, the six lookups before it succeed and
    // id equals R.id.read_history_list.
    missingId: {
      id = R.id.app_setting_banner;
      RelativeLayout appSettingBanner = ViewBindings.findChildViewById(rootView, id);
      if (appSettingBanner == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.app_top_banner_right_text;
      TextView appTopBannerRightText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerRightText == null) {
        break missingId;
      }

      id = R.id.empty_read_history;
      LinearLayout emptyReadHistory = ViewBindings.findChildViewById(rootView, id);
      if (emptyReadHistory == null) {
        break missingId;
      }

      id = R.id.empty_read_history_img;
      ImageView emptyReadHistoryImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyReadHistoryImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.read_history_list;
      ListView readHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (readHistoryList == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what lets every field
      // carry @NonNull; the cast throws ClassCastException if the root is not a LinearLayout.
      return new ReadHistoryActivityBinding((LinearLayout) rootView, appSettingBanner,
          appTopBannerLeftText, appTopBannerRightText, emptyReadHistory, emptyReadHistoryImg, line,
          readHistoryList, textViewTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
