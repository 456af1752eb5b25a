/*
 * Binds the views of a vote item layout that is inflated straight into a caller-given parent
 * instead of under a root of its own. The parent therefore acts as the root: inflate attaches the
 * layout's views to it, and bind then searches it for five required children. bind raises a
 * NullPointerException naming the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutItemVoteSubmitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView voteCarName;

  /**
   * Typed as plain View, so only the View API is available through this field.
   */
  @NonNull
  public final View voteCarNameHelp;

  @NonNull
  public final ImageView voteChooseIv;

  @NonNull
  public final ProgressBar voteProgressBar;

  @NonNull
  public final TextView voteProgressTv;

  private LayoutItemVoteSubmitBinding(@NonNull View rootView, @NonNull TextView voteCarName,
      @NonNull View voteCarNameHelp, @NonNull ImageView voteChooseIv,
      @NonNull ProgressBar voteProgressBar, @NonNull TextView voteProgressTv) {
    this.rootView = rootView;
    this.voteCarName = voteCarName;
    this.voteCarNameHelp = voteCarNameHelp;
    this.voteChooseIv = voteChooseIv;
    this.voteProgressBar = voteProgressBar;
    this.voteProgressTv = voteProgressTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVoteSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated, since the views
    // can only be added as children of parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is called on parent
    // itself and getRoot later returns that parent, not a new view.
    inflater.inflate(R.layout.layout_item_vote_submit, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutItemVoteSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks past the return with id still holding that view's id; later views are
    // not searched.
    missingId: {
      id = R.id.vote_car_name;
      TextView voteCarName = ViewBindings.findChildViewById(rootView, id);
      if (voteCarName == null) {
        break missingId;
      }

      id = R.id.vote_car_name_help;
      View voteCarNameHelp = ViewBindings.findChildViewById(rootView, id);
      if (voteCarNameHelp == null) {
        break missingId;
      }

      id = R.id.vote_choose_iv;
      ImageView voteChooseIv = ViewBindings.findChildViewById(rootView, id);
      if (voteChooseIv == null) {
        break missingId;
      }

      id = R.id.vote_progress_bar;
      ProgressBar voteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voteProgressBar == null) {
        break missingId;
      }

      id = R.id.vote_progress_tv;
      TextView voteProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (voteProgressTv == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any parent type is accepted as root.
      return new LayoutItemVoteSubmitBinding(rootView, voteCarName, voteCarNameHelp, voteChooseIv,
          voteProgressBar, voteProgressTv);
    }
    // For example, a missing progress bar leaves id at R.id.vote_progress_bar, and the message
    // ends with id/vote_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
