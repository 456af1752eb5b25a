/*
 * Gives typed access to the view_search_rank layout's moreTv text and two RecyclerViews,
 * rankHeaderRv and rankRv. inflate attaches the layout's views to a required parent and binds that
 * parent, so the parent is what getRoot returns. bind checks moreTv, rankHeaderRv and rankRv in
 * that order and throws a NullPointerException naming the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewSearchRankBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final RecyclerView rankHeaderRv;

  @NonNull
  public final RecyclerView rankRv;

  private ViewSearchRankBinding(@NonNull View rootView, @NonNull TextView moreTv,
      @NonNull RecyclerView rankHeaderRv, @NonNull RecyclerView rankRv) {
    this.rootView = rootView;
    this.moreTv = moreTv;
    this.rankHeaderRv = rankHeaderRv;
    this.rankRv = rankRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to a non-null parent returns that parent, so bind searches the parent for the
    // newly added views.
    inflater.inflate(R.layout.view_search_rank, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchRankBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      // moreTv is checked first, so when it and rankRv are both missing only moreTv is reported.
      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.rankHeaderRv;
      RecyclerView rankHeaderRv = ViewBindings.findChildViewById(rootView, id);
      if (rankHeaderRv == null) {
        break missingId;
      }

      id = R.id.rankRv;
      RecyclerView rankRv = ViewBindings.findChildViewById(rootView, id);
      if (rankRv == null) {
        break missingId;
      }

      return new ViewSearchRankBinding(rootView, moreTv, rankHeaderRv, rankRv);
    }
    // getResourceName gives the id's package:type/entry name; a missing rankHeaderRv, for example,
    // gives a message ending in id/rankHeaderRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
