/*
 * Inflates or binds the layout that lists all communities and exposes its four required child
 * views beside the ConstraintLayout root. Both inflate overloads end in bind. bind looks up each
 * child by id in declaration order and either returns a full binding or throws for the first id it
 * cannot find. The binding keeps only these final references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.community.widget.NewWeChatIndexer;

public final class ActivityAllCommunityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * The layout id is fancyIndexer, and the view declared for it must be a NewWeChatIndexer, since
   * the lookup result is assigned to that type unchecked.
   */
  @NonNull
  public final NewWeChatIndexer fancyIndexer;

  @NonNull
  public final NewCustomException pageStatusView;

  @NonNull
  public final RecyclerView rv;

  private ActivityAllCommunityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull NewWeChatIndexer fancyIndexer,
      @NonNull NewCustomException pageStatusView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.fancyIndexer = fancyIndexer;
    this.pageStatusView = pageStatusView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and the manual
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCommunityListBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The order is back_iv, fancyIndexer, page_status_view, rv. If page_status_view and rv are
    // both absent, the message names page_status_view.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Unlike the ids on either side of it, this id is camelCase, so the id and the field share
      // one name.
      id = R.id.fancyIndexer;
      NewWeChatIndexer fancyIndexer = ViewBindings.findChildViewById(rootView, id);
      if (fancyIndexer == null) {
        break missingId;
      }

      id = R.id.page_status_view;
      NewCustomException pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException only
      // after all four children are found.
      return new ActivityAllCommunityListBinding((ConstraintLayout) rootView, backIv, fancyIndexer,
          pageStatusView, rv);
    }
    // The failed id is named by its full resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
