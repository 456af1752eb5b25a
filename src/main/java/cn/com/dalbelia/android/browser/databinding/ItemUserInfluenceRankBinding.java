/*
 * Gives typed access to the six required children of the item_user_influence_rank layout: three
 * image views and three text views under a ConstraintLayout root. The inflate overloads create the
 * tree and pass its root to bind. bind resolves the children one at a time in a fixed order and
 * stops at the first absent one, so the constructor is reached only when every reference is
 * non-null. Because the search stops early, a call reports at most one missing view even if
 * several are absent.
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

@SuppressWarnings("all")
public final class ItemUserInfluenceRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView hotTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final TextView rankTv;

  private ItemUserInfluenceRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIv, @NonNull TextView hotTv, @NonNull ImageView logoIv,
      @NonNull TextView nameTv, @NonNull ImageView rankIv, @NonNull TextView rankTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.hotTv = hotTv;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
    this.rankIv = rankIv;
    this.rankTv = rankTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfluenceRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfluenceRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater. Passing false here and calling addView
    // separately keeps the returned view equal to the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_user_influence_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfluenceRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the ids as listed. If both logoIv and rankTv are
      // missing, the break happens at logoIv and only that id is reported.
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.hotTv;
      TextView hotTv = ViewBindings.findChildViewById(rootView, id);
      if (hotTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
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

      return new ItemUserInfluenceRankBinding((ConstraintLayout) rootView, arrowIv, hotTv, logoIv,
          nameTv, rankIv, rankTv);
    }
    // Turns the integer id into its resource name so the exception text is readable; for example,
    // it names rankIv when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
