/*
 * Binds nine views of a home-screen search bar layout inflated into a caller-supplied parent. They
 * are a background, a button and its background, two text containers, their two icons and two text
 * views. The parent itself becomes the root, so inflate passes parent to bind and getRoot returns
 * it. bind looks up the nine IDs one by one in a fixed order and throws on the first absent one.
 * So a layout that drops or renames any of them fails at bind time instead of leaving a @NonNull
 * field null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewNewHomeSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * searchBgView and searchButtonBgView are bound as plain View, so only their presence is
   * checked, not their widget type.
   */
  @NonNull
  public final View searchBgView;

  @NonNull
  public final View searchButtonBgView;

  @NonNull
  public final ImageView searchButtonView;

  @NonNull
  public final ConstraintLayout searchTextCl1;

  @NonNull
  public final ConstraintLayout searchTextCl2;

  @NonNull
  public final ImageView searchTextIv;

  @NonNull
  public final ImageView searchTextIv2;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final TextView searchTextView2;

  private ViewNewHomeSearchBinding(@NonNull View rootView, @NonNull View searchBgView,
      @NonNull View searchButtonBgView, @NonNull ImageView searchButtonView,
      @NonNull ConstraintLayout searchTextCl1, @NonNull ConstraintLayout searchTextCl2,
      @NonNull ImageView searchTextIv, @NonNull ImageView searchTextIv2,
      @NonNull TextView searchTextView, @NonNull TextView searchTextView2) {
    this.rootView = rootView;
    this.searchBgView = searchBgView;
    this.searchButtonBgView = searchButtonBgView;
    this.searchButtonView = searchButtonView;
    this.searchTextCl1 = searchTextCl1;
    this.searchTextCl2 = searchTextCl2;
    this.searchTextIv = searchTextIv;
    this.searchTextIv2 = searchTextIv2;
    this.searchTextView = searchTextView;
    this.searchTextView2 = searchTextView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, since it both receives the inflated search bar and is
    // the view searched for all nine IDs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout content to parent, after which parent holds the children that bind
    // expects.
    inflater.inflate(R.layout.view_new_home_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewHomeSearchBinding bind(@NonNull View rootView) {
    // Resolve each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are missing, the message names the earliest
      // one. For example, it reports searchBgView before searchTextView2.
      id = R.id.searchBgView;
      View searchBgView = ViewBindings.findChildViewById(rootView, id);
      if (searchBgView == null) {
        break missingId;
      }

      id = R.id.searchButtonBgView;
      View searchButtonBgView = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonBgView == null) {
        break missingId;
      }

      id = R.id.searchButtonView;
      ImageView searchButtonView = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonView == null) {
        break missingId;
      }

      id = R.id.searchTextCl1;
      ConstraintLayout searchTextCl1 = ViewBindings.findChildViewById(rootView, id);
      if (searchTextCl1 == null) {
        break missingId;
      }

      id = R.id.searchTextCl2;
      ConstraintLayout searchTextCl2 = ViewBindings.findChildViewById(rootView, id);
      if (searchTextCl2 == null) {
        break missingId;
      }

      id = R.id.searchTextIv;
      ImageView searchTextIv = ViewBindings.findChildViewById(rootView, id);
      if (searchTextIv == null) {
        break missingId;
      }

      id = R.id.searchTextIv2;
      ImageView searchTextIv2 = ViewBindings.findChildViewById(rootView, id);
      if (searchTextIv2 == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.searchTextView2;
      TextView searchTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. Argument order must follow the
      // constructor's parameters exactly, because several share a type, and a swap would still
      // compile and bind the wrong views.
      return new ViewNewHomeSearchBinding(rootView, searchBgView, searchButtonBgView,
          searchButtonView, searchTextCl1, searchTextCl2, searchTextIv, searchTextIv2, searchTextView,
          searchTextView2);
    }
    // id names the first child not found, such as R.id.searchTextIv2 when the six lookups before
    // it succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
