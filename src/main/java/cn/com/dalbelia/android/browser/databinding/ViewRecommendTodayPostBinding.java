/*
 * Binds the post recommendation layout. It holds nine required views under one root, including a
 * Barrier, the app's own UserAvatarView and a CustomDrawableSizeTextView. inflate attaches the
 * layout to a caller's parent and binds using that parent. bind can bind any tree that contains
 * the same ids. bind checks the ids in a fixed order and throws on the first one it cannot find.
 * Only the private constructor, called after all lookups succeed, creates instances, so no field
 * is ever null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;

public final class ViewRecommendTodayPostBinding implements ViewBinding {
  /**
   * The view bind searched. After inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView interactNumTv;

  @NonNull
  public final ImageView recommendTodayPostCoverIv;

  @NonNull
  public final TextView recommendTodayPostDetailTv;

  /**
   * recommendTodayPostIv, recommendTodayPostCoverIv and recommendTodayPostPlayIv are three
   * separate ImageViews, each bound by its own id.
   */
  @NonNull
  public final ImageView recommendTodayPostIv;

  @NonNull
  public final ImageView recommendTodayPostPlayIv;

  @NonNull
  public final CustomDrawableSizeTextView recommendTodayPostTv;

  @NonNull
  public final UserAvatarView userAvatarView;

  @NonNull
  public final TextView userNameTv;

  private ViewRecommendTodayPostBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull TextView interactNumTv, @NonNull ImageView recommendTodayPostCoverIv,
      @NonNull TextView recommendTodayPostDetailTv, @NonNull ImageView recommendTodayPostIv,
      @NonNull ImageView recommendTodayPostPlayIv,
      @NonNull CustomDrawableSizeTextView recommendTodayPostTv,
      @NonNull UserAvatarView userAvatarView, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.interactNumTv = interactNumTv;
    this.recommendTodayPostCoverIv = recommendTodayPostCoverIv;
    this.recommendTodayPostDetailTv = recommendTodayPostDetailTv;
    this.recommendTodayPostIv = recommendTodayPostIv;
    this.recommendTodayPostPlayIv = recommendTodayPostPlayIv;
    this.recommendTodayPostTv = recommendTodayPostTv;
    this.userAvatarView = userAvatarView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the parent passed in, so it is already in the hierarchy the caller
    // supplied.
    return rootView;
  }

  @NonNull
  public static ViewRecommendTodayPostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Since @NonNull is only an annotation, this check is what actually stops a null parent,
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind then searches parent for the views.
    inflater.inflate(R.layout.view_recommend_today_post, parent);
    return ViewRecommendTodayPostBinding.bind(parent);
  }

  @NonNull
  public static ViewRecommendTodayPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the missing
    // view. Views found before that point are dropped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.interactNumTv;
      TextView interactNumTv = ViewBindings.findChildViewById(rootView, id);
      if (interactNumTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayPostCoverIv;
      ImageView recommendTodayPostCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayPostCoverIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayPostDetailTv;
      TextView recommendTodayPostDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayPostDetailTv == null) {
        break missingId;
      }

      id = R.id.recommendTodayPostIv;
      ImageView recommendTodayPostIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayPostIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayPostPlayIv;
      ImageView recommendTodayPostPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayPostPlayIv == null) {
        break missingId;
      }

      id = R.id.recommendTodayPostTv;
      // Assignment casts the generic lookup result to CustomDrawableSizeTextView. A plain TextView
      // under this id would throw a ClassCastException here.
      CustomDrawableSizeTextView recommendTodayPostTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTodayPostTv == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      // The same cast applies here: the view with this id must be a UserAvatarView.
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The three ImageViews sit next to each
      // other, and a swap among them would compile but bind the wrong views.
      return new ViewRecommendTodayPostBinding(rootView, barrier, interactNumTv,
          recommendTodayPostCoverIv, recommendTodayPostDetailTv, recommendTodayPostIv,
          recommendTodayPostPlayIv, recommendTodayPostTv, userAvatarView, userNameTv);
    }
    // Example: if the avatar view is missing, every earlier lookup succeeded, id is
    // R.id.userAvatarView, and its resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
