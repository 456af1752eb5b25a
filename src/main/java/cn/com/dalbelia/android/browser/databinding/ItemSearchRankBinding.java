/*
 * Binds a ConstraintLayout-rooted layout with five required children: hotTv, picIv, rankTv, tagIv
 * and titleTv, three TextViews and two ImageViews. The inflate overloads create the tree and hand
 * it to bind. bind looks the children up in that order and builds the binding only if all are
 * found. Otherwise it throws, naming the first missing ID, so all five public fields are non-null
 * in any returned binding.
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

public final class ItemSearchRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView titleTv;

  private ItemSearchRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hotTv,
      @NonNull ImageView picIv, @NonNull TextView rankTv, @NonNull ImageView tagIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.hotTv = hotTv;
    this.picIv = picIv;
    this.rankTv = rankTv;
    this.tagIv = tagIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root; attaching by hand afterward requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRankBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is overwritten before each search, so a break reports only the first failure. For
    // example, with rankTv and titleTv both missing, hotTv and picIv are found, id becomes
    // R.id.rankTv, and the exception names rankTv without ever checking tagIv or titleTv.
    missingId: {
      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      // The ImageView lookups depend on the ID alone, so a view of another type under this ID
      // fails with a cast error rather than a missing-view message.
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views.
      return new ItemSearchRankBinding((ConstraintLayout) rootView, hotTv, picIv, rankTv, tagIv,
          titleTv);
    }
    // Gives the package:type/entry name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
