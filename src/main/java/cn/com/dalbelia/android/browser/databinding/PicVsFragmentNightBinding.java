/*
 * Binds the pic_vs_fragment_night layout with the same six child IDs and view types that
 * PicVsFragmentBinding expects, so that layout must declare each of them under the same ID and
 * type. The two inflate overloads lead into bind, which resolves the children in a fixed order,
 * stops at the first absent one with a NullPointerException naming its ID, and otherwise builds
 * the holder through the private constructor.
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

public final class PicVsFragmentNightBinding implements ViewBinding {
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

  private PicVsFragmentNightBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomImg,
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
  public static PicVsFragmentNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicVsFragmentNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, so bind
    // receives the right view; the manual addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.pic_vs_fragment_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicVsFragmentNightBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Breaking out of this labelled block is the only way to skip the return, and every break
    // follows an assignment to id, so the throw always has an ID to report.
    missingId: {
      // findChildViewById returns whatever view carries the ID; if the layout gives bottom_img a
      // view that is not an ImageView, this assignment throws ClassCastException rather than
      // reaching the missing-ID path.
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, R.id.bottom_img);
      if (bottomImg == null) {
        id = R.id.bottom_img;
        break missingId;
      }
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
      // The night layout must also have a LinearLayout root; any other root type throws
      // ClassCastException here.
      return new PicVsFragmentNightBinding((LinearLayout) rootView, bottomImg, bottomProgressbar,
          bottomText, topImg, topProgressbar, topText);
    }
    // getResourceName yields the package-qualified form ending in id/ and the entry name, for
    // example id/top_text when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
