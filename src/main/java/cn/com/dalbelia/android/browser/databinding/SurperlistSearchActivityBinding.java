/*
 * Wraps the search screen layout so callers reach each child view through a typed final field. The
 * root is a LinearLayout holding a search EditText, a cancel TextView, two ListViews in their own
 * LinearLayout containers, a FrameLayout and a CustomException view. Both inflate overloads end in
 * bind. bind looks up every child by resource ID and either builds the instance or throws, naming
 * the first ID it could not find. The fields are set once in the private constructor and never
 * change, so an instance stays tied to one inflated view tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class SurperlistSearchActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to LinearLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSearchSuggest;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSupertipsLayout;

  @NonNull
  public final LinearLayout llSuphistoryLayout;

  @NonNull
  public final CustomException searchExceptionView;

  @NonNull
  public final ListView superSearchHis;

  @NonNull
  public final ListView superSearchTips;

  @NonNull
  public final EditText superlistSearch;

  @NonNull
  public final TextView tvSearchCancle;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private SurperlistSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSearchSuggest, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSupertipsLayout, @NonNull LinearLayout llSuphistoryLayout,
      @NonNull CustomException searchExceptionView, @NonNull ListView superSearchHis,
      @NonNull ListView superSearchTips, @NonNull EditText superlistSearch,
      @NonNull TextView tvSearchCancle) {
    this.rootView = rootView;
    this.flSearchSuggest = flSearchSuggest;
    this.llSearch = llSearch;
    this.llSupertipsLayout = llSupertipsLayout;
    this.llSuphistoryLayout = llSuphistoryLayout;
    this.searchExceptionView = searchExceptionView;
    this.superSearchHis = superSearchHis;
    this.superSearchTips = superSearchTips;
    this.superlistSearch = superlistSearch;
    this.tvSearchCancle = tvSearchCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurperlistSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurperlistSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so parent only supplies layout params to the
    // root; attaching is done below by addView instead.
    View root = inflater.inflate(R.layout.surperlist_search_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurperlistSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just searched for,
    // and the code after the block turns that ID into the error message.
    missingId: {
      // Lookups run in this fixed order and id is reassigned before each one, so only the first
      // missing view is reported. For example, if ll_search is absent, the exception names
      // ll_search and the later views are never searched.
      id = R.id.fl_search_suggest;
      FrameLayout flSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (flSearchSuggest == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_supertips_layout;
      LinearLayout llSupertipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSupertipsLayout == null) {
        break missingId;
      }

      id = R.id.ll_suphistory_layout;
      LinearLayout llSuphistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSuphistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_exceptionView;
      CustomException searchExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (searchExceptionView == null) {
        break missingId;
      }

      id = R.id.super_search_his;
      ListView superSearchHis = ViewBindings.findChildViewById(rootView, id);
      if (superSearchHis == null) {
        break missingId;
      }

      id = R.id.super_search_tips;
      ListView superSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (superSearchTips == null) {
        break missingId;
      }

      id = R.id.superlist_search;
      EditText superlistSearch = ViewBindings.findChildViewById(rootView, id);
      if (superlistSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancle;
      TextView tvSearchCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancle == null) {
        break missingId;
      }

      return new SurperlistSearchActivityBinding((LinearLayout) rootView, flSearchSuggest, llSearch,
          llSupertipsLayout, llSuphistoryLayout, searchExceptionView, superSearchHis,
          superSearchTips, superlistSearch, tvSearchCancle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
