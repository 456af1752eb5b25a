/*
 * Binds the car_model_lib_brand_header_layout_night tree with 16 public references: 15 looked up
 * by id under the root, plus the LinearLayout root itself. inflate builds the tree and bind checks
 * each id in a fixed order; the first missing one stops binding with a NullPointerException naming
 * it. Unlike CarModelLibBrandHeaderLayoutBinding, it has no carbrandMoreTermLly, divider2,
 * quickSearchFly, quickSearchLly, recentBrowseLl or viewLine1, so code written against that
 * binding cannot use this one for those views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FixedGridView;

public final class CarModelLibBrandHeaderLayoutNightBinding implements ViewBinding {
  /**
   * Same object as carLibHeaderLayout; bind casts the passed view, so the layout root must be a
   * LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adBrandExtend;

  /**
   * A platform GridView, while hotBrandGridview is the custom FixedGridView; each declared type
   * must match the widget in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridView adBrandGridview;

  @NonNull
  public final TextView adBrandTag;

  @NonNull
  public final LinearLayout carLibAdContainer;

  /**
   * Filled from the root itself rather than by id, so it never triggers the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout carLibHeaderLayout;

  /**
   * Six separate required TextViews, carserial_tv0 to carserial_tv5, each looked up and checked on
   * its own.
   */
  @NonNull
  public final TextView carserialTv0;

  @NonNull
  public final TextView carserialTv1;

  @NonNull
  public final TextView carserialTv2;

  @NonNull
  public final TextView carserialTv3;

  @NonNull
  public final TextView carserialTv4;

  @NonNull
  public final TextView carserialTv5;

  /**
   * divider and divider3 are bound but divider2 is not; as plain Views, they accept any widget
   * carrying these ids.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final FixedGridView hotBrandGridview;

  @NonNull
  public final TextView hotBrandTitle;

  @NonNull
  public final TextView visitTitleTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match the call in bind.
   */
  private CarModelLibBrandHeaderLayoutNightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adBrandExtend, @NonNull GridView adBrandGridview,
      @NonNull TextView adBrandTag, @NonNull LinearLayout carLibAdContainer,
      @NonNull LinearLayout carLibHeaderLayout, @NonNull TextView carserialTv0,
      @NonNull TextView carserialTv1, @NonNull TextView carserialTv2,
      @NonNull TextView carserialTv3, @NonNull TextView carserialTv4, @NonNull TextView carserialTv5,
      @NonNull View divider, @NonNull View divider3, @NonNull FixedGridView hotBrandGridview,
      @NonNull TextView hotBrandTitle, @NonNull TextView visitTitleTv) {
    this.rootView = rootView;
    this.adBrandExtend = adBrandExtend;
    this.adBrandGridview = adBrandGridview;
    this.adBrandTag = adBrandTag;
    this.carLibAdContainer = carLibAdContainer;
    this.carLibHeaderLayout = carLibHeaderLayout;
    this.carserialTv0 = carserialTv0;
    this.carserialTv1 = carserialTv1;
    this.carserialTv2 = carserialTv2;
    this.carserialTv3 = carserialTv3;
    this.carserialTv4 = carserialTv4;
    this.carserialTv5 = carserialTv5;
    this.divider = divider;
    this.divider3 = divider3;
    this.hotBrandGridview = hotBrandGridview;
    this.hotBrandTitle = hotBrandTitle;
    this.visitTitleTv = visitTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibBrandHeaderLayoutNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibBrandHeaderLayoutNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent then adds the
    // root, and requires a non-null parent.
    View root = inflater.inflate(R.layout.car_model_lib_brand_header_layout_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibBrandHeaderLayoutNightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: a null lookup breaks out with id still set to
    // that view's id and skips the constructor.
    missingId: {
      id = R.id.ad_brand_extend;
      TextView adBrandExtend = ViewBindings.findChildViewById(rootView, id);
      if (adBrandExtend == null) {
        break missingId;
      }

      id = R.id.ad_brand_gridview;
      GridView adBrandGridview = ViewBindings.findChildViewById(rootView, id);
      if (adBrandGridview == null) {
        break missingId;
      }

      id = R.id.ad_brand_tag;
      TextView adBrandTag = ViewBindings.findChildViewById(rootView, id);
      if (adBrandTag == null) {
        break missingId;
      }

      id = R.id.car_lib_ad_container;
      LinearLayout carLibAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (carLibAdContainer == null) {
        break missingId;
      }

      // The root is used directly, with no id set, so only the cast can fail at this step.
      LinearLayout carLibHeaderLayout = (LinearLayout) rootView;

      // For example, if carserial_tv0 and divider are both missing, id is carserial_tv0 when the
      // break happens, so only that one is reported.
      id = R.id.carserial_tv0;
      TextView carserialTv0 = ViewBindings.findChildViewById(rootView, id);
      if (carserialTv0 == null) {
        break missingId;
      }

      id = R.id.carserial_tv1;
      TextView carserialTv1 = ViewBindings.findChildViewById(rootView, id);
      if (carserialTv1 == null) {
        break missingId;
      }

      id = R.id.carserial_tv2;
      TextView carserialTv2 = ViewBindings.findChildViewById(rootView, id);
      if (carserialTv2 == null) {
        break missingId;
      }

      id = R.id.carserial_tv3;
      TextView carserialTv3 = ViewBindings.findChildViewById(rootView, id);
      if (carserialTv3 == null) {
        break missingId;
      }

      id = R.id.carserial_tv4;
      TextView carserialTv4 = ViewBindings.findChildViewById(rootView, id);
      if (carserialTv4 == null) {
        break missingId;
      }

      id = R.id.carserial_tv5;
      TextView carserialTv5 = ViewBindings.findChildViewById(rootView, id);
      if (carserialTv5 == null) {
        break missingId;
      }

      // Typed as View, so the lookup's result needs no narrower cast.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.hot_brand_gridview;
      FixedGridView hotBrandGridview = ViewBindings.findChildViewById(rootView, id);
      if (hotBrandGridview == null) {
        break missingId;
      }

      id = R.id.hot_brand_title;
      TextView hotBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotBrandTitle == null) {
        break missingId;
      }

      id = R.id.visit_title_tv;
      TextView visitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (visitTitleTv == null) {
        break missingId;
      }

      // Reached only when all 15 id lookups have returned a view.
      return new CarModelLibBrandHeaderLayoutNightBinding((LinearLayout) rootView, adBrandExtend,
          adBrandGridview, adBrandTag, carLibAdContainer, carLibHeaderLayout, carserialTv0,
          carserialTv1, carserialTv2, carserialTv3, carserialTv4, carserialTv5, divider, divider3,
          hotBrandGridview, hotBrandTitle, visitTitleTv);
    }
    // getResourceName maps the numeric id to its full resource name for the message; throwing
    // means no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
