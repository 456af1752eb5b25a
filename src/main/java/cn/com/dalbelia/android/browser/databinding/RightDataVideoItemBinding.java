/*
 * Binds right_data_video_item, a ConstraintLayout root holding a CardView, a content image, a
 * selection-hint image and a description text. inflate builds the view tree and passes it to bind.
 * bind resolves ivContent, selectedHint, top_container and tvDec in order and throws a
 * NullPointerException naming the first id not found. The field set matches
 * RightAiActualVideoItemBinding; only the inflated layout resource differs.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class RightDataVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView selectedHint;

  /**
   * The top_container view must be an androidx CardView, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CardView topContainer;

  @NonNull
  public final TextView tvDec;

  private RightDataVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView selectedHint,
      @NonNull CardView topContainer, @NonNull TextView tvDec) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.selectedHint = selectedHint;
    this.topContainer = topContainer;
    this.tvDec = tvDec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightDataVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightDataVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_data_video_item, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightDataVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; if selectedHint is missing, for example, the break leaves
    // id at R.id.selectedHint for the message below.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.selectedHint;
      ImageView selectedHint = ViewBindings.findChildViewById(rootView, id);
      if (selectedHint == null) {
        break missingId;
      }

      id = R.id.top_container;
      CardView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvDec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new RightDataVideoItemBinding((ConstraintLayout) rootView, ivContent, selectedHint,
          topContainer, tvDec);
    }
    // The resource name replaces the bare integer id in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
