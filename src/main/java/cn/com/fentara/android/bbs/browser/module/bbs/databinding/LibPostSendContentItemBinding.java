/*
 * Binds a list item layout made of a FrameLayout root holding two EditText views,
 * postContentItemTxt and postContentItemTxtDrag. Both inflate overloads hand the new view to bind,
 * which requires both ids to be present below the root and otherwise throws a NullPointerException
 * naming the missing one.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibPostSendContentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText postContentItemTxt;

  @NonNull
  public final EditText postContentItemTxtDrag;

  private LibPostSendContentItemBinding(@NonNull FrameLayout rootView,
      @NonNull EditText postContentItemTxt, @NonNull EditText postContentItemTxtDrag) {
    this.rootView = rootView;
    this.postContentItemTxt = postContentItemTxt;
    this.postContentItemTxtDrag = postContentItemTxtDrag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPostSendContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPostSendContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root, not parent, comes back to bind; attaching
    // happens separately when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_post_send_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPostSendContentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // post_content_item_txt is checked first, so when both EditTexts are missing the exception
    // names post_content_item_txt.
    missingId: {
      id = R.id.post_content_item_txt;
      EditText postContentItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (postContentItemTxt == null) {
        break missingId;
      }

      id = R.id.post_content_item_txt_drag;
      EditText postContentItemTxtDrag = ViewBindings.findChildViewById(rootView, id);
      if (postContentItemTxtDrag == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here.
      return new LibPostSendContentItemBinding((FrameLayout) rootView, postContentItemTxt,
          postContentItemTxtDrag);
    }
    // Turns the missing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
