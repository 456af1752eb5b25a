/*
 * Binds the view_integration_counter layout: a ConstraintLayout root with two text views coin1 and
 * coin2, a desc text, three image views and a CardView named progressCard. inflate creates a new
 * root, adds it to the parent when asked, and binds it. bind resolves all seven children in a
 * fixed order and returns a binding only when every one exists. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

/**
 * A view binding class for the layout 'view_integration_counter'.
 */
public final class ViewIntegrationCounterBinding implements ViewBinding {
  /**
   * The inflated root itself, kept as a ConstraintLayout so getRoot returns that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coin1;

  @NonNull
  public final TextView coin2;

  @NonNull
  public final ImageView coinBg;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final ImageView progressBg;

  @NonNull
  public final CardView progressCard;

  private ViewIntegrationCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coin1, @NonNull TextView coin2, @NonNull ImageView coinBg,
      @NonNull TextView desc, @NonNull ImageView progress, @NonNull ImageView progressBg,
      @NonNull CardView progressCard) {
    this.rootView = rootView;
    this.coin1 = coin1;
    this.coin2 = coin2;
    this.coinBg = coinBg;
    this.desc = desc;
    this.progress = progress;
    this.progressBg = progressBg;
    this.progressCard = progressCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegrationCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so parent-dependent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegrationCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new layout root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.view_integration_counter, parent, false);
    // When true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegrationCounterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor to the error path, with id naming the missing
    // view.
    missingId: {
      id = R.id.coin1;
      TextView coin1 = ViewBindings.findChildViewById(rootView, id);
      if (coin1 == null) {
        break missingId;
      }

      id = R.id.coin2;
      TextView coin2 = ViewBindings.findChildViewById(rootView, id);
      if (coin2 == null) {
        break missingId;
      }

      id = R.id.coinBg;
      ImageView coinBg = ViewBindings.findChildViewById(rootView, id);
      if (coinBg == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBg;
      ImageView progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.progressCard;
      // Must be a CardView or a subclass, or the assignment throws ClassCastException.
      CardView progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      // The cast means bind accepts only a ConstraintLayout root; any other type throws
      // ClassCastException even when all seven children were found.
      return new ViewIntegrationCounterBinding((ConstraintLayout) rootView, coin1, coin2, coinBg,
          desc, progress, progressBg, progressCard);
    }
    // The message ends with the resource name, e.g. "cn.com.dalbelia.android.browser:id/coin1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
