/*
 * Binds layout dialog_choose_at_user, rooted in a ConstraintLayout, to nine child views, among
 * them two RecyclerView lists, ConstraintLayout Guideline and Group helpers and a
 * LottieAnimationView. inflate creates the tree and passes its root to bind; bind finds each id in
 * a fixed order, stops at the first one missing and otherwise builds the object through the
 * private constructor. Every field is final and set once, so an instance keeps pointing at the
 * tree it was bound to.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.community.widget.SearchBarView;

import com.airbnb.lottie.LottieAnimationView;

public final class DialogChooseAtUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomDrawableSizeTextView emptyTv;

  /**
   * Guideline and Group are views in ConstraintLayout's own hierarchy, so they are found by id and
   * held like any other child.
   */
  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Group gSearch;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final SearchBarView search;

  @NonNull
  public final RecyclerView searchUsers;

  @NonNull
  public final AppCompatTextView searching;

  @NonNull
  public final RecyclerView users;

  private DialogChooseAtUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomDrawableSizeTextView emptyTv, @NonNull Guideline gEnd, @NonNull Group gSearch,
      @NonNull Guideline gStart, @NonNull LottieAnimationView loading,
      @NonNull SearchBarView search, @NonNull RecyclerView searchUsers,
      @NonNull AppCompatTextView searching, @NonNull RecyclerView users) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.gEnd = gEnd;
    this.gSearch = gSearch;
    this.gStart = gStart;
    this.loading = loading;
    this.search = search;
    this.searchUsers = searchUsers;
    this.searching = searching;
    this.users = users;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAtUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent; parent must be
    // non-null whenever attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_choose_at_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAtUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.empty_tv;
      CustomDrawableSizeTextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.g_end;
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_search;
      Group gSearch = ViewBindings.findChildViewById(rootView, id);
      if (gSearch == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.loading;
      // The lookup result is cast to LottieAnimationView at this assignment, so a view of another
      // type under this id throws ClassCastException rather than taking the missing-view path.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.search;
      SearchBarView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_users;
      RecyclerView searchUsers = ViewBindings.findChildViewById(rootView, id);
      if (searchUsers == null) {
        break missingId;
      }

      id = R.id.searching;
      AppCompatTextView searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.users;
      RecyclerView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // Reached only after nine successful lookups; rootView must itself be a ConstraintLayout for
      // the cast to succeed.
      return new DialogChooseAtUserBinding((ConstraintLayout) rootView, emptyTv, gEnd, gSearch,
          gStart, loading, search, searchUsers, searching, users);
    }
    // Example: with empty_tv through search present but search_users missing, id is
    // R.id.search_users and its resource name ends the message; searching and users are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
