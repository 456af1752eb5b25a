/*
 * Binds the dialog_video_filter_serial layout: a FrameLayout root with a Barrier, a content
 * ConstraintLayout, a RecyclerView of serials, ok, reset and title TextViews, and a divider.
 * inflate creates the views, and bind finds all seven ids in a fixed order before constructing the
 * object. A caller holding an instance can therefore rely on every field being set. A layout
 * missing any of these ids fails in bind with an exception naming the first absent id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogVideoFilterSerialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Barrier is a View subclass with an id, so it is looked up like any other
   * child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RecyclerView rvSerials;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final View vDivider;

  /**
   * The arguments after the root follow the lookup order in bind, and bind passes them in exactly
   * this order, so reordering the parameters means updating that call too.
   */
  private DialogVideoFilterSerialBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout contentContainer, @NonNull RecyclerView rvSerials,
      @NonNull TextView tvOk, @NonNull TextView tvReset, @NonNull TextView tvSelectTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentContainer = contentContainer;
    this.rvSerials = rvSerials;
    this.tvOk = tvOk;
    this.tvReset = tvReset;
    this.tvSelectTitle = tvSelectTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoFilterSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoFilterSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_filter_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoFilterSerialBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // barrier is checked first, so a layout missing both barrier and v_divider reports barrier.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.rv_serials;
      RecyclerView rvSerials = ViewBindings.findChildViewById(rootView, id);
      if (rvSerials == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Every lookup returned non-null by this point; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new DialogVideoFilterSerialBinding((FrameLayout) rootView, barrier, contentContainer,
          rvSerials, tvOk, tvReset, tvSelectTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced; here it reports a
    // missing view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
