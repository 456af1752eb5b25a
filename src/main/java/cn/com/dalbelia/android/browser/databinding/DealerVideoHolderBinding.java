/*
 * Binds a RelativeLayout-rooted layout holding a RecyclerView and two TextViews, all required.
 * inflate creates the tree and passes it to bind. bind looks up content, more and title in that
 * order, returns a binding when all three exist, and otherwise throws with the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DealerVideoHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An androidx RecyclerView. The view at R.id.content must be one, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  private DealerVideoHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView content, @NonNull TextView more, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerVideoHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerVideoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens below, so the inflated root
    // is what gets bound.
    View root = inflater.inflate(R.layout.dealer_video_holder, parent, false);
    // Calls addView on parent, so passing true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerVideoHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out of this block. The return below is reached only
    // when every view was found.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast is the last thing that can still fail.
      return new DealerVideoHolderBinding((RelativeLayout) rootView, content, more, title);
    }
    // For example, if content and more exist but title does not, id is R.id.title and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
