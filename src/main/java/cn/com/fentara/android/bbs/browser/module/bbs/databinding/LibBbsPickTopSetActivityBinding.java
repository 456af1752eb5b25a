/*
 * Gives typed access to the lib_bbs_pick_top_set_activity layout. The layout has three children
 * under a LinearLayout root: a PCImageView, a TextView and a BaseWebView. Both inflate overloads
 * create the layout and pass its root to bind. bind resolves the three children by id in a fixed
 * order and throws a NullPointerException naming the first missing id. Otherwise it builds an
 * object whose final fields hold those views.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.PCImageView;

public final class LibBbsPickTopSetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the found child to this type, so the element with id bbs_pick_top_back must be a
   * PCImageView or a ClassCastException follows.
   */
  @NonNull
  public final PCImageView bbsPickTopBack;

  @NonNull
  public final TextView bbsPickTopTitle;

  /**
   * Likewise, the element with id bbs_pick_top_webview must be a BaseWebView.
   */
  @NonNull
  public final BaseWebView bbsPickTopWebview;

  private LibBbsPickTopSetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PCImageView bbsPickTopBack, @NonNull TextView bbsPickTopTitle,
      @NonNull BaseWebView bbsPickTopWebview) {
    this.rootView = rootView;
    this.bbsPickTopBack = bbsPickTopBack;
    this.bbsPickTopTitle = bbsPickTopTitle;
    this.bbsPickTopWebview = bbsPickTopWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPickTopSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPickTopSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    // Attaching separately needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_bbs_pick_top_set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPickTopSetActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.bbs_pick_top_back;
      PCImageView bbsPickTopBack = ViewBindings.findChildViewById(rootView, id);
      if (bbsPickTopBack == null) {
        break missingId;
      }

      id = R.id.bbs_pick_top_title;
      TextView bbsPickTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbsPickTopTitle == null) {
        break missingId;
      }

      id = R.id.bbs_pick_top_webview;
      BaseWebView bbsPickTopWebview = ViewBindings.findChildViewById(rootView, id);
      if (bbsPickTopWebview == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new LibBbsPickTopSetActivityBinding((LinearLayout) rootView, bbsPickTopBack,
          bbsPickTopTitle, bbsPickTopWebview);
    }
    // For example, if the web view is missing, the two earlier lookups pass and the message ends
    // with bbs_pick_top_webview's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
