/*
 * Binds four views of view_thinking to typed fields: a ConstraintLayout container, a line view, a
 * title text of the app's own text-view class, and a body text. inflate adds the layout's views to
 * the caller's parent and binds against that parent, so the parent is the root. bind requires each
 * ID under the root and throws, naming the first one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewThinkingBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout thinkingContainer;

  @NonNull
  public final View thinkingLineView;

  @NonNull
  public final CustomDrawableSizeTextView thinkingTitleTv;

  @NonNull
  public final TextView thinkingTv;

  private ViewThinkingBinding(@NonNull View rootView,
      @NonNull ConstraintLayout thinkingContainer, @NonNull View thinkingLineView,
      @NonNull CustomDrawableSizeTextView thinkingTitleTv, @NonNull TextView thinkingTv) {
    this.rootView = rootView;
    this.thinkingContainer = thinkingContainer;
    this.thinkingLineView = thinkingLineView;
    this.thinkingTitleTv = thinkingTitleTv;
    this.thinkingTv = thinkingTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThinkingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message "parent", since the annotation is
    // not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the inflater's return value is the parent itself, so
    // it is not kept.
    inflater.inflate(R.layout.view_thinking, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewThinkingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so a break can report it. For example, a missing
    // thinkingTitleTv leaves id = R.id.thinkingTitleTv after thinkingContainer and
    // thinkingLineView were found, and thinkingTv is never looked up.
    missingId: {
      id = R.id.thinkingContainer;
      ConstraintLayout thinkingContainer = ViewBindings.findChildViewById(rootView, id);
      if (thinkingContainer == null) {
        break missingId;
      }

      id = R.id.thinkingLineView;
      View thinkingLineView = ViewBindings.findChildViewById(rootView, id);
      if (thinkingLineView == null) {
        break missingId;
      }

      id = R.id.thinkingTitleTv;
      // The cast to CustomDrawableSizeTextView happens in the lookup, so a plain TextView with
      // this ID throws ClassCastException rather than the missing-ID error.
      CustomDrawableSizeTextView thinkingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (thinkingTitleTv == null) {
        break missingId;
      }

      id = R.id.thinkingTv;
      TextView thinkingTv = ViewBindings.findChildViewById(rootView, id);
      if (thinkingTv == null) {
        break missingId;
      }

      return new ViewThinkingBinding(rootView, thinkingContainer, thinkingLineView, thinkingTitleTv,
          thinkingTv);
    }
    // The thrown message names the ID through its resource name, so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
