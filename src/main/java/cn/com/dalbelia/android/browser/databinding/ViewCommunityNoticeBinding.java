/*
 * Gives typed access to the two text views of the view_community_notice layout, either by
 * inflating it into a caller's parent and binding that parent or by binding an existing tree; bind
 * throws, naming the resource, if either ID is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityNoticeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noticeContentTv;

  @NonNull
  public final TextView noticeTypeTv;

  private ViewCommunityNoticeBinding(@NonNull View rootView, @NonNull TextView noticeContentTv,
      @NonNull TextView noticeTypeTv) {
    this.rootView = rootView;
    this.noticeContentTv = noticeContentTv;
    this.noticeTypeTv = noticeTypeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent lets bind search parent for both IDs.
    inflater.inflate(R.layout.view_community_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup; if notice_content_tv is found but notice_type_tv is not, the
    // break leaves id as R.id.notice_type_tv for the message.
    missingId: {
      id = R.id.notice_content_tv;
      TextView noticeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentTv == null) {
        break missingId;
      }

      id = R.id.notice_type_tv;
      TextView noticeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTypeTv == null) {
        break missingId;
      }

      return new ViewCommunityNoticeBinding(rootView, noticeContentTv, noticeTypeTv);
    }
    // Only reached via a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
