/*
 * Binds the share bottom layout to typed fields. inflate builds the layout as its own
 * ConstraintLayout root, adds it to the parent only when asked, and hands that root to bind. bind
 * finds eight children by ID in a fixed order. It returns a binding holding all of them, or throws
 * naming the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewShareBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final FrameLayout customFl;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final ScrollView picScrollView;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView titleTv;

  private ViewShareBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContent, @NonNull TextView cancelTv,
      @NonNull FrameLayout customFl, @NonNull ImageView picIv, @NonNull ScrollView picScrollView,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.cancelTv = cancelTv;
    this.customFl = customFl;
    this.picIv = picIv;
    this.picScrollView = picScrollView;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is left unattached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ViewShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters for parent
    // without attaching it; the attach, when wanted, happens just below.
    View root = inflater.inflate(R.layout.view_share_bottom, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareBottomBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the exception below can name the view that failed.
    int id;
    missingId: {
      id = R.id.bottomContent;
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.customFl;
      FrameLayout customFl = ViewBindings.findChildViewById(rootView, id);
      if (customFl == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.picScrollView;
      ScrollView picScrollView = ViewBindings.findChildViewById(rootView, id);
      if (picScrollView == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eight lookups have already passed.
      return new ViewShareBottomBinding((ConstraintLayout) rootView, bottomContent, cancelTv,
          customFl, picIv, picScrollView, rv1, rv2, titleTv);
    }
    // Example: bottomContent is found but cancelTv is missing, so id is still R.id.cancelTv; the
    // message names cancelTv, and customFl and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
