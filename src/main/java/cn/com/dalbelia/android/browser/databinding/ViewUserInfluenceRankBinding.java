/*
 * Binds the influence ranking panel, seven views including a RecyclerView, inside a caller's
 * container. inflate attaches R.layout.view_user_influence_rank to parent and passes that same
 * parent to bind. bind looks up each required child in turn and either returns a binding holding
 * all of them or throws naming the first one missing. No view is optional: one absent id aborts
 * the whole bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewUserInfluenceRankBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when the binding comes from inflate this is the caller's
   * parent, not a view created from the layout, so getRoot() gives back that ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final TextView myInfluenceRankTv;

  @NonNull
  public final ImageView userInfluenceRankArrowIv;

  @NonNull
  public final ConstraintLayout userInfluenceRankContentCl;

  @NonNull
  public final ImageView userInfluenceRankIv;

  /**
   * This binding only locates the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView userInfluenceRankRv;

  @NonNull
  public final TextView userInfluenceUpdateTv;

  private ViewUserInfluenceRankBinding(@NonNull View rootView, @NonNull ImageView headerBg,
      @NonNull TextView myInfluenceRankTv, @NonNull ImageView userInfluenceRankArrowIv,
      @NonNull ConstraintLayout userInfluenceRankContentCl, @NonNull ImageView userInfluenceRankIv,
      @NonNull RecyclerView userInfluenceRankRv, @NonNull TextView userInfluenceUpdateTv) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.myInfluenceRankTv = myInfluenceRankTv;
    this.userInfluenceRankArrowIv = userInfluenceRankArrowIv;
    this.userInfluenceRankContentCl = userInfluenceRankContentCl;
    this.userInfluenceRankIv = userInfluenceRankIv;
    this.userInfluenceRankRv = userInfluenceRankRv;
    this.userInfluenceUpdateTv = userInfluenceUpdateTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfluenceRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_influence_rank, parent);
    // bind runs against parent because inflate with a non-null root adds the layout's views into
    // parent and returns parent.
    return bind(parent);
  }

  @NonNull
  public static ViewUserInfluenceRankBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each step stores the next id before searching, so the break carries the id that failed; for
    // example, if header_bg is found but my_influence_rank_tv is not, id equals
    // R.id.my_influence_rank_tv and the five later lookups never run.
    missingId: {
      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.my_influence_rank_tv;
      TextView myInfluenceRankTv = ViewBindings.findChildViewById(rootView, id);
      if (myInfluenceRankTv == null) {
        break missingId;
      }

      id = R.id.user_influence_rank_arrow_iv;
      ImageView userInfluenceRankArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (userInfluenceRankArrowIv == null) {
        break missingId;
      }

      id = R.id.user_influence_rank_content_cl;
      ConstraintLayout userInfluenceRankContentCl = ViewBindings.findChildViewById(rootView, id);
      if (userInfluenceRankContentCl == null) {
        break missingId;
      }

      id = R.id.user_influence_rank_iv;
      ImageView userInfluenceRankIv = ViewBindings.findChildViewById(rootView, id);
      if (userInfluenceRankIv == null) {
        break missingId;
      }

      id = R.id.user_influence_rank_rv;
      RecyclerView userInfluenceRankRv = ViewBindings.findChildViewById(rootView, id);
      if (userInfluenceRankRv == null) {
        break missingId;
      }

      id = R.id.user_influence_update_tv;
      TextView userInfluenceUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfluenceUpdateTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every final field of the new binding is
      // non-null, as its annotations state.
      return new ViewUserInfluenceRankBinding(rootView, headerBg, myInfluenceRankTv,
          userInfluenceRankArrowIv, userInfluenceRankContentCl, userInfluenceRankIv,
          userInfluenceRankRv, userInfluenceUpdateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
