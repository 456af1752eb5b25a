/*
 * Binds the app_search_expert_article_layout layout to typed fields. These are a CircularImage
 * under the id search_expert_article_title, an ImageView, and author, date and title text views.
 * inflate builds the tree and hands its root to bind. bind looks up the five ids in a fixed order
 * and constructs the holder only when every child exists, otherwise throwing with the first
 * missing id. The root must be a LinearLayout, and that is checked only after all lookups succeed.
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
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class AppSearchExpertArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id is search_expert_article_title, but the view found there must be a CircularImage, not a
   * text view.
   */
  @NonNull
  public final CircularImage searchExpertArticleTitle;

  @NonNull
  public final TextView searchExpertAuthorTv;

  @NonNull
  public final TextView searchExpertDate;

  @NonNull
  public final ImageView searchExpertIv;

  @NonNull
  public final TextView searchExpertTitle;

  private AppSearchExpertArticleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImage searchExpertArticleTitle, @NonNull TextView searchExpertAuthorTv,
      @NonNull TextView searchExpertDate, @NonNull ImageView searchExpertIv,
      @NonNull TextView searchExpertTitle) {
    this.rootView = rootView;
    this.searchExpertArticleTitle = searchExpertArticleTitle;
    this.searchExpertAuthorTv = searchExpertAuthorTv;
    this.searchExpertDate = searchExpertDate;
    this.searchExpertIv = searchExpertIv;
    this.searchExpertTitle = searchExpertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchExpertArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchExpertArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters because the inflater is told not to
    // attach. Attachment is done explicitly on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_search_expert_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchExpertArticleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order circular image, author, date, image view, title. For example, if the
    // author and title are both missing, only the author id reaches the message.
    missingId: {
      id = R.id.search_expert_article_title;
      // findChildViewById infers the type from the assignment, so a view with this id that is not
      // a CircularImage would fail with ClassCastException rather than the missing-view message.
      CircularImage searchExpertArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchExpertArticleTitle == null) {
        break missingId;
      }

      id = R.id.search_expert_author_tv;
      TextView searchExpertAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (searchExpertAuthorTv == null) {
        break missingId;
      }

      id = R.id.search_expert_date;
      TextView searchExpertDate = ViewBindings.findChildViewById(rootView, id);
      if (searchExpertDate == null) {
        break missingId;
      }

      id = R.id.search_expert_iv;
      ImageView searchExpertIv = ViewBindings.findChildViewById(rootView, id);
      if (searchExpertIv == null) {
        break missingId;
      }

      id = R.id.search_expert_title;
      TextView searchExpertTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchExpertTitle == null) {
        break missingId;
      }

      // Only after all five lookups succeed is the root cast to LinearLayout, so missing views are
      // always reported before a wrong root type.
      return new AppSearchExpertArticleLayoutBinding((LinearLayout) rootView,
          searchExpertArticleTitle, searchExpertAuthorTv, searchExpertDate, searchExpertIv,
          searchExpertTitle);
    }
    // The id left by the failed lookup is turned into its resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
