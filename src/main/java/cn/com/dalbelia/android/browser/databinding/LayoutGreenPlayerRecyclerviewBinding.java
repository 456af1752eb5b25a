/*
 * Binds the list and refresh views of the green player list layout. That layout is inflated
 * straight into a caller-supplied container instead of getting a root of its own. The container
 * therefore becomes the binding's root: inflate adds the layout to parent and then binds parent,
 * so getRoot returns the container and the ID lookups search its children.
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

import com.aliyun.apsara.alivclittlevideo.view.video.videolist.AlivcSwipeRefreshLayout;

public final class LayoutGreenPlayerRecyclerviewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate this is the caller's container, not a view
   * defined in the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView greenPlayerRecyclerview;

  @NonNull
  public final AlivcSwipeRefreshLayout greenRefreshView;

  private LayoutGreenPlayerRecyclerviewBinding(@NonNull View rootView,
      @NonNull RecyclerView greenPlayerRecyclerview,
      @NonNull AlivcSwipeRefreshLayout greenRefreshView) {
    this.rootView = rootView;
    this.greenPlayerRecyclerview = greenPlayerRecyclerview;
    this.greenRefreshView = greenRefreshView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGreenPlayerRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but a null is still caught here, so the exception names
    // the parameter instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the layout's views to parent
    // itself. That is why parent, not the return value, is passed to bind.
    inflater.inflate(R.layout.layout_green_player_recyclerview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGreenPlayerRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The recyclerview ID is checked first. If both views are absent, the exception names
      // green_player_recyclerview.
      id = R.id.green_player_recyclerview;
      RecyclerView greenPlayerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (greenPlayerRecyclerview == null) {
        break missingId;
      }

      id = R.id.green_refresh_view;
      AlivcSwipeRefreshLayout greenRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (greenRefreshView == null) {
        break missingId;
      }

      return new LayoutGreenPlayerRecyclerviewBinding(rootView, greenPlayerRecyclerview,
          greenRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
