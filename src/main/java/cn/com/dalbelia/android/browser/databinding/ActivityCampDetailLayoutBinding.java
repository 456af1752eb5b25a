/*
 * Gives typed access to the four text views of the activity_camp_detail_layout layout, whose top
 * view must be a LinearLayout. The inflate methods create the tree from that layout and pass its
 * root to bind. bind looks up tv_camp_detail_desc, tv_camp_detail_title, tv_chat_rule and
 * tv_price_rule in that order, then either builds the binding or throws for the first one that is
 * absent.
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

public final class ActivityCampDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCampDetailDesc;

  @NonNull
  public final TextView tvCampDetailTitle;

  @NonNull
  public final TextView tvChatRule;

  @NonNull
  public final TextView tvPriceRule;

  private ActivityCampDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCampDetailDesc, @NonNull TextView tvCampDetailTitle,
      @NonNull TextView tvChatRule, @NonNull TextView tvPriceRule) {
    this.rootView = rootView;
    this.tvCampDetailDesc = tvCampDetailDesc;
    this.tvCampDetailTitle = tvCampDetailTitle;
    this.tvChatRule = tvChatRule;
    this.tvPriceRule = tvPriceRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own LinearLayout; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_camp_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampDetailLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // For example, if only tv_chat_rule is missing, the first two lookups succeed, the third
      // breaks with id holding R.id.tv_chat_rule, and tv_price_rule is never searched.
      id = R.id.tv_camp_detail_desc;
      TextView tvCampDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCampDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_camp_detail_title;
      TextView tvCampDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat_rule;
      TextView tvChatRule = ViewBindings.findChildViewById(rootView, id);
      if (tvChatRule == null) {
        break missingId;
      }

      id = R.id.tv_price_rule;
      TextView tvPriceRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRule == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; the four views are passed in the
      // constructor's parameter order.
      return new ActivityCampDetailLayoutBinding((LinearLayout) rootView, tvCampDetailDesc,
          tvCampDetailTitle, tvChatRule, tvPriceRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
