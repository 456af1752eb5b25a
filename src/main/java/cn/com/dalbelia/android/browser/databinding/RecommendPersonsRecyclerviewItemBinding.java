/*
 * Binds the recommend_persons_recyclerview_item layout to typed fields: a cover ImageView, a name
 * TextView, and the root LinearLayout, which is stored twice. inflate builds the tree and passes
 * the root to bind. bind looks up the two children, casts the root, and throws on the first
 * missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class RecommendPersonsRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recommendPersonCover;

  @NonNull
  public final LinearLayout recommendPersonsItem;

  @NonNull
  public final TextView tvName;

  private RecommendPersonsRecyclerviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recommendPersonCover, @NonNull LinearLayout recommendPersonsItem,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.recommendPersonCover = recommendPersonCover;
    this.recommendPersonsItem = recommendPersonsItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendPersonsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendPersonsRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.recommend_persons_recyclerview_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendPersonsRecyclerviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommend_person_cover;
      ImageView recommendPersonCover = ViewBindings.findChildViewById(rootView, id);
      if (recommendPersonCover == null) {
        break missingId;
      }

      // The root doubles as the item field, so it is cast rather than searched for. A root of
      // another type fails with ClassCastException before tv_name is checked.
      LinearLayout recommendPersonsItem = (LinearLayout) rootView;

      // Because id is reassigned before this lookup, a missing name view is reported as tv_name
      // and not as the cover id.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RecommendPersonsRecyclerviewItemBinding((LinearLayout) rootView,
          recommendPersonCover, recommendPersonsItem, tvName);
    }
    // The exception message carries the resource name of the failed id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
