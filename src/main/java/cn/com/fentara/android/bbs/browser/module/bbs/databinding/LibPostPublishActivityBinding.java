/*
 * Binds the post-publishing screen's layout to typed view references: a back image, publish and
 * save texts, three tab labels and a HackyViewPager under a LinearLayout root. Both inflate
 * overloads end in bind, which resolves every required child before the private constructor runs,
 * so a returned instance never holds a null field.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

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

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.ui.HackyViewPager;

public final class LibPostPublishActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPostBack;

  @NonNull
  public final TextView tvPostPublish;

  @NonNull
  public final TextView tvPostSave;

  @NonNull
  public final TextView tvTabNormal;

  @NonNull
  public final TextView tvTabQuestion;

  @NonNull
  public final TextView tvTabTravel;

  @NonNull
  public final HackyViewPager viewPager;

  private LibPostPublishActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPostBack, @NonNull TextView tvPostPublish, @NonNull TextView tvPostSave,
      @NonNull TextView tvTabNormal, @NonNull TextView tvTabQuestion, @NonNull TextView tvTabTravel,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.ivPostBack = ivPostBack;
    this.tvPostPublish = tvPostPublish;
    this.tvPostSave = tvPostSave;
    this.tvTabNormal = tvTabNormal;
    this.tvTabQuestion = tvTabQuestion;
    this.tvTabTravel = tvTabTravel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPostPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree stays detached and its root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPostPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so parent only supplies layout params and the inflater
    // returns the layout root, which bind needs; with true it would return the parent.
    View root = inflater.inflate(R.layout.lib_post_publish_activity, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPostPublishActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that finds nothing below rootView breaks out with id still holding its id,
    // so only the earliest missing view in this order is reported; if tv_post_save is absent, the
    // two views before it are found and the message names tv_post_save.
    missingId: {
      id = R.id.iv_post_back;
      ImageView ivPostBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPostBack == null) {
        break missingId;
      }

      id = R.id.tv_post_publish;
      TextView tvPostPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPostPublish == null) {
        break missingId;
      }

      id = R.id.tv_post_save;
      TextView tvPostSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPostSave == null) {
        break missingId;
      }

      id = R.id.tv_tab_normal;
      TextView tvTabNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNormal == null) {
        break missingId;
      }

      id = R.id.tv_tab_question;
      TextView tvTabQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTabQuestion == null) {
        break missingId;
      }

      id = R.id.tv_tab_travel;
      TextView tvTabTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTravel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another type throws ClassCastException even after
      // all lookups succeed.
      return new LibPostPublishActivityBinding((LinearLayout) rootView, ivPostBack, tvPostPublish,
          tvPostSave, tvTabNormal, tvTabQuestion, tvTabTravel, viewPager);
    }
    // getResourceName turns the int id into a readable name for the message, such as one ending in
    // id/tv_post_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
