/*
 * Binds the views of the infor_center_private_message_reply layout to typed fields, so callers
 * reach them without their own lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind can also be called directly on a tree inflated elsewhere.
 * It finds each required child by id and passes them all to the private constructor, and the
 * object then keeps fixed references to those views. If any required id is absent, bind throws
 * rather than returning a partly filled binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InforCenterPrivateMessageReplyBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout because bind casts the root it is given to that type; getRoot is the
   * only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appPageTitle;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loadprogress;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView sendToName;

  @NonNull
  public final TextView sendToTv;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private, so instances come only from bind, after every view has been found and checked for
   * null.
   */
  private InforCenterPrivateMessageReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appPageTitle, @NonNull TextView appTopBannerLeftText,
      @NonNull View divider2, @NonNull View divider3, @NonNull EditText editTextContent,
      @NonNull View line, @NonNull ProgressBar loadprogress, @NonNull Button sendBtn,
      @NonNull TextView sendToName, @NonNull TextView sendToTv,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.appPageTitle = appPageTitle;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.editTextContent = editTextContent;
    this.line = line;
    this.loadprogress = loadprogress;
    this.sendBtn = sendBtn;
    this.sendToName = sendToName;
    this.sendToTv = sendToTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterPrivateMessageReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterPrivateMessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always false here and done by hand below, so both cases share one path.
    View root = inflater.inflate(R.layout.infor_center_private_message_reply, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterPrivateMessageReplyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // A failed lookup breaks out of this block and skips the remaining lookups and the return. For
    // example, if divider2 is missing, the two earlier lookups succeed, id stays at R.id.divider2,
    // and control goes straight to the error path.
    missingId: {
      id = R.id.app_page_title;
      TextView appPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (appPageTitle == null) {
        break missingId;
      }

      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.editText_content;
      EditText editTextContent = ViewBindings.findChildViewById(rootView, id);
      if (editTextContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadprogress;
      ProgressBar loadprogress = ViewBindings.findChildViewById(rootView, id);
      if (loadprogress == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_to_name;
      TextView sendToName = ViewBindings.findChildViewById(rootView, id);
      if (sendToName == null) {
        break missingId;
      }

      id = R.id.send_to_tv;
      TextView sendToTv = ViewBindings.findChildViewById(rootView, id);
      if (sendToTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new InforCenterPrivateMessageReplyBinding((LinearLayout) rootView, appPageTitle,
          appTopBannerLeftText, divider2, divider3, editTextContent, line, loadprogress, sendBtn,
          sendToName, sendToTv, topLayout);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so that
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
