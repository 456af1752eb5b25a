/*
 * Binds the item_diff_config_preview layout, whose root must be a ConstraintLayout, to references
 * for configImage, configImageType and configText. The inflate overloads build the tree from that
 * layout and pass it to bind, which also serves trees inflated elsewhere. bind finds each of the
 * three children by id and throws a NullPointerException naming the first id it cannot find.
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

public final class ItemDiffConfigPreviewBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as a ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView configImage;

  @NonNull
  public final TextView configImageType;

  @NonNull
  public final TextView configText;

  /**
   * Private, so construction only happens in bind after all three lookups returned non-null views.
   */
  private ItemDiffConfigPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView configImage, @NonNull TextView configImageType,
      @NonNull TextView configText) {
    this.rootView = rootView;
    this.configImage = configImage;
    this.configImageType = configImageType;
    this.configText = configText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiffConfigPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiffConfigPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; attaching is done below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_diff_config_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiffConfigPreviewBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.config_image;
      // Only rootView's descendants are searched; a miss returns null and jumps out of the block.
      ImageView configImage = ViewBindings.findChildViewById(rootView, id);
      if (configImage == null) {
        break missingId;
      }

      id = R.id.config_image_type;
      TextView configImageType = ViewBindings.findChildViewById(rootView, id);
      if (configImageType == null) {
        break missingId;
      }

      id = R.id.config_text;
      TextView configText = ViewBindings.findChildViewById(rootView, id);
      if (configText == null) {
        break missingId;
      }

      return new ItemDiffConfigPreviewBinding((ConstraintLayout) rootView, configImage,
          configImageType, configText);
    }
    // If config_text were the only absent view, bind would fail here with its full resource name,
    // ending in id/config_text, after both earlier lookups had succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
