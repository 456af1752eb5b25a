/*
 * Wraps the dialog_comment_score layout in a holder whose fields are its two button containers and
 * two score labels. Both inflate overloads end in bind, and a caller holding a view inflated
 * elsewhere can call bind directly. bind looks up every child once, in a fixed order, and throws
 * if any is absent, so a holder only exists with all fields filled, and they never change
 * afterwards.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogCommentScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat idFullBtn;

  @NonNull
  public final AppCompatTextView idFullScore;

  @NonNull
  public final LinearLayoutCompat idHalfBtn;

  @NonNull
  public final AppCompatTextView idHalfScore;

  /**
   * Private, so bind is the only path that creates an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private DialogCommentScoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat idFullBtn, @NonNull AppCompatTextView idFullScore,
      @NonNull LinearLayoutCompat idHalfBtn, @NonNull AppCompatTextView idHalfScore) {
    this.rootView = rootView;
    this.idFullBtn = idFullBtn;
    this.idFullScore = idFullScore;
    this.idHalfBtn = idHalfBtn;
    this.idHalfScore = idHalfScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a dialog or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false and done by hand below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_comment_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. Because id is
    // set before each lookup, it always holds the first id that was not found. For example, if
    // id_full_score is absent, id holds R.id.id_full_score and the two half views are never looked
    // up.
    missingId: {
      id = R.id.id_full_btn;
      LinearLayoutCompat idFullBtn = ViewBindings.findChildViewById(rootView, id);
      if (idFullBtn == null) {
        break missingId;
      }

      id = R.id.id_full_score;
      AppCompatTextView idFullScore = ViewBindings.findChildViewById(rootView, id);
      if (idFullScore == null) {
        break missingId;
      }

      id = R.id.id_half_btn;
      LinearLayoutCompat idHalfBtn = ViewBindings.findChildViewById(rootView, id);
      if (idHalfBtn == null) {
        break missingId;
      }

      id = R.id.id_half_score;
      AppCompatTextView idHalfScore = ViewBindings.findChildViewById(rootView, id);
      if (idHalfScore == null) {
        break missingId;
      }

      return new DialogCommentScoreBinding((LinearLayoutCompat) rootView, idFullBtn, idFullScore,
          idHalfBtn, idHalfScore);
    }
    // getResourceName gives the full package:id/entry name, so the exception message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
