/*
 * Binds the item_evaluation_view_holder layout, whose root is a CardView, to its two ImageViews,
 * picIv and videoTagIv. Both inflate overloads build the tree from that layout and pass it to
 * bind, which looks up each id under the root. Missing either view raises a NullPointerException
 * naming its id, so a returned binding always has both references set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemEvaluationViewHolderBinding implements ViewBinding {
  /**
   * getRoot hands this back typed as CardView, matching the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final ImageView videoTagIv;

  /**
   * Private; bind is the only caller and passes it two views it has already checked for null.
   */
  private ItemEvaluationViewHolderBinding(@NonNull CardView rootView, @NonNull ImageView picIv,
      @NonNull ImageView videoTagIv) {
    this.rootView = rootView;
    this.picIv = picIv;
    this.videoTagIv = videoTagIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's LayoutParams; the view is added to it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluation_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationViewHolderBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.picIv;
      // The camel-case ids picIv and videoTagIv are looked up among the root's descendants; a null
      // result ends the lookups at once.
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.videoTagIv;
      ImageView videoTagIv = ViewBindings.findChildViewById(rootView, id);
      if (videoTagIv == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemEvaluationViewHolderBinding((CardView) rootView, picIv, videoTagIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
