/*
 * Binds the icon, count and title views of a notify item layout that is inflated straight into a
 * caller-supplied parent. That parent becomes the root, so inflate passes parent to bind and
 * getRoot returns it. bind can also run on any view that already contains the three children.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewMessageCenterNotifyItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewMessageCenterNotifyItemBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageCenterNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails early, with the parameter name as the message. parent both receives the
    // inflated content and is the view bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to a non-null parent, so the children are
    // reachable from parent when bind runs next.
    inflater.inflate(R.layout.view_message_center_notify_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMessageCenterNotifyItemBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewMessageCenterNotifyItemBinding(rootView, ivIcon, tvCount, tvTitle);
    }
    // id is reassigned before each lookup, so on a break it names the first child not found. For
    // example, it is R.id.tv_count when the icon exists but the count view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
