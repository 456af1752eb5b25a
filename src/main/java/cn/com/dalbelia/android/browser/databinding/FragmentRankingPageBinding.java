/*
 * Wraps the fragment_ranking_page layout the same way. Its only required child is a RecyclerView
 * with id rv_ranking, inside a ConstraintLayout root. The inflate overloads build the tree, and
 * bind does the lookup and the cast. A caller that already has the inflated view can call bind
 * directly and skip inflation.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FragmentRankingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRanking;

  /**
   * Private, so bind is the only way to build a binding, and it builds one only after rvRanking is
   * found.
   */
  private FragmentRankingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRanking) {
    this.rootView = rootView;
    this.rvRanking = rvRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a container, so the caller must attach it and give it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. If it were true,
    // the inflater would return the parent, and bind would look for rv_ranking in the wrong place
    // and cast the wrong view. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ranking_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingPageBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_ranking;
      // The search starts below rootView, so the root never matches its own id. The result is cast
      // to RecyclerView when assigned, so a view of another class under this id throws
      // ClassCastException.
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new FragmentRankingPageBinding((ConstraintLayout) rootView, rvRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
