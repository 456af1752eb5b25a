/*
 * Binds the image_show_activity layout: a RelativeLayout root holding a HackyViewPager, a TextView
 * counter, an ImageView download icon, a TextView description inside a ScrollView, and two more
 * RelativeLayouts. Callers either inflate a new tree or pass an existing one to bind. bind
 * resolves every required child once and stores it in a final field, so later access needs no
 * further searching. A missing child stops binding with a NullPointerException that names its
 * resource.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.HackyViewPager;

public final class ImageShowActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageShowCurrentNums;

  @NonNull
  public final ImageView imageShowDownload;

  @NonNull
  public final HackyViewPager imagesPage;

  @NonNull
  public final RelativeLayout reBottom;

  @NonNull
  public final RelativeLayout reMengceng;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for it, so this field
   * and getRoot() always agree.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvDesc;

  private ImageShowActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageShowCurrentNums, @NonNull ImageView imageShowDownload,
      @NonNull HackyViewPager imagesPage, @NonNull RelativeLayout reBottom,
      @NonNull RelativeLayout reMengceng, @NonNull RelativeLayout root,
      @NonNull ScrollView scrollview, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.imageShowCurrentNums = imageShowCurrentNums;
    this.imageShowDownload = imageShowDownload;
    this.imagesPage = imagesPage;
    this.reBottom = reBottom;
    this.reMengceng = reMengceng;
    this.root = root;
    this.scrollview = scrollview;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageShowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageShowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; adding happens below only when asked. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.image_show_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageShowActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource id into id before searching, so a break leaves id holding
    // the first required view that was not found, and the code after the block names it.
    missingId: {
      id = R.id.image_show_current_nums;
      // The result is cast to the declared type at assignment, so a view with this id but another
      // class throws ClassCastException instead of being reported as missing.
      TextView imageShowCurrentNums = ViewBindings.findChildViewById(rootView, id);
      if (imageShowCurrentNums == null) {
        break missingId;
      }

      id = R.id.image_show_download;
      ImageView imageShowDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageShowDownload == null) {
        break missingId;
      }

      id = R.id.images_page;
      HackyViewPager imagesPage = ViewBindings.findChildViewById(rootView, id);
      if (imagesPage == null) {
        break missingId;
      }

      id = R.id.re_bottom;
      RelativeLayout reBottom = ViewBindings.findChildViewById(rootView, id);
      if (reBottom == null) {
        break missingId;
      }

      id = R.id.re_mengceng;
      RelativeLayout reMengceng = ViewBindings.findChildViewById(rootView, id);
      if (reMengceng == null) {
        break missingId;
      }

      // This cast runs before the scrollview and tv_desc checks, so a root that is not a
      // RelativeLayout fails with ClassCastException even when those children are absent.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ImageShowActivityBinding((RelativeLayout) rootView, imageShowCurrentNums,
          imageShowDownload, imagesPage, reBottom, reMengceng, root, scrollview, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
