/*
 * Binds the head green-book item layout: a content image and a play image, plus two CardViews, all
 * under a ConstraintLayout root. inflate creates the views and always hands the root to bind. bind
 * resolves the four children in a fixed order into final fields. The first id it cannot find ends
 * binding with a NullPointerException naming that id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCarSerialHeadGreenBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final CardView topContainer;

  @NonNull
  public final CardView topContainerS;

  private ItemCarSerialHeadGreenBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView playImg, @NonNull CardView topContainer,
      @NonNull CardView topContainerS) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.playImg = playImg;
    this.topContainer = topContainer;
    this.topContainerS = topContainerS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarSerialHeadGreenBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container to build params from,
    // so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarSerialHeadGreenBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent in place of the
    // item root. The manual addView below attaches instead, and throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.item_car_serial_head_green_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarSerialHeadGreenBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. For example, if top_container and top_container_s
    // were both absent, the break after top_container fires first, so only top_container is named.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.playImg;
      ImageView playImg = ViewBindings.findChildViewById(rootView, id);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.top_container;
      // Each lookup trusts the layout's view type: a view with this id that is not a CardView
      // throws ClassCastException here and is not reported as missing.
      CardView topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_container_s;
      CardView topContainerS = ViewBindings.findChildViewById(rootView, id);
      if (topContainerS == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemCarSerialHeadGreenBookBinding((ConstraintLayout) rootView, ivContent, playImg,
          topContainer, topContainerS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
