/*
 * Binds the view_ai_cars_auto_item layout to four child views: one ImageView, two ImageFilterViews
 * and one TextView. inflate creates the tree and hands the root to bind. bind resolves the ids in
 * the order checkbox, checkboxBg, title, uncheckboxBg, and builds the holder only when all four
 * are found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarsAutoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * checkboxBg and uncheckboxBg share a type, so if their ids were swapped in the layout, bind
   * would still succeed. Only the ids tell the two apart.
   */
  @NonNull
  public final ImageFilterView checkboxBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageFilterView uncheckboxBg;

  private ViewAiCarsAutoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull ImageFilterView checkboxBg, @NonNull TextView title,
      @NonNull ImageFilterView uncheckboxBg) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxBg = checkboxBg;
    this.title = title;
    this.uncheckboxBg = uncheckboxBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarsAutoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiCarsAutoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is done by hand below, so a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_ai_cars_auto_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiCarsAutoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      // findChildViewById is generic, so its result is cast to the declared type here. A view with
      // this id but another class fails with ClassCastException, not with the missing-view
      // message.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxBg;
      ImageFilterView checkboxBg = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uncheckboxBg;
      ImageFilterView uncheckboxBg = ViewBindings.findChildViewById(rootView, id);
      if (uncheckboxBg == null) {
        break missingId;
      }

      return new ViewAiCarsAutoItemBinding((ConstraintLayout) rootView, checkbox, checkboxBg, title,
          uncheckboxBg);
    }
    // Example: if title is absent, checkbox and checkboxBg are found and dropped, id still holds
    // R.id.title, and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
