/*
 * Binds the two text views of the view_recommend_hot_point_item layout, the rank and the title, to
 * final fields. inflate attaches the layout's views to a required parent and binds that parent as
 * the root. bind finds both views by ID or throws an exception naming the missing one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewRecommendHotPointItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Filled by bind only after the lookup has returned a non-null TextView.
   */
  @NonNull
  public final TextView hotPointTitleTv;

  @NonNull
  public final TextView rankTv;

  private ViewRecommendHotPointItemBinding(@NonNull View rootView,
      @NonNull TextView hotPointTitleTv, @NonNull TextView rankTv) {
    this.rootView = rootView;
    this.hotPointTitleTv = hotPointTitleTv;
    this.rankTv = rankTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendHotPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, hence this explicit check and its
    // parent message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are added to parent itself, so bind searches parent rather than a separately
    // inflated root.
    inflater.inflate(R.layout.view_recommend_hot_point_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecommendHotPointItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. If hotPointTitleTv is missing, it is reported even when rankTv
    // is missing too.
    missingId: {
      id = R.id.hotPointTitleTv;
      TextView hotPointTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hotPointTitleTv == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      return new ViewRecommendHotPointItemBinding(rootView, hotPointTitleTv, rankTv);
    }
    // getResourceName converts the ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
