/*
 * Binds the single RecyclerView child, video_rv, of the car video row layout. inflate attaches the
 * layout under the supplied parent and binds against that parent, so the parent is the root. bind
 * throws a NullPointerException naming video_rv when it is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarVideoRowBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView videoRv;

  private ViewAiCarVideoRowBinding(View rootView, RecyclerView videoRv) {
    this.rootView = rootView;
    this.videoRv = videoRv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static ViewAiCarVideoRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent, which the annotation does not enforce and which would leave
    // inflate nothing to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes the layout's views parent's children, so bind searches parent.
    inflater.inflate(R.layout.view_ai_car_video_row, parent);
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given view object.
   *
   * @param rootView the view hierarchy to bind to
   */
  @NonNull
  public static ViewAiCarVideoRowBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id can only ever be R.id.video_rv when the break is taken.
    missingId: {
      id = R.id.video_rv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      return new ViewAiCarVideoRowBinding(rootView, videoRv);
    }
    // Converts the ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
