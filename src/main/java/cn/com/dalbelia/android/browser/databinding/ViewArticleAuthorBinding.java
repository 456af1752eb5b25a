/*
 * Binds the article author layout: an avatar view, logo background and logo images, and text views
 * for identity, logo name, name and time. inflate adds the layout into the given parent and binds
 * that parent, so the root is the caller's view. bind looks up all seven ids in turn and builds
 * the binding only when every one is present, otherwise it throws with the missing id's name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;

public final class ViewArticleAuthorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The avatar field uses a custom view type from the app's ui package; the generic lookup result
   * is cast to that type, so the layout must declare head_iv as that class.
   */
  @NonNull
  public final UserAvatarView headIv;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final ImageView logoBgIv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView logoNameTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView timeTv;

  private ViewArticleAuthorBinding(@NonNull View rootView, @NonNull UserAvatarView headIv,
      @NonNull TextView identityTv, @NonNull ImageView logoBgIv, @NonNull ImageView logoIv,
      @NonNull TextView logoNameTv, @NonNull TextView nameTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.headIv = headIv;
    this.identityTv = identityTv;
    this.logoBgIv = logoBgIv;
    this.logoIv = logoIv;
    this.logoNameTv = logoNameTv;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, so the search in bind runs over parent's children
    // rather than over a separate root.
    inflater.inflate(R.layout.view_article_author, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewArticleAuthorBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field declaration order; with head_iv and identity_tv present but
    // logo_bg_iv missing, the block breaks with id set to R.id.logo_bg_iv and no later id is
    // checked.
    missingId: {
      id = R.id.head_iv;
      UserAvatarView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.logo_bg_iv;
      ImageView logoBgIv = ViewBindings.findChildViewById(rootView, id);
      if (logoBgIv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.logo_name_tv;
      TextView logoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (logoNameTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ViewArticleAuthorBinding(rootView, headIv, identityTv, logoBgIv, logoIv,
          logoNameTv, nameTv, timeTv);
    }
    // The id is turned into its full resource name so the exception message points at the view,
    // not at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
