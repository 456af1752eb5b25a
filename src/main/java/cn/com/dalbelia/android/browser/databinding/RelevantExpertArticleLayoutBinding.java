/*
 * Binds the relevant_expert_article_layout tree, whose root is a RelativeLayout, to a holder with
 * three required children: a no-data TextView, a CustomException view and a PullToRefreshListView.
 * inflate builds the view tree and hands it to bind. bind finds the three children in order and,
 * if one is absent, throws a NullPointerException naming it rather than returning a partly filled
 * holder.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class RelevantExpertArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expertNoData;

  /**
   * The view with id relevant_expert_exception must be of the CustomException widget class, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomException relevantExpertException;

  /**
   * A PullToRefreshListView from the common refreshlist package; this class only holds the
   * reference and sets nothing on it.
   */
  @NonNull
  public final PullToRefreshListView relevantExpertListview;

  private RelevantExpertArticleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expertNoData, @NonNull CustomException relevantExpertException,
      @NonNull PullToRefreshListView relevantExpertListview) {
    this.rootView = rootView;
    this.expertNoData = expertNoData;
    this.relevantExpertException = relevantExpertException;
    this.relevantExpertListview = relevantExpertListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelevantExpertArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelevantExpertArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.relevant_expert_article_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelevantExpertArticleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id follows the lookup in progress, so the code after the block can tell which of the three
    // ids failed.
    missingId: {
      id = R.id.expert_no_data;
      TextView expertNoData = ViewBindings.findChildViewById(rootView, id);
      if (expertNoData == null) {
        break missingId;
      }

      id = R.id.relevant_expert_exception;
      CustomException relevantExpertException = ViewBindings.findChildViewById(rootView, id);
      if (relevantExpertException == null) {
        break missingId;
      }

      id = R.id.relevant_expert_listview;
      PullToRefreshListView relevantExpertListview = ViewBindings.findChildViewById(rootView, id);
      if (relevantExpertListview == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws a ClassCastException.
      return new RelevantExpertArticleLayoutBinding((RelativeLayout) rootView, expertNoData,
          relevantExpertException, relevantExpertListview);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
