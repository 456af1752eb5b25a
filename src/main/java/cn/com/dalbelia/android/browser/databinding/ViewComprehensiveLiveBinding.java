/*
 * Binds the nine views of the view_comprehensive_live layout to typed final fields, including a
 * Lottie animation view and a ConstraintLayout. inflate attaches the layout's views to a
 * caller-supplied parent and binds that parent, so getRoot returns the parent. bind resolves each
 * child by ID in the order the fields are declared and builds the instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewComprehensiveLiveBinding implements ViewBinding {
  /**
   * The parent passed to inflate when built through it; bind otherwise stores whatever view it was
   * handed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final View h;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView recommendTodayLiveCoverIv;

  @NonNull
  public final TextView recommendTodayLiveTitleTv;

  @NonNull
  public final ImageView recommendTodayLiveTopBg;

  /**
   * Typed as LottieAnimationView from the Lottie library, so a plain ImageView under this ID
   * causes a ClassCastException inside bind.
   */
  @NonNull
  public final LottieAnimationView recommendTodayLiveTypeIv;

  /**
   * Typed as ConstraintLayout; a view of any other class under this ID fails the same way.
   */
  @NonNull
  public final ConstraintLayout recommendTodayLiveTypeLl;

  @NonNull
  public final TextView recommendTodayLiveTypeTv;

  /**
   * Private so instances come only from bind, after all ten arguments, root included, are known to
   * be non-null.
   */
  private ViewComprehensiveLiveBinding(@NonNull View rootView, @NonNull TextView buttonTv,
      @NonNull View h, @NonNull TextView help, @NonNull ImageView recommendTodayLiveCoverIv,
      @NonNull TextView recommendTodayLiveTitleTv, @NonNull ImageView recommendTodayLiveTopBg,
      @NonNull LottieAnimationView recommendTodayLiveTypeIv,
      @NonNull ConstraintLayout recommendTodayLiveTypeLl,
      @NonNull TextView recommendTodayLiveTypeTv) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
    this.h = h;
    this.help = help;
    this.recommendTodayLiveCoverIv = recommendTodayLiveCoverIv;
    this.recommendTodayLiveTitleTv = recommendTodayLiveTitleTv;
    this.recommendTodayLiveTopBg = recommendTodayLiveTopBg;
    this.recommendTodayLiveTypeIv = recommendTodayLiveTypeIv;
    this.recommendTodayLiveTypeLl = recommendTodayLiveTypeLl;
    this.recommendTodayLiveTypeTv = recommendTodayLiveTypeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComprehensiveLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Needed because the annotation is not checked at run time; the message names the argument
    // that was null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, passing a parent makes the inflater add the views to it and return
    // the parent, so the result is not kept.
    inflater.inflate(R.layout.view_comprehensive_live, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewComprehensiveLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // Every break exits here with id still holding the failed ID, skipping the return.
    missingId: {
      id = R.id.buttonTv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      // Order only decides the report: if h and help are both missing, h is named because it is
      // checked first.
      id = R.id.h;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveCoverIv;
      ImageView recommendTodayLiveCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveCoverIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveTitleTv;
      TextView recommendTodayLiveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveTitleTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveTopBg;
      ImageView recommendTodayLiveTopBg = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveTopBg == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveTypeIv;
      LottieAnimationView recommendTodayLiveTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveTypeIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveTypeLl;
      ConstraintLayout recommendTodayLiveTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveTypeLl == null) {
        break missingId;
      }

      id = R.id.recommendTodayLiveTypeTv;
      TextView recommendTodayLiveTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayLiveTypeTv == null) {
        break missingId;
      }

      // Only reached when each of the nine lookups returned a view.
      return new ViewComprehensiveLiveBinding(rootView, buttonTv, h, help,
          recommendTodayLiveCoverIv, recommendTodayLiveTitleTv, recommendTodayLiveTopBg,
          recommendTodayLiveTypeIv, recommendTodayLiveTypeLl, recommendTodayLiveTypeTv);
    }
    // Turns the int ID into its qualified name, so a missing help gives a message ending in
    // :id/help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
