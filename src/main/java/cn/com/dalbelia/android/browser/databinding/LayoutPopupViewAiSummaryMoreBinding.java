/*
 * Binds the layout_popup_view_ai_summary_more popup. inflate builds the view tree from that layout
 * and hands its root to bind. bind finds the close icon, the content text and the title by id and
 * wraps them, with the root, in one holder whose fields never change. bind can also be called
 * directly on a root that is already inflated. A root that is not a LinearLayout fails the cast,
 * and the first missing child stops binding with an exception that names its id.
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
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class LayoutPopupViewAiSummaryMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiSummaryMoreClose;

  @NonNull
  public final TextView tvAiSummaryMoreContent;

  @NonNull
  public final CustomDrawableSizeTextView tvAiSummaryMoreTitle;

  private LayoutPopupViewAiSummaryMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAiSummaryMoreClose, @NonNull TextView tvAiSummaryMoreContent,
      @NonNull CustomDrawableSizeTextView tvAiSummaryMoreTitle) {
    this.rootView = rootView;
    this.ivAiSummaryMoreClose = ivAiSummaryMoreClose;
    this.tvAiSummaryMoreContent = tvAiSummaryMoreContent;
    this.tvAiSummaryMoreTitle = tvAiSummaryMoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupViewAiSummaryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes get no parent to apply to and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupViewAiSummaryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs. A given parent only supplies layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_popup_view_ai_summary_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupViewAiSummaryMoreBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_ai_summary_more_close;
      ImageView ivAiSummaryMoreClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSummaryMoreClose == null) {
        break missingId;
      }

      id = R.id.tv_ai_summary_more_content;
      TextView tvAiSummaryMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSummaryMoreContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_summary_more_title;
      CustomDrawableSizeTextView tvAiSummaryMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSummaryMoreTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. For example, if the title is missing, id
      // still holds R.id.tv_ai_summary_more_title at the break, and the thrown message ends with
      // that id's resource name.
      return new LayoutPopupViewAiSummaryMoreBinding((LinearLayout) rootView, ivAiSummaryMoreClose,
          tvAiSummaryMoreContent, tvAiSummaryMoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
