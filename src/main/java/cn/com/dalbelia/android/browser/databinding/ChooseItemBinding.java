/*
 * Gives typed access to the choose_item layout, which has a text, an image, a shape view and an
 * inner linear layout under a RelativeLayout root. The inflate overloads build the tree and pass
 * it to bind. bind resolves the children by id in order and also publishes the root itself as
 * layoutItem. A child that is not found stops construction with an exception naming its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ChooseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chooseItemLayout;

  @NonNull
  public final ImageView colorIm;

  @NonNull
  public final TextView itemText;

  /**
   * The same object as rootView, filled by a cast in bind instead of an id lookup.
   */
  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final View shapeView;

  private ChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chooseItemLayout, @NonNull ImageView colorIm,
      @NonNull TextView itemText, @NonNull RelativeLayout layoutItem, @NonNull View shapeView) {
    this.rootView = rootView;
    this.chooseItemLayout = chooseItemLayout;
    this.colorIm = colorIm;
    this.itemText = itemText;
    this.layoutItem = layoutItem;
    this.shapeView = shapeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. It is attached by hand below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.choose_item_layout;
      LinearLayout chooseItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseItemLayout == null) {
        break missingId;
      }

      id = R.id.color_im;
      ImageView colorIm = ViewBindings.findChildViewById(rootView, id);
      if (colorIm == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after the first three children were found, and before shape_view
      // is searched for.
      RelativeLayout layoutItem = (RelativeLayout) rootView;

      id = R.id.shape_view;
      // Kept as a plain View, so any view type with this id is accepted.
      View shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      return new ChooseItemBinding((RelativeLayout) rootView, chooseItemLayout, colorIm, itemText,
          layoutItem, shapeView);
    }
    // id names the first child not found. If only shape_view is absent, the message names
    // shape_view, even though the root cast above has already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
