/*
 * Wraps the item_car_parameter_2 layout under a ShadowLayout root, giving typed access to a card,
 * an image, a container, two recyclers and a title. Both inflate overloads end in bind, so view
 * resolution happens in one place. bind resolves the six children one by one and throws
 * NullPointerException naming the first missing id. Otherwise it returns a holder whose final
 * fields keep pointing at these views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ItemCarParameter2Binding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final CardView cV;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout lVideoList;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final RecyclerView rs;

  @NonNull
  public final TextView tvName;

  private ItemCarParameter2Binding(@NonNull ShadowLayout rootView, @NonNull CardView cV,
      @NonNull ImageView ivContent, @NonNull LinearLayout lVideoList, @NonNull RecyclerView recy,
      @NonNull RecyclerView rs, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cV = cV;
    this.ivContent = ivContent;
    this.lVideoList = lVideoList;
    this.recy = recy;
    this.rs = rs;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarParameter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarParameter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false; that root is what
    // bind searches.
    View root = inflater.inflate(R.layout.item_car_parameter_2, parent, false);
    // Attach only on request; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarParameter2Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // The search order runs cV, ivContent, l_video_list, recy, rs, tvName. If several are missing,
    // only the earliest in this order appears in the message, for example cV when both cV and rs
    // are absent.
    missingId: {
      id = R.id.cV;
      CardView cV = ViewBindings.findChildViewById(rootView, id);
      if (cV == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.l_video_list;
      LinearLayout lVideoList = ViewBindings.findChildViewById(rootView, id);
      if (lVideoList == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.rs;
      RecyclerView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned views; a root that is not a
      // ShadowLayout throws ClassCastException here.
      return new ItemCarParameter2Binding((ShadowLayout) rootView, cV, ivContent, lVideoList, recy,
          rs, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
