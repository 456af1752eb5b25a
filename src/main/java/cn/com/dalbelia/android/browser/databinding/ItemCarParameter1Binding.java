/*
 * Wraps the item_car_parameter_1 layout under a ShadowLayout root, exposing two containers, two
 * recyclers and two text views. The inflate overloads create the tree and delegate to bind, the
 * single place where views are resolved. bind checks the six children in declaration order and
 * stops at the first one absent, reporting its resource name. Once built, the binding only hands
 * out the same view instances; getRoot returns the cast root.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ItemCarParameter1Binding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout lVideoList;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final RecyclerView recyVideoList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeeMore;

  private ItemCarParameter1Binding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout lVideoList, @NonNull LinearLayout llMore, @NonNull RecyclerView recy,
      @NonNull RecyclerView recyVideoList, @NonNull TextView tvName,
      @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.lVideoList = lVideoList;
    this.llMore = llMore;
    this.recy = recy;
    this.recyVideoList = recyVideoList;
    this.tvName = tvName;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarParameter1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarParameter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; with attachToRoot
    // true inflate would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_car_parameter_1, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarParameter1Binding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so at the break id names the failing child. For
    // example, with l_video_list and llMore present but recy absent, the message carries
    // R.id.recy's resource name.
    missingId: {
      id = R.id.l_video_list;
      LinearLayout lVideoList = ViewBindings.findChildViewById(rootView, id);
      if (lVideoList == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.recyVideoList;
      RecyclerView recyVideoList = ViewBindings.findChildViewById(rootView, id);
      if (recyVideoList == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // Every child is confirmed non-null by this point, which satisfies the @NonNull fields; the
      // root cast throws if the layout root is not a ShadowLayout.
      return new ItemCarParameter1Binding((ShadowLayout) rootView, lVideoList, llMore, recy,
          recyVideoList, tvName, tvSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
