/*
 * Holds the views of the ask-other question item: a car image, a title, a comments list and a
 * to-comment text. inflate builds the layout and always passes its root to bind. bind looks up the
 * four views in a fixed order and keeps them, with the root, in final public fields. The first
 * view not found stops binding with a NullPointerException that names its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarSerialAskOtherQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView toComment;

  private ItemCarSerialAskOtherQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carImage, @NonNull TextView questionTitle,
      @NonNull RecyclerView rvComments, @NonNull TextView toComment) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.questionTitle = questionTitle;
    this.rvComments = rvComments;
    this.toComment = toComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarSerialAskOtherQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the layout's root tag get no parent to build
    // params from, so they are dropped until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarSerialAskOtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because with true the inflater would return
    // the parent and not the item root that bind expects. The addView call below does the
    // attaching instead, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car_serial_ask_other_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarSerialAskOtherQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order written and stop at the first miss. For example, if both
    // question_title and rv_comments were absent, the break after the title lookup fires first, so
    // only the title id is reported.
    missingId: {
      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.to_comment;
      TextView toComment = ViewBindings.findChildViewById(rootView, id);
      if (toComment == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a ConstraintLayout; with a different root
      // this line throws ClassCastException.
      return new ItemCarSerialAskOtherQuestionBinding((ConstraintLayout) rootView, carImage,
          questionTitle, rvComments, toComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
