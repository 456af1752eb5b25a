/*
 * Gives typed access to the fifteen views of the fragment_topics_search_or_choose layout under a
 * ConstraintLayout root. Among them are an app bar, three RecyclerViews, a search bar, three
 * guidelines and a constraint Group. inflate builds the tree and calls bind, which looks up the
 * fifteen ids in a fixed order and stops at the first miss. A miss throws a NullPointerException
 * naming that id; otherwise bind returns a binding whose public fields are all non-null. The
 * private constructor leaves bind as the only source of instances.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentTopicsSearchOrChooseBinding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as ConstraintLayout. It is distinct from topicsCl,
   * which is found below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView choiceCompleteTv;

  @NonNull
  public final RecyclerView choseTopics;

  @NonNull
  public final CustomDrawableSizeTextView emptyTv;

  /**
   * Guidelines and the Group are looked up like any other view, so each must carry its id in the
   * layout or bind fails.
   */
  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Group gSearch;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final Guideline gTop;

  @NonNull
  public final SearchBarView searchBarView;

  @NonNull
  public final RecyclerView searchTopics;

  @NonNull
  public final AppCompatTextView searching;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView topics;

  /**
   * A nested ConstraintLayout found by id under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout topicsCl;

  private FragmentTopicsSearchOrChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView back, @NonNull TextView choiceCompleteTv,
      @NonNull RecyclerView choseTopics, @NonNull CustomDrawableSizeTextView emptyTv,
      @NonNull Guideline gEnd, @NonNull Group gSearch, @NonNull Guideline gStart,
      @NonNull Guideline gTop, @NonNull SearchBarView searchBarView,
      @NonNull RecyclerView searchTopics, @NonNull AppCompatTextView searching,
      @NonNull AppCompatTextView title, @NonNull RecyclerView topics,
      @NonNull ConstraintLayout topicsCl) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.choiceCompleteTv = choiceCompleteTv;
    this.choseTopics = choseTopics;
    this.emptyTv = emptyTv;
    this.gEnd = gEnd;
    this.gSearch = gSearch;
    this.gStart = gStart;
    this.gTop = gTop;
    this.searchBarView = searchBarView;
    this.searchTopics = searchTopics;
    this.searching = searching;
    this.title = title;
    this.topics = topics;
    this.topicsCl = topicsCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsSearchOrChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsSearchOrChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false derives layout params from it without adding the
    // view. addView then attaches the root and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_topics_search_or_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsSearchOrChooseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches only below rootView, so app_bar and the other fourteen ids must
      // belong to descendants of the root.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.choiceCompleteTv;
      TextView choiceCompleteTv = ViewBindings.findChildViewById(rootView, id);
      if (choiceCompleteTv == null) {
        break missingId;
      }

      id = R.id.chose_topics;
      RecyclerView choseTopics = ViewBindings.findChildViewById(rootView, id);
      if (choseTopics == null) {
        break missingId;
      }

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

      // The Group is checked in sequence like the rest. If g_search is missing while g_end was
      // found, the error names g_search even when later ids are missing too.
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

      id = R.id.g_top;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.searchBarView;
      SearchBarView searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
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

      // title is the thirteenth lookup; a missing title after twelve successes yields a message
      // built from its resource name.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topics;
      RecyclerView topics = ViewBindings.findChildViewById(rootView, id);
      if (topics == null) {
        break missingId;
      }

      id = R.id.topics_cl;
      ConstraintLayout topicsCl = ViewBindings.findChildViewById(rootView, id);
      if (topicsCl == null) {
        break missingId;
      }

      // All fifteen lookups have succeeded here, but the root cast can still throw
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentTopicsSearchOrChooseBinding((ConstraintLayout) rootView, appBar, back,
          choiceCompleteTv, choseTopics, emptyTv, gEnd, gSearch, gStart, gTop, searchBarView,
          searchTopics, searching, title, topics, topicsCl);
    }
    // id holds the value set before the failed lookup, for example R.id.topics_cl when only that
    // view is missing, and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
