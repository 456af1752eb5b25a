/*
 * Wraps the ask-other-no-question item layout in a holder of its views. Both inflate overloads
 * build the view tree and hand its root to bind. bind finds three TextViews by id and stores them
 * in final fields beside the root. If any of the three ids is absent, either path fails the same
 * way: a NullPointerException that names the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarSerialAskOtherNoQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView askIcon;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView toAskOther;

  private ItemCarSerialAskOtherNoQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView askIcon, @NonNull TextView question, @NonNull TextView toAskOther) {
    this.rootView = rootView;
    this.askIcon = askIcon;
    this.question = question;
    this.toAskOther = toAskOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarSerialAskOtherNoQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes on the layout's root tag are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarSerialAskOtherNoQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent, and bind needs that root. Attaching is done by hand below. Passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_car_serial_ask_other_no_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarSerialAskOtherNoQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return with id still set to the first view that was
    // not found. The lines after the block turn that id into its resource name for the exception.
    missingId: {
      id = R.id.ask_icon;
      TextView askIcon = ViewBindings.findChildViewById(rootView, id);
      if (askIcon == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.to_ask_other;
      TextView toAskOther = ViewBindings.findChildViewById(rootView, id);
      if (toAskOther == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCarSerialAskOtherNoQuestionBinding((ConstraintLayout) rootView, askIcon,
          question, toAskOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
