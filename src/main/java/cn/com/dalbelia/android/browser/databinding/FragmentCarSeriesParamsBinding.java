/*
 * Binds the views of the fragment_car_series_params layout to typed fields, so callers reach them
 * without their own id lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only if
 * every one is found. The first absent view ends binding with a NullPointerException that names
 * that id. One child is the root of an included layout, so it is wrapped in its own binding class
 * before being stored, and the LinearLayoutCompat root is kept privately and returned by getRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.params.NestedRecyclerView;
import cn.com.fentara.android.browser.module.widget.CarParamDiagonalView;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once there.
 */
public final class FragmentCarSeriesParamsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot, whose return type is narrowed to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView aiEntryIv;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout carparamsShowmodeLayout;

  @NonNull
  public final ImageView carparamsToast;

  @NonNull
  public final FrameLayout carseriseParamsTitleLayout;

  @NonNull
  public final Button classfyBt;

  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final TextView idCarIndex;

  @NonNull
  public final ImageView idCpBlackArrow;

  @NonNull
  public final ConstraintLayout idCpTopLayout;

  @NonNull
  public final CarParamDiagonalView idDiagonaView;

  @NonNull
  public final AppCompatImageView idDiffSw;

  @NonNull
  public final LinearLayout idPopHotspot;

  @NonNull
  public final RecyclerView idScreenList;

  /**
   * Held as a nested binding rather than a plain View, so the included layout's own children are
   * reached through it.
   */
  @NonNull
  public final CarparamsPinnedheaderlistviewHeaderLayoutBinding idTopHotsotLayout;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView listFlexTitle;

  @NonNull
  public final RecyclerView listParamsTitle;

  @NonNull
  public final NestedRecyclerView listTable;

  /**
   * Stores views that bind has already found and performs no checks of its own, so the non-null
   * guarantee on every field rests on bind.
   */
  private FragmentCarSeriesParamsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView aiEntryIv, @NonNull Button btnShare,
      @NonNull LinearLayout carparamsShowmodeLayout, @NonNull ImageView carparamsToast,
      @NonNull FrameLayout carseriseParamsTitleLayout, @NonNull Button classfyBt,
      @NonNull CustomException exceptionView, @NonNull TextView idCarIndex,
      @NonNull ImageView idCpBlackArrow, @NonNull ConstraintLayout idCpTopLayout,
      @NonNull CarParamDiagonalView idDiagonaView, @NonNull AppCompatImageView idDiffSw,
      @NonNull LinearLayout idPopHotspot, @NonNull RecyclerView idScreenList,
      @NonNull CarparamsPinnedheaderlistviewHeaderLayoutBinding idTopHotsotLayout,
      @NonNull LinearLayout layoutHeader, @NonNull RecyclerView listFlexTitle,
      @NonNull RecyclerView listParamsTitle, @NonNull NestedRecyclerView listTable) {
    this.rootView = rootView;
    this.aiEntryIv = aiEntryIv;
    this.btnShare = btnShare;
    this.carparamsShowmodeLayout = carparamsShowmodeLayout;
    this.carparamsToast = carparamsToast;
    this.carseriseParamsTitleLayout = carseriseParamsTitleLayout;
    this.classfyBt = classfyBt;
    this.exceptionView = exceptionView;
    this.idCarIndex = idCarIndex;
    this.idCpBlackArrow = idCpBlackArrow;
    this.idCpTopLayout = idCpTopLayout;
    this.idDiagonaView = idDiagonaView;
    this.idDiffSw = idDiffSw;
    this.idPopHotspot = idPopHotspot;
    this.idScreenList = idScreenList;
    this.idTopHotsotLayout = idTopHotsotLayout;
    this.layoutHeader = layoutHeader;
    this.listFlexTitle = listFlexTitle;
    this.listParamsTitle = listParamsTitle;
    this.listTable = listTable;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarSeriesParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarSeriesParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater then returns the
    // layout's own root, which bind needs, while a non-null parent still supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.fragment_car_series_params, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSeriesParamsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id still holds the id that was not
      // found; for example, if btn_share is absent, ai_entry_iv has already succeeded and the
      // message names btn_share.
      id = R.id.ai_entry_iv;
      // findChildViewById searches below the root for the id and returns null when nothing
      // matches; the result is typed to the declared variable.
      ImageView aiEntryIv = ViewBindings.findChildViewById(rootView, id);
      if (aiEntryIv == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.carparams_showmode_layout;
      LinearLayout carparamsShowmodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (carparamsShowmodeLayout == null) {
        break missingId;
      }

      id = R.id.carparams_toast;
      ImageView carparamsToast = ViewBindings.findChildViewById(rootView, id);
      if (carparamsToast == null) {
        break missingId;
      }

      id = R.id.carserise_params_title_layout;
      FrameLayout carseriseParamsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (carseriseParamsTitleLayout == null) {
        break missingId;
      }

      id = R.id.classfy_bt;
      Button classfyBt = ViewBindings.findChildViewById(rootView, id);
      if (classfyBt == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.id_car_index;
      TextView idCarIndex = ViewBindings.findChildViewById(rootView, id);
      if (idCarIndex == null) {
        break missingId;
      }

      id = R.id.id_cp_black_arrow;
      ImageView idCpBlackArrow = ViewBindings.findChildViewById(rootView, id);
      if (idCpBlackArrow == null) {
        break missingId;
      }

      id = R.id.id_cp_top_layout;
      ConstraintLayout idCpTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCpTopLayout == null) {
        break missingId;
      }

      id = R.id.id_diagona_view;
      CarParamDiagonalView idDiagonaView = ViewBindings.findChildViewById(rootView, id);
      if (idDiagonaView == null) {
        break missingId;
      }

      id = R.id.id_diff_sw;
      AppCompatImageView idDiffSw = ViewBindings.findChildViewById(rootView, id);
      if (idDiffSw == null) {
        break missingId;
      }

      id = R.id.id_pop_hotspot;
      LinearLayout idPopHotspot = ViewBindings.findChildViewById(rootView, id);
      if (idPopHotspot == null) {
        break missingId;
      }

      id = R.id.id_screen_list;
      RecyclerView idScreenList = ViewBindings.findChildViewById(rootView, id);
      if (idScreenList == null) {
        break missingId;
      }

      id = R.id.id_top_hotsot_layout;
      // Looked up as a plain View because it is the root of an included layout whose typed
      // children are bound in the next step.
      View idTopHotsotLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTopHotsotLayout == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind, so any exception it throws propagates from this
      // call rather than through the missingId break.
      CarparamsPinnedheaderlistviewHeaderLayoutBinding binding_idTopHotsotLayout = CarparamsPinnedheaderlistviewHeaderLayoutBinding.bind(idTopHotsotLayout);

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.list_flex_title;
      RecyclerView listFlexTitle = ViewBindings.findChildViewById(rootView, id);
      if (listFlexTitle == null) {
        break missingId;
      }

      id = R.id.list_params_title;
      RecyclerView listParamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (listParamsTitle == null) {
        break missingId;
      }

      id = R.id.list_table;
      NestedRecyclerView listTable = ViewBindings.findChildViewById(rootView, id);
      if (listTable == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast requires the root passed to bind to be a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new FragmentCarSeriesParamsBinding((LinearLayoutCompat) rootView, aiEntryIv, btnShare,
          carparamsShowmodeLayout, carparamsToast, carseriseParamsTitleLayout, classfyBt,
          exceptionView, idCarIndex, idCpBlackArrow, idCpTopLayout, idDiagonaView, idDiffSw,
          idPopHotspot, idScreenList, binding_idTopHotsotLayout, layoutHeader, listFlexTitle,
          listParamsTitle, listTable);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
