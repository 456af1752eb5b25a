/*
 * Collects the views of the dialog_posting_status layout under one ConstraintLayout root. These
 * include a Lottie animation, a progress view from the community posting package, title and info
 * texts, a button container, and ok, reedit and resend TextViews. It also exposes a Barrier and a
 * Group, ConstraintLayout helpers that are Views in the layout. A Barrier positions against other
 * views, and a Group shows or hides a set of them, so callers can reach both like any widget. bind
 * checks all ten ids in turn and throws, naming the first one missing; the inflate methods only
 * create the tree and delegate to it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.post.write.status.PostingStatusProgressView;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogPostingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Barrier barrier;

  /**
   * A nested ConstraintLayout inside the root, a separate object from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * Setting visibility on this Group applies it to every view it references, so a set of views can
   * be shown or hidden with one call.
   */
  @NonNull
  public final Group gError;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final TextView ok;

  /**
   * A custom view type. The lookup assigns its result to this type, so a view with id progress of
   * any other class fails with a ClassCastException.
   */
  @NonNull
  public final PostingStatusProgressView progress;

  @NonNull
  public final TextView reedit;

  @NonNull
  public final TextView resend;

  @NonNull
  public final AppCompatTextView title;

  private DialogPostingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull Barrier barrier,
      @NonNull ConstraintLayout buttonContainer, @NonNull Group gError,
      @NonNull AppCompatTextView info, @NonNull TextView ok,
      @NonNull PostingStatusProgressView progress, @NonNull TextView reedit,
      @NonNull TextView resend, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.barrier = barrier;
    this.buttonContainer = buttonContainer;
    this.gError = gError;
    this.info = info;
    this.ok = ok;
    this.progress = progress;
    this.reedit = reedit;
    this.resend = resend;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_posting_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostingStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // Barrier and Group are found like ordinary children because both are View subclasses in the
      // hierarchy.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.g_error;
      Group gError = ViewBindings.findChildViewById(rootView, id);
      if (gError == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.progress;
      PostingStatusProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reedit;
      TextView reedit = ViewBindings.findChildViewById(rootView, id);
      if (reedit == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the ids. So when several are missing, the
      // error names the one earliest in that order, for example animation before title.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The binding is built only after all ten lookups succeed, so no field is left null.
      return new DialogPostingStatusBinding((ConstraintLayout) rootView, animation, barrier,
          buttonContainer, gError, info, ok, progress, reedit, resend, title);
    }
    // The id here is the one whose lookup broke out, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
