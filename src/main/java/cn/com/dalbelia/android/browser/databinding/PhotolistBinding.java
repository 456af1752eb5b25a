/*
 * Binds the photolist layout: a LinearLayout root with a GridView, a plain View named line, a
 * FrameLayout and three TextViews. bind looks the six children up by id in the order the fields
 * are declared and stops at the first one absent, reporting its resource name. Otherwise it hands
 * all six to the private constructor, and the binding then stays fixed to that tree.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PhotolistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appTopBannerLeftText;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout selectedBtn;

  @NonNull
  public final TextView sendTxt;

  @NonNull
  public final TextView tvPicNum;

  private PhotolistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appTopBannerLeftText, @NonNull GridView gridView, @NonNull View line,
      @NonNull FrameLayout selectedBtn, @NonNull TextView sendTxt, @NonNull TextView tvPicNum) {
    this.rootView = rootView;
    this.appTopBannerLeftText = appTopBannerLeftText;
    this.gridView = gridView;
    this.line = line;
    this.selectedBtn = selectedBtn;
    this.sendTxt = sendTxt;
    this.tvPicNum = tvPicNum;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotolistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the root is attached below, and only when
    // attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.photolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotolistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are used as written in the layout, so gridView, selectedBtn and sendTxt keep their
    // camelCase spelling, while snake_case ids such as tv_pic_num map to camelCase fields.
    missingId: {
      id = R.id.app_top_banner_left_text;
      TextView appTopBannerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (appTopBannerLeftText == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // A plain View is enough because nothing beyond View methods is needed from line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selectedBtn;
      FrameLayout selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.sendTxt;
      TextView sendTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendTxt == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // All six lookups passed. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new PhotolistBinding((LinearLayout) rootView, appTopBannerLeftText, gridView, line,
          selectedBtn, sendTxt, tvPicNum);
    }
    // Example: with app_top_banner_left_text and gridView present but line missing, the third
    // lookup breaks out with id equal to R.id.line, so the message ends with id/line and the later
    // three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
