/*
 * Binds the rank-list item layout, whose root is a CardView holding a rank TextView, an up icon
 * and an up-count TextView. inflate builds the tree and always forwards its root to bind. bind
 * looks up the three children in order into final fields. It throws a NullPointerException that
 * names the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarSeriesRankListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView rankTextView;

  @NonNull
  public final ImageView upIc;

  @NonNull
  public final TextView upNum;

  private ItemCarSeriesRankListBinding(@NonNull CardView rootView,
      @NonNull TextView rankTextView, @NonNull ImageView upIc, @NonNull TextView upNum) {
    this.rootView = rootView;
    this.rankTextView = rankTextView;
    this.upIc = upIc;
    this.upNum = upNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarSeriesRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the root CardView are dropped, since the
    // inflater has no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarSeriesRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the CardView root and not the parent. The addView below
    // attaches when asked, and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_car_series_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarSeriesRankListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return with id holding the first lookup that failed. For example, if
    // upIc and upNum were both absent, only upIc is reported.
    missingId: {
      id = R.id.rankTextView;
      TextView rankTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      id = R.id.upIc;
      ImageView upIc = ViewBindings.findChildViewById(rootView, id);
      if (upIc == null) {
        break missingId;
      }

      id = R.id.upNum;
      TextView upNum = ViewBindings.findChildViewById(rootView, id);
      if (upNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; another root type throws
      // ClassCastException.
      return new ItemCarSeriesRankListBinding((CardView) rootView, rankTextView, upIc, upNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
