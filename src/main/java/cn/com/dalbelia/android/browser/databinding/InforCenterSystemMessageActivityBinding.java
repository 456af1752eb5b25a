/*
 * Gives typed access to the views of the system message screen: a RelativeLayout root holding a
 * frame, an included top banner, an empty-state layout and a pull-to-refresh list. inflate builds
 * the view tree from the layout resource and passes it to bind, and bind can also wrap a tree that
 * already exists. bind looks up every child by id and builds the object only when all of them are
 * found, so no public field is ever null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class InforCenterSystemMessageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Exposed as the included banner's own binding rather than as a bare view, so its inner views
   * are reached through this field.
   */
  @NonNull
  public final AppTopBanner51100Binding informationArticleTopLayout;

  @NonNull
  public final RelativeLayout nodataLayout;

  @NonNull
  public final PullToRefreshListView systemMsgListview;

  private InforCenterSystemMessageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppTopBanner51100Binding informationArticleTopLayout,
      @NonNull RelativeLayout nodataLayout, @NonNull PullToRefreshListView systemMsgListview) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.informationArticleTopLayout = informationArticleTopLayout;
    this.nodataLayout = nodataLayout;
    this.systemMsgListview = systemMsgListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterSystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterSystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, though parent still supplies
    // layout params; attaching happens below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.infor_center_system_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterSystemMessageActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.information_article_top_layout;
      View informationArticleTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationArticleTopLayout == null) {
        break missingId;
      }
      // The nested bind checks the banner's inner views at once and can throw for one of them,
      // naming that inner id instead of this one.
      AppTopBanner51100Binding binding_informationArticleTopLayout = AppTopBanner51100Binding.bind(informationArticleTopLayout);

      id = R.id.nodata_layout;
      RelativeLayout nodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataLayout == null) {
        break missingId;
      }

      id = R.id.system_msg_listview;
      PullToRefreshListView systemMsgListview = ViewBindings.findChildViewById(rootView, id);
      if (systemMsgListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new InforCenterSystemMessageActivityBinding((RelativeLayout) rootView, frameLayout,
          binding_informationArticleTopLayout, nodataLayout, systemMsgListview);
    }
    // id still holds the first lookup that failed, and getResourceName expands it to the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
