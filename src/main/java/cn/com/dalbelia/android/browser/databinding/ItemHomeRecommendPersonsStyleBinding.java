/*
 * Gives typed access to the views of the recommended-persons item layout. inflate loads
 * R.layout.item_home_recommend_persons_style and forwards the root to bind, which resolves six
 * child views by id and passes them, together with the root, to the private constructor. The root
 * itself is also exposed as the public cv field. If any child lookup fails, bind throws, naming
 * the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.HorizontalRecyclerView;

public final class ItemHomeRecommendPersonsStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for it,
   * because the child search never examines the root itself.
   */
  @NonNull
  public final RelativeLayout cv;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReport;

  /**
   * A HorizontalRecyclerView from the common widget library, typed exactly as declared in the
   * layout so callers can attach an adapter without casting.
   */
  @NonNull
  public final HorizontalRecyclerView rvRecommendPersons;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  /**
   * Private; only bind creates instances, after all lookups have succeeded.
   */
  private ItemHomeRecommendPersonsStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cv, @NonNull ImageView ivMore, @NonNull ImageView ivReport,
      @NonNull HorizontalRecyclerView rvRecommendPersons, @NonNull ConstraintLayout textLayout,
      @NonNull TextView tvMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivMore = ivMore;
    this.ivReport = ivReport;
    this.rvRecommendPersons = rvRecommendPersons;
    this.textLayout = textLayout;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendPersonsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendPersonsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so that bind receives the new root rather than the
    // parent, while still letting the inflater build layout params from the parent.
    View root = inflater.inflate(R.layout.item_home_recommend_persons_style, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to RelativeLayout before any lookup, so a root of another type fails with
   * ClassCastException before any missing child is reported.
   */
  @NonNull
  public static ItemHomeRecommendPersonsStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    RelativeLayout cv = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Lookups run in the listed order and stop at the first null; for example, if only
      // textLayout is missing, ivMore, ivReport and rvRecommendPersons are found, and the
      // exception names textLayout.
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.rvRecommendPersons;
      HorizontalRecyclerView rvRecommendPersons = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendPersons == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as cv, so the two fields always refer to
      // the same view.
      return new ItemHomeRecommendPersonsStyleBinding((RelativeLayout) rootView, cv, ivMore, ivReport,
          rvRecommendPersons, textLayout, tvMore, tvName);
    }
    // Reached only by a break, with id still set to the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
