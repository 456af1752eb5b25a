/*
 * Wraps an inflated live-clue layout so callers reach its root, an exception widget and a web view
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up each required child by id. It then either builds the immutable holder or throws, naming
 * the first id it could not find. The root must be a RelativeLayout, and it is exposed twice:
 * through getRoot() and as rlyRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

public final class LayoutLiveClueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomException customExceptionClue;

  @NonNull
  public final RelativeLayout rlyRoot;

  @NonNull
  public final BaseWebView webviewClue;

  private LayoutLiveClueBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomException customExceptionClue, @NonNull RelativeLayout rlyRoot,
      @NonNull BaseWebView webviewClue) {
    this.rootView = rootView;
    this.customExceptionClue = customExceptionClue;
    this.rlyRoot = rlyRoot;
    this.webviewClue = webviewClue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveClueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. A null parent with attachToParent true therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_live_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveClueBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was tried, so
    // the message below names exactly that view.
    missingId: {
      id = R.id.custom_exception_clue;
      CustomException customExceptionClue = ViewBindings.findChildViewById(rootView, id);
      if (customExceptionClue == null) {
        break missingId;
      }

      // The root itself serves as rly_root, so this field and getRoot() return the same object. A
      // root of another type fails here with ClassCastException.
      RelativeLayout rlyRoot = (RelativeLayout) rootView;

      id = R.id.webview_clue;
      BaseWebView webviewClue = ViewBindings.findChildViewById(rootView, id);
      if (webviewClue == null) {
        break missingId;
      }

      return new LayoutLiveClueBinding((RelativeLayout) rootView, customExceptionClue, rlyRoot,
          webviewClue);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
