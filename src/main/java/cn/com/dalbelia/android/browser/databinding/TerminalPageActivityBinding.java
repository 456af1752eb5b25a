/*
 * Binds the terminal_page_activity layout, a RelativeLayout root holding bars, a RecyclerView, a
 * CustomTreminaException view and text and icon views, to typed fields. Both inflate overloads end
 * in bind. bind resolves every required id under the root and fails fast with the first missing
 * one. The binding itself only stores the references it was given.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.superlist.terminalpage.CustomTreminaException;

public final class TerminalPageActivityBinding implements ViewBinding {
  /**
   * The inflated tree's top view; bind casts it to RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, not ImageView; the view with id iv_back_icon must match or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivBackIcon;

  @NonNull
  public final RecyclerView keyworldRecycle;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final LinearLayout llSearchBar;

  /**
   * The lookup in bind assigns to this type, so the view with id page_custom must be a
   * CustomTreminaException; findChildViewById accepting it shows that type is a View.
   */
  @NonNull
  public final CustomTreminaException pageCustom;

  @NonNull
  public final TextView resultSentenceTv;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout superListLayout;

  @NonNull
  public final RelativeLayout termaBottomLayout;

  @NonNull
  public final LinearLayout termaCollect;

  @NonNull
  public final ImageView termaCollectIcon;

  @NonNull
  public final TextView termaKeywordTv;

  @NonNull
  public final LinearLayout termaShare;

  /**
   * Private so that instances exist only after bind has checked every view for null.
   */
  private TerminalPageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivBackIcon, @NonNull RecyclerView keyworldRecycle,
      @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout llSearchBar,
      @NonNull CustomTreminaException pageCustom, @NonNull TextView resultSentenceTv,
      @NonNull ImageView shareIcon, @NonNull LinearLayout superListLayout,
      @NonNull RelativeLayout termaBottomLayout, @NonNull LinearLayout termaCollect,
      @NonNull ImageView termaCollectIcon, @NonNull TextView termaKeywordTv,
      @NonNull LinearLayout termaShare) {
    this.rootView = rootView;
    this.ivBackIcon = ivBackIcon;
    this.keyworldRecycle = keyworldRecycle;
    this.layoutContainer = layoutContainer;
    this.llSearchBar = llSearchBar;
    this.pageCustom = pageCustom;
    this.resultSentenceTv = resultSentenceTv;
    this.shareIcon = shareIcon;
    this.superListLayout = superListLayout;
    this.termaBottomLayout = termaBottomLayout;
    this.termaCollect = termaCollect;
    this.termaCollectIcon = termaCollectIcon;
    this.termaKeywordTv = termaKeywordTv;
    this.termaShare = termaShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static TerminalPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind requires, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.terminal_page_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, and NullPointerException if any
   * listed id is missing below it.
   */
  @NonNull
  public static TerminalPageActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it pointing at the first missing view;
    // later lookups are skipped.
    missingId: {
      id = R.id.iv_back_icon;
      RelativeLayout ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.keyworld_recycle;
      RecyclerView keyworldRecycle = ViewBindings.findChildViewById(rootView, id);
      if (keyworldRecycle == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.page_custom;
      CustomTreminaException pageCustom = ViewBindings.findChildViewById(rootView, id);
      if (pageCustom == null) {
        break missingId;
      }

      // The resource id keeps the form resultSentence_tv, while the field name is
      // resultSentenceTv.
      id = R.id.resultSentence_tv;
      TextView resultSentenceTv = ViewBindings.findChildViewById(rootView, id);
      if (resultSentenceTv == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.super_list_layout;
      LinearLayout superListLayout = ViewBindings.findChildViewById(rootView, id);
      if (superListLayout == null) {
        break missingId;
      }

      id = R.id.terma_bottom_layout;
      RelativeLayout termaBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (termaBottomLayout == null) {
        break missingId;
      }

      id = R.id.terma_collect;
      LinearLayout termaCollect = ViewBindings.findChildViewById(rootView, id);
      if (termaCollect == null) {
        break missingId;
      }

      id = R.id.terma_collect_icon;
      ImageView termaCollectIcon = ViewBindings.findChildViewById(rootView, id);
      if (termaCollectIcon == null) {
        break missingId;
      }

      id = R.id.terma_keyword_tv;
      TextView termaKeywordTv = ViewBindings.findChildViewById(rootView, id);
      if (termaKeywordTv == null) {
        break missingId;
      }

      id = R.id.terma_share;
      LinearLayout termaShare = ViewBindings.findChildViewById(rootView, id);
      if (termaShare == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast can still fail here if the root is
      // not a RelativeLayout.
      return new TerminalPageActivityBinding((RelativeLayout) rootView, ivBackIcon, keyworldRecycle,
          layoutContainer, llSearchBar, pageCustom, resultSentenceTv, shareIcon, superListLayout,
          termaBottomLayout, termaCollect, termaCollectIcon, termaKeywordTv, termaShare);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
