/*
 * Wraps an inflated find_car_other_parameter_layout tree in one object holding typed references to
 * its root LinearLayout and forty-two child views: fourteen ImageView icons, fourteen
 * FixedGridView grids and fourteen LinearLayout views. Callers either inflate the layout through
 * one of the two inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind resolves every ID once, in a fixed order, and only then calls the private
 * constructor, so an instance never exists with a missing view. The first ID that cannot be found
 * aborts binding with a NullPointerException naming that ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FixedGridView;

public final class FindCarOtherParameterLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so a root of any
   * other type fails with ClassCastException before an instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fourteen ImageView fields from here to baikeZwIcon are looked up first in bind, in this
   * declaration order. Each is final and non-null because bind refuses to construct the object
   * when any lookup returns null.
   */
  @NonNull
  public final ImageView baikeBsxIcon;

  @NonNull
  public final ImageView baikeCarfIcon;

  @NonNull
  public final ImageView baikeCountryIcon;

  @NonNull
  public final ImageView baikeCylinderIcon;

  @NonNull
  public final ImageView baikeCzIcon;

  @NonNull
  public final ImageView baikeEffluentIcon;

  @NonNull
  public final ImageView baikeJqxsIcon;

  @NonNull
  public final ImageView baikeKindIcon;

  @NonNull
  public final ImageView baikePlIcon;

  @NonNull
  public final ImageView baikePzIcon;

  @NonNull
  public final ImageView baikeQdfsIcon;

  @NonNull
  public final ImageView baikeQdlxIcon;

  @NonNull
  public final ImageView baikeRlIcon;

  @NonNull
  public final ImageView baikeZwIcon;

  /**
   * From here the fields come in pairs of a FixedGridView and a LinearLayout sharing a prefix
   * (bsx, carf, country and so on). bind looks them up after all the icons, grid before its
   * LinearLayout partner within each pair.
   */
  @NonNull
  public final FixedGridView bsxGridView;

  @NonNull
  public final LinearLayout bsxTxt;

  @NonNull
  public final FixedGridView carfGridView;

  @NonNull
  public final LinearLayout carfText;

  @NonNull
  public final FixedGridView countryGridView;

  @NonNull
  public final LinearLayout countryText;

  @NonNull
  public final FixedGridView cylinderGridView;

  /**
   * Despite the Tv suffix, both this field and its lookup in bind are typed LinearLayout, so it
   * offers no TextView methods directly.
   */
  @NonNull
  public final LinearLayout cylinderNoTv;

  @NonNull
  public final FixedGridView czGridView;

  @NonNull
  public final LinearLayout czText;

  @NonNull
  public final FixedGridView effluentGridView;

  /**
   * Like cylinderNoTv, this is a LinearLayout despite the Tv suffix.
   */
  @NonNull
  public final LinearLayout effluentStandardTv;

  @NonNull
  public final FixedGridView jqxsGridView;

  @NonNull
  public final LinearLayout jqxsText;

  @NonNull
  public final FixedGridView mkidGridView;

  @NonNull
  public final LinearLayout mkidText;

  @NonNull
  public final FixedGridView plGridView;

  @NonNull
  public final LinearLayout plText;

  @NonNull
  public final FixedGridView pzGridView;

  @NonNull
  public final LinearLayout pzText;

  @NonNull
  public final FixedGridView qdfsGridView;

  @NonNull
  public final LinearLayout qdfsText;

  @NonNull
  public final FixedGridView qdlxGridView;

  @NonNull
  public final LinearLayout qdlxText;

  @NonNull
  public final FixedGridView rlGridView;

  @NonNull
  public final LinearLayout rlText;

  @NonNull
  public final FixedGridView zwGridView;

  @NonNull
  public final LinearLayout zwText;

  /**
   * Only bind calls this private constructor, after every argument has been checked non-null, and
   * it just stores the references. The argument order must match the call in bind exactly, because
   * many neighbouring parameters share a type and a swap would compile without error.
   */
  private FindCarOtherParameterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baikeBsxIcon, @NonNull ImageView baikeCarfIcon,
      @NonNull ImageView baikeCountryIcon, @NonNull ImageView baikeCylinderIcon,
      @NonNull ImageView baikeCzIcon, @NonNull ImageView baikeEffluentIcon,
      @NonNull ImageView baikeJqxsIcon, @NonNull ImageView baikeKindIcon,
      @NonNull ImageView baikePlIcon, @NonNull ImageView baikePzIcon,
      @NonNull ImageView baikeQdfsIcon, @NonNull ImageView baikeQdlxIcon,
      @NonNull ImageView baikeRlIcon, @NonNull ImageView baikeZwIcon,
      @NonNull FixedGridView bsxGridView, @NonNull LinearLayout bsxTxt,
      @NonNull FixedGridView carfGridView, @NonNull LinearLayout carfText,
      @NonNull FixedGridView countryGridView, @NonNull LinearLayout countryText,
      @NonNull FixedGridView cylinderGridView, @NonNull LinearLayout cylinderNoTv,
      @NonNull FixedGridView czGridView, @NonNull LinearLayout czText,
      @NonNull FixedGridView effluentGridView, @NonNull LinearLayout effluentStandardTv,
      @NonNull FixedGridView jqxsGridView, @NonNull LinearLayout jqxsText,
      @NonNull FixedGridView mkidGridView, @NonNull LinearLayout mkidText,
      @NonNull FixedGridView plGridView, @NonNull LinearLayout plText,
      @NonNull FixedGridView pzGridView, @NonNull LinearLayout pzText,
      @NonNull FixedGridView qdfsGridView, @NonNull LinearLayout qdfsText,
      @NonNull FixedGridView qdlxGridView, @NonNull LinearLayout qdlxText,
      @NonNull FixedGridView rlGridView, @NonNull LinearLayout rlText,
      @NonNull FixedGridView zwGridView, @NonNull LinearLayout zwText) {
    this.rootView = rootView;
    this.baikeBsxIcon = baikeBsxIcon;
    this.baikeCarfIcon = baikeCarfIcon;
    this.baikeCountryIcon = baikeCountryIcon;
    this.baikeCylinderIcon = baikeCylinderIcon;
    this.baikeCzIcon = baikeCzIcon;
    this.baikeEffluentIcon = baikeEffluentIcon;
    this.baikeJqxsIcon = baikeJqxsIcon;
    this.baikeKindIcon = baikeKindIcon;
    this.baikePlIcon = baikePlIcon;
    this.baikePzIcon = baikePzIcon;
    this.baikeQdfsIcon = baikeQdfsIcon;
    this.baikeQdlxIcon = baikeQdlxIcon;
    this.baikeRlIcon = baikeRlIcon;
    this.baikeZwIcon = baikeZwIcon;
    this.bsxGridView = bsxGridView;
    this.bsxTxt = bsxTxt;
    this.carfGridView = carfGridView;
    this.carfText = carfText;
    this.countryGridView = countryGridView;
    this.countryText = countryText;
    this.cylinderGridView = cylinderGridView;
    this.cylinderNoTv = cylinderNoTv;
    this.czGridView = czGridView;
    this.czText = czText;
    this.effluentGridView = effluentGridView;
    this.effluentStandardTv = effluentStandardTv;
    this.jqxsGridView = jqxsGridView;
    this.jqxsText = jqxsText;
    this.mkidGridView = mkidGridView;
    this.mkidText = mkidText;
    this.plGridView = plGridView;
    this.plText = plText;
    this.pzGridView = pzGridView;
    this.pzText = pzText;
    this.qdfsGridView = qdfsGridView;
    this.qdfsText = qdfsText;
    this.qdlxGridView = qdlxGridView;
    this.qdlxText = qdlxText;
    this.rlGridView = rlGridView;
    this.rlText = rlText;
    this.zwGridView = zwGridView;
    this.zwText = zwText;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes from the XML are not
   * resolved against any container. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FindCarOtherParameterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static FindCarOtherParameterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout root itself rather
    // than parent. A non-null parent still supplies layout parameters for the root, and attaching
    // is done separately below so that bind receives the layout root.
    View root = inflater.inflate(R.layout.find_car_other_parameter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated root view, which must be a LinearLayout containing all forty-two
   * required child IDs.
   */
  @NonNull
  public static FindCarOtherParameterLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being tried, so after a break it names the view that
    // was missing.
    int id;
    // The labelled block acts as a single failure exit: any null lookup breaks out to the code
    // after the block and skips the constructor call.
    missingId: {
      // findChildViewById returns null when no view with this ID is found under rootView, and each
      // following null check tests exactly that case.
      id = R.id.baike_bsx_icon;
      ImageView baikeBsxIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeBsxIcon == null) {
        break missingId;
      }

      id = R.id.baike_carf_icon;
      ImageView baikeCarfIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeCarfIcon == null) {
        break missingId;
      }

      id = R.id.baike_country_icon;
      ImageView baikeCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeCountryIcon == null) {
        break missingId;
      }

      id = R.id.baike_cylinder_icon;
      ImageView baikeCylinderIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeCylinderIcon == null) {
        break missingId;
      }

      id = R.id.baike_cz_icon;
      ImageView baikeCzIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeCzIcon == null) {
        break missingId;
      }

      id = R.id.baike_effluent_icon;
      ImageView baikeEffluentIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeEffluentIcon == null) {
        break missingId;
      }

      id = R.id.baike_jqxs_icon;
      ImageView baikeJqxsIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeJqxsIcon == null) {
        break missingId;
      }

      id = R.id.baike_kind_icon;
      ImageView baikeKindIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeKindIcon == null) {
        break missingId;
      }

      id = R.id.baike_pl_icon;
      ImageView baikePlIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikePlIcon == null) {
        break missingId;
      }

      id = R.id.baike_pz_icon;
      ImageView baikePzIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikePzIcon == null) {
        break missingId;
      }

      id = R.id.baike_qdfs_icon;
      ImageView baikeQdfsIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeQdfsIcon == null) {
        break missingId;
      }

      id = R.id.baike_qdlx_icon;
      ImageView baikeQdlxIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeQdlxIcon == null) {
        break missingId;
      }

      id = R.id.baike_rl_icon;
      ImageView baikeRlIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeRlIcon == null) {
        break missingId;
      }

      id = R.id.baike_zw_icon;
      ImageView baikeZwIcon = ViewBindings.findChildViewById(rootView, id);
      if (baikeZwIcon == null) {
        break missingId;
      }

      // The grids and their LinearLayout partners are checked only after all fourteen icons. If an
      // icon and a grid are both missing, the icon's ID is the one reported.
      id = R.id.bsxGridView;
      FixedGridView bsxGridView = ViewBindings.findChildViewById(rootView, id);
      if (bsxGridView == null) {
        break missingId;
      }

      id = R.id.bsxTxt;
      LinearLayout bsxTxt = ViewBindings.findChildViewById(rootView, id);
      if (bsxTxt == null) {
        break missingId;
      }

      id = R.id.carfGridView;
      FixedGridView carfGridView = ViewBindings.findChildViewById(rootView, id);
      if (carfGridView == null) {
        break missingId;
      }

      id = R.id.carfText;
      LinearLayout carfText = ViewBindings.findChildViewById(rootView, id);
      if (carfText == null) {
        break missingId;
      }

      id = R.id.countryGridView;
      FixedGridView countryGridView = ViewBindings.findChildViewById(rootView, id);
      if (countryGridView == null) {
        break missingId;
      }

      id = R.id.countryText;
      LinearLayout countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.cylinderGridView;
      FixedGridView cylinderGridView = ViewBindings.findChildViewById(rootView, id);
      if (cylinderGridView == null) {
        break missingId;
      }

      id = R.id.cylinder_no_Tv;
      LinearLayout cylinderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cylinderNoTv == null) {
        break missingId;
      }

      id = R.id.czGridView;
      FixedGridView czGridView = ViewBindings.findChildViewById(rootView, id);
      if (czGridView == null) {
        break missingId;
      }

      id = R.id.czText;
      LinearLayout czText = ViewBindings.findChildViewById(rootView, id);
      if (czText == null) {
        break missingId;
      }

      id = R.id.effluentGridView;
      FixedGridView effluentGridView = ViewBindings.findChildViewById(rootView, id);
      if (effluentGridView == null) {
        break missingId;
      }

      id = R.id.effluent_standard_Tv;
      LinearLayout effluentStandardTv = ViewBindings.findChildViewById(rootView, id);
      if (effluentStandardTv == null) {
        break missingId;
      }

      id = R.id.jqxsGridView;
      FixedGridView jqxsGridView = ViewBindings.findChildViewById(rootView, id);
      if (jqxsGridView == null) {
        break missingId;
      }

      id = R.id.jqxsText;
      LinearLayout jqxsText = ViewBindings.findChildViewById(rootView, id);
      if (jqxsText == null) {
        break missingId;
      }

      id = R.id.mkidGridView;
      FixedGridView mkidGridView = ViewBindings.findChildViewById(rootView, id);
      if (mkidGridView == null) {
        break missingId;
      }

      id = R.id.mkidText;
      LinearLayout mkidText = ViewBindings.findChildViewById(rootView, id);
      if (mkidText == null) {
        break missingId;
      }

      id = R.id.plGridView;
      FixedGridView plGridView = ViewBindings.findChildViewById(rootView, id);
      if (plGridView == null) {
        break missingId;
      }

      id = R.id.plText;
      LinearLayout plText = ViewBindings.findChildViewById(rootView, id);
      if (plText == null) {
        break missingId;
      }

      id = R.id.pzGridView;
      FixedGridView pzGridView = ViewBindings.findChildViewById(rootView, id);
      if (pzGridView == null) {
        break missingId;
      }

      id = R.id.pzText;
      LinearLayout pzText = ViewBindings.findChildViewById(rootView, id);
      if (pzText == null) {
        break missingId;
      }

      id = R.id.qdfsGridView;
      FixedGridView qdfsGridView = ViewBindings.findChildViewById(rootView, id);
      if (qdfsGridView == null) {
        break missingId;
      }

      id = R.id.qdfsText;
      LinearLayout qdfsText = ViewBindings.findChildViewById(rootView, id);
      if (qdfsText == null) {
        break missingId;
      }

      id = R.id.qdlxGridView;
      FixedGridView qdlxGridView = ViewBindings.findChildViewById(rootView, id);
      if (qdlxGridView == null) {
        break missingId;
      }

      id = R.id.qdlxText;
      LinearLayout qdlxText = ViewBindings.findChildViewById(rootView, id);
      if (qdlxText == null) {
        break missingId;
      }

      id = R.id.rlGridView;
      FixedGridView rlGridView = ViewBindings.findChildViewById(rootView, id);
      if (rlGridView == null) {
        break missingId;
      }

      id = R.id.rlText;
      LinearLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.zwGridView;
      FixedGridView zwGridView = ViewBindings.findChildViewById(rootView, id);
      if (zwGridView == null) {
        break missingId;
      }

      id = R.id.zwText;
      LinearLayout zwText = ViewBindings.findChildViewById(rootView, id);
      if (zwText == null) {
        break missingId;
      }

      // Reached only when all forty-two lookups succeeded. The cast to LinearLayout is the last
      // check and throws ClassCastException if rootView is another type.
      return new FindCarOtherParameterLayoutBinding((LinearLayout) rootView, baikeBsxIcon,
          baikeCarfIcon, baikeCountryIcon, baikeCylinderIcon, baikeCzIcon, baikeEffluentIcon,
          baikeJqxsIcon, baikeKindIcon, baikePlIcon, baikePzIcon, baikeQdfsIcon, baikeQdlxIcon,
          baikeRlIcon, baikeZwIcon, bsxGridView, bsxTxt, carfGridView, carfText, countryGridView,
          countryText, cylinderGridView, cylinderNoTv, czGridView, czText, effluentGridView,
          effluentStandardTv, jqxsGridView, jqxsText, mkidGridView, mkidText, plGridView, plText,
          pzGridView, pzText, qdfsGridView, qdfsText, qdlxGridView, qdlxText, rlGridView, rlText,
          zwGridView, zwText);
    }
    // getResourceName turns the numeric ID into its full resource name of the form
    // package:type/entry. For example, if only bsxGridView were absent, id would equal
    // R.id.bsxGridView here and the message would end in id/bsxGridView.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so nothing in the signatures forces
    // callers to catch it. No partially bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
