/*
 * Binds a LinearLayoutCompat-rooted layout with four required children: a name text, a RatingBar,
 * a score text and a score-level text. The inflate overloads create the tree and pass it to bind.
 * bind searches for the children one by one in a fixed order and builds the binding only when all
 * four are present. Otherwise it throws, naming the first missing ID, so every public field of a
 * returned binding is non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemScoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView idItemTagName;

  @NonNull
  public final RatingBar idItemTagRatingBar;

  @NonNull
  public final AppCompatTextView idItemTagScore;

  @NonNull
  public final AppCompatTextView idItemTagScoreLevel;

  private ItemScoreLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView idItemTagName, @NonNull RatingBar idItemTagRatingBar,
      @NonNull AppCompatTextView idItemTagScore,
      @NonNull AppCompatTextView idItemTagScoreLevel) {
    this.rootView = rootView;
    this.idItemTagName = idItemTagName;
    this.idItemTagRatingBar = idItemTagRatingBar;
    this.idItemTagScore = idItemTagScore;
    this.idItemTagScoreLevel = idItemTagScoreLevel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root; addView below does the attaching
    // and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before the search, so a break leaves the ID that failed. For example, if
    // id_item_tag_score is absent, the name and rating bar are found, id becomes
    // R.id.id_item_tag_score, that lookup returns null, and the message names it.
    // id_item_tag_score_level is never checked in that case.
    missingId: {
      id = R.id.id_item_tag_name;
      AppCompatTextView idItemTagName = ViewBindings.findChildViewById(rootView, id);
      if (idItemTagName == null) {
        break missingId;
      }

      id = R.id.id_item_tag_rating_bar;
      // The RatingBar is found by ID alone, so a view under this ID that is not a RatingBar fails
      // at the assignment's cast rather than being reported as missing.
      RatingBar idItemTagRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (idItemTagRatingBar == null) {
        break missingId;
      }

      id = R.id.id_item_tag_score;
      AppCompatTextView idItemTagScore = ViewBindings.findChildViewById(rootView, id);
      if (idItemTagScore == null) {
        break missingId;
      }

      id = R.id.id_item_tag_score_level;
      AppCompatTextView idItemTagScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (idItemTagScoreLevel == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed, and the root cast assumes a
      // LinearLayoutCompat.
      return new ItemScoreLayoutBinding((LinearLayoutCompat) rootView, idItemTagName,
          idItemTagRatingBar, idItemTagScore, idItemTagScoreLevel);
    }
    // getResourceName gives the package:type/entry form of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
