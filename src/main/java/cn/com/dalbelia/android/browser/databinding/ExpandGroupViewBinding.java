/*
 * Exposes the five views of the expand_group_view layout: a RelativeLayout root holding one
 * ImageView and four TextViews. Either inflate overload creates the layout and hands its root to
 * bind. Bind finds each child by id and then either returns a binding whose public fields stay
 * fixed, or throws for the first view that is absent.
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

public final class ExpandGroupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chooseBannerImg;

  @NonNull
  public final TextView chooseCountTv;

  @NonNull
  public final TextView chooseLeft;

  @NonNull
  public final TextView chooseNameTv;

  @NonNull
  public final TextView chooseRight;

  /**
   * Private: instances come only from bind, so every field is non-null.
   */
  private ExpandGroupViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chooseBannerImg, @NonNull TextView chooseCountTv,
      @NonNull TextView chooseLeft, @NonNull TextView chooseNameTv, @NonNull TextView chooseRight) {
    this.rootView = rootView;
    this.chooseBannerImg = chooseBannerImg;
    this.chooseCountTv = chooseCountTv;
    this.chooseLeft = chooseLeft;
    this.chooseNameTv = chooseNameTv;
    this.chooseRight = chooseRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller adds the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the parent only supplies layout params and
    // the root is added once, by the addView below.
    View root = inflater.inflate(R.layout.expand_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandGroupViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order from choose_banner_img to choose_right, and id is overwritten
    // before each one, so a break leaves it at the failing id.
    missingId: {
      id = R.id.choose_banner_img;
      ImageView chooseBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseBannerImg == null) {
        break missingId;
      }

      id = R.id.choose_count_tv;
      TextView chooseCountTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountTv == null) {
        break missingId;
      }

      id = R.id.choose_left;
      TextView chooseLeft = ViewBindings.findChildViewById(rootView, id);
      if (chooseLeft == null) {
        break missingId;
      }

      id = R.id.choose_name_tv;
      TextView chooseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseNameTv == null) {
        break missingId;
      }

      id = R.id.choose_right;
      TextView chooseRight = ViewBindings.findChildViewById(rootView, id);
      if (chooseRight == null) {
        break missingId;
      }

      return new ExpandGroupViewBinding((RelativeLayout) rootView, chooseBannerImg, chooseCountTv,
          chooseLeft, chooseNameTv, chooseRight);
    }
    // The message carries the full resource name of the failing id rather than its number; for a
    // missing choose_left, that entry's name is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
