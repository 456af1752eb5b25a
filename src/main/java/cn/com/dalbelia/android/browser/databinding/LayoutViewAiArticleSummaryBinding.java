/*
 * Binds the views of the AI article summary layout to typed fields so callers avoid repeated
 * lookups. Either inflate overload creates the layout and passes its root to bind. bind finds the
 * five required children under that root and throws a NullPointerException naming the first one
 * that is absent. Once built, the binding holds fixed references to the root LinearLayout and
 * those children, and keeps no other state.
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
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class LayoutViewAiArticleSummaryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAiSummaryContent;

  @NonNull
  public final CustomDrawableSizeTextView tvAiTitle;

  @NonNull
  public final TextView tvAiTitleDesc;

  @NonNull
  public final CustomDrawableSizeTextView tvAiToggle;

  @NonNull
  public final View viewLine;

  private LayoutViewAiArticleSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAiSummaryContent, @NonNull CustomDrawableSizeTextView tvAiTitle,
      @NonNull TextView tvAiTitleDesc, @NonNull CustomDrawableSizeTextView tvAiToggle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAiSummaryContent = tvAiSummaryContent;
    this.tvAiTitle = tvAiTitle;
    this.tvAiTitleDesc = tvAiTitleDesc;
    this.tvAiToggle = tvAiToggle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static LayoutViewAiArticleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewAiArticleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters for the root
    // while inflate returns the inflated root itself rather than parent; attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_view_ai_article_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewAiArticleSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_ai_summary_content;
      TextView tvAiSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSummaryContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_title;
      CustomDrawableSizeTextView tvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_title_desc;
      TextView tvAiTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_ai_toggle;
      CustomDrawableSizeTextView tvAiToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiToggle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the view given to bind has a root that is not a LinearLayout.
      return new LayoutViewAiArticleSummaryBinding((LinearLayout) rootView, tvAiSummaryContent,
          tvAiTitle, tvAiTitleDesc, tvAiToggle, viewLine);
    }
    // id still holds the lookup that failed, so if tv_ai_title is missing the message ends with
    // its full name in package:id/tv_ai_title form; only the first missing view is reported,
    // because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
