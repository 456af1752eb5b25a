/*
 * Binds the fragment_serial_bbs_car layout, which has a RelativeLayout root, to eight children.
 * They are a post image, a NoScrollViewPager, a ConstraintLayout header and five TextViews. The
 * inflate overloads build the tree and return whatever bind yields for its root. bind checks the
 * children one by one and stops at the first missing one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.comparison.NoScrollViewPager;

public final class FragmentSerialBbsCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPost;

  /**
   * This id name also appears in FragmentSerialVideoBinding, but with a different class. Each
   * binding fits only a layout where the view has its own declared type.
   */
  @NonNull
  public final NoScrollViewPager serialSmallVideoPage;

  /**
   * Typed as ConstraintLayout here. The same id in FragmentSerialVideoBinding is a LinearLayout,
   * so binding one layout with the other class would fail at a cast.
   */
  @NonNull
  public final ConstraintLayout serialVideoHeader;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTravel;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private, and bind fills every field only after all eight views are found.
   */
  private FragmentSerialBbsCarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPost, @NonNull NoScrollViewPager serialSmallVideoPage,
      @NonNull ConstraintLayout serialVideoHeader, @NonNull TextView tvAll,
      @NonNull TextView tvPick, @NonNull TextView tvQuestion, @NonNull TextView tvTravel,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.serialSmallVideoPage = serialSmallVideoPage;
    this.serialVideoHeader = serialVideoHeader;
    this.tvAll = tvAll;
    this.tvPick = tvPick;
    this.tvQuestion = tvQuestion;
    this.tvTravel = tvTravel;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerialBbsCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached, and the root's layout_ attributes
    // give no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerialBbsCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping the inflater's flag false makes the call return the layout
    // root, with params from that parent. The caller's flag decides the attach below. When that
    // flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_serial_bbs_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerialBbsCarBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The checks run from btnPost to tv_type. When several views are missing, only the first in
      // this order is reported. For example, if tv_pick and tv_type are both absent, the message
      // names tv_pick.
      id = R.id.btnPost;
      ImageView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.serial_small_video_page;
      // The result is cast to NoScrollViewPager when assigned. A view of another class with this
      // id throws ClassCastException, not the missing-view message.
      NoScrollViewPager serialSmallVideoPage = ViewBindings.findChildViewById(rootView, id);
      if (serialSmallVideoPage == null) {
        break missingId;
      }

      id = R.id.serial_video_header;
      ConstraintLayout serialVideoHeader = ViewBindings.findChildViewById(rootView, id);
      if (serialVideoHeader == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_pick;
      TextView tvPick = ViewBindings.findChildViewById(rootView, id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_travel;
      TextView tvTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravel == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This is reached only when all eight views exist. The root must be a RelativeLayout for the
      // cast to succeed.
      return new FragmentSerialBbsCarBinding((RelativeLayout) rootView, btnPost,
          serialSmallVideoPage, serialVideoHeader, tvAll, tvPick, tvQuestion, tvTravel, tvType);
    }
    // After a break, id is the id that failed, and getResourceName gives its full name in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
