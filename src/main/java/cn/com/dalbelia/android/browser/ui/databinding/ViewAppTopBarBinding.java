/*
 * Typed access to the views of the view_app_top_bar layout: inflate adds the layout's content
 * straight into a required parent and passes that parent to bind, which finds each required child
 * by ID or throws. The parent is therefore the root that getRoot returns.
 */
package cn.com.dalbelia.android.browser.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.ui.R;

public final class ViewAppTopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline gTop;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvBarTitle;

  private ViewAppTopBarBinding(@NonNull View rootView, @NonNull Guideline gTop,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvBarTitle) {
    this.rootView = rootView;
    this.gTop = gTop;
    this.ivBack = ivBack;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not checked at run time, so a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_app_top_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAppTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id holding the first missing
    // child in the order g_top, iv_back, tv_bar_title.
    missingId: {
      id = R.id.g_top;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      AppCompatTextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      return new ViewAppTopBarBinding(rootView, gTop, ivBack, tvBarTitle);
    }
    // getResourceName gives the readable package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
