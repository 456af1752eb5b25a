/*
 * Wraps the eggtoast layout and exposes its RelativeLayout root and five required children as
 * typed fields. inflate creates the layout and passes the root to bind. bind looks up each child
 * by ID and either builds the binding or throws a NullPointerException naming the first absent
 * view. A finished binding holds only these references.
 */
package cn.com.fentara.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.browser.R;

public final class EggtoastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested RelativeLayout found by ID, distinct from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlCommentgold;

  @NonNull
  public final ImageView toastImg;

  @NonNull
  public final TextView toastNumber;

  @NonNull
  public final TextView toastNumberTxt;

  @NonNull
  public final TextView toastTxt;

  private EggtoastBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlCommentgold,
      @NonNull ImageView toastImg, @NonNull TextView toastNumber,
      @NonNull TextView toastNumberTxt, @NonNull TextView toastTxt) {
    this.rootView = rootView;
    this.rlCommentgold = rlCommentgold;
    this.toastImg = toastImg;
    this.toastNumber = toastNumber;
    this.toastNumberTxt = toastNumberTxt;
    this.toastTxt = toastTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EggtoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent only to get layout params. It is attached through
   * addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static EggtoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eggtoast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only at construction, so a root of the wrong type raises ClassCastException
   * only after every child has been found.
   */
  @NonNull
  public static EggtoastBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up so the throw below can name the missing view.
    int id;
    missingId: {
      id = R.id.rl_commentgold;
      RelativeLayout rlCommentgold = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentgold == null) {
        break missingId;
      }

      id = R.id.toast_img;
      ImageView toastImg = ViewBindings.findChildViewById(rootView, id);
      if (toastImg == null) {
        break missingId;
      }

      id = R.id.toast_number;
      TextView toastNumber = ViewBindings.findChildViewById(rootView, id);
      if (toastNumber == null) {
        break missingId;
      }

      id = R.id.toast_number_txt;
      TextView toastNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (toastNumberTxt == null) {
        break missingId;
      }

      // Last lookup; an error naming toast_txt means the four earlier views were all found, since
      // the first missing one would have stopped the block.
      id = R.id.toast_txt;
      TextView toastTxt = ViewBindings.findChildViewById(rootView, id);
      if (toastTxt == null) {
        break missingId;
      }

      return new EggtoastBinding((RelativeLayout) rootView, rlCommentgold, toastImg, toastNumber,
          toastNumberTxt, toastTxt);
    }
    // The message is the resource name of id; for example, it ends in :id/toast_img when that
    // image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
