/*
 * Holds typed references to the views of the app_search_general_carserial layout so callers can
 * reach them without doing their own lookups. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind looks up each required id under that root in a fixed
 * order and stops at the first id that is absent. When every lookup succeeds, bind passes all the
 * views to the private constructor, which stores them in final fields; the root is kept privately
 * and returned by getRoot. A binding never changes after construction and always refers to the
 * tree it was built from.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.search.ui.SearchResultListView;

/**
 * Instances can only be made by bind, because the constructor is private; both inflate overloads
 * also go through bind, so every binding has passed the full set of lookups.
 */
public final class AppSearchGeneralCarserialBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns it, and llSearchCarserial holds
   * the very same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null by construction, because bind throws before calling the
   * constructor if any lookup fails.
   */
  @NonNull
  public final TextView articleExpertTv;

  @NonNull
  public final TextView articleSerialTv;

  @NonNull
  public final TextView articleTagTv;

  @NonNull
  public final LinearLayout carSerialContainer;

  @NonNull
  public final LinearLayout carSerialRelated;

  @NonNull
  public final TextView carSerialTv;

  @NonNull
  public final FrameLayout flDiscount;

  @NonNull
  public final FrameLayout flParam;

  @NonNull
  public final FrameLayout flPicture;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final LinearLayout llBrandArticle;

  @NonNull
  public final LinearLayout llBrandTag;

  @NonNull
  public final LinearLayout llCar;

  @NonNull
  public final LinearLayout llCarModel;

  @NonNull
  public final LinearLayout llExpertArticle;

  /**
   * This field is not looked up by id. bind assigns the root view itself here, so this field and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llSearchCarserial;

  @NonNull
  public final SearchResultListView lvBrandArticle;

  @NonNull
  public final SearchResultListView lvBrandCarserail;

  @NonNull
  public final SearchResultListView lvBrandRelated;

  @NonNull
  public final SearchResultListView lvExpertArticle;

  @NonNull
  public final SearchResultListView lvSeriesList;

  @NonNull
  public final SearchResultListView lvTagArticle;

  @NonNull
  public final SearchResultListView lvTopic;

  @NonNull
  public final LinearLayout searchBrandVideoLl;

  @NonNull
  public final SearchResultListView searchBrandVideoLv;

  @NonNull
  public final TextView searchBrandVideoTv;

  @NonNull
  public final LinearLayout searchMarketLl;

  @NonNull
  public final SearchResultListView searchMarketLv;

  @NonNull
  public final TextView searchMarketTv;

  @NonNull
  public final LinearLayout searchTopicLl;

  @NonNull
  public final TextView searchTopicTv;

  /**
   * This and the other tv* fields typed RelativeLayout are looked up with that type, so the layout
   * must use a RelativeLayout, or a subclass of it, for these ids.
   */
  @NonNull
  public final RelativeLayout tvAllSeries;

  @NonNull
  public final RelativeLayout tvBrandAllSerail;

  @NonNull
  public final RelativeLayout tvBrandAllSerailRelated;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final RelativeLayout tvMoreArticle;

  @NonNull
  public final RelativeLayout tvMoreExpertArticle;

  @NonNull
  public final RelativeLayout tvMoreMarket;

  @NonNull
  public final RelativeLayout tvMoreTag;

  @NonNull
  public final RelativeLayout tvMoreTopic;

  @NonNull
  public final RelativeLayout tvMoreVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared as plain View, so the view1 lookup accepts any widget class the layout uses for that
   * id; viewRelated works the same way.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewRelated;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share a type, so
   * swapping two of the same type would still compile but would store the wrong views in the
   * fields.
   */
  private AppSearchGeneralCarserialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleExpertTv, @NonNull TextView articleSerialTv,
      @NonNull TextView articleTagTv, @NonNull LinearLayout carSerialContainer,
      @NonNull LinearLayout carSerialRelated, @NonNull TextView carSerialTv,
      @NonNull FrameLayout flDiscount, @NonNull FrameLayout flParam, @NonNull FrameLayout flPicture,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivCar, @NonNull LinearLayout llBrandArticle,
      @NonNull LinearLayout llBrandTag, @NonNull LinearLayout llCar,
      @NonNull LinearLayout llCarModel, @NonNull LinearLayout llExpertArticle,
      @NonNull LinearLayout llSearchCarserial, @NonNull SearchResultListView lvBrandArticle,
      @NonNull SearchResultListView lvBrandCarserail, @NonNull SearchResultListView lvBrandRelated,
      @NonNull SearchResultListView lvExpertArticle, @NonNull SearchResultListView lvSeriesList,
      @NonNull SearchResultListView lvTagArticle, @NonNull SearchResultListView lvTopic,
      @NonNull LinearLayout searchBrandVideoLl,
      @NonNull SearchResultListView searchBrandVideoLv, @NonNull TextView searchBrandVideoTv,
      @NonNull LinearLayout searchMarketLl, @NonNull SearchResultListView searchMarketLv,
      @NonNull TextView searchMarketTv, @NonNull LinearLayout searchTopicLl,
      @NonNull TextView searchTopicTv, @NonNull RelativeLayout tvAllSeries,
      @NonNull RelativeLayout tvBrandAllSerail, @NonNull RelativeLayout tvBrandAllSerailRelated,
      @NonNull TextView tvKind, @NonNull RelativeLayout tvMoreArticle,
      @NonNull RelativeLayout tvMoreExpertArticle, @NonNull RelativeLayout tvMoreMarket,
      @NonNull RelativeLayout tvMoreTag, @NonNull RelativeLayout tvMoreTopic,
      @NonNull RelativeLayout tvMoreVideo, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull View view1, @NonNull View viewRelated) {
    // Only stores the references and does no checks of its own; it relies on bind having already
    // verified each of them.
    this.rootView = rootView;
    this.articleExpertTv = articleExpertTv;
    this.articleSerialTv = articleSerialTv;
    this.articleTagTv = articleTagTv;
    this.carSerialContainer = carSerialContainer;
    this.carSerialRelated = carSerialRelated;
    this.carSerialTv = carSerialTv;
    this.flDiscount = flDiscount;
    this.flParam = flParam;
    this.flPicture = flPicture;
    this.flVideo = flVideo;
    this.ivCar = ivCar;
    this.llBrandArticle = llBrandArticle;
    this.llBrandTag = llBrandTag;
    this.llCar = llCar;
    this.llCarModel = llCarModel;
    this.llExpertArticle = llExpertArticle;
    this.llSearchCarserial = llSearchCarserial;
    this.lvBrandArticle = lvBrandArticle;
    this.lvBrandCarserail = lvBrandCarserail;
    this.lvBrandRelated = lvBrandRelated;
    this.lvExpertArticle = lvExpertArticle;
    this.lvSeriesList = lvSeriesList;
    this.lvTagArticle = lvTagArticle;
    this.lvTopic = lvTopic;
    this.searchBrandVideoLl = searchBrandVideoLl;
    this.searchBrandVideoLv = searchBrandVideoLv;
    this.searchBrandVideoTv = searchBrandVideoTv;
    this.searchMarketLl = searchMarketLl;
    this.searchMarketLv = searchMarketLv;
    this.searchMarketTv = searchMarketTv;
    this.searchTopicLl = searchTopicLl;
    this.searchTopicTv = searchTopicTv;
    this.tvAllSeries = tvAllSeries;
    this.tvBrandAllSerail = tvBrandAllSerail;
    this.tvBrandAllSerailRelated = tvBrandAllSerailRelated;
    this.tvKind = tvKind;
    this.tvMoreArticle = tvMoreArticle;
    this.tvMoreExpertArticle = tvMoreExpertArticle;
    this.tvMoreMarket = tvMoreMarket;
    this.tvMoreTag = tvMoreTag;
    this.tvMoreTopic = tvMoreTopic;
    this.tvMoreVideo = tvMoreVideo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.view1 = view1;
    this.viewRelated = viewRelated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view the binding was built on, which is the top-level LinearLayout of the
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static AppSearchGeneralCarserialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent to build LayoutParams from and is
    // attached nowhere; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchGeneralCarserialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root rather than the parent. A
    // non-null parent still supplies LayoutParams for the root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.app_search_general_carserial, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If an id is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static AppSearchGeneralCarserialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out past the return with id still holding the id
    // that failed, so the first missing view in this order is the one reported. For example, if
    // both tv_kind and tv_price were absent, only tv_kind is named in the exception.
    missingId: {
      id = R.id.article_expert_tv;
      // findChildViewById returns a generic type inferred from the variable. A view of another
      // class under this id therefore fails with ClassCastException at this assignment, not with
      // the missing-view error.
      TextView articleExpertTv = ViewBindings.findChildViewById(rootView, id);
      if (articleExpertTv == null) {
        break missingId;
      }

      id = R.id.article_serial_tv;
      TextView articleSerialTv = ViewBindings.findChildViewById(rootView, id);
      if (articleSerialTv == null) {
        break missingId;
      }

      id = R.id.article_tag_tv;
      TextView articleTagTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTagTv == null) {
        break missingId;
      }

      id = R.id.car_serial_container;
      LinearLayout carSerialContainer = ViewBindings.findChildViewById(rootView, id);
      if (carSerialContainer == null) {
        break missingId;
      }

      id = R.id.car_serial_related;
      LinearLayout carSerialRelated = ViewBindings.findChildViewById(rootView, id);
      if (carSerialRelated == null) {
        break missingId;
      }

      id = R.id.car_serial_tv;
      TextView carSerialTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialTv == null) {
        break missingId;
      }

      id = R.id.fl_discount;
      FrameLayout flDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flDiscount == null) {
        break missingId;
      }

      id = R.id.fl_param;
      FrameLayout flParam = ViewBindings.findChildViewById(rootView, id);
      if (flParam == null) {
        break missingId;
      }

      id = R.id.fl_picture;
      FrameLayout flPicture = ViewBindings.findChildViewById(rootView, id);
      if (flPicture == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ll_brand_article;
      LinearLayout llBrandArticle = ViewBindings.findChildViewById(rootView, id);
      if (llBrandArticle == null) {
        break missingId;
      }

      id = R.id.ll_brand_tag;
      LinearLayout llBrandTag = ViewBindings.findChildViewById(rootView, id);
      if (llBrandTag == null) {
        break missingId;
      }

      id = R.id.ll_car;
      LinearLayout llCar = ViewBindings.findChildViewById(rootView, id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.ll_car_model;
      LinearLayout llCarModel = ViewBindings.findChildViewById(rootView, id);
      if (llCarModel == null) {
        break missingId;
      }

      id = R.id.ll_expert_article;
      LinearLayout llExpertArticle = ViewBindings.findChildViewById(rootView, id);
      if (llExpertArticle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, but only after the sixteen lookups above it have all succeeded.
      LinearLayout llSearchCarserial = (LinearLayout) rootView;

      id = R.id.lv_brand_article;
      SearchResultListView lvBrandArticle = ViewBindings.findChildViewById(rootView, id);
      if (lvBrandArticle == null) {
        break missingId;
      }

      id = R.id.lv_brand_carserail;
      SearchResultListView lvBrandCarserail = ViewBindings.findChildViewById(rootView, id);
      if (lvBrandCarserail == null) {
        break missingId;
      }

      id = R.id.lv_brand_related;
      SearchResultListView lvBrandRelated = ViewBindings.findChildViewById(rootView, id);
      if (lvBrandRelated == null) {
        break missingId;
      }

      id = R.id.lv_expert_article;
      SearchResultListView lvExpertArticle = ViewBindings.findChildViewById(rootView, id);
      if (lvExpertArticle == null) {
        break missingId;
      }

      id = R.id.lv_series_list;
      SearchResultListView lvSeriesList = ViewBindings.findChildViewById(rootView, id);
      if (lvSeriesList == null) {
        break missingId;
      }

      id = R.id.lv_tag_article;
      SearchResultListView lvTagArticle = ViewBindings.findChildViewById(rootView, id);
      if (lvTagArticle == null) {
        break missingId;
      }

      id = R.id.lv_topic;
      SearchResultListView lvTopic = ViewBindings.findChildViewById(rootView, id);
      if (lvTopic == null) {
        break missingId;
      }

      id = R.id.search_brand_video_ll;
      LinearLayout searchBrandVideoLl = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandVideoLl == null) {
        break missingId;
      }

      id = R.id.search_brand_video_lv;
      SearchResultListView searchBrandVideoLv = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandVideoLv == null) {
        break missingId;
      }

      id = R.id.search_brand_video_tv;
      TextView searchBrandVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandVideoTv == null) {
        break missingId;
      }

      id = R.id.search_market_ll;
      LinearLayout searchMarketLl = ViewBindings.findChildViewById(rootView, id);
      if (searchMarketLl == null) {
        break missingId;
      }

      id = R.id.search_market_lv;
      SearchResultListView searchMarketLv = ViewBindings.findChildViewById(rootView, id);
      if (searchMarketLv == null) {
        break missingId;
      }

      id = R.id.search_market_tv;
      TextView searchMarketTv = ViewBindings.findChildViewById(rootView, id);
      if (searchMarketTv == null) {
        break missingId;
      }

      id = R.id.search_topic_ll;
      LinearLayout searchTopicLl = ViewBindings.findChildViewById(rootView, id);
      if (searchTopicLl == null) {
        break missingId;
      }

      id = R.id.search_topic_tv;
      TextView searchTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTopicTv == null) {
        break missingId;
      }

      id = R.id.tv_all_series;
      RelativeLayout tvAllSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSeries == null) {
        break missingId;
      }

      id = R.id.tv_brand_all_serail;
      RelativeLayout tvBrandAllSerail = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandAllSerail == null) {
        break missingId;
      }

      id = R.id.tv_brand_all_serail_related;
      RelativeLayout tvBrandAllSerailRelated = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandAllSerailRelated == null) {
        break missingId;
      }

      id = R.id.tv_kind;
      TextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tv_more_article;
      RelativeLayout tvMoreArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreArticle == null) {
        break missingId;
      }

      id = R.id.tv_more_expert_article;
      RelativeLayout tvMoreExpertArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreExpertArticle == null) {
        break missingId;
      }

      id = R.id.tv_more_market;
      RelativeLayout tvMoreMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMarket == null) {
        break missingId;
      }

      id = R.id.tv_more_tag;
      RelativeLayout tvMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTag == null) {
        break missingId;
      }

      id = R.id.tv_more_topic;
      RelativeLayout tvMoreTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTopic == null) {
        break missingId;
      }

      id = R.id.tv_more_video;
      RelativeLayout tvMoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreVideo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The lookups for view1 and view_related are typed plain View, so they can fail only because
      // the view is absent, never because of its class.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_related;
      View viewRelated = ViewBindings.findChildViewById(rootView, id);
      if (viewRelated == null) {
        break missingId;
      }

      // Reached only when all 45 lookups found their views. The root is cast again for the
      // rootView parameter, and llSearchCarserial passes the same object a second time.
      return new AppSearchGeneralCarserialBinding((LinearLayout) rootView, articleExpertTv,
          articleSerialTv, articleTagTv, carSerialContainer, carSerialRelated, carSerialTv,
          flDiscount, flParam, flPicture, flVideo, ivCar, llBrandArticle, llBrandTag, llCar,
          llCarModel, llExpertArticle, llSearchCarserial, lvBrandArticle, lvBrandCarserail,
          lvBrandRelated, lvExpertArticle, lvSeriesList, lvTagArticle, lvTopic, searchBrandVideoLl,
          searchBrandVideoLv, searchBrandVideoTv, searchMarketLl, searchMarketLv, searchMarketTv,
          searchTopicLl, searchTopicTv, tvAllSeries, tvBrandAllSerail, tvBrandAllSerailRelated,
          tvKind, tvMoreArticle, tvMoreExpertArticle, tvMoreMarket, tvMoreTag, tvMoreTopic,
          tvMoreVideo, tvName, tvPrice, view1, viewRelated);
    }
    // Reached only through a break. id holds the last id tried, which getResourceName turns into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding exists on failure: the views already found lived only in the block's
    // locals and are dropped with the thrown exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
