/*
 * Wraps the views of the car_comment_header layout in one object, with one public final field per
 * view, so callers reach them without repeated lookups. Both inflate paths build the view tree
 * from R.layout.car_comment_header and hand its root to bind. bind looks up twelve descendants by
 * ID in a fixed order and only then calls the private constructor. A missing view ends bind with a
 * NullPointerException naming that ID, so no binding is returned with a null field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FlowLayout;

public final class CarCommentHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot; bind gets it by casting the view it was
   * given, not by an ID lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout advantageLl;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final FlowLayout disadvantageLl;

  @NonNull
  public final TextView fen;

  @NonNull
  public final LinearLayout headContainer;

  @NonNull
  public final View line;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView sort;

  @NonNull
  public final ImageView sortImg;

  @NonNull
  public final RelativeLayout sortLayout;

  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance; it stores the already-checked views
   * and does no lookups of its own.
   */
  private CarCommentHeaderBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout advantageLl,
      @NonNull TextView commentCount, @NonNull FlowLayout disadvantageLl, @NonNull TextView fen,
      @NonNull LinearLayout headContainer, @NonNull View line, @NonNull TextView rank,
      @NonNull TextView score, @NonNull TextView sort, @NonNull ImageView sortImg,
      @NonNull RelativeLayout sortLayout, @NonNull View view) {
    this.rootView = rootView;
    this.advantageLl = advantageLl;
    this.commentCount = commentCount;
    this.disadvantageLl = disadvantageLl;
    this.fen = fen;
    this.headContainer = headContainer;
    this.line = line;
    this.rank = rank;
    this.score = score;
    this.sort = sort;
    this.sortImg = sortImg;
    this.sortLayout = sortLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and parent only supplies layout params for it; attaching is done separately below.
    View root = inflater.inflate(R.layout.car_comment_header, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but passing attachToParent true with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarCommentHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Views are checked in this order and the first miss stops the search, so later views are
    // never looked up.
    missingId: {
      id = R.id.advantage_ll;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      FlowLayout advantageLl = ViewBindings.findChildViewById(rootView, id);
      if (advantageLl == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.disadvantage_ll;
      FlowLayout disadvantageLl = ViewBindings.findChildViewById(rootView, id);
      if (disadvantageLl == null) {
        break missingId;
      }

      id = R.id.fen;
      TextView fen = ViewBindings.findChildViewById(rootView, id);
      if (fen == null) {
        break missingId;
      }

      id = R.id.head_container;
      LinearLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sort_img;
      ImageView sortImg = ViewBindings.findChildViewById(rootView, id);
      if (sortImg == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      RelativeLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new CarCommentHeaderBinding((LinearLayout) rootView, advantageLl, commentCount,
          disadvantageLl, fen, headContainer, line, rank, score, sort, sortImg, sortLayout, view);
    }
    // Turns the numeric ID into its full resource name, e.g. a missing sort_img gives a message
    // ending in id/sort_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
