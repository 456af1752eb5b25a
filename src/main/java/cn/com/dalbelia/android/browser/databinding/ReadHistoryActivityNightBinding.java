/*
 * Binds the read_history_activity_night layout to the same eight typed fields, under the same
 * names, as ReadHistoryActivityBinding, so code that fills one binding can fill the other field
 * for field. The inflate overloads inflate the night layout and pass its root to bind, which
 * checks every required child id in a fixed order. bind returns a binding only when all eight are
 * present and otherwise throws a NullPointerException naming the first absent id. The fields are
 * final and set once in the private constructor.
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

public final class ReadHistoryActivityNightBinding implements ViewBinding {
  /**
   * Root view of the night layout, exposed through getRoot; it comes from casting the view passed
   * to bind.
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

  private ReadHistoryActivityNightBinding(@NonNull LinearLayout rootView,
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
  public static ReadHistoryActivityNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and is added to parent only on request; passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ReadHistoryActivityNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_history_activity_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadHistoryActivityNightBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each search, so it records which lookup failed when control
    // breaks out of this block. If line is absent, for instance, the first five lookups pass and
    // id is R.id.line when the exception is built.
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

      // All eight lookups succeeded by this point. The root must be a LinearLayout, or the cast
      // throws ClassCastException before any binding exists.
      return new ReadHistoryActivityNightBinding((LinearLayout) rootView, appSettingBanner,
          appTopBannerLeftText, appTopBannerRightText, emptyReadHistory, emptyReadHistoryImg, line,
          readHistoryList, textViewTitle);
    }
    // Converts the failing id into its resource name for the exception text, rather than reporting
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
