/*
 * Binds the fragment_car_serial_article layout, a ConstraintLayout root with eleven required
 * children. Among them are two plain RecyclerViews, a CarRecyclerView, a SmartRefreshLayout, a
 * RefreshCircleHeader and a NestedScrollView. inflate builds the tree without attaching it, adds
 * it to the parent only when asked, and calls bind. bind resolves the children one by one in the
 * same order as the fields and either returns a fully populated instance or throws an exception
 * naming the first id it could not find. Every field is final and is set once in the private
 * constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.ui.CarRecyclerView;
import cn.com.fentara.android.common.widget.NewCustomException;
import cn.com.fentara.android.common.widget.loading.PcLoadMoreFooter;

import com.aliyun.svideo.common.widget.RefreshCircleHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCarSerialArticleBinding implements ViewBinding {
  /**
   * Top view of the layout; it is not looked up by id, only cast to ConstraintLayout once every
   * child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarRecyclerView content;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final NewCustomException exception;

  @NonNull
  public final NestedScrollView exceptionScrollView;

  @NonNull
  public final PcLoadMoreFooter footView;

  @NonNull
  public final RefreshCircleHeader listRefreshHeader;

  /**
   * menu and shortVideoRv are both plain RecyclerViews told apart only by id, so swapping their
   * ids in the layout would still pass bind.
   */
  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final RecyclerView shortVideoRv;

  @NonNull
  public final SmartRefreshLayout shortVideoSmartLayout;

  @NonNull
  public final TextView tvSubTab;

  /**
   * Private, so instances come only from bind, which passes every argument non-null after its
   * checks.
   */
  private FragmentCarSerialArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarRecyclerView content, @NonNull FrameLayout contentFrameLayout,
      @NonNull NewCustomException exception, @NonNull NestedScrollView exceptionScrollView,
      @NonNull PcLoadMoreFooter footView, @NonNull RefreshCircleHeader listRefreshHeader,
      @NonNull RecyclerView menu, @NonNull LinearLayout menuContainer,
      @NonNull RecyclerView shortVideoRv, @NonNull SmartRefreshLayout shortVideoSmartLayout,
      @NonNull TextView tvSubTab) {
    this.rootView = rootView;
    this.content = content;
    this.contentFrameLayout = contentFrameLayout;
    this.exception = exception;
    this.exceptionScrollView = exceptionScrollView;
    this.footView = footView;
    this.listRefreshHeader = listRefreshHeader;
    this.menu = menu;
    this.menuContainer = menuContainer;
    this.shortVideoRv = shortVideoRv;
    this.shortVideoSmartLayout = shortVideoSmartLayout;
    this.tvSubTab = tvSubTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentCarSerialArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false and the root is added by hand afterwards;
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentCarSerialArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_serial_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSerialArticleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // The id is set before each search, so a break leaves the id of the first missing view; e.g.
    // if menu_container is absent, the first seven lookups pass, id is R.id.menu_container at the
    // break, and the last three ids are never checked.
    missingId: {
      id = R.id.content;
      CarRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_frame_layout;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.exception;
      NewCustomException exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.exceptionScrollView;
      NestedScrollView exceptionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionScrollView == null) {
        break missingId;
      }

      id = R.id.footView;
      PcLoadMoreFooter footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.list_refresh_header;
      RefreshCircleHeader listRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (listRefreshHeader == null) {
        break missingId;
      }

      id = R.id.menu;
      RecyclerView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_container;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.shortVideoRv;
      RecyclerView shortVideoRv = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoRv == null) {
        break missingId;
      }

      // The lookup returns whatever type the assignment asks for, so a view with this id but of
      // another class fails with ClassCastException rather than with the missing-view error.
      id = R.id.shortVideoSmartLayout;
      SmartRefreshLayout shortVideoSmartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortVideoSmartLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_tab;
      TextView tvSubTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTab == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a root of the wrong type
      // surfaces here as ClassCastException.
      return new FragmentCarSerialArticleBinding((ConstraintLayout) rootView, content,
          contentFrameLayout, exception, exceptionScrollView, footView, listRefreshHeader, menu,
          menuContainer, shortVideoRv, shortVideoSmartLayout, tvSubTab);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
