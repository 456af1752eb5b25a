/*
 * Binds the dialog_select_car_selections layout, whose LinearLayout root holds a confirm TextView,
 * a FlexboxLayout and a title TextView. inflate builds the view tree, and bind then finds the
 * three children by id in a fixed order, so a returned object always carries all of them. The
 * first child that is absent stops binding with an exception.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.google.android.flexbox.FlexboxLayout;

public final class DialogSelectCarSelectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * FlexboxLayout from the flexbox library; only the container is bound here, not anything placed
   * inside it.
   */
  @NonNull
  public final FlexboxLayout layoutFlow;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectCarSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull FlexboxLayout layoutFlow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutFlow = layoutFlow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCarSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCarSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_car_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCarSelectionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // Lookup order is btn_confirm, layout_flow, tv_title; if btn_confirm is present but
      // layout_flow is not, the break leaves id at R.id.layout_flow and the thrown message names
      // that resource, never tv_title.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_flow;
      FlexboxLayout layoutFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectCarSelectionsBinding((LinearLayout) rootView, btnConfirm, layoutFlow,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
