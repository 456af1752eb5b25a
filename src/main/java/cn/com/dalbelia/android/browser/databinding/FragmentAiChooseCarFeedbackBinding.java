/*
 * Binds the eight child views of the fragment_ai_choose_car_feedback layout, which has a
 * ConstraintLayout root, to final fields. Both inflate overloads end in bind, which looks up each
 * id in declaration order and throws on the first one that is absent, so a returned instance
 * always has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.google.android.flexbox.FlexboxLayout;

public final class FragmentAiChooseCarFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View cancelBg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView desc;

  /**
   * A FlexboxLayout from the Google flexbox library; the view under R.id.list must be of that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout list;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentAiChooseCarFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View cancelBg, @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull TextView desc, @NonNull FlexboxLayout list, @NonNull TextView submit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.cancelBg = cancelBg;
    this.close = close;
    this.container = container;
    this.desc = desc;
    this.list = list;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChooseCarFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given LayoutParams
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChooseCarFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the call returns the layout's own root; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_choose_car_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChooseCarFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves the block early, with id set to the id of the absent view; completing all
    // eight checks returns from inside the block instead.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cancelBg;
      View cancelBg = ViewBindings.findChildViewById(rootView, id);
      if (cancelBg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.list;
      FlexboxLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens last, so a wrong root class shows up only
      // once all the children have been found.
      return new FragmentAiChooseCarFeedbackBinding((ConstraintLayout) rootView, bg, cancelBg, close,
          container, desc, list, submit, title);
    }
    // For example, if desc is absent, the message carries the full resource name of R.id.desc in
    // package:id/desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
