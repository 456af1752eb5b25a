/*
 * Binds the five views of the view_square_pk_option layout to typed fields: a background image,
 * and an image and a name text on both a left and a right side. inflate adds the layout's views
 * into a parent the caller supplies, then passes that same parent to bind. bind looks each
 * required ID up under that parent and either builds the binding or throws, naming the first ID it
 * could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewSquarePkOptionBinding implements ViewBinding {
  /**
   * Holds the container the views were looked up under. When the binding comes from inflate, this
   * is the caller's parent, not a view the inflater created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView leftNameTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightNameTv;

  private ViewSquarePkOptionBinding(@NonNull View rootView, @NonNull ImageView bg,
      @NonNull ImageView leftIv, @NonNull TextView leftNameTv, @NonNull ImageView rightIv,
      @NonNull TextView rightNameTv) {
    this.rootView = rootView;
    this.bg = bg;
    this.leftIv = leftIv;
    this.leftNameTv = leftNameTv;
    this.rightIv = rightIv;
    this.rightNameTv = rightNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSquarePkOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this check throws a
    // NullPointerException with the message "parent" before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views directly to parent, so the lookups below
    // must search parent rather than a separate inflated root.
    inflater.inflate(R.layout.view_square_pk_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSquarePkOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it holding the ID that failed. For
    // example, if leftNameTv is absent, the block exits with id = R.id.leftNameTv and the error
    // reads "Missing required view with ID: <package>:id/leftNameTv". Lookups run in field order,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftNameTv;
      TextView leftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (leftNameTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightNameTv;
      TextView rightNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rightNameTv == null) {
        break missingId;
      }

      return new ViewSquarePkOptionBinding(rootView, bg, leftIv, leftNameTv, rightIv, rightNameTv);
    }
    // getResourceName turns the integer ID into a readable "package:type/entry" string for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
