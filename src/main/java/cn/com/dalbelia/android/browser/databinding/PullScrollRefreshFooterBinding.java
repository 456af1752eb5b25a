/*
 * Binds the pull_scroll_refresh_footer layout. inflate builds the tree, may attach it to a parent,
 * and passes the root to bind. bind checks for a progress bar, a text view and a relative layout
 * under that root before building the binding. The root is a LinearLayout that also serves as
 * linearLl, so both fields point to one view. The first missing child stops binding with an
 * exception naming its id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PullScrollRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; the root is cast in bind, not found by id.
   */
  @NonNull
  public final LinearLayout linearLl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final RelativeLayout relativeLl;

  private PullScrollRefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLl, @NonNull ProgressBar progressBar,
      @NonNull TextView refreshTv, @NonNull RelativeLayout relativeLl) {
    this.rootView = rootView;
    this.linearLl = linearLl;
    this.progressBar = progressBar;
    this.refreshTv = refreshTv;
    this.relativeLl = relativeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullScrollRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullScrollRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so parent only lends layout params during inflation. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pull_scroll_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullScrollRefreshFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any child is checked.
      LinearLayout linearLl = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.relative_ll;
      RelativeLayout relativeLl = ViewBindings.findChildViewById(rootView, id);
      if (relativeLl == null) {
        break missingId;
      }

      return new PullScrollRefreshFooterBinding((LinearLayout) rootView, linearLl, progressBar,
          refreshTv, relativeLl);
    }
    // id holds the lookup that returned null first. For example, when the progress bar exists but
    // the text view does not, it holds R.id.refresh_tv and the message names refresh_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
