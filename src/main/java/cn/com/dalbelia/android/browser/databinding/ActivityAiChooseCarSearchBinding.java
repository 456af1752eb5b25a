/*
 * Inflates or binds the search screen layout for choosing a car and exposes its eight required
 * child views beside the ConstraintLayout root. Both inflate overloads funnel into bind. bind
 * finds each child by id in declaration order and either builds the binding or throws naming the
 * first missing id. The binding only holds final references and has no other state.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Both emptyLayout and searchLayout are ConstraintLayouts looked up by their own ids, distinct
 * from the root, which getRoot returns.
 */
public final class ActivityAiChooseCarSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout searchLayout;

  private ActivityAiChooseCarSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView emptyIcon,
      @NonNull ConstraintLayout emptyLayout, @NonNull RecyclerView historyList,
      @NonNull ImageView searchClear, @NonNull ImageView searchIcon,
      @NonNull EditText searchInput, @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.historyList = historyList;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChooseCarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment yield a detached root whose layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChooseCarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, with the manual addView below, so bind always receives the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_ai_choose_car_search, parent, false);
    // attachToParent true with a null parent leads to addView on null and an exception.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChooseCarSearchBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // The order is cancel, emptyIcon, emptyLayout, historyList, searchClear, searchIcon,
    // searchInput, searchLayout. If only searchInput and searchLayout are absent, the message
    // names searchInput.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.searchClear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The layout's view for this id must be an EditText or a subclass, since the result is
      // assigned to that type.
      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a different root type fails here
      // with ClassCastException rather than with the missing-id message.
      return new ActivityAiChooseCarSearchBinding((ConstraintLayout) rootView, cancel, emptyIcon,
          emptyLayout, historyList, searchClear, searchIcon, searchInput, searchLayout);
    }
    // The id left from the failed step is turned into its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
