/*
 * Binds the infor_center_message_checkreply layout: a RelativeLayout root holding a bottom
 * LinearLayout, a ListView, a text view and an included top banner. The banner is exposed not as a
 * plain view but as its own AppTopBannerBinding, built by handing the found view to that class's
 * bind, so callers reach the banner's children through topLayout. Creation runs from inflate into
 * bind, or through bind directly. It fails with a NullPointerException naming the first of this
 * layout's IDs that is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InforCenterMessageCheckreplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout inforCheckReplyBottomLayout;

  @NonNull
  public final ListView inforCheckReplyList;

  @NonNull
  public final TextView inforCheckReplyToComment;

  /**
   * A nested binding rather than a view; the view found under top_layout is the one passed to
   * AppTopBannerBinding.bind.
   */
  @NonNull
  public final AppTopBannerBinding topLayout;

  private InforCenterMessageCheckreplyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout inforCheckReplyBottomLayout, @NonNull ListView inforCheckReplyList,
      @NonNull TextView inforCheckReplyToComment, @NonNull AppTopBannerBinding topLayout) {
    this.rootView = rootView;
    this.inforCheckReplyBottomLayout = inforCheckReplyBottomLayout;
    this.inforCheckReplyList = inforCheckReplyList;
    this.inforCheckReplyToComment = inforCheckReplyToComment;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterMessageCheckreplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterMessageCheckreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards on request, so bind always sees the layout's own
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.infor_center_message_checkreply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterMessageCheckreplyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      // The lookups run in this order, so with both the bottom layout and the list missing, the
      // error names infor_check_reply_bottom_layout.
      id = R.id.infor_check_reply_bottom_layout;
      LinearLayout inforCheckReplyBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (inforCheckReplyBottomLayout == null) {
        break missingId;
      }

      id = R.id.infor_check_reply_list;
      ListView inforCheckReplyList = ViewBindings.findChildViewById(rootView, id);
      if (inforCheckReplyList == null) {
        break missingId;
      }

      id = R.id.infor_check_reply_to_comment;
      TextView inforCheckReplyToComment = ViewBindings.findChildViewById(rootView, id);
      if (inforCheckReplyToComment == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // Found as a plain View because its typed access comes from the nested binding built next.
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Runs only after this layout's four IDs have all been found, and before the root is cast to
      // RelativeLayout.
      AppTopBannerBinding binding_topLayout = AppTopBannerBinding.bind(topLayout);

      // The root cast comes last, so a root of the wrong type surfaces as ClassCastException only
      // after every lookup and the nested bind have succeeded.
      return new InforCenterMessageCheckreplyBinding((RelativeLayout) rootView,
          inforCheckReplyBottomLayout, inforCheckReplyList, inforCheckReplyToComment,
          binding_topLayout);
    }
    // Reports the missing ID by resource name, for example one ending in id/top_layout when only
    // the banner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
