/*
 * Binds the small-cover video item layout: it inflates the layout or takes an already inflated
 * tree, finds nine child views by id and keeps them as public fields. Both inflate methods end in
 * bind, which does every lookup in a fixed order and builds the object only when all of them
 * succeed; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ViewVideoItemSmallCoverBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; bind casts the given view to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFull;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout seekBar;

  @NonNull
  public final View seekBottom;

  @NonNull
  public final ImageView seekDot;

  @NonNull
  public final View seekTop;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView timeRight;

  private ViewVideoItemSmallCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFull, @NonNull ImageView btnPlay, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout seekBar, @NonNull View seekBottom, @NonNull ImageView seekDot,
      @NonNull View seekTop, @NonNull TextView timeLeft, @NonNull TextView timeRight) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.btnPlay = btnPlay;
    this.container = container;
    this.seekBar = seekBar;
    this.seekBottom = seekBottom;
    this.seekDot = seekDot;
    this.seekTop = seekTop;
    this.timeLeft = timeLeft;
    this.timeRight = timeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoItemSmallCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoItemSmallCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below does the attaching, so inflate
    // returns the item's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_video_item_small_cover, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoItemSmallCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the error names the earliest missing view: with btn_full
      // present and btn_play absent, btn_play is reported even if later ids are missing too.
      id = R.id.btn_full;
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ConstraintLayout seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bottom;
      View seekBottom = ViewBindings.findChildViewById(rootView, id);
      if (seekBottom == null) {
        break missingId;
      }

      id = R.id.seek_dot;
      ImageView seekDot = ViewBindings.findChildViewById(rootView, id);
      if (seekDot == null) {
        break missingId;
      }

      id = R.id.seek_top;
      View seekTop = ViewBindings.findChildViewById(rootView, id);
      if (seekTop == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.timeRight;
      TextView timeRight = ViewBindings.findChildViewById(rootView, id);
      if (timeRight == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ViewVideoItemSmallCoverBinding((ConstraintLayout) rootView, btnFull, btnPlay,
          container, seekBar, seekBottom, seekDot, seekTop, timeLeft, timeRight);
    }
    // id still holds the failed lookup's id, so getResourceName gives its full name, for example
    // one ending in id/container when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
