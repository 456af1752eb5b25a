/*
 * Holds typed references into the assistant_rick_item4 layout: inflate builds the tree from the
 * resource, and bind looks up two TextViews by id, tv_ricktext and then tv_text, before wrapping
 * them with the LinearLayout root. getRoot returns that root so the caller can place it in a
 * screen or list.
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

@SuppressWarnings("unused")
public final class AssistantRickItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRicktext;

  @NonNull
  public final TextView tvText;

  private AssistantRickItem4Binding(@NonNull LinearLayout rootView, @NonNull TextView tvRicktext,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvRicktext = tvRicktext;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantRickItem4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantRickItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_rick_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantRickItem4Binding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the block is left and the name of the id held in id is used for
    // the error; with tv_ricktext present but tv_text absent, the message ends in id/tv_text.
    missingId: {
      id = R.id.tv_ricktext;
      TextView tvRicktext = ViewBindings.findChildViewById(rootView, id);
      if (tvRicktext == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new AssistantRickItem4Binding((LinearLayout) rootView, tvRicktext, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
