/*
 * Binds one praise_cool_item row under a LinearLayout root. inflate builds the row from its layout
 * resource. bind then looks up an avatar image, a nickname text, a divider, a praise icon and a
 * vip icon. Lookups run in field order, and the first one that returns null ends binding with a
 * NullPointerException naming that id. A successful bind hands back final references to all five
 * views plus the root, so no further findViewById calls are needed.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class PraiseCoolItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CircularImage, so the view under avatar_iv must be that type; a view of another
   * type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircularImage avatarIv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final View praiseItemLine;

  @NonNull
  public final ImageView praiseIv;

  @NonNull
  public final ImageView vipIv;

  private PraiseCoolItemBinding(@NonNull LinearLayout rootView, @NonNull CircularImage avatarIv,
      @NonNull TextView nicknameTv, @NonNull View praiseItemLine, @NonNull ImageView praiseIv,
      @NonNull ImageView vipIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nicknameTv = nicknameTv;
    this.praiseItemLine = praiseItemLine;
    this.praiseIv = praiseIv;
    this.vipIv = vipIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PraiseCoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseCoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.praise_cool_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseCoolItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      CircularImage avatarIv = ViewBindings.findChildViewById(rootView, R.id.avatar_iv);
      if (avatarIv == null) {
        id = R.id.avatar_iv;
        break missingId;
      }
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, R.id.nickname_tv);
      if (nicknameTv == null) {
        id = R.id.nickname_tv;
        break missingId;
      }
      // If this lookup fails after avatar_iv and nickname_tv succeed, id becomes
      // R.id.praise_item_line, and praise_iv and vip_iv are never searched.
      View praiseItemLine = ViewBindings.findChildViewById(rootView, R.id.praise_item_line);
      if (praiseItemLine == null) {
        id = R.id.praise_item_line;
        break missingId;
      }
      ImageView praiseIv = ViewBindings.findChildViewById(rootView, R.id.praise_iv);
      if (praiseIv == null) {
        id = R.id.praise_iv;
        break missingId;
      }
      ImageView vipIv = ViewBindings.findChildViewById(rootView, R.id.vip_iv);
      if (vipIv == null) {
        id = R.id.vip_iv;
        break missingId;
      }
      // Reached only when all five lookups return non-null; the cast requires a LinearLayout root.
      return new PraiseCoolItemBinding((LinearLayout) rootView, avatarIv, nicknameTv, praiseItemLine,
          praiseIv, vipIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
