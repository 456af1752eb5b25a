/*
 * Binds the views of the fragment_video_year_select layout into typed public fields. inflate
 * builds the view tree and passes its root to bind. bind looks up eight ids, from backBtn to
 * title, in order. It stops at the first missing one and throws with that id's resource name;
 * otherwise it returns an instance whose fields all hold non-null views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FragmentVideoYearSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ImageView close;

  /**
   * container is a separate ConstraintLayout inside the tree, not the root. The root stays private
   * behind getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * cover and divider are held as plain View, so any view class under those ids satisfies bind.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FragmentVideoYearSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backBtn, @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull View cover, @NonNull View divider, @NonNull TextView okBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.close = close;
    this.container = container;
    this.cover = cover;
    this.divider = divider;
    this.okBtn = okBtn;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoYearSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params during inflation and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoYearSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_year_select, parent, false);
    // Attaching happens after inflation rather than through the inflater, so the caller still
    // receives the layout's root. Passing true here with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoYearSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in field order. For example, a missing okBtn is the one reported even if
    // recyclerView and title are missing too.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root type throws ClassCastException even
      // after all lookups succeed.
      return new FragmentVideoYearSelectBinding((ConstraintLayout) rootView, backBtn, close,
          container, cover, divider, okBtn, recyclerView, title);
    }
    // Only reached by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
