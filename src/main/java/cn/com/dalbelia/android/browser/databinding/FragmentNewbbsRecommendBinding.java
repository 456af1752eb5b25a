/*
 * Binds the fragment_newbbs_recommend layout, whose root is a FrameLayout, to typed references for
 * its twelve required child views plus the root itself. inflate inflates the layout and passes the
 * root to bind; bind looks up every child ID in a fixed order, casts the root, and either builds
 * the binding or throws a NullPointerException naming the first ID it cannot find. The fields are
 * final and never reassigned, so a binding reflects only the hierarchy it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.bbs.view.BBSActivityView;
import cn.com.fentara.android.browser.widget.MaxHeightRecyclerView;
import cn.com.fentara.android.browser.widget.scroll.CustomConsecutiveScrollerLayout;
import cn.com.fentara.android.common.widget.NewCustomException;

import com.youth.banner.Banner;

public final class FragmentNewbbsRecommendBinding implements ViewBinding {
  /**
   * Backs getRoot; bind supplies the same cast instance here and for the public root field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnPost;

  @NonNull
  public final NewCustomException customException;

  @NonNull
  public final Banner idBbsBanner;

  @NonNull
  public final AppCompatRadioButton idHotBtn;

  @NonNull
  public final FrameLayout idMoreBtn;

  /**
   * idRecentlyRv and idRvTags are MaxHeightRecyclerView while idRecyclerView is a plain
   * RecyclerView; findChildViewById's result is cast to the declared type on assignment, so a
   * layout view of another class throws ClassCastException in bind.
   */
  @NonNull
  public final MaxHeightRecyclerView idRecentlyRv;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final MaxHeightRecyclerView idRvTags;

  @NonNull
  public final CustomConsecutiveScrollerLayout idScroll;

  @NonNull
  public final AppCompatRadioButton idSiftBtn;

  @NonNull
  public final RadioGroup idTabTips;

  /**
   * Same object as rootView, exposed publicly.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final BBSActivityView viewActivityPopup;

  /**
   * Private so only bind, after its null checks, can create instances; the constructor only stores
   * references.
   */
  private FragmentNewbbsRecommendBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnPost,
      @NonNull NewCustomException customException, @NonNull Banner idBbsBanner,
      @NonNull AppCompatRadioButton idHotBtn, @NonNull FrameLayout idMoreBtn,
      @NonNull MaxHeightRecyclerView idRecentlyRv, @NonNull RecyclerView idRecyclerView,
      @NonNull MaxHeightRecyclerView idRvTags, @NonNull CustomConsecutiveScrollerLayout idScroll,
      @NonNull AppCompatRadioButton idSiftBtn, @NonNull RadioGroup idTabTips,
      @NonNull FrameLayout root, @NonNull BBSActivityView viewActivityPopup) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.customException = customException;
    this.idBbsBanner = idBbsBanner;
    this.idHotBtn = idHotBtn;
    this.idMoreBtn = idMoreBtn;
    this.idRecentlyRv = idRecentlyRv;
    this.idRecyclerView = idRecyclerView;
    this.idRvTags = idRvTags;
    this.idScroll = idScroll;
    this.idSiftBtn = idSiftBtn;
    this.idTabTips = idTabTips;
    this.root = root;
    this.viewActivityPopup = viewActivityPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewbbsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewbbsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while the attachment happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_newbbs_recommend, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewbbsRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the first
    // missing view; for example, if only id_hot_btn is absent, the three earlier checks pass and
    // the message names id_hot_btn.
    missingId: {
      id = R.id.btnPost;
      ImageView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.custom_exception;
      NewCustomException customException = ViewBindings.findChildViewById(rootView, id);
      if (customException == null) {
        break missingId;
      }

      id = R.id.id_bbs_banner;
      Banner idBbsBanner = ViewBindings.findChildViewById(rootView, id);
      if (idBbsBanner == null) {
        break missingId;
      }

      id = R.id.id_hot_btn;
      AppCompatRadioButton idHotBtn = ViewBindings.findChildViewById(rootView, id);
      if (idHotBtn == null) {
        break missingId;
      }

      id = R.id.id_more_btn;
      FrameLayout idMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (idMoreBtn == null) {
        break missingId;
      }

      id = R.id.id_recently_rv;
      MaxHeightRecyclerView idRecentlyRv = ViewBindings.findChildViewById(rootView, id);
      if (idRecentlyRv == null) {
        break missingId;
      }

      id = R.id.id_recycler_view;
      RecyclerView idRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = R.id.id_rv_tags;
      MaxHeightRecyclerView idRvTags = ViewBindings.findChildViewById(rootView, id);
      if (idRvTags == null) {
        break missingId;
      }

      id = R.id.id_scroll;
      CustomConsecutiveScrollerLayout idScroll = ViewBindings.findChildViewById(rootView, id);
      if (idScroll == null) {
        break missingId;
      }

      id = R.id.id_sift_btn;
      AppCompatRadioButton idSiftBtn = ViewBindings.findChildViewById(rootView, id);
      if (idSiftBtn == null) {
        break missingId;
      }

      id = R.id.id_tab_tips;
      RadioGroup idTabTips = ViewBindings.findChildViewById(rootView, id);
      if (idTabTips == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a FrameLayout throws
      // ClassCastException before viewActivityPopup is searched for.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.viewActivityPopup;
      BBSActivityView viewActivityPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewActivityPopup == null) {
        break missingId;
      }

      return new FragmentNewbbsRecommendBinding((FrameLayout) rootView, btnPost, customException,
          idBbsBanner, idHotBtn, idMoreBtn, idRecentlyRv, idRecyclerView, idRvTags, idScroll,
          idSiftBtn, idTabTips, root, viewActivityPopup);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
