/*
 * Binds the velrelin_weibo_select_platform_activity layout: a LinearLayout root holding a
 * LinearLayoutCompat, an ImageButton, six Buttons and two more LinearLayouts. inflate builds the
 * view tree, adds it to a parent if asked, and passes the inflated root to bind. bind resolves
 * every child once and keeps it in a public final field. Once construction succeeds, no field is
 * null, and getRoot() returns the view to display.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Binding for velrelin_weibo_select_platform_activity. Ten required children are looked up under the
 * root LinearLayout.
 */
public final class VelrelinWeiboSelectPlatformActivityBinding implements ViewBinding {
  /**
   * Reachable only through getRoot(); no public field duplicates it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat idSystemShare;

  @NonNull
  public final ImageButton velrelinShareCancle;

  @NonNull
  public final Button velrelinShareCopy;

  @NonNull
  public final Button velrelinShareQqfriends;

  @NonNull
  public final Button velrelinShareQzone;

  @NonNull
  public final Button velrelinShareSina;

  /**
   * The six Button fields share one type, so only the id used in bind tells them apart.
   */
  @NonNull
  public final Button velrelinShareWebchat;

  @NonNull
  public final Button velrelinShareWeixin;

  @NonNull
  public final LinearLayout velrelinTopLayout;

  @NonNull
  public final LinearLayout llShareControl;

  /**
   * Private so that instances come only from bind, which first confirms that every argument was
   * found under rootView.
   */
  private VelrelinWeiboSelectPlatformActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat idSystemShare, @NonNull ImageButton velrelinShareCancle,
      @NonNull Button velrelinShareCopy, @NonNull Button velrelinShareQqfriends,
      @NonNull Button velrelinShareQzone, @NonNull Button velrelinShareSina,
      @NonNull Button velrelinShareWebchat, @NonNull Button velrelinShareWeixin,
      @NonNull LinearLayout velrelinTopLayout, @NonNull LinearLayout llShareControl) {
    this.rootView = rootView;
    this.idSystemShare = idSystemShare;
    this.velrelinShareCancle = velrelinShareCancle;
    this.velrelinShareCopy = velrelinShareCopy;
    this.velrelinShareQqfriends = velrelinShareQqfriends;
    this.velrelinShareQzone = velrelinShareQzone;
    this.velrelinShareSina = velrelinShareSina;
    this.velrelinShareWebchat = velrelinShareWebchat;
    this.velrelinShareWeixin = velrelinShareWeixin;
    this.velrelinTopLayout = velrelinTopLayout;
    this.llShareControl = llShareControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelrelinWeiboSelectPlatformActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so root layout attributes that need a parent's LayoutParams are not
    // applied, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VelrelinWeiboSelectPlatformActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so that it returns the new root instead of
    // parent. The addView below does the attaching and throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.velrelin_weibo_select_platform_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelrelinWeiboSelectPlatformActivityBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first null. For example, if both velrelin_share_copy and
    // ll_share_control are absent, only velrelin_share_copy is reported.
    missingId: {
      // findChildViewById casts to the assigned variable's type, so a view with this id that is
      // not a LinearLayoutCompat throws ClassCastException rather than ending the block.
      id = R.id.id_system_share;
      LinearLayoutCompat idSystemShare = ViewBindings.findChildViewById(rootView, id);
      if (idSystemShare == null) {
        break missingId;
      }

      id = R.id.velrelin_share_cancle;
      ImageButton velrelinShareCancle = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareCancle == null) {
        break missingId;
      }

      id = R.id.velrelin_share_copy;
      Button velrelinShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareCopy == null) {
        break missingId;
      }

      id = R.id.velrelin_share_qqfriends;
      Button velrelinShareQqfriends = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareQqfriends == null) {
        break missingId;
      }

      id = R.id.velrelin_share_qzone;
      Button velrelinShareQzone = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareQzone == null) {
        break missingId;
      }

      id = R.id.velrelin_share_sina;
      Button velrelinShareSina = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareSina == null) {
        break missingId;
      }

      id = R.id.velrelin_share_webchat;
      Button velrelinShareWebchat = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareWebchat == null) {
        break missingId;
      }

      id = R.id.velrelin_share_weixin;
      Button velrelinShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (velrelinShareWeixin == null) {
        break missingId;
      }

      id = R.id.velrelin_top_layout;
      LinearLayout velrelinTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (velrelinTopLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_control;
      LinearLayout llShareControl = ViewBindings.findChildViewById(rootView, id);
      if (llShareControl == null) {
        break missingId;
      }

      // Six Buttons and two LinearLayouts share types, so argument order must match the
      // constructor's parameters; a swap would compile and bind the wrong views.
      return new VelrelinWeiboSelectPlatformActivityBinding((LinearLayout) rootView, idSystemShare,
          velrelinShareCancle, velrelinShareCopy, velrelinShareQqfriends, velrelinShareQzone, velrelinShareSina,
          velrelinShareWebchat, velrelinShareWeixin, velrelinTopLayout, llShareControl);
    }
    // Reached only by a break, with id holding the id that was not found; getResourceName renders
    // it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
