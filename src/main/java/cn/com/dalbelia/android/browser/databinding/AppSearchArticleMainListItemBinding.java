/*
 * Binds the app_search_article_main_list_item layout to typed fields for its channel name, date,
 * detail and title text views. inflate builds the tree, detached unless attachment is requested,
 * and passes the root to bind. bind checks each of the four ids in order and builds the holder
 * once all are present; otherwise it throws with the first missing id. The root is cast to
 * LinearLayout only at construction.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppSearchArticleMainListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private AppSearchArticleMainListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChannelName, @NonNull TextView tvDate, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvChannelName = tvChannelName;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchArticleMainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchArticleMainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a parent such as a list supply layout parameters. The view
    // is added only when attachToParent is true, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.app_search_article_main_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchArticleMainListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is channel name, date, detail, title. For example, with date and title both
    // missing, the break after the date lookup fires and only the date id is reported.
    missingId: {
      id = R.id.tv_channelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four text views have been found by this point, and only now is the root cast to
      // LinearLayout, so a missing child is reported before a wrong root type.
      return new AppSearchArticleMainListItemBinding((LinearLayout) rootView, tvChannelName, tvDate,
          tvDetail, tvTitle);
    }
    // getResourceName gives the readable package:id/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
