/*
 * Gives typed access to the city_switch_sort_list_item row: a divider, a name, a tag image and a
 * character label under a ConstraintLayout root. The root is also exposed as productSortLayout.
 * The inflate overloads build the tree and hand it to bind, which resolves the four children by id
 * in order. The first child that cannot be found aborts construction with an exception naming its
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CitySwitchSortListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View idTopLine;

  /**
   * The same object as rootView, filled by casting the root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout productSortLayout;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final ImageView sortTag;

  @NonNull
  public final TextView tvChar;

  private CitySwitchSortListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View idTopLine, @NonNull ConstraintLayout productSortLayout,
      @NonNull TextView sortName, @NonNull ImageView sortTag, @NonNull TextView tvChar) {
    this.rootView = rootView;
    this.idTopLine = idTopLine;
    this.productSortLayout = productSortLayout;
    this.sortName = sortName;
    this.sortTag = sortTag;
    this.tvChar = tvChar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySwitchSortListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySwitchSortListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. It happens below when requested, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.city_switch_sort_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySwitchSortListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_top_line;
      // Kept as a plain View, so any view with this id satisfies the check.
      View idTopLine = ViewBindings.findChildViewById(rootView, id);
      if (idTopLine == null) {
        break missingId;
      }

      // The cast runs after id_top_line is found and before the other lookups. A root that is not
      // a ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout productSortLayout = (ConstraintLayout) rootView;

      id = R.id.sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sort_tag;
      ImageView sortTag = ViewBindings.findChildViewById(rootView, id);
      if (sortTag == null) {
        break missingId;
      }

      id = R.id.tv_char;
      TextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null views and the root cast has succeeded.
      return new CitySwitchSortListItemBinding((ConstraintLayout) rootView, idTopLine,
          productSortLayout, sortName, sortTag, tvChar);
    }
    // id holds the first lookup that failed. If sort_tag is missing, tv_char is never searched for
    // and the message names sort_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
