/*
 * Binds a grid cell layout whose root is a ShadowLayout holding an ImageView and a TextView, and
 * hands out final, typed references to them. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class InformationChannelGridItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * This is the same object as the root, so card and getRoot() return one view; bind casts the
   * root instead of searching for it.
   */
  @NonNull
  public final ShadowLayout card;

  @NonNull
  public final ImageView imgChannel;

  @NonNull
  public final TextView textviewChannel;

  private InformationChannelGridItemBinding(@NonNull ShadowLayout rootView,
                                            @NonNull ShadowLayout card, @NonNull ImageView imgChannel,
                                            @NonNull TextView textviewChannel) {
    this.rootView = rootView;
    this.card = card;
    this.imgChannel = imgChannel;
    this.textviewChannel = textviewChannel;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return this cell's own root rather than
    // parent. The addView below then attaches it on request, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.information_channel_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelGridItemBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below the root and never the root itself, which is why card
    // comes from a cast. A root of another type throws ClassCastException here.
    ShadowLayout card = (ShadowLayout) rootView;

    ImageView imgChannel = ViewBindings.findChildViewById(rootView, R.id.img_channel);
    if (imgChannel == null) {
      int id = R.id.img_channel;
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName turns the numeric id into its full resource name, so the message says
      // which view the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView textviewChannel = ViewBindings.findChildViewById(rootView, R.id.textview_channel);
    if (textviewChannel == null) {
      int id = R.id.textview_channel;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new InformationChannelGridItemBinding((ShadowLayout) rootView, card, imgChannel,
        textviewChannel);
  }
}
