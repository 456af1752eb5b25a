/*
 * Binds the item_call_send layout: a LinearLayout root with content and time text views, a header
 * image and a RelativeLayout group. The inflate overloads build the tree unattached and pass its
 * root to bind. bind looks up the four children in order and returns a binding only when all
 * exist; otherwise it throws, naming the first missing id. Unlike several sibling bindings, this
 * one exposes the root only through getRoot, not as a public field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCallSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView header;

  @NonNull
  public final RelativeLayout rlTextSendLayout;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so bind is the only way to get an instance, and it passes no null view.
   */
  private ItemCallSendBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView header, @NonNull RelativeLayout rlTextSendLayout,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.rlTextSendLayout = rlTextSendLayout;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, so the returned view is the item root;
   * attachToParent true requires a non-null parent for the addView call.
   */
  @NonNull
  public static ItemCallSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallSendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The order is content, header, rl_text_send_layout, time_tv; a break leaves id at the first
    // absent one. For example, if header is missing, id is R.id.header even when time_tv is also
    // missing.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rl_text_send_layout;
      RelativeLayout rlTextSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTextSendLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups pass, so a missing child is reported
      // before a wrong root type would be.
      return new ItemCallSendBinding((LinearLayout) rootView, content, header, rlTextSendLayout,
          timeTv);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
