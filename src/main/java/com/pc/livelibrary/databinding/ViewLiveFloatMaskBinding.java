/*
 * Binds four child views that the view_live_float_mask layout adds into a parent the caller
 * supplies. inflate attaches the content to that parent and then binds the parent itself, so
 * getRoot returns the parent, and the root is typed only as View.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.common.widget.PCImageView;

import com.pc.livelibrary.R;

/**
 * A view binding class for the layout {@code view_live_float_mask.xml}.
 */
@SuppressWarnings("all")
public final class ViewLiveFloatMaskBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind; it is never cast to a narrower type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PCImageView closeIv;

  @NonNull
  public final ImageView loadIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  private ViewLiveFloatMaskBinding(@NonNull View rootView, @NonNull PCImageView closeIv,
      @NonNull ImageView loadIv, @NonNull TextView statusTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.loadIv = loadIv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveFloatMaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the content is added into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so each call adds another set of the layout's
    // views to it; the returned view is not used.
    inflater.inflate(R.layout.view_live_float_mask, parent);
    // Lookups start at parent, so if parent already held views with these ids, bind may return
    // those instead of the newly added ones.
    return bind(parent);
  }

  @NonNull
  public static ViewLiveFloatMaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.closeIv;
      PCImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.loadIv;
      ImageView loadIv = ViewBindings.findChildViewById(rootView, id);
      if (loadIv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ViewLiveFloatMaskBinding(rootView, closeIv, loadIv, statusTv, titleTv);
    }
    // Reached when any of the four lookups returns null; id is that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
