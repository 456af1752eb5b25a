/*
 * Binds the related-intelligence layout to four custom views: an intelligence header, a real-info
 * view, a comment summary and a comment title. inflate attaches the layout into the given parent
 * and hands that parent to bind. bind finds each child by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.CommentSummaryView;
import cn.com.fentara.android.browser.module.library.serial.ui.CommentTitleView;
import cn.com.fentara.android.browser.module.library.serial.ui.IntelligenceHeaderView;
import cn.com.fentara.android.browser.module.library.serial.ui.RealInfoView;

@SuppressWarnings("unused")
public final class ViewIntelligenceRelatedBinding implements ViewBinding {
  /**
   * When built through inflate, this is the same object as the parent given there, so getRoot
   * returns a view the caller already owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IntelligenceHeaderView intelligenceHeaderView;

  @NonNull
  public final RealInfoView realInfoView;

  @NonNull
  public final CommentSummaryView summaryView;

  @NonNull
  public final CommentTitleView titleView;

  private ViewIntelligenceRelatedBinding(@NonNull View rootView,
      @NonNull IntelligenceHeaderView intelligenceHeaderView, @NonNull RealInfoView realInfoView,
      @NonNull CommentSummaryView summaryView, @NonNull CommentTitleView titleView) {
    this.rootView = rootView;
    this.intelligenceHeaderView = intelligenceHeaderView;
    this.realInfoView = realInfoView;
    this.summaryView = summaryView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent must be non-null: the layout is added to it straight away, and it is then used as the
   * root passed to bind.
   */
  @NonNull
  public static ViewIntelligenceRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here makes the four custom views children of parent, which is where bind searches
    // for them.
    inflater.inflate(R.layout.view_intelligence_related, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIntelligenceRelatedBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so the error after the labeled block can name the missing view; for
    // example, if only titleView is absent, the first three lookups pass and id ends as
    // R.id.titleView.
    int id;
    missingId: {
      id = R.id.intelligenceHeaderView;
      IntelligenceHeaderView intelligenceHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (intelligenceHeaderView == null) {
        break missingId;
      }

      id = R.id.realInfoView;
      RealInfoView realInfoView = ViewBindings.findChildViewById(rootView, id);
      if (realInfoView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      CommentSummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.titleView;
      CommentTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Constructed only after all four lookups have returned non-null views.
      return new ViewIntelligenceRelatedBinding(rootView, intelligenceHeaderView, realInfoView,
          summaryView, titleView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
