/*
 * Binds layout dialog_choose_topic, rooted in a ConstraintLayout, to eight child views including
 * two RecyclerView lists, a SearchBarView and ConstraintLayout Guideline and Group helpers.
 * inflate produces the tree and forwards its root to bind, which resolves the ids in order and
 * builds the object only when all are present. The ids empty_tv, g_end, g_search, g_start, search
 * and searching are the same R.id constants DialogChooseAtUserBinding uses, so which views a
 * binding gets depends only on the root passed to bind.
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

public final class DialogChooseTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomDrawableSizeTextView emptyTv;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Group gSearch;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final SearchBarView search;

  @NonNull
  public final RecyclerView searchTopics;

  @NonNull
  public final AppCompatTextView searching;

  @NonNull
  public final RecyclerView topics;

  private DialogChooseTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomDrawableSizeTextView emptyTv, @NonNull Guideline gEnd, @NonNull Group gSearch,
      @NonNull Guideline gStart, @NonNull SearchBarView search,
      @NonNull RecyclerView searchTopics, @NonNull AppCompatTextView searching,
      @NonNull RecyclerView topics) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.gEnd = gEnd;
    this.gSearch = gSearch;
    this.gStart = gStart;
    this.search = search;
    this.searchTopics = searchTopics;
    this.searching = searching;
    this.topics = topics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no parent layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params that fit parent
    // while inflate still returns the root itself; addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTopicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.empty_tv;
      // The result is cast to CustomDrawableSizeTextView at this assignment, so a view of another
      // type under this id throws ClassCastException rather than taking the missing-view path.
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

      id = R.id.search;
      SearchBarView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_topics;
      RecyclerView searchTopics = ViewBindings.findChildViewById(rootView, id);
      if (searchTopics == null) {
        break missingId;
      }

      id = R.id.searching;
      AppCompatTextView searching = ViewBindings.findChildViewById(rootView, id);
      if (searching == null) {
        break missingId;
      }

      id = R.id.topics;
      RecyclerView topics = ViewBindings.findChildViewById(rootView, id);
      if (topics == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the root cast assumes the layout root is a
      // ConstraintLayout.
      return new DialogChooseTopicBinding((ConstraintLayout) rootView, emptyTv, gEnd, gSearch,
          gStart, search, searchTopics, searching, topics);
    }
    // Example: if search_topics is missing, id holds R.id.search_topics and the lookups for
    // searching and topics never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
