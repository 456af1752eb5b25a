/*
 * Binds the view_all_community_list_header layout by inflating it directly into a caller-supplied
 * parent, which becomes the binding's root. The header holds two TextViews, two RecyclerViews, a
 * SearchBarView and an AllCommunityItemView from the cn.com.fentara community module. inflate
 * attaches the views to the parent and calls bind on the parent. bind looks up the six ids in
 * order and builds the binding only when all of them are found.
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
import cn.com.fentara.android.community.widget.AllCommunityItemView;
import cn.com.fentara.android.community.widget.SearchBarView;

/**
 * Generated class from view binding.
 */
public final class ViewAllCommunityListHeaderBinding implements ViewBinding {
  /**
   * The parent that was passed to inflate, or the view that was passed to bind; it is never cast,
   * so any View type works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView myClubsTv;

  @NonNull
  public final RecyclerView myRv;

  @NonNull
  public final TextView newPowerTv;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final SearchBarView searchBarView;

  @NonNull
  public final AllCommunityItemView topClubView;

  private ViewAllCommunityListHeaderBinding(@NonNull View rootView, @NonNull TextView myClubsTv,
      @NonNull RecyclerView myRv, @NonNull TextView newPowerTv, @NonNull RecyclerView recommendRv,
      @NonNull SearchBarView searchBarView, @NonNull AllCommunityItemView topClubView) {
    this.rootView = rootView;
    this.myClubsTv = myClubsTv;
    this.myRv = myRv;
    this.newPowerTv = newPowerTv;
    this.recommendRv = recommendRv;
    this.searchBarView = searchBarView;
    this.topClubView = topClubView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent, because the layout's views are added to it directly rather than under a
   * root of their own.
   */
  @NonNull
  public static ViewAllCommunityListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check, so a null parent fails here with the message "parent" instead of
    // failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation adds the header's views to the parent's existing children, and
    // bind then searches across all of them.
    inflater.inflate(R.layout.view_all_community_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAllCommunityListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.myClubsTv;
      TextView myClubsTv = ViewBindings.findChildViewById(rootView, id);
      if (myClubsTv == null) {
        break missingId;
      }

      id = R.id.myRv;
      RecyclerView myRv = ViewBindings.findChildViewById(rootView, id);
      if (myRv == null) {
        break missingId;
      }

      id = R.id.newPowerTv;
      TextView newPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (newPowerTv == null) {
        break missingId;
      }

      id = R.id.recommendRv;
      RecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendRv == null) {
        break missingId;
      }

      // Example: if the first four views are found but searchBarView is not, id is
      // R.id.searchBarView at the break, topClubView is never looked up, and the message ends with
      // id/searchBarView.
      id = R.id.searchBarView;
      SearchBarView searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.topClubView;
      // The generic lookup is cast to AllCommunityItemView at this assignment; a view of another
      // type under this id throws a ClassCastException.
      AllCommunityItemView topClubView = ViewBindings.findChildViewById(rootView, id);
      if (topClubView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ViewAllCommunityListHeaderBinding(rootView, myClubsTv, myRv, newPowerTv,
          recommendRv, searchBarView, topClubView);
    }
    // The missing id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
