/*
 * Binds the seven required child views of the item_expert_subject_all_small_video layout to final
 * fields, one card, three images and three texts, alongside its ConstraintLayout root. Both
 * inflate overloads end in bind, which resolves every child by ID in a fixed order before building
 * the instance. Because bind either returns a fully populated binding or throws, every public
 * field of a returned instance refers to a view that was present in the tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemExpertSubjectAllSmallVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView ivAuthorSmallAvatar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgH;

  @NonNull
  public final TextView tvPubDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCounts;

  private ItemExpertSubjectAllSmallVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImg, @NonNull ImageView ivAuthorSmallAvatar, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgH, @NonNull TextView tvPubDate, @NonNull TextView tvTitle,
      @NonNull TextView tvViewCounts) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.ivAuthorSmallAvatar = ivAuthorSmallAvatar;
    this.ivImg = ivImg;
    this.ivImgH = ivImgH;
    this.tvPubDate = tvPubDate;
    this.tvTitle = tvTitle;
    this.tvViewCounts = tvViewCounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertSubjectAllSmallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached and without a parent, so no layout params are
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertSubjectAllSmallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expert_subject_all_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertSubjectAllSmallVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order from cvImg to tvViewCounts, and each one searches the
    // descendants of rootView. With two children missing, for example ivImg and tvTitle, the loop
    // stops at ivImg, and that is the only ID named in the exception.
    missingId: {
      id = R.id.cvImg;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.ivAuthorSmallAvatar;
      ImageView ivAuthorSmallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorSmallAvatar == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImgH;
      ImageView ivImgH = ViewBindings.findChildViewById(rootView, id);
      if (ivImgH == null) {
        break missingId;
      }

      id = R.id.tvPubDate;
      TextView tvPubDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPubDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewCounts;
      TextView tvViewCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCounts == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded; the cast then requires the root
      // itself to be a ConstraintLayout, or it throws ClassCastException.
      return new ItemExpertSubjectAllSmallVideoBinding((ConstraintLayout) rootView, cvImg,
          ivAuthorSmallAvatar, ivImg, ivImgH, tvPubDate, tvTitle, tvViewCounts);
    }
    // Only reached through a break, so id is the first missing child; its resource name, in
    // package:id/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
