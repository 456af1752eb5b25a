/*
 * Binds the item_expert_subject_small_video layout. Unlike the ConstraintLayout-rooted item
 * bindings, this one's root is a ShadowLayout. inflate builds the tree and passes it to bind,
 * which resolves an inner ConstraintLayout, an image and two texts by ID. It then stores them with
 * the root in final fields, or throws for the first child it cannot find.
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
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ItemExpertSubjectSmallVideoBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvRightTip;

  @NonNull
  public final TextView tvTitle;

  private ItemExpertSubjectSmallVideoBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout imageLayout, @NonNull ImageView iv, @NonNull TextView tvRightTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.iv = iv;
    this.tvRightTip = tvRightTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    // Returns the ShadowLayout root rather than a ConstraintLayout, so callers get that type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemExpertSubjectSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertSubjectSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the addView call below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expert_subject_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertSubjectSmallVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null result breaks out of this block with id naming that child, and later lookups are
    // skipped. For example, a tree lacking both iv and tvTitle reports only iv, because
    // image_layout is found first and iv is searched next.
    missingId: {
      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvRightTip;
      TextView tvRightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ShadowLayout, or this cast throws ClassCastException even though all
      // four children were found.
      return new ItemExpertSubjectSmallVideoBinding((ShadowLayout) rootView, imageLayout, iv,
          tvRightTip, tvTitle);
    }
    // Reached only after a break; the first missing child's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
