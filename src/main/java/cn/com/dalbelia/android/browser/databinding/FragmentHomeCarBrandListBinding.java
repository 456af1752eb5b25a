/*
 * Binds the car brand list layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_home_car_brand_list and passes its root to bind, which fetches each required
 * child by resource id and keeps it in a final field beside the root. The ids are checked in a
 * fixed order and the first one not found ends in a NullPointerException naming it, so a returned
 * binding has no null field. The root must be a CoordinatorLayout, the type getRoot returns; it is
 * cast only after all children have been found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.PCImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeCarBrandListBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts the view it was given, so getRoot returns exactly that view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView adRecycleLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView idLivingText;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapse;

  @NonNull
  public final CustomException layoutEx;

  @NonNull
  public final AppCompatTextView mLiveActivityMsg;

  @NonNull
  public final PCImageView mLiveAvatar;

  @NonNull
  public final LottieAnimationView mLiveBg;

  @NonNull
  public final AppCompatTextView mLiveBtn;

  @NonNull
  public final PCImageView mLiveHongbao;

  @NonNull
  public final ConstraintLayout mLiveLayout;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup, whereas the other
   * fields require their declared class or a subclass.
   */
  @NonNull
  public final View mLivePadding;

  @NonNull
  public final AppCompatTextView mLiveTitle;

  @NonNull
  public final AppCompatTextView mLiveUsername;

  @NonNull
  public final ViewPager pagerBrand;

  @NonNull
  public final MagicIndicator tabStatus;

  @NonNull
  public final TabLayout tabTypes;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialToolbar toolbarFake;

  /**
   * Private and called only from bind once every lookup has succeeded, so the arguments are stored
   * without checks.
   */
  private FragmentHomeCarBrandListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView adRecycleLayout, @NonNull AppBarLayout appbar,
      @NonNull AppCompatTextView idLivingText, @NonNull LinearLayout layoutAd,
      @NonNull CollapsingToolbarLayout layoutCollapse, @NonNull CustomException layoutEx,
      @NonNull AppCompatTextView mLiveActivityMsg, @NonNull PCImageView mLiveAvatar,
      @NonNull LottieAnimationView mLiveBg, @NonNull AppCompatTextView mLiveBtn,
      @NonNull PCImageView mLiveHongbao, @NonNull ConstraintLayout mLiveLayout,
      @NonNull View mLivePadding, @NonNull AppCompatTextView mLiveTitle,
      @NonNull AppCompatTextView mLiveUsername, @NonNull ViewPager pagerBrand,
      @NonNull MagicIndicator tabStatus, @NonNull TabLayout tabTypes,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialToolbar toolbarFake) {
    this.rootView = rootView;
    this.adRecycleLayout = adRecycleLayout;
    this.appbar = appbar;
    this.idLivingText = idLivingText;
    this.layoutAd = layoutAd;
    this.layoutCollapse = layoutCollapse;
    this.layoutEx = layoutEx;
    this.mLiveActivityMsg = mLiveActivityMsg;
    this.mLiveAvatar = mLiveAvatar;
    this.mLiveBg = mLiveBg;
    this.mLiveBtn = mLiveBtn;
    this.mLiveHongbao = mLiveHongbao;
    this.mLiveLayout = mLiveLayout;
    this.mLivePadding = mLivePadding;
    this.mLiveTitle = mLiveTitle;
    this.mLiveUsername = mLiveUsername;
    this.pagerBrand = pagerBrand;
    this.tabStatus = tabStatus;
    this.tabTypes = tabTypes;
    this.toolbar = toolbar;
    this.toolbarFake = toolbarFake;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout and returns the stored root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container to create layout params from, so the layout_ attributes on the
   * root element are ignored until a parent adds the view.
   */
  @NonNull
  public static FragmentHomeCarBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCarBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return parent rather than the
    // new root, and bind would then receive the parent; parent serves only to give the root layout
    // params.
    View root = inflater.inflate(R.layout.fragment_home_car_brand_list, parent, false);
    // Passing true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree holding the ids below, wherever it came from; a root that is not a
   * CoordinatorLayout throws ClassCastException only at the final constructor call.
   */
  @NonNull
  public static FragmentHomeCarBrandListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the rest of the block and reaches the error code below; id is
    // set before each lookup so it names the view that failed.
    missingId: {
      id = R.id.ad_recycle_layout;
      // null means no view beneath rootView has this id; a view with the id but a different class
      // fails the implicit cast on assignment with ClassCastException instead.
      RecyclerView adRecycleLayout = ViewBindings.findChildViewById(rootView, id);
      if (adRecycleLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.id_living_text;
      AppCompatTextView idLivingText = ViewBindings.findChildViewById(rootView, id);
      if (idLivingText == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      LinearLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_collapse;
      CollapsingToolbarLayout layoutCollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapse == null) {
        break missingId;
      }

      id = R.id.layout_ex;
      CustomException layoutEx = ViewBindings.findChildViewById(rootView, id);
      if (layoutEx == null) {
        break missingId;
      }

      id = R.id.m_live_activity_msg;
      AppCompatTextView mLiveActivityMsg = ViewBindings.findChildViewById(rootView, id);
      if (mLiveActivityMsg == null) {
        break missingId;
      }

      id = R.id.m_live_avatar;
      PCImageView mLiveAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mLiveAvatar == null) {
        break missingId;
      }

      id = R.id.m_live_bg;
      LottieAnimationView mLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (mLiveBg == null) {
        break missingId;
      }

      id = R.id.m_live_btn;
      AppCompatTextView mLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (mLiveBtn == null) {
        break missingId;
      }

      id = R.id.m_live_hongbao;
      PCImageView mLiveHongbao = ViewBindings.findChildViewById(rootView, id);
      if (mLiveHongbao == null) {
        break missingId;
      }

      id = R.id.m_live_layout;
      ConstraintLayout mLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLiveLayout == null) {
        break missingId;
      }

      id = R.id.m_live_padding;
      // Views are found at any depth beneath the root, so the m_live views pass these checks
      // however they are nested.
      View mLivePadding = ViewBindings.findChildViewById(rootView, id);
      if (mLivePadding == null) {
        break missingId;
      }

      id = R.id.m_live_title;
      AppCompatTextView mLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (mLiveTitle == null) {
        break missingId;
      }

      id = R.id.m_live_username;
      AppCompatTextView mLiveUsername = ViewBindings.findChildViewById(rootView, id);
      if (mLiveUsername == null) {
        break missingId;
      }

      id = R.id.pager_brand;
      ViewPager pagerBrand = ViewBindings.findChildViewById(rootView, id);
      if (pagerBrand == null) {
        break missingId;
      }

      id = R.id.tab_status;
      MagicIndicator tabStatus = ViewBindings.findChildViewById(rootView, id);
      if (tabStatus == null) {
        break missingId;
      }

      id = R.id.tab_types;
      TabLayout tabTypes = ViewBindings.findChildViewById(rootView, id);
      if (tabTypes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last check: with toolbar present but toolbar_fake absent, the break here fires and the
      // message names toolbar_fake.
      id = R.id.toolbar_fake;
      MaterialToolbar toolbarFake = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFake == null) {
        break missingId;
      }

      // Unlike the lookups, the root cast happens only here, so any missing child is reported
      // before a root of the wrong type is detected.
      return new FragmentHomeCarBrandListBinding((CoordinatorLayout) rootView, adRecycleLayout,
          appbar, idLivingText, layoutAd, layoutCollapse, layoutEx, mLiveActivityMsg, mLiveAvatar,
          mLiveBg, mLiveBtn, mLiveHongbao, mLiveLayout, mLivePadding, mLiveTitle, mLiveUsername,
          pagerBrand, tabStatus, tabTypes, toolbar, toolbarFake);
    }
    // getResourceName yields "package:type/entry", for example
    // "cn.com.dalbelia.android.browser:id/appbar" if appbar is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to the fixed prefix, giving "Missing required view with ID:
    // cn.com.dalbelia.android.browser:id/toolbar_fake" in that case; getResourceName runs only on
    // this failure path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
