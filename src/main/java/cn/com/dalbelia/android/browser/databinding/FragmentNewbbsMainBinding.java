/*
 * Holds typed, non-null references to the views of the fragment_newbbs_main layout so callers need
 * no repeated ID lookups. inflate inflates the layout and passes its root to bind, and bind can
 * also be called directly on an already inflated HomeRelativeLayout. bind resolves each required
 * child ID in a fixed order and either builds the binding or throws on the first ID it cannot
 * find. The fields are final and set once, so a binding always reflects the views that existed
 * when bind ran.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.module.home.HomeViewPager;
import cn.com.fentara.android.common.widget.CustomSlidingTabLayout;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewHeader;

public final class FragmentNewbbsMainBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same cast rootView for this field and for the public root
   * field, so both refer to one instance.
   */
  @NonNull
  private final HomeRelativeLayout rootView;

  @NonNull
  public final ConstraintLayout idContent;

  @NonNull
  public final ImageView idGoldBtn;

  @NonNull
  public final AppCompatTextView idMsgBtUnread;

  @NonNull
  public final ImageView idMsgBtn;

  @NonNull
  public final FrameLayout idMsgBtnLayout;

  @NonNull
  public final LinearLayoutCompat idRightBtnlayout;

  @NonNull
  public final ImageView idSearchBtn;

  @NonNull
  public final ImageView idSignBtn;

  @NonNull
  public final ConstraintLayout idTitleLayout;

  @NonNull
  public final CustomSlidingTabLayout idTopTabLayout;

  @NonNull
  public final HomeViewPager idViewpager;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final PullToRefreshListViewHeader refreshLayout;

  /**
   * Public access to the root view, always the same object that getRoot returns.
   */
  @NonNull
  public final HomeRelativeLayout root;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores the references.
   */
  private FragmentNewbbsMainBinding(@NonNull HomeRelativeLayout rootView,
      @NonNull ConstraintLayout idContent, @NonNull ImageView idGoldBtn,
      @NonNull AppCompatTextView idMsgBtUnread, @NonNull ImageView idMsgBtn,
      @NonNull FrameLayout idMsgBtnLayout, @NonNull LinearLayoutCompat idRightBtnlayout,
      @NonNull ImageView idSearchBtn, @NonNull ImageView idSignBtn,
      @NonNull ConstraintLayout idTitleLayout, @NonNull CustomSlidingTabLayout idTopTabLayout,
      @NonNull HomeViewPager idViewpager, @NonNull ImageView ivPic,
      @NonNull PullToRefreshListViewHeader refreshLayout, @NonNull HomeRelativeLayout root) {
    this.rootView = rootView;
    this.idContent = idContent;
    this.idGoldBtn = idGoldBtn;
    this.idMsgBtUnread = idMsgBtUnread;
    this.idMsgBtn = idMsgBtn;
    this.idMsgBtnLayout = idMsgBtnLayout;
    this.idRightBtnlayout = idRightBtnlayout;
    this.idSearchBtn = idSearchBtn;
    this.idSignBtn = idSignBtn;
    this.idTitleLayout = idTitleLayout;
    this.idTopTabLayout = idTopTabLayout;
    this.idViewpager = idViewpager;
    this.ivPic = ivPic;
    this.refreshLayout = refreshLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public HomeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewbbsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is not
    // attached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewbbsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_newbbs_main, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null despite its Nullable annotation, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewbbsMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so when a search returns null the break
    // leaves id holding exactly the missing ID; later IDs are never looked up.
    missingId: {
      id = R.id.id_content;
      ConstraintLayout idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      // For example, if id_content is found but id_gold_btn is not, the block exits here and the
      // exception names id_gold_btn.
      id = R.id.id_gold_btn;
      ImageView idGoldBtn = ViewBindings.findChildViewById(rootView, id);
      if (idGoldBtn == null) {
        break missingId;
      }

      id = R.id.id_msg_bt_unread;
      AppCompatTextView idMsgBtUnread = ViewBindings.findChildViewById(rootView, id);
      if (idMsgBtUnread == null) {
        break missingId;
      }

      id = R.id.id_msg_btn;
      ImageView idMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (idMsgBtn == null) {
        break missingId;
      }

      id = R.id.id_msg_btn_layout;
      FrameLayout idMsgBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (idMsgBtnLayout == null) {
        break missingId;
      }

      id = R.id.id_right_btnlayout;
      LinearLayoutCompat idRightBtnlayout = ViewBindings.findChildViewById(rootView, id);
      if (idRightBtnlayout == null) {
        break missingId;
      }

      id = R.id.id_search_btn;
      ImageView idSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (idSearchBtn == null) {
        break missingId;
      }

      id = R.id.id_sign_btn;
      ImageView idSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (idSignBtn == null) {
        break missingId;
      }

      id = R.id.id_title_layout;
      ConstraintLayout idTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTitleLayout == null) {
        break missingId;
      }

      id = R.id.id_top_tab_layout;
      CustomSlidingTabLayout idTopTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTopTabLayout == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      HomeViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullToRefreshListViewHeader refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is not looked up but cast, which throws ClassCastException if bind gets a view
      // that is not a HomeRelativeLayout.
      HomeRelativeLayout root = (HomeRelativeLayout) rootView;

      return new FragmentNewbbsMainBinding((HomeRelativeLayout) rootView, idContent, idGoldBtn,
          idMsgBtUnread, idMsgBtn, idMsgBtnLayout, idRightBtnlayout, idSearchBtn, idSignBtn,
          idTitleLayout, idTopTabLayout, idViewpager, ivPic, refreshLayout, root);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a package:type/entry
    // name, so the message ends with something like id/id_gold_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
