/*
 * Binds the answer header layout's Lottie animation view and text view to typed fields, so callers
 * can use them without their own lookups. inflate adds the layout's views straight into the given
 * parent and then binds that parent, so getRoot returns the caller's own parent rather than a new
 * view. bind can also be called alone on a view that already holds both children.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewAnswerHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView answerTypeIv;

  @NonNull
  public final TextView answerTypeTv;

  private ViewAnswerHeaderBinding(@NonNull View rootView, @NonNull LottieAnimationView answerTypeIv,
      @NonNull TextView answerTypeTv) {
    this.rootView = rootView;
    this.answerTypeIv = answerTypeIv;
    this.answerTypeTv = answerTypeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, this inflate call attaches the new views to it, so they become parent's
    // children and bind must search parent, not the inflate result.
    inflater.inflate(R.layout.view_answer_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAnswerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when one fails and control breaks out of the labelled
    // block, id still names the view that was not found.
    missingId: {
      id = R.id.answerTypeIv;
      LottieAnimationView answerTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (answerTypeIv == null) {
        break missingId;
      }

      id = R.id.answerTypeTv;
      TextView answerTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTypeTv == null) {
        break missingId;
      }

      return new ViewAnswerHeaderBinding(rootView, answerTypeIv, answerTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
