/*
 * Binds the view_ai_cars_auto_list layout to seven child views under a ConstraintLayout root. One
 * of them is an AiAskProgressArcView imported from another package. inflate builds the tree and
 * hands its root to bind. bind looks each id up in field order and stops at the first one it
 * cannot find. Only a complete set of seven produces a holder.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.AiAskProgressArcView;

public final class ViewAiCarsAutoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final AiAskProgressArcView progress;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView title;

  private ViewAiCarsAutoListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout list,
      @NonNull TextView num1, @NonNull TextView num2, @NonNull TextView num3,
      @NonNull AiAskProgressArcView progress, @NonNull LinearLayout progressLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarsAutoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCarsAutoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is separated from inflation so that bind always receives the inflated root,
    // never the parent.
    View root = inflater.inflate(R.layout.view_ai_cars_auto_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCarsAutoListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      // Example: if only num3 is missing, list, num1 and num2 are found and then discarded, and
      // the exception names num3.
      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.progress;
      AiAskProgressArcView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A missing child is therefore
      // reported before a wrong root type.
      return new ViewAiCarsAutoListBinding((ConstraintLayout) rootView, list, num1, num2, num3,
          progress, progressLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
