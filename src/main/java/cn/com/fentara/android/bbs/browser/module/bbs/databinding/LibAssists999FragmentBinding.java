/*
 * Binds the lib_assists999_fragment tree to final fields. The tree has a FrameLayout root, also
 * exposed as contentFrame, plus a LinearLayout named llayoutAssist999NoData, a
 * PullToRefreshListView and an ImageView. The inflate overloads create the tree and call bind.
 * bind checks the three children in order and either returns a full binding or throws with the
 * first missing id.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class LibAssists999FragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout llayoutAssist999NoData;

  @NonNull
  public final PullToRefreshListView plvAssists999Content;

  @NonNull
  public final ImageView replyNoMessageImg;

  private LibAssists999FragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout llayoutAssist999NoData,
      @NonNull PullToRefreshListView plvAssists999Content, @NonNull ImageView replyNoMessageImg) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.llayoutAssist999NoData = llayoutAssist999NoData;
    this.plvAssists999Content = plvAssists999Content;
    this.replyNoMessageImg = replyNoMessageImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibAssists999FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach getRoot() and supply its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibAssists999FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the fragment layout's root comes back, not the parent. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.lib_assists999_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibAssists999FragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a FrameLayout therefore throws
      // ClassCastException before id is ever set, so that failure never reaches the resource-name
      // path.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // The lookup order is no-data layout, list, then image. For example, a missing list stops
      // the chain and the message names plv_assists999Content.
      id = R.id.llayout_assist999NoData;
      LinearLayout llayoutAssist999NoData = ViewBindings.findChildViewById(rootView, id);
      if (llayoutAssist999NoData == null) {
        break missingId;
      }

      id = R.id.plv_assists999Content;
      PullToRefreshListView plvAssists999Content = ViewBindings.findChildViewById(rootView, id);
      if (plvAssists999Content == null) {
        break missingId;
      }

      id = R.id.reply_no_message_img;
      ImageView replyNoMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (replyNoMessageImg == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root is passed as both rootView and
      // contentFrame.
      return new LibAssists999FragmentBinding((FrameLayout) rootView, contentFrame,
          llayoutAssist999NoData, plvAssists999Content, replyNoMessageImg);
    }
    // Resolves the failing id to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
