/*
 * Collects the three views of the view_reward_item layout: a CustomDrawableSizeTextView for the
 * coin count, an icon ImageView and a name TextView. inflate adds the layout's views into the
 * given parent and binds that parent, so the parent is the root. Each call adds another set of
 * views to the parent, and bind takes the first match it finds for each id. bind checks
 * rewardCoinNumTv, rewardIconIv and rewardNameTv in that order and throws on the first one
 * missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewRewardItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomDrawableSizeTextView rewardCoinNumTv;

  @NonNull
  public final ImageView rewardIconIv;

  @NonNull
  public final TextView rewardNameTv;

  private ViewRewardItemBinding(@NonNull View rootView,
      @NonNull CustomDrawableSizeTextView rewardCoinNumTv, @NonNull ImageView rewardIconIv,
      @NonNull TextView rewardNameTv) {
    this.rootView = rootView;
    this.rewardCoinNumTv = rewardCoinNumTv;
    this.rewardIconIv = rewardIconIv;
    this.rewardNameTv = rewardNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would give the views nowhere to attach and bind nothing to search, so it is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_reward_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRewardItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error report, so
    // reaching the return means all three views were found.
    missingId: {
      id = R.id.rewardCoinNumTv;
      CustomDrawableSizeTextView rewardCoinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardCoinNumTv == null) {
        break missingId;
      }

      id = R.id.rewardIconIv;
      ImageView rewardIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardIconIv == null) {
        break missingId;
      }

      id = R.id.rewardNameTv;
      TextView rewardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardNameTv == null) {
        break missingId;
      }

      return new ViewRewardItemBinding(rootView, rewardCoinNumTv, rewardIconIv, rewardNameTv);
    }
    // The numeric id is turned into its package:type/entry name; a missing rewardIconIv, for
    // example, yields a message ending in id/rewardIconIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
