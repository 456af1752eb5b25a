/*
 * Binds the activity_car_recognition_result layout, whose RelativeLayout root holds seventeen
 * required views. Most are plain widgets: a ListView, a ProgressBar, a Button, several TextViews
 * and ImageViews, and nested layouts. Two are custom views from another package, a ScaleImageView
 * and a CropImageView. Both inflate overloads create the tree and pass it to bind, which resolves
 * the views one by one in alphabetical ID order and throws as soon as one is absent. A returned
 * binding therefore has every public field set to a view under getRoot().
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.ui.ScaleImageView;
import cn.com.fentara.android.browser.module.recognition.CropImageView;

public final class ActivityCarRecognitionResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bitPickBtn;

  @NonNull
  public final Button cameraAgainBtn;

  @NonNull
  public final TextView cameraTryBtn;

  @NonNull
  public final ListView carLv;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final ImageView listCloseBtn;

  @NonNull
  public final LinearLayout listEmptyLayout;

  @NonNull
  public final LinearLayout listErrLayout;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final LinearLayout listLoadingLayout;

  @NonNull
  public final TextView listTitle;

  /**
   * Typed as the custom ScaleImageView, so the view under loading_img must be that class or a
   * subclass; a plain ImageView with this ID fails the cast in bind instead of being reported as
   * missing.
   */
  @NonNull
  public final ScaleImageView loadingImg;

  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * A CropImageView here, although the camera screen binding holds an ImageView under the same
   * field name and the same R.id.preview_img constant; each binding searches only its own root, so
   * the two do not clash.
   */
  @NonNull
  public final CropImageView previewImg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout reCloseBtn;

  /**
   * Takes the root plus seventeen views in the same alphabetical order that bind finds them. Many
   * arguments share a type, so two swapped arguments of equal type would still compile; keep the
   * call in bind in step with this parameter list.
   */
  private ActivityCarRecognitionResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bitPickBtn, @NonNull Button cameraAgainBtn, @NonNull TextView cameraTryBtn,
      @NonNull ListView carLv, @NonNull ImageView closeBtn, @NonNull TextView closeText,
      @NonNull ImageView listCloseBtn, @NonNull LinearLayout listEmptyLayout,
      @NonNull LinearLayout listErrLayout, @NonNull RelativeLayout listLayout,
      @NonNull LinearLayout listLoadingLayout, @NonNull TextView listTitle,
      @NonNull ScaleImageView loadingImg, @NonNull RelativeLayout loadingLayout,
      @NonNull CropImageView previewImg, @NonNull ProgressBar progress,
      @NonNull RelativeLayout reCloseBtn) {
    this.rootView = rootView;
    this.bitPickBtn = bitPickBtn;
    this.cameraAgainBtn = cameraAgainBtn;
    this.cameraTryBtn = cameraTryBtn;
    this.carLv = carLv;
    this.closeBtn = closeBtn;
    this.closeText = closeText;
    this.listCloseBtn = listCloseBtn;
    this.listEmptyLayout = listEmptyLayout;
    this.listErrLayout = listErrLayout;
    this.listLayout = listLayout;
    this.listLoadingLayout = listLoadingLayout;
    this.listTitle = listTitle;
    this.loadingImg = loadingImg;
    this.loadingLayout = loadingLayout;
    this.previewImg = previewImg;
    this.progress = progress;
    this.reCloseBtn = reCloseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarRecognitionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarRecognitionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the inflated root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_car_recognition_result, parent, false);
    // attachToParent true with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarRecognitionResultBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups follow alphabetical ID order, so when several views are missing the error names
      // the first in that order, for example bit_pick_btn before any other.
      id = R.id.bit_pick_btn;
      TextView bitPickBtn = ViewBindings.findChildViewById(rootView, id);
      if (bitPickBtn == null) {
        break missingId;
      }

      id = R.id.camera_again_btn;
      // A Button, while the neighbouring camera_try_btn is a TextView. The generic result of
      // findChildViewById is cast to the declared local type, so a view of the wrong class throws
      // ClassCastException here rather than taking the missing-ID path.
      Button cameraAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraAgainBtn == null) {
        break missingId;
      }

      id = R.id.camera_try_btn;
      TextView cameraTryBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraTryBtn == null) {
        break missingId;
      }

      id = R.id.car_lv;
      ListView carLv = ViewBindings.findChildViewById(rootView, id);
      if (carLv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_text;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.list_close_btn;
      ImageView listCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (listCloseBtn == null) {
        break missingId;
      }

      id = R.id.list_empty_layout;
      LinearLayout listEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyLayout == null) {
        break missingId;
      }

      id = R.id.list_err_layout;
      LinearLayout listErrLayout = ViewBindings.findChildViewById(rootView, id);
      if (listErrLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.list_loading_layout;
      LinearLayout listLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLoadingLayout == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.loading_img;
      ScaleImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.preview_img;
      // The same rule applies to the custom CropImageView: a match by ID alone is not enough, and
      // the cast on assignment rejects any other view class.
      CropImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.re_close_btn;
      RelativeLayout reCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (reCloseBtn == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the root cast is the last check and throws
      // ClassCastException if the top element is not a RelativeLayout.
      return new ActivityCarRecognitionResultBinding((RelativeLayout) rootView, bitPickBtn,
          cameraAgainBtn, cameraTryBtn, carLv, closeBtn, closeText, listCloseBtn, listEmptyLayout,
          listErrLayout, listLayout, listLoadingLayout, listTitle, loadingImg, loadingLayout,
          previewImg, progress, reCloseBtn);
    }
    // Example: if only list_err_layout is missing, the eight earlier lookups succeed, id is left
    // at R.id.list_err_layout, and the message ends with its full resource name, of the form
    // package:id/list_err_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
