/*
 * Binds the five required children of the view_quality_content_reward layout to public fields.
 * inflate attaches the layout to a parent and then binds that parent. The parent, not a freshly
 * inflated view, therefore becomes the root returned by getRoot. bind looks the ids up in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first id that is
 * absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewQualityContentRewardBinding implements ViewBinding {
  /**
   * The view bind was called with. After inflate it is the parent the layout was added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rewardHeaderBgIv;

  @NonNull
  public final ImageView rewardHeaderIv;

  @NonNull
  public final LinearLayout rewardLl;

  @NonNull
  public final RecyclerView rewardRv;

  @NonNull
  public final TextView toPublishTv;

  /**
   * Private and reached only from bind once every lookup returned a view, so all five public
   * fields are non-null.
   */
  private ViewQualityContentRewardBinding(@NonNull View rootView,
      @NonNull ImageView rewardHeaderBgIv, @NonNull ImageView rewardHeaderIv,
      @NonNull LinearLayout rewardLl, @NonNull RecyclerView rewardRv,
      @NonNull TextView toPublishTv) {
    this.rootView = rootView;
    this.rewardHeaderBgIv = rewardHeaderBgIv;
    this.rewardHeaderIv = rewardHeaderIv;
    this.rewardLl = rewardLl;
    this.rewardRv = rewardRv;
    this.toPublishTv = toPublishTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQualityContentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull gives no runtime check, so a null parent is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is what lets bind(parent) find these children. The layout's views become
    // parent's descendants.
    inflater.inflate(R.layout.view_quality_content_reward, parent);
    return bind(parent);
  }

  /**
   * Looks up rewardHeaderBgIv, rewardHeaderIv, rewardLl, rewardRv and toPublishTv in that order. A
   * child of the wrong class fails with a ClassCastException at assignment.
   */
  @NonNull
  public static ViewQualityContentRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.rewardHeaderBgIv;
      ImageView rewardHeaderBgIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardHeaderBgIv == null) {
        break missingId;
      }

      id = R.id.rewardHeaderIv;
      ImageView rewardHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardHeaderIv == null) {
        break missingId;
      }

      id = R.id.rewardLl;
      LinearLayout rewardLl = ViewBindings.findChildViewById(rootView, id);
      if (rewardLl == null) {
        break missingId;
      }

      id = R.id.rewardRv;
      RecyclerView rewardRv = ViewBindings.findChildViewById(rootView, id);
      if (rewardRv == null) {
        break missingId;
      }

      id = R.id.toPublishTv;
      TextView toPublishTv = ViewBindings.findChildViewById(rootView, id);
      if (toPublishTv == null) {
        break missingId;
      }

      // Runs only after all five lookups found their views.
      return new ViewQualityContentRewardBinding(rootView, rewardHeaderBgIv, rewardHeaderIv,
          rewardLl, rewardRv, toPublishTv);
    }
    // Names only the first failing id. For example, if both rewardLl and rewardRv are missing, the
    // message names rewardLl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
