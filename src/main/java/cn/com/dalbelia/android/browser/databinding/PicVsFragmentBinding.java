/*
 * Binds the pic_vs_fragment layout: a LinearLayout root with a top and a bottom group, each an
 * ImageView, a ProgressBar and a TextView. Both inflate overloads lead to bind, which finds the
 * six children by ID, throws a NullPointerException naming the first one absent, and otherwise
 * hands them to the private constructor. Every public field is therefore non-null once an instance
 * exists.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PicVsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final ProgressBar topProgressbar;

  @NonNull
  public final TextView topText;

  private PicVsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomImg,
      @NonNull ProgressBar bottomProgressbar, @NonNull TextView bottomText,
      @NonNull ImageView topImg, @NonNull ProgressBar topProgressbar, @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.bottomProgressbar = bottomProgressbar;
    this.bottomText = bottomText;
    this.topImg = topImg;
    this.topProgressbar = topProgressbar;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicVsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicVsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root instead of the parent, while parent still
    // supplies layout parameters; attachment is done by hand just below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pic_vs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicVsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Each missing view sets id and breaks straight to the throw after this block, skipping the
    // return, which is why id needs no initial value.
    missingId: {
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, R.id.bottom_img);
      if (bottomImg == null) {
        id = R.id.bottom_img;
        break missingId;
      }
      // Lookups run bottom group first: if bottom_img exists but bottom_progressbar and top_text
      // both do not, id becomes R.id.bottom_progressbar here, the later four lookups never run,
      // and the message names only that ID.
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, R.id.bottom_progressbar);
      if (bottomProgressbar == null) {
        id = R.id.bottom_progressbar;
        break missingId;
      }
      TextView bottomText = ViewBindings.findChildViewById(rootView, R.id.bottom_text);
      if (bottomText == null) {
        id = R.id.bottom_text;
        break missingId;
      }
      ImageView topImg = ViewBindings.findChildViewById(rootView, R.id.top_img);
      if (topImg == null) {
        id = R.id.top_img;
        break missingId;
      }
      ProgressBar topProgressbar = ViewBindings.findChildViewById(rootView, R.id.top_progressbar);
      if (topProgressbar == null) {
        id = R.id.top_progressbar;
        break missingId;
      }
      TextView topText = ViewBindings.findChildViewById(rootView, R.id.top_text);
      if (topText == null) {
        id = R.id.top_text;
        break missingId;
      }
      // The layout's root must be a LinearLayout or this cast throws ClassCastException.
      return new PicVsFragmentBinding((LinearLayout) rootView, bottomImg, bottomProgressbar,
          bottomText, topImg, topProgressbar, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
