/*
 * Binds the view_video_item_info layout, whose root is a FrameLayout, to eleven typed child
 * references. Inflation always passes its result to bind. bind looks up each id in a fixed order
 * and constructs the binding only when every view has been found. The first absent view ends the
 * process with an exception naming it. The tv_face_name, v_avatar, followTv, sliceList and
 * container ids also appear in the full cover binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.LevelAndAchieveView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;
import cn.com.fentara.android.video.view.PCVideoSliceList;

/**
 * Only final fields and no setters, so a binding keeps the references of the one tree handed to
 * bind.
 */
public final class ViewVideoItemInfoBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the two cover bindings, because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout collectionLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivCollectionArrow;

  @NonNull
  public final PCVideoSliceList sliceList;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvFaceName;

  /**
   * Bound as AppCompatTextView rather than TextView, so AppCompat-specific methods are reachable
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView tvInfoTitle;

  @NonNull
  public final UserAvatarWithDecorationView vAvatar;

  @NonNull
  public final LevelAndAchieveView vLevelAchieve;

  /**
   * Private; references are stored unchecked since bind rejects nulls before calling it.
   */
  private ViewVideoItemInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout collectionLayout, @NonNull ConstraintLayout container,
      @NonNull TextView followTv, @NonNull ImageView ivCollection,
      @NonNull ImageView ivCollectionArrow, @NonNull PCVideoSliceList sliceList,
      @NonNull TextView tvCollection, @NonNull TextView tvFaceName,
      @NonNull AppCompatTextView tvInfoTitle, @NonNull UserAvatarWithDecorationView vAvatar,
      @NonNull LevelAndAchieveView vLevelAchieve) {
    this.rootView = rootView;
    this.collectionLayout = collectionLayout;
    this.container = container;
    this.followTv = followTv;
    this.ivCollection = ivCollection;
    this.ivCollectionArrow = ivCollectionArrow;
    this.sliceList = sliceList;
    this.tvCollection = tvCollection;
    this.tvFaceName = tvFaceName;
    this.tvInfoTitle = tvInfoTitle;
    this.vAvatar = vAvatar;
    this.vLevelAchieve = vLevelAchieve;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root detached and its layout_ attributes unresolved until a caller
   * adds it to a container.
   */
  @NonNull
  public static ViewVideoItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, then addView when asked, so bind receives the layout
   * root; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ViewVideoItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoItemInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks past the return with id still on the missing view; e.g. if
    // collection_layout and container exist but followTv does not, the exception names followTv.
    missingId: {
      id = R.id.collection_layout;
      ConstraintLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_collection_arrow;
      ImageView ivCollectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionArrow == null) {
        break missingId;
      }

      id = R.id.sliceList;
      PCVideoSliceList sliceList = ViewBindings.findChildViewById(rootView, id);
      if (sliceList == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_face_name;
      TextView tvFaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceName == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      AppCompatTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.v_avatar;
      UserAvatarWithDecorationView vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.v_level_achieve;
      LevelAndAchieveView vLevelAchieve = ViewBindings.findChildViewById(rootView, id);
      if (vLevelAchieve == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new ViewVideoItemInfoBinding((FrameLayout) rootView, collectionLayout, container,
          followTv, ivCollection, ivCollectionArrow, sliceList, tvCollection, tvFaceName,
          tvInfoTitle, vAvatar, vLevelAchieve);
    }
    // getResourceName yields the package:type/entry name and throws Resources.NotFoundException
    // for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
