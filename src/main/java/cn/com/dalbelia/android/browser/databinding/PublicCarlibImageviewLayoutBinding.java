/*
 * Binds the views of the public_carlib_imageview_layout resource, whose root is a RelativeLayout,
 * to typed fields: an ImageView and two TextView tags. The inflate methods inflate the layout,
 * attach it only when asked, and hand the root to bind. bind resolves the three children in field
 * order, throws at the first missing one, and otherwise builds the holder.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PublicCarlibImageviewLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; all three view fields were found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewLogo;

  @NonNull
  public final TextView tagCommingSoon;

  @NonNull
  public final TextView tagGroupBuying;

  private PublicCarlibImageviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewLogo, @NonNull TextView tagCommingSoon,
      @NonNull TextView tagGroupBuying) {
    this.rootView = rootView;
    this.imageviewLogo = imageviewLogo;
    this.tagCommingSoon = tagCommingSoon;
    this.tagGroupBuying = tagGroupBuying;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCarlibImageviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCarlibImageviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.public_carlib_imageview_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCarlibImageviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup exits this block with id naming the missing view; the return inside runs
    // only when all three were found.
    missingId: {
      id = R.id.imageview_logo;
      ImageView imageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogo == null) {
        break missingId;
      }

      id = R.id.tag_comming_soon;
      TextView tagCommingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tagCommingSoon == null) {
        break missingId;
      }

      id = R.id.tag_group_buying;
      TextView tagGroupBuying = ViewBindings.findChildViewById(rootView, id);
      if (tagGroupBuying == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child exists.
      return new PublicCarlibImageviewLayoutBinding((RelativeLayout) rootView, imageviewLogo,
          tagCommingSoon, tagGroupBuying);
    }
    // Example: if tag_group_buying is missing, the logo and tag_comming_soon lookups pass, id is
    // R.id.tag_group_buying, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
