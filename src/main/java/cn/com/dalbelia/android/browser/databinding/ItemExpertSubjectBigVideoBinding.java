/*
 * Binds the item_expert_subject_big_video layout: an image plus duration, publish date, title and
 * view-count texts, held in final fields with the ConstraintLayout root. Both inflate overloads
 * route through bind, which looks up the five children by ID in declaration order. It returns a
 * binding only when all five exist and otherwise throws a NullPointerException that names the
 * first missing ID.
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

public final class ItemExpertSubjectBigVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPubDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCounts;

  private ItemExpertSubjectBigVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull TextView tvDuration, @NonNull TextView tvPubDate,
      @NonNull TextView tvTitle, @NonNull TextView tvViewCounts) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDuration = tvDuration;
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
  public static ItemExpertSubjectBigVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertSubjectBigVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params fit it, with attachToRoot kept false. The addView
    // call below then does the attaching, which throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.item_expert_subject_big_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertSubjectBigVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The code after this labeled block is reached only by a break, with id left at the child that
    // came back null. If tvDuration is missing, ivImg is found first, then the tvDuration lookup
    // fails, and its name is reported even if later children are also absent.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      // All five children were found; a root that is not a ConstraintLayout still makes this cast
      // throw ClassCastException.
      return new ItemExpertSubjectBigVideoBinding((ConstraintLayout) rootView, ivImg, tvDuration,
          tvPubDate, tvTitle, tvViewCounts);
    }
    // Converts the failing numeric ID into its package:id/entry resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
