/*
 * Gives typed access to the lib_photolist layout: a LinearLayout root with a GridView, a
 * RelativeLayout, a plain View and three TextViews. inflate inflates the layout and passes the
 * root to bind. bind looks up the six IDs one after another and builds the object only when every
 * one resolves. The constructor does nothing but store the references, so bind is the only place
 * that checks the layout.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibPhotolistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final RelativeLayout libPhotolistHead;

  /**
   * Declared as plain View, so any widget with this ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView selectedBtn;

  @NonNull
  public final TextView tvPicNum;

  private LibPhotolistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTopBannerLeftText, @NonNull GridView gridView,
      @NonNull RelativeLayout libPhotolistHead, @NonNull View line, @NonNull TextView selectedBtn,
      @NonNull TextView tvPicNum) {
    this.rootView = rootView;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.gridView = gridView;
    this.libPhotolistHead = libPhotolistHead;
    this.line = line;
    this.selectedBtn = selectedBtn;
    this.tvPicNum = tvPicNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPhotolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPhotolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout parameters, and addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_photolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPhotolistBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so after a break it holds the one that returned null.
    // Lookups stop at the first failure, and any later IDs are not checked.
    missingId: {
      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.gridView;
      // The target type comes from the assignment. A view with this ID that is not a GridView
      // fails with ClassCastException, not with the exception at the end.
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.lib_photolist_head;
      RelativeLayout libPhotolistHead = ViewBindings.findChildViewById(rootView, id);
      if (libPhotolistHead == null) {
        break missingId;
      }

      id = R.id.line;
      // No type constraint applies here, so this lookup fails only when the ID is absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selectedBtn;
      TextView selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // The root cast to LinearLayout must also hold, and it is checked only after all six lookups
      // pass.
      return new LibPhotolistBinding((LinearLayout) rootView, appTopBannerLeftText, gridView,
          libPhotolistHead, line, selectedBtn, tvPicNum);
    }
    // The resource name of the failing ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
