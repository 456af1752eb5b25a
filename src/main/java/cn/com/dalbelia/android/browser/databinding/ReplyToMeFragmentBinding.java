/*
 * Binds reply_to_me_fragment, whose FrameLayout root holds a pull-to-refresh list and a group of
 * empty-message views: a layout, an image and a text. inflate creates the tree and calls bind.
 * bind looks up four children in order and throws a NullPointerException naming the first missing
 * id; otherwise it returns a holder whose fields are all non-null. contentFrame is the root
 * itself, so contentFrame and getRoot() refer to the same FrameLayout.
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

public final class ReplyToMeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from rootView in bind rather than by a lookup, so it is identical to getRoot().
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView replyNoMessage;

  @NonNull
  public final ImageView replyNoMessageImg;

  @NonNull
  public final LinearLayout replyNoMessageLayout;

  /**
   * Only the reference is stored here; this class attaches no adapter or listener.
   */
  @NonNull
  public final PullToRefreshListView replyToMeLv;

  private ReplyToMeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView replyNoMessage,
      @NonNull ImageView replyNoMessageImg, @NonNull LinearLayout replyNoMessageLayout,
      @NonNull PullToRefreshListView replyToMeLv) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.replyNoMessage = replyNoMessage;
    this.replyNoMessageImg = replyNoMessageImg;
    this.replyNoMessageLayout = replyNoMessageLayout;
    this.replyToMeLv = replyToMeLv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyToMeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyToMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reply_to_me_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyToMeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root fills contentFrame directly, and the cast throws a ClassCastException if the root
      // is not a FrameLayout. id is still unassigned at this point, which compiles because the
      // first break comes only after id receives reply_no_message.
      FrameLayout contentFrame = (FrameLayout) rootView;

      // From here on, id always holds the id of the lookup in progress, so a break reports exactly
      // that view.
      id = R.id.reply_no_message;
      TextView replyNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (replyNoMessage == null) {
        break missingId;
      }

      id = R.id.reply_no_message_img;
      ImageView replyNoMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (replyNoMessageImg == null) {
        break missingId;
      }

      id = R.id.reply_no_message_layout;
      LinearLayout replyNoMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyNoMessageLayout == null) {
        break missingId;
      }

      id = R.id.reply_to_me_lv;
      PullToRefreshListView replyToMeLv = ViewBindings.findChildViewById(rootView, id);
      if (replyToMeLv == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object that was stored in
      // contentFrame.
      return new ReplyToMeFragmentBinding((FrameLayout) rootView, contentFrame, replyNoMessage,
          replyNoMessageImg, replyNoMessageLayout, replyToMeLv);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
