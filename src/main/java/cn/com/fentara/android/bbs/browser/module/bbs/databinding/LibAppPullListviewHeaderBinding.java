/*
 * Binds lib_app_pull_listview_header, whose root is a LinearLayout, to four children found by id:
 * an ImageView, a RelativeLayout, a TextView and an inner LinearLayout. inflate creates the tree
 * and delegates to bind. bind checks the children in field order and throws on the first one
 * absent, so a binding it returns has every field set.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibAppPullListviewHeaderBinding implements ViewBinding {
  /**
   * Root of the header tree. It is distinct from xlistviewHeaderText even though both are
   * LinearLayouts: the root is cast, the other is looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView xlistviewHeaderAnimation;

  @NonNull
  public final RelativeLayout xlistviewHeaderContent;

  @NonNull
  public final TextView xlistviewHeaderHintTextview;

  @NonNull
  public final LinearLayout xlistviewHeaderText;

  private LibAppPullListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView xlistviewHeaderAnimation,
      @NonNull RelativeLayout xlistviewHeaderContent, @NonNull TextView xlistviewHeaderHintTextview,
      @NonNull LinearLayout xlistviewHeaderText) {
    this.rootView = rootView;
    this.xlistviewHeaderAnimation = xlistviewHeaderAnimation;
    this.xlistviewHeaderContent = xlistviewHeaderContent;
    this.xlistviewHeaderHintTextview = xlistviewHeaderHintTextview;
    this.xlistviewHeaderText = xlistviewHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibAppPullListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAppPullListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the returned view the header root, so bind works on it rather
    // than on the parent.
    View root = inflater.inflate(R.layout.lib_app_pull_listview_header, parent, false);
    // attachToParent true requires a non-null parent. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAppPullListviewHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id tracks the lookup in progress. If the animation ImageView exists but
    // xlistview_header_content does not, the break leaves id at that second value and the message
    // reports xlistview_header_content.
    missingId: {
      id = R.id.xlistview_header_animation;
      ImageView xlistviewHeaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderAnimation == null) {
        break missingId;
      }

      id = R.id.xlistview_header_content;
      RelativeLayout xlistviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.xlistview_header_hint_textview;
      TextView xlistviewHeaderHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.xlistview_header_text;
      LinearLayout xlistviewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LibAppPullListviewHeaderBinding((LinearLayout) rootView, xlistviewHeaderAnimation,
          xlistviewHeaderContent, xlistviewHeaderHintTextview, xlistviewHeaderText);
    }
    // getResourceName gives the package:type/entry form of the id. If the id is not known to these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
