/*
 * Binds the car_model_lib_brand_header_layout tree to 22 public typed view references that stay
 * fixed for the binding's lifetime. inflate builds the tree and passes it to bind. bind looks each
 * required view up by id in a fixed order, and the first one not found ends binding with a
 * NullPointerException naming that id's resource. The root LinearLayout is exposed twice, through
 * getRoot() and as carLibHeaderLayout. Adding a view to the layout means adding a matching field,
 * lookup and constructor argument in the same order.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.FixedGridView;
import cn.com.fentara.android.common.widget.FlowLayout;

public final class CarModelLibBrandHeaderLayoutBinding implements ViewBinding {
  /**
   * Same object as carLibHeaderLayout. bind casts the passed view, so the layout root must be a
   * LinearLayout or binding throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adBrandExtend;

  /**
   * A platform GridView, unlike hotBrandGridview, which is the custom FixedGridView class; each
   * lookup's declared type must match the widget in the layout.
   */
  @NonNull
  public final GridView adBrandGridview;

  @NonNull
  public final TextView adBrandTag;

  @NonNull
  public final LinearLayout carLibAdContainer;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field is never the one
   * reported missing.
   */
  @NonNull
  public final LinearLayout carLibHeaderLayout;

  @NonNull
  public final LinearLayout carbrandMoreTermLly;

  /**
   * carserialTv0 to carserialTv5 are six separate required views with ids carserial_tv0 to
   * carserial_tv5, not a collection; each is checked on its own.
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
   * Typed as plain View, so any view carrying this id satisfies bind. The TextView and layout
   * fields would instead throw ClassCastException if the id pointed at another widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final FixedGridView hotBrandGridview;

  @NonNull
  public final TextView hotBrandTitle;

  @NonNull
  public final FlowLayout quickSearchFly;

  @NonNull
  public final LinearLayout quickSearchLly;

  @NonNull
  public final HorizontalScrollView recentBrowseLl;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final TextView visitTitleTv;

  /**
   * Private, so instances come only from bind, which has checked every argument for null; the
   * parameter order must match the argument order of the call in bind.
   */
  private CarModelLibBrandHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adBrandExtend, @NonNull GridView adBrandGridview,
      @NonNull TextView adBrandTag, @NonNull LinearLayout carLibAdContainer,
      @NonNull LinearLayout carLibHeaderLayout, @NonNull LinearLayout carbrandMoreTermLly,
      @NonNull TextView carserialTv0, @NonNull TextView carserialTv1, @NonNull TextView carserialTv2,
      @NonNull TextView carserialTv3, @NonNull TextView carserialTv4, @NonNull TextView carserialTv5,
      @NonNull View divider, @NonNull View divider2, @NonNull View divider3,
      @NonNull FixedGridView hotBrandGridview, @NonNull TextView hotBrandTitle,
      @NonNull FlowLayout quickSearchFly, @NonNull LinearLayout quickSearchLly,
      @NonNull HorizontalScrollView recentBrowseLl, @NonNull View viewLine1,
      @NonNull TextView visitTitleTv) {
    this.rootView = rootView;
    this.adBrandExtend = adBrandExtend;
    this.adBrandGridview = adBrandGridview;
    this.adBrandTag = adBrandTag;
    this.carLibAdContainer = carLibAdContainer;
    this.carLibHeaderLayout = carLibHeaderLayout;
    this.carbrandMoreTermLly = carbrandMoreTermLly;
    this.carserialTv0 = carserialTv0;
    this.carserialTv1 = carserialTv1;
    this.carserialTv2 = carserialTv2;
    this.carserialTv3 = carserialTv3;
    this.carserialTv4 = carserialTv4;
    this.carserialTv5 = carserialTv5;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.hotBrandGridview = hotBrandGridview;
    this.hotBrandTitle = hotBrandTitle;
    this.quickSearchFly = quickSearchFly;
    this.quickSearchLly = quickSearchLly;
    this.recentBrowseLl = recentBrowseLl;
    this.viewLine1 = viewLine1;
    this.visitTitleTv = visitTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelLibBrandHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelLibBrandHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent decides separately
    // whether the root is added, and must be false when parent is null.
    View root = inflater.inflate(R.layout.car_model_lib_brand_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelLibBrandHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out with id still
    // naming the missing view and skips the constructor call.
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

      // The root is taken directly rather than looked up, so id is not updated here, and only the
      // cast can fail at this step.
      LinearLayout carLibHeaderLayout = (LinearLayout) rootView;

      id = R.id.carbrand_more_term_lly;
      LinearLayout carbrandMoreTermLly = ViewBindings.findChildViewById(rootView, id);
      if (carbrandMoreTermLly == null) {
        break missingId;
      }

      // For example, if carserial_tv3 is absent, id is set to it, its lookup returns null, and the
      // message names carserial_tv3 even when views checked later are also missing.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      id = R.id.quick_search_fly;
      FlowLayout quickSearchFly = ViewBindings.findChildViewById(rootView, id);
      if (quickSearchFly == null) {
        break missingId;
      }

      id = R.id.quick_search_lly;
      LinearLayout quickSearchLly = ViewBindings.findChildViewById(rootView, id);
      if (quickSearchLly == null) {
        break missingId;
      }

      id = R.id.recent_browse_ll;
      HorizontalScrollView recentBrowseLl = ViewBindings.findChildViewById(rootView, id);
      if (recentBrowseLl == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.visit_title_tv;
      TextView visitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (visitTitleTv == null) {
        break missingId;
      }

      // Reached only when all 21 id lookups have returned a view.
      return new CarModelLibBrandHeaderLayoutBinding((LinearLayout) rootView, adBrandExtend,
          adBrandGridview, adBrandTag, carLibAdContainer, carLibHeaderLayout, carbrandMoreTermLly,
          carserialTv0, carserialTv1, carserialTv2, carserialTv3, carserialTv4, carserialTv5,
          divider, divider2, divider3, hotBrandGridview, hotBrandTitle, quickSearchFly,
          quickSearchLly, recentBrowseLl, viewLine1, visitTitleTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Throwing
    // here means bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
