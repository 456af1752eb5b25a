/*
 * Builds and holds typed references to the views of the car_serial_comment_list_header layout: a
 * LinearLayout root with count and score TextViews, a RecyclerView, a StarView and a ShadowLayout.
 * Inflation always goes through bind, which checks the five ids in order. It returns a binding
 * only if each id is found and otherwise throws for the first missing one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.StarView;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class CarSerialCommentListHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView recyLabels;

  @NonNull
  public final TextView score;

  @NonNull
  public final StarView star;

  @NonNull
  public final ShadowLayout worthReadLayout;

  private CarSerialCommentListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView count, @NonNull RecyclerView recyLabels, @NonNull TextView score,
      @NonNull StarView star, @NonNull ShadowLayout worthReadLayout) {
    this.rootView = rootView;
    this.count = count;
    this.recyLabels = recyLabels;
    this.score = score;
    this.star = star;
    this.worthReadLayout = worthReadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialCommentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialCommentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; attaching happens below only
    // on request.
    View root = inflater.inflate(R.layout.car_serial_comment_list_header, parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialCommentListHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
      id = R.id.recyLabels;
      RecyclerView recyLabels = ViewBindings.findChildViewById(rootView, id);
      if (recyLabels == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.star;
      StarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.worthReadLayout;
      ShadowLayout worthReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (worthReadLayout == null) {
        break missingId;
      }

      // All five children were found; the cast needs the layout root to be a LinearLayout.
      return new CarSerialCommentListHeaderBinding((LinearLayout) rootView, count, recyLabels,
          score, star, worthReadLayout);
    }
    // id is whatever the last assignment set. For example, with count and recyLabels present but
    // score absent, id equals R.id.score and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
