/*
 * Binds a page whose LinearLayout root holds a ViewStub, a plain View, a RelativeLayout, a
 * BaseWebView and two TextViews. These six children are looked up by id in bind. The inflate
 * overloads inflate lib_post_validate_layout and pass its root to bind, attaching it to the parent
 * only on request. Every lookup must succeed before the private constructor runs, so all fields of
 * a returned binding are set. The first missing id ends bind with an exception.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.webview.BaseWebView;

public final class LibPostValidateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the stub itself; once ViewStub.inflate is called the stub is swapped out of the
   * hierarchy, so the field then no longer points at a view on screen.
   */
  @NonNull
  public final ViewStub exceptionHolder;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout pageCenterLayout;

  /**
   * Typed as BaseWebView, so a view with the page_webview id of another class throws
   * ClassCastException in bind.
   */
  @NonNull
  public final BaseWebView pageWebview;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvBack;

  /**
   * Private: instances exist only after bind has confirmed all six children.
   */
  private LibPostValidateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub exceptionHolder, @NonNull View line,
      @NonNull RelativeLayout pageCenterLayout, @NonNull BaseWebView pageWebview,
      @NonNull TextView textViewTitle, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.exceptionHolder = exceptionHolder;
    this.line = line;
    this.pageCenterLayout = pageCenterLayout;
    this.pageWebview = pageWebview;
    this.textViewTitle = textViewTitle;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPostValidateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPostValidateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the page root rather than the parent; passing parent
    // lets the inflater build LayoutParams for it.
    View root = inflater.inflate(R.layout.lib_post_validate_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPostValidateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.exceptionHolder;
      // The stub is looked up like any other view, so bind must run while it is still in the
      // hierarchy, before it is inflated.
      ViewStub exceptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (exceptionHolder == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.page_center_layout;
      RelativeLayout pageCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageCenterLayout == null) {
        break missingId;
      }

      id = R.id.page_webview;
      // The generic lookup returns the view already cast to BaseWebView at this assignment.
      BaseWebView pageWebview = ViewBindings.findChildViewById(rootView, id);
      if (pageWebview == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // all six lookups succeed.
      return new LibPostValidateLayoutBinding((LinearLayout) rootView, exceptionHolder, line,
          pageCenterLayout, pageWebview, textViewTitle, tvBack);
    }
    // Example: everything through page_webview resolves but textView_title does not, so id is
    // R.id.textView_title and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
