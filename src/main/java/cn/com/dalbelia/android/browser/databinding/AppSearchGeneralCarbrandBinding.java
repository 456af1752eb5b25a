/*
 * Inflates or wraps the car-brand search layout, a LinearLayout root with twenty-one public views.
 * These are six TextViews, five LinearLayouts, five SearchResultListView lists, four
 * RelativeLayouts and one plain View. Both inflate overloads reach bind, which finds twenty of
 * them by ID among the root's descendants. It takes llSearchCarbrand from the root itself, then
 * builds the holder in a single constructor call. The first lookup that returns null stops binding
 * with a NullPointerException naming that ID, so a returned instance has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.search.ui.SearchResultListView;

public final class AppSearchGeneralCarbrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleExpertTv;

  @NonNull
  public final TextView articleSerialTv;

  @NonNull
  public final TextView articleTagTv;

  @NonNull
  public final TextView carSerialTv;

  @NonNull
  public final LinearLayout llBrandArticle;

  @NonNull
  public final LinearLayout llBrandTag;

  @NonNull
  public final LinearLayout llExpertArticle;

  /**
   * The same object as rootView. bind assigns it by casting the root rather than searching, so
   * this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout llSearchCarbrand;

  @NonNull
  public final SearchResultListView lvBrandArticle;

  @NonNull
  public final SearchResultListView lvBrandCarserail;

  @NonNull
  public final SearchResultListView lvExpertArticle;

  @NonNull
  public final SearchResultListView lvTagArticle;

  @NonNull
  public final LinearLayout searchBrandTopicLl;

  @NonNull
  public final SearchResultListView searchBrandTopicLv;

  @NonNull
  public final TextView searchBrandTopicTv;

  @NonNull
  public final RelativeLayout tvBrandAllSerail;

  @NonNull
  public final RelativeLayout tvMoreArticle;

  @NonNull
  public final RelativeLayout tvMoreExpertArticle;

  @NonNull
  public final RelativeLayout tvMoreTag;

  /**
   * Unlike tvMoreArticle, tvMoreExpertArticle and tvMoreTag, which are RelativeLayouts, this is a
   * TextView. Code that handles the four entries alike must allow for the different type.
   */
  @NonNull
  public final TextView tvMoreTopic;

  /**
   * Only its presence is required. It is held as a plain View with no subclass type.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Many
   * parameters share a type, so the argument order in bind must match this list exactly: a swapped
   * pair would still compile but fill the wrong fields.
   */
  private AppSearchGeneralCarbrandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleExpertTv, @NonNull TextView articleSerialTv,
      @NonNull TextView articleTagTv, @NonNull TextView carSerialTv,
      @NonNull LinearLayout llBrandArticle, @NonNull LinearLayout llBrandTag,
      @NonNull LinearLayout llExpertArticle, @NonNull LinearLayout llSearchCarbrand,
      @NonNull SearchResultListView lvBrandArticle, @NonNull SearchResultListView lvBrandCarserail,
      @NonNull SearchResultListView lvExpertArticle, @NonNull SearchResultListView lvTagArticle,
      @NonNull LinearLayout searchBrandTopicLl,
      @NonNull SearchResultListView searchBrandTopicLv,
      @NonNull TextView searchBrandTopicTv, @NonNull RelativeLayout tvBrandAllSerail,
      @NonNull RelativeLayout tvMoreArticle, @NonNull RelativeLayout tvMoreExpertArticle,
      @NonNull RelativeLayout tvMoreTag, @NonNull TextView tvMoreTopic, @NonNull View view1) {
    this.rootView = rootView;
    this.articleExpertTv = articleExpertTv;
    this.articleSerialTv = articleSerialTv;
    this.articleTagTv = articleTagTv;
    this.carSerialTv = carSerialTv;
    this.llBrandArticle = llBrandArticle;
    this.llBrandTag = llBrandTag;
    this.llExpertArticle = llExpertArticle;
    this.llSearchCarbrand = llSearchCarbrand;
    this.lvBrandArticle = lvBrandArticle;
    this.lvBrandCarserail = lvBrandCarserail;
    this.lvExpertArticle = lvExpertArticle;
    this.lvTagArticle = lvTagArticle;
    this.searchBrandTopicLl = searchBrandTopicLl;
    this.searchBrandTopicLv = searchBrandTopicLv;
    this.searchBrandTopicTv = searchBrandTopicTv;
    this.tvBrandAllSerail = tvBrandAllSerail;
    this.tvMoreArticle = tvMoreArticle;
    this.tvMoreExpertArticle = tvMoreExpertArticle;
    this.tvMoreTag = tvMoreTag;
    this.tvMoreTopic = tvMoreTopic;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSearchGeneralCarbrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSearchGeneralCarbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is always the LinearLayout root that bind
    // casts. attachToParent is carried out by the addView call below instead.
    View root = inflater.inflate(R.layout.app_search_general_carbrand, parent, false);
    // When attachToParent is true, parent must be non-null. The binding returned still wraps the
    // item root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchGeneralCarbrandBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this labelled block with id holding the ID it
    // tried. Checks run in the order written, so if both tv_more_tag and view1 were missing, only
    // tv_more_tag would be reported.
    missingId: {
      id = R.id.article_expert_tv;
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

      id = R.id.car_serial_tv;
      TextView carSerialTv = ViewBindings.findChildViewById(rootView, id);
      if (carSerialTv == null) {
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

      id = R.id.ll_expert_article;
      LinearLayout llExpertArticle = ViewBindings.findChildViewById(rootView, id);
      if (llExpertArticle == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so this field is filled by casting
      // the root directly. If the root is not a LinearLayout, this cast throws ClassCastException
      // before the remaining lookups run.
      LinearLayout llSearchCarbrand = (LinearLayout) rootView;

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

      id = R.id.lv_expert_article;
      SearchResultListView lvExpertArticle = ViewBindings.findChildViewById(rootView, id);
      if (lvExpertArticle == null) {
        break missingId;
      }

      id = R.id.lv_tag_article;
      SearchResultListView lvTagArticle = ViewBindings.findChildViewById(rootView, id);
      if (lvTagArticle == null) {
        break missingId;
      }

      id = R.id.search_brand_topic_ll;
      LinearLayout searchBrandTopicLl = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandTopicLl == null) {
        break missingId;
      }

      id = R.id.search_brand_topic_lv;
      SearchResultListView searchBrandTopicLv = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandTopicLv == null) {
        break missingId;
      }

      id = R.id.search_brand_topic_tv;
      TextView searchBrandTopicTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandTopicTv == null) {
        break missingId;
      }

      id = R.id.tv_brand_all_serail;
      RelativeLayout tvBrandAllSerail = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandAllSerail == null) {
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

      id = R.id.tv_more_tag;
      RelativeLayout tvMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTag == null) {
        break missingId;
      }

      // Assigned as a TextView, while the other tv_more entries above are RelativeLayouts. If the
      // layout element's type differs, this assignment throws ClassCastException rather than the
      // missing-view error.
      id = R.id.tv_more_topic;
      TextView tvMoreTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTopic == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The first argument and
      // llSearchCarbrand are the same root view.
      return new AppSearchGeneralCarbrandBinding((LinearLayout) rootView, articleExpertTv,
          articleSerialTv, articleTagTv, carSerialTv, llBrandArticle, llBrandTag, llExpertArticle,
          llSearchCarbrand, lvBrandArticle, lvBrandCarserail, lvExpertArticle, lvTagArticle,
          searchBrandTopicLl, searchBrandTopicLv, searchBrandTopicTv, tvBrandAllSerail,
          tvMoreArticle, tvMoreExpertArticle, tvMoreTag, tvMoreTopic, view1);
    }
    // Runs only after a break, with id set to the first ID whose lookup returned null. For
    // example, this is view1 if every earlier view exists but that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
