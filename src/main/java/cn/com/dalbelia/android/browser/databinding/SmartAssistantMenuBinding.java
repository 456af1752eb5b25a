/*
 * Gives typed access to the four text views of the smart_assistant_menu layout under a
 * LinearLayout root. Either inflate overload builds the tree and passes it to bind. bind resolves
 * the four children one after another and creates the instance through the private constructor. A
 * missing child stops the lookups with a NullPointerException naming its id, so a returned binding
 * always has all four fields.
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

public final class SmartAssistantMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView use;

  private SmartAssistantMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView feedback,
      @NonNull TextView introduce, @NonNull TextView share, @NonNull TextView use) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.introduce = introduce;
    this.share = share;
    this.use = use;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartAssistantMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartAssistantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params but leaves attaching to the
    // check below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.smart_assistant_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartAssistantMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The fixed order decides the reported id: if both share and use are missing, the message
      // names share.
      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.introduce;
      TextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.use;
      TextView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root element fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new SmartAssistantMenuBinding((LinearLayout) rootView, feedback, introduce, share,
          use);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
