/*
 * Binds the lib_praise_to_me_fragment layout: a FrameLayout root holding a pull-to-refresh list
 * and an empty-state layout with a text and an image. The inflate overloads create the tree and
 * pass it to bind, which finds four named children in order and throws on the first one missing.
 * The root itself is exposed a second time as contentFrame.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

public final class LibPraiseToMeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appNoMessage;

  @NonNull
  public final ImageView appNoMessageImg;

  /**
   * Same object as rootView and getRoot(); it is not looked up among the children.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final PullToRefreshListView praiseLv;

  @NonNull
  public final LinearLayout praiseNoMessageLayout;

  private LibPraiseToMeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appNoMessage, @NonNull ImageView appNoMessageImg,
      @NonNull FrameLayout contentFrame, @NonNull PullToRefreshListView praiseLv,
      @NonNull LinearLayout praiseNoMessageLayout) {
    this.rootView = rootView;
    this.appNoMessage = appNoMessage;
    this.appNoMessageImg = appNoMessageImg;
    this.contentFrame = contentFrame;
    this.praiseLv = praiseLv;
    this.praiseNoMessageLayout = praiseNoMessageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPraiseToMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPraiseToMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it gets the view only through the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_praise_to_me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPraiseToMeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup so the code after this block can name whichever
    // view was missing.
    missingId: {
      id = R.id.app_no_message;
      TextView appNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (appNoMessage == null) {
        break missingId;
      }

      id = R.id.app_no_message_img;
      ImageView appNoMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (appNoMessageImg == null) {
        break missingId;
      }

      // The root is taken as contentFrame without a lookup, so this step can never break out of
      // the block; the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.praise_lv;
      PullToRefreshListView praiseLv = ViewBindings.findChildViewById(rootView, id);
      if (praiseLv == null) {
        break missingId;
      }

      id = R.id.praise_no_message_layout;
      LinearLayout praiseNoMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseNoMessageLayout == null) {
        break missingId;
      }

      // Both the first and the fourth constructor argument are the root view.
      return new LibPraiseToMeFragmentBinding((FrameLayout) rootView, appNoMessage, appNoMessageImg,
          contentFrame, praiseLv, praiseNoMessageLayout);
    }
    // Reached only through a break, so id holds the ID that just failed, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
