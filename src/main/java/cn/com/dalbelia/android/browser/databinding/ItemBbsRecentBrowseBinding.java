/*
 * Binds the item_bbs_recent_browse layout: a ConstraintLayout root with one image view and two
 * text views. The inflate overloads create the tree unattached, optionally add it to a parent, and
 * hand the root to bind. bind resolves the three children in a fixed order and returns a binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first id it
 * failed to find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemBbsRecentBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView idIamge;

  @NonNull
  public final AppCompatTextView idLabel;

  @NonNull
  public final AppCompatTextView idTitle;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is stored as null.
   */
  private ItemBbsRecentBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView idIamge, @NonNull AppCompatTextView idLabel,
      @NonNull AppCompatTextView idTitle, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.idIamge = idIamge;
    this.idLabel = idLabel;
    this.idTitle = idTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsRecentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView. With a real parent, the
   * parent supplies layout params even though inflation itself never attaches.
   */
  @NonNull
  public static ItemBbsRecentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bbs_recent_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before the return throws ClassCastException.
   */
  @NonNull
  public static ItemBbsRecentBrowseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order id_iamge, id_label, id_title. For example, if both the label and
    // the title are missing, id still holds R.id.id_label at the break, so only the label is
    // reported.
    missingId: {
      id = R.id.id_iamge;
      AppCompatImageView idIamge = ViewBindings.findChildViewById(rootView, id);
      if (idIamge == null) {
        break missingId;
      }

      id = R.id.id_label;
      AppCompatTextView idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.id_title;
      AppCompatTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      // The root is taken directly from rootView, because the child lookup skips the view it
      // starts from.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemBbsRecentBrowseBinding((ConstraintLayout) rootView, idIamge, idLabel, idTitle,
          root);
    }
    // Reached only by a break; the resource name makes the exception message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
