/*
 * Binds the five required children of the view_question layout to public fields. inflate adds the
 * layout's views to a parent and binds that parent, which makes the parent the root. bind resolves
 * the ids one after another and stops with a NullPointerException at the first one that is not
 * found. A returned binding therefore always has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewQuestionBinding implements ViewBinding {
  /**
   * The root handed to bind. When created through inflate, this is the parent, not a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final ImageView rightArrowIv;

  @NonNull
  public final ImageView tagIv;

  /**
   * Private, so instances exist only through bind, after each of the five lookups succeeded.
   */
  private ViewQuestionBinding(@NonNull View rootView, @NonNull TextView questionTv,
      @NonNull ImageView rankIv, @NonNull TextView rankTv, @NonNull ImageView rightArrowIv,
      @NonNull ImageView tagIv) {
    this.rootView = rootView;
    this.questionTv = questionTv;
    this.rankIv = rankIv;
    this.rankTv = rankTv;
    this.rightArrowIv = rightArrowIv;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time. This explicit check throws before inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views to parent, so the following bind(parent) finds them among parent's
    // descendants.
    inflater.inflate(R.layout.view_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // questionTv is checked first, then rankIv, rankTv, rightArrowIv and tagIv. The order
      // decides which id the error names when several are missing.
      id = R.id.questionTv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.rankIv;
      ImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.rightArrowIv;
      ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new ViewQuestionBinding(rootView, questionTv, rankIv, rankTv, rightArrowIv, tagIv);
    }
    // Turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
