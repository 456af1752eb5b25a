/*
 * Binds the praise_to_me_fragment view tree under a FrameLayout root. Its fields cover a
 * no-message text and image, the layout that holds them and a pull-to-refresh list, with
 * contentFrame standing for the root itself. inflate builds the tree from the layout resource and
 * passes the root to bind. bind checks each looked-up view in order and throws a
 * NullPointerException naming the first absent one.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class PraiseToMeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appNoMessage;

  @NonNull
  public final ImageView appNoMessageImg;

  /**
   * Refers to the same object as rootView; bind assigns both from the one root cast.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final PullToRefreshListView praiseLv;

  @NonNull
  public final LinearLayout praiseNoMessageLayout;

  private PraiseToMeFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView appNoMessage,
      @NonNull ImageView appNoMessageImg, @NonNull FrameLayout contentFrame,
      @NonNull PullToRefreshListView praiseLv, @NonNull LinearLayout praiseNoMessageLayout) {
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
  public static PraiseToMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseToMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.praise_to_me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseToMeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView appNoMessage = ViewBindings.findChildViewById(rootView, R.id.app_no_message);
      if (appNoMessage == null) {
        id = R.id.app_no_message;
        break missingId;
      }
      ImageView appNoMessageImg = ViewBindings.findChildViewById(rootView, R.id.app_no_message_img);
      if (appNoMessageImg == null) {
        id = R.id.app_no_message_img;
        break missingId;
      }
      // Taken from the root by a cast, not a lookup, because findChildViewById searches only the
      // root's descendants, so this field has no missing-id check. A root of another type that
      // holds the first two views fails here with ClassCastException.
      FrameLayout contentFrame = (FrameLayout) rootView;
      PullToRefreshListView praiseLv = ViewBindings.findChildViewById(rootView, R.id.praise_lv);
      if (praiseLv == null) {
        id = R.id.praise_lv;
        break missingId;
      }
      LinearLayout praiseNoMessageLayout = ViewBindings.findChildViewById(rootView, R.id.praise_no_message_layout);
      if (praiseNoMessageLayout == null) {
        id = R.id.praise_no_message_layout;
        break missingId;
      }
      return new PraiseToMeFragmentBinding((FrameLayout) rootView, appNoMessage, appNoMessageImg,
          contentFrame, praiseLv, praiseNoMessageLayout);
    }
    // Worked case: if app_no_message and app_no_message_img are found but praise_lv is not, id is
    // R.id.praise_lv and praise_no_message_layout is never searched. getResourceName then turns id
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
