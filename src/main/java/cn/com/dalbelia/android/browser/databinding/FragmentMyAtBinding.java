/*
 * Binds the fragment_my_at layout, rooted at a LinearLayout, to six typed child-view fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind resolves the six
 * ids in a fixed order, breaks out at the first absent view and throws a NullPointerException
 * naming that id, so a returned binding always has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class FragmentMyAtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * NewCustomException is bound through the same generic lookup, which only returns View
   * subclasses, so here it is a view in the layout.
   */
  @NonNull
  public final NewCustomException exception;

  @NonNull
  public final RecyclerView rvAtItems;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final AppCompatTextView tvAtTotal;

  private FragmentMyAtBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull NewCustomException exception, @NonNull RecyclerView rvAtItems,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout topContainer,
      @NonNull AppCompatTextView tvAtTotal) {
    this.rootView = rootView;
    this.close = close;
    this.exception = exception;
    this.rvAtItems = rvAtItems;
    this.title = title;
    this.topContainer = topContainer;
    this.tvAtTotal = tvAtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAtBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are created from the root element's attributes; the
    // caller sets them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root that bind expects; attaching is done
    // by the addView below instead.
    View root = inflater.inflate(R.layout.fragment_my_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAtBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // findChildViewById looks only below rootView, so an id placed on the root itself would be
      // reported missing.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.exception;
      NewCustomException exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.rv_at_items;
      RecyclerView rvAtItems = ViewBindings.findChildViewById(rootView, id);
      if (rvAtItems == null) {
        break missingId;
      }

      id = R.id.title;
      // Both title and tvAtTotal are typed AppCompatTextView; a view under either id whose class
      // is not AppCompatTextView fails the implicit cast with ClassCastException.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_at_total;
      AppCompatTextView tvAtTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAtTotal == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentMyAtBinding((LinearLayout) rootView, close, exception, rvAtItems, title,
          topContainer, tvAtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
