/*
 * Binds the downloading_item layout: a LinearLayout root holding cancel and pause Buttons and a
 * title TextView. The inflate overloads inflate that layout, optionally attach it to a parent, and
 * then hand the root to bind. bind resolves the three children in a fixed order and either returns
 * a binding with all of them or throws for the first one that is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DownloadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button pause;

  @NonNull
  public final TextView title;

  private DownloadingItemBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button pause, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.pause = pause;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. The root is attached by the addView that
    // follows, and only when attachToParent is true, in which case the parent must not be null.
    View root = inflater.inflate(R.layout.downloading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cancel, pause, title, and each one sets id first. After a
    // break, id therefore names the first view that was missing. For example, if both buttons
    // exist but title does not, the message reports title.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pause;
      Button pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The Buttons and the TextView are typed only by the assignments above. A view found under
      // one of these ids with a different class throws ClassCastException before execution gets
      // here.
      return new DownloadingItemBinding((LinearLayout) rootView, cancel, pause, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
