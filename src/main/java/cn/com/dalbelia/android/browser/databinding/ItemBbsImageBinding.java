/*
 * Binds the item_bbs_image layout: a FrameLayout root holding an image view and a text view. The
 * inflate overloads build the tree and delegate to bind. bind finds both children by id, or throws
 * naming the first one absent. The root is exposed both through getRoot and as the public root
 * field, which hold the same object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemBbsImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView idImage;

  @NonNull
  public final AppCompatTextView idImageNum;

  @NonNull
  public final FrameLayout root;

  /**
   * Private and reached only from bind, which has already rejected a null child.
   */
  private ItemBbsImageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView idImage,
      @NonNull AppCompatTextView idImageNum, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.idImage = idImage;
    this.idImageNum = idImageNum;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and then added by hand, so bind gets the FrameLayout
   * root; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemBbsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bbs_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // A failed lookup breaks here with id set to the missing view, so id_image is checked before
    // id_image_num.
    missingId: {
      id = R.id.id_image;
      AppCompatImageView idImage = ViewBindings.findChildViewById(rootView, id);
      if (idImage == null) {
        break missingId;
      }

      id = R.id.id_image_num;
      AppCompatTextView idImageNum = ViewBindings.findChildViewById(rootView, id);
      if (idImageNum == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child search does not match the root; a
      // non-FrameLayout root throws ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      return new ItemBbsImageBinding((FrameLayout) rootView, idImage, idImageNum, root);
    }
    // Turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
