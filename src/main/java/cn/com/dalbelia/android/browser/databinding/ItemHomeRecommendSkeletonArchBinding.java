/*
 * Binds the views of the item_home_recommend_skeleton_arch layout to typed fields, so callers
 * reach them without looking them up again. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up sixteen child views by ID in a fixed order. It
 * then either returns a binding that holds all of them or throws with the name of the first ID it
 * could not find. The binding keeps nothing but these final references, so an instance always
 * reflects the exact tree it was bound to.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Instances come only from bind, because the constructor is private; every field is set once and
 * never reassigned.
 */
public final class ItemHomeRecommendSkeletonArchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The children are typed as plain View, so the layout may use any widget class for them without
   * a cast failing in bind.
   */
  @NonNull
  public final View icon1;

  @NonNull
  public final View icon2;

  @NonNull
  public final View icon3;

  @NonNull
  public final View icon4;

  @NonNull
  public final View icon5;

  @NonNull
  public final View iv1;

  @NonNull
  public final View iv2;

  @NonNull
  public final View iv3;

  @NonNull
  public final View rank1;

  @NonNull
  public final View rank2;

  @NonNull
  public final View rank3;

  @NonNull
  public final View rank4;

  @NonNull
  public final View rankName1;

  @NonNull
  public final View rankName2;

  @NonNull
  public final View rankName3;

  @NonNull
  public final View rankName4;

  /**
   * Stores the references that bind has already checked for null; the constructor does no checking
   * of its own.
   */
  private ItemHomeRecommendSkeletonArchBinding(@NonNull ScrollView rootView, @NonNull View icon1,
      @NonNull View icon2, @NonNull View icon3, @NonNull View icon4, @NonNull View icon5,
      @NonNull View iv1, @NonNull View iv2, @NonNull View iv3, @NonNull View rank1,
      @NonNull View rank2, @NonNull View rank3, @NonNull View rank4, @NonNull View rankName1,
      @NonNull View rankName2, @NonNull View rankName3, @NonNull View rankName4) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.rank1 = rank1;
    this.rank2 = rank2;
    this.rank3 = rank3;
    this.rank4 = rank4;
    this.rankName1 = rankName1;
    this.rankName2 = rankName2;
    this.rankName3 = rankName3;
    this.rankName4 = rankName4;
  }

  /**
   * Returns the same ScrollView object that was passed to bind, so callers attach or reuse the
   * whole tree through it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendSkeletonArchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendSkeletonArchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params; attaching is
    // done by hand below, so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_recommend_skeleton_arch, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all sixteen IDs; the root itself must be a ScrollView, or
   * the cast on the return throws ClassCastException.
   */
  @NonNull
  public static ItemHomeRecommendSkeletonArchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, where id still holds
    // the ID that was being searched for.
    missingId: {
      // Lookups run in declared order, so if both icon1 and rank2 were absent, the error would
      // name only icon1.
      id = R.id.icon1;
      View icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      View icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      View icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      View icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      View icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.iv1;
      View iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      View iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      View iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.rank1;
      View rank1 = ViewBindings.findChildViewById(rootView, id);
      if (rank1 == null) {
        break missingId;
      }

      id = R.id.rank2;
      View rank2 = ViewBindings.findChildViewById(rootView, id);
      if (rank2 == null) {
        break missingId;
      }

      id = R.id.rank3;
      View rank3 = ViewBindings.findChildViewById(rootView, id);
      if (rank3 == null) {
        break missingId;
      }

      id = R.id.rank4;
      View rank4 = ViewBindings.findChildViewById(rootView, id);
      if (rank4 == null) {
        break missingId;
      }

      id = R.id.rankName1;
      View rankName1 = ViewBindings.findChildViewById(rootView, id);
      if (rankName1 == null) {
        break missingId;
      }

      id = R.id.rankName2;
      View rankName2 = ViewBindings.findChildViewById(rootView, id);
      if (rankName2 == null) {
        break missingId;
      }

      id = R.id.rankName3;
      View rankName3 = ViewBindings.findChildViewById(rootView, id);
      if (rankName3 == null) {
        break missingId;
      }

      id = R.id.rankName4;
      View rankName4 = ViewBindings.findChildViewById(rootView, id);
      if (rankName4 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, which is what makes the NonNull
      // annotations on the fields hold.
      return new ItemHomeRecommendSkeletonArchBinding((ScrollView) rootView, icon1, icon2, icon3,
          icon4, icon5, iv1, iv2, iv3, rank1, rank2, rank3, rank4, rankName1, rankName2, rankName3,
          rankName4);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
