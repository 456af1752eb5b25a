/*
 * Binds a chat-style list of car-assistant items in a RecyclerView. Each AssistantCarItemModel's
 * integer type picks a layout from the array given to the base adapter and a branch of bindView,
 * which fills that layout from the matching sub-object of the item. Many branches build nested
 * horizontal or vertical RecyclerViews with a new child adapter on every bind. Types 12 and 15
 * turn a RecyclerView into a pager through PagerSnapHelper. Links in the HTML text of jump-page
 * items go through textClickListener to jump, which matches custom-scheme URLs and starts the
 * matching activity; most of those routes cast mContext to Activity.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.model.SerialsEntity;
import cn.com.fentara.android.browser.module.aicar.CarScoreView;
import cn.com.fentara.android.browser.module.aicar.TagLayout;
import cn.com.fentara.android.browser.module.information.newcar.NewCarHeaderActivity;
import cn.com.fentara.android.browser.module.information.video.VideoListActivity;
import cn.com.fentara.android.browser.module.informationcenter.util.ClickableTextUtil;
import cn.com.fentara.android.browser.module.intelligentcar.DealerValueViewAdapter;
import cn.com.fentara.android.browser.module.intelligentcar.DealerViewList;
import cn.com.fentara.android.browser.module.intelligentcar.OnRecyclerItemClickListener;
import cn.com.fentara.android.browser.module.intelligentcar.RadarViewBean;
import cn.com.fentara.android.browser.module.intelligentcar.RadarViews;
import cn.com.fentara.android.browser.module.intelligentcar.RecyclerViewPageChangeListenerHelper;
import cn.com.fentara.android.browser.module.intelligentcar.UseStrategyValueViewAdapter;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.hotsalelist.HotSaleActivity;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialArticleActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.FixedListView;
import cn.com.fentara.android.common.widget.PcMainPagerIndicator;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

/**
 * Item types run from 0 to 16. Types 4 and 13 only show their static layout, and the other types
 * bind their data inside bindView or in the helper methods and inner adapters below.
 */
public class CarAssistantAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel> {
    private Context mContext;
    private Paint mFPaint = new Paint();

    private CarAssitantParamContentItemAdapter carAssitantParamContentItemAdapter = null;
    /**
     * Set to 10dp and 8dp in pixels by loadContentItemsLayout each time it runs. They are used as
     * the left and top margins of the configuration chips that method adds.
     */
    private int mPaddingSize;
    private int mPaddingSizeTop;
    /**
     * Left margin of the comparison chips. disPlaySplos14 sets it before it calls
     * disPlaySpotItem14, which reads it, so that order has to stay.
     */
    private int mPaddingSize14;

    private static final String PRICE_BEFORE_TAG = "";
    private static final String PRICE_DOWN_TAG = "↓";
    private static final String PRICE_TAG = "万";
    private CarAssistantActivity.IAssistantProgressDialog iProgressDialog = null;

    public CarAssistantAdapter(Context ctx, List<AssistantCarItemModel> data) {
        // The layouts are listed in the order of the type numbers handled in bindView. For
        // example, entry 3 is the select-car layout bound by the type-3 branch, and entry 15 is
        // the use-strategy layout bound by the type-15 branch. Adding a type means adding a layout
        // at the matching position and a matching bindView branch.
        super(ctx, data, new int[]{R.layout.assistant_item_text,
                R.layout.assistant_item_jumppage, R.layout.assistant_item_findcar,
                R.layout.ai_select_car_item, R.layout.assistant_item_text, R.layout.assistant_item_discount, R.layout.assistant_item_serialparam, R.layout.assistant_item_param7, R.layout.assistant_item_elec8, R.layout.assistant_item_serialprice, R.layout.assistant_item_serialprice_cal10, R.layout.assistant_item_serialprice_bankcal11, R.layout.assistant_item_serialprice_dealer12, R.layout.assistant_item_carseriessale,
                R.layout.assistant_item_carseries_compare, R.layout.assistant_item_usestrategy, R.layout.assistant_item_maintain});
        // Kept for inflating chips, building child adapters and starting activities from jump.
        // Most of those routes cast it to Activity, so the adapter needs an Activity context.
        mContext = ctx;
    }


    @Override
    public int getItemViewType(int position) {
        // The view type is the model's own type number, which keeps holders of different layouts
        // from being recycled into each other. With no data list it reports 0, the plain-text
        // type.
        return mData == null ? 0 : mData.get(position).getType();
    }

    @Override
    protected void bindView(BaseRecycleViewHolder holder, final int position, final AssistantCarItemModel data) {
        // Every branch reads only the sub-object of the model that matches its type, and most
        // dereference it without a null check. So a model must carry the sub-object for its own
        // type, for example getAssistantParamModel() for type 7.
        if (data.getType() == 0) {
            holder.setTextView(R.id.tv_text, data.getText());
        } else if (data.getType() == 1) {
            // Type 1 shows text that contains HTML links leading to other pages.
            final AssistantCarItemModel.AssistantJumpPage assistantJumpPage = data.getAssistantCarItem().getAssistantJumpPage();
            String text = assistantJumpPage.getText();
            // First sets the text with the tags stripped. It then hands the raw HTML to
            // ClickableTextUtil together with textClickListener, whose callback sends the clicked
            // tag to jump.
            holder.setTextView(R.id.tv_jump_link, Html.fromHtml(text).toString());
            ClickableTextUtil.addHtmlText((TextView) holder.getView(R.id.tv_jump_link), text, textClickListener);
        } else if (data.getType() == 2) {
            // find Car
            final AssistantCarItemModel.AssistantFindCar2 assistantFindCar2 = data.getAssistantCarItem().getAssistantFindCar2();
            // Type 2 builds three horizontal lists: option chips, candidate models, and a
            // two-level tag row. Each gets a new adapter and layout manager on every bind.
            ArrayList<AssistantCarItemModel.Opt> opts = assistantFindCar2.getOpts();
            final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_opts);
            // Made visible explicitly because a recycled holder may come from an earlier bind.
            recyclerView.setVisibility(View.VISIBLE);
            AssistantFindCarOpt adapter = new AssistantFindCarOpt(mContext, opts, R.layout.assistant_findcar_opt_item);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            RecyclerView rv_models = ((RecyclerView) holder.getView(R.id.rv_models));
            AssistantCarItemModel.AssistantFindCarValue value = assistantFindCar2.getValue();
            // The models list is bound only when the item has a value. Otherwise rv_models is not
            // touched in this bind.
            if (value != null) {
                ArrayList<AssistantCarItemModel.AssistantFindCarModel> list = value.getList();
                AssistantFindCarModelAdapter assistantFindCarModelAdapter = new AssistantFindCarModelAdapter(mContext, list, R.layout.assistant_findcar_model_item);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
                linearLayoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
                rv_models.setLayoutManager(linearLayoutManager1);
                rv_models.setAdapter(assistantFindCarModelAdapter);
            }
            final RecyclerView rv_tags = ((RecyclerView) holder.getView(R.id.rv_tags));
            final RelativeLayout re_tagtwo = (RelativeLayout) holder.getView(R.id.re_tagtwo);
            ImageView iv_left = (ImageView) holder.getView(R.id.iv_left);
            final RecyclerView rv_tags_two = ((RecyclerView) holder.getView(R.id.rv_tags_two));
            // The tag row is reset to the first level on every bind. A recycled holder may still
            // show the second level from a tag the user clicked earlier.
            rv_tags.setVisibility(View.VISIBLE);
            re_tagtwo.setVisibility(View.GONE);
            //返回一级标签
            iv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rv_tags.setVisibility(View.VISIBLE);
                    re_tagtwo.setVisibility(View.GONE);
                }
            });
            LinearLayoutManager linearLayoutManagerTag = new LinearLayoutManager(mContext);
            linearLayoutManagerTag.setOrientation(OrientationHelper.HORIZONTAL);
            ArrayList<AssistantCarItemModel.FindCarTags2> tags = assistantFindCar2.getTags();
            // The first-level tag adapter and its layout manager are attached only when tags is
            // non-empty.
            if (tags != null && tags.size() > 0) {
                AssistantFindCarTagAdapter assistantFindCarTagAdapter = new AssistantFindCarTagAdapter(mContext, tags, R.layout.shape_tag_white_radius4_32dp_layout);
                assistantFindCarTagAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener<AssistantCarItemModel.FindCarTags2>() {
                    @Override
                    public void onItemClick(int Position, AssistantCarItemModel.FindCarTags2 data) {
                        // Clicking a first-level tag switches to the second level only when the
                        // tag's clist has at least one entry. A new second-level adapter is then
                        // built from that clist. A null or empty clist leaves the row unchanged.
                        if (data != null) {
                            ArrayList<AssistantCarItemModel.Clist2> clist = data.getClist();
                            if (clist != null && (clist == null || clist.size() > 0)) {
                                rv_tags.setVisibility(View.GONE);
                                re_tagtwo.setVisibility(View.VISIBLE);
                                AssistantFindCarTagTwoAdapter twoTagAdapter = new AssistantFindCarTagTwoAdapter(mContext, clist, R.layout.shape_tag_white_radius4_32dp_layout);
                                LinearLayoutManager linearLayoutManagerTag2 = new LinearLayoutManager(mContext);
                                linearLayoutManagerTag2.setOrientation(OrientationHelper.HORIZONTAL);
                                rv_tags_two.setLayoutManager(linearLayoutManagerTag2);
                                rv_tags_two.setAdapter(twoTagAdapter);
                            }
                        }
                    }
                });
                rv_tags.setLayoutManager(linearLayoutManagerTag);
                rv_tags.setAdapter(assistantFindCarTagAdapter);
            }

        } else if (data.getType() == 3) {
            // select Car
            final TagLayout tagLayout = (TagLayout) holder.getView(R.id.comment);
            CarScoreView carScoreView = (CarScoreView) holder.getView(R.id.score_content);
            // Type 3 renders one recommended car series: image, name and price, optional discount,
            // sales rank, advantage text, exterior, interior and parameter entries, comment tags,
            // and a five-part score.
            final SerialsEntity serialsEntity = data.getAssistantCarItem().getSerialsEntity();
            holder.setImageResUrl(com.welnerio.R.id.image, serialsEntity.getBaiPic());
            holder.setTextView(R.id.name, serialsEntity.getSerialName());
            holder.setTextView(R.id.price, serialsEntity.getPrice());
            // The like and dislike controls of this layout are always hidden in this list.
            holder.getView(R.id.item_like).setVisibility(View.GONE);
            holder.getView(R.id.item_dislike).setVisibility(View.GONE);
            // A positive discount is shown followed by the 万 unit (ten thousand). A zero or
            // negative discount hides the field.
            if (serialsEntity.getModelDiscount() > 0) {
                holder.getView(R.id.discount).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.discount, serialsEntity.getModelDiscount() + "万");
            } else {
                holder.getView(R.id.discount).setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(serialsEntity.getSaleText())) {
                // An empty sales text makes the rank INVISIBLE, which keeps its space in the
                // layout. The other optional fields here use GONE and collapse.
                holder.getView(R.id.rank).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.rank).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.rank, serialsEntity.getSaleText());
            }
            if (TextUtils.isEmpty(serialsEntity.getAdvantage())) {
                holder.getView(R.id.recommend_content).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.recommend_content).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.recommend_content, serialsEntity.getAdvantage());
            }
            if (TextUtils.isEmpty(serialsEntity.getAppearFullviewLink())) {
                holder.getView(R.id.outside).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.outside).setVisibility(View.VISIBLE);
                // The series entity is attached as the tag of the exterior view, and likewise for
                // interior and params below. Each is shown only when its link or sale models
                // exist, so a visible view always has its entity attached.
                holder.getView(R.id.outside).setTag(serialsEntity);
            }
            if (TextUtils.isEmpty(serialsEntity.getFullviewLink())) {
                holder.getView(R.id.inside).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.inside).setVisibility(View.VISIBLE);
                holder.getView(R.id.inside).setTag(serialsEntity);
            }
            if (serialsEntity.getSaleModels() != null && serialsEntity.getSaleModels().size() > 0) {
                holder.getView(R.id.params).setVisibility(View.VISIBLE);
                holder.getView(R.id.params).setTag(serialsEntity);
            } else {
                holder.getView(R.id.params).setVisibility(View.GONE);
            }
            tagLayout.setData(serialsEntity.getCommentTags());
            // Passes the overall average and then the power, configuration, comfort and space
            // averages, in that order.
            carScoreView.setData(serialsEntity.getAverageScore(),
                    serialsEntity.getAveragePowerScore(),
                    serialsEntity.getAverageConfigurationScore(),
                    serialsEntity.getAverageComfortableScore(),
                    serialsEntity.getAverageSpaceScore());
        } else if (data.getType() == 4) {
            //此类型不绑定数据
        } else if (data.getType() == 5) {
            final ImageView ivSerialImg = (ImageView) holder.getView(R.id.iv_serial_img);
            final TextView tv_serialname = (TextView) holder.getView(R.id.tv_serialname);
            final TextView tv_salecount = (TextView) holder.getView(R.id.tv_salecount);
            final TextView tv_area = (TextView) holder.getView(R.id.tv_area);
            final TextView tv_reducePriceRange = (TextView) holder.getView(R.id.tv_reducePriceRange);
            final TextView tvMoreDiscount = (TextView) holder.getView(R.id.tv_more_discount);
            final FixedListView lv_discount_child = (FixedListView) holder.getView(R.id.lv_discount_child);
            final RecyclerView ques_recycle = (RecyclerView) holder.getView(R.id.ques_recycle);
            // Type 5 shows discounts for one series. When the value is null, none of its views are
            // updated in this bind.
            AssistantCarItemModel.AssistantDiscountSerialModel value = data.getAssistantCarItem().getAssistantDiscount().getValue();
            if (value != null) {
                //设置车系名字
                tv_serialname.setText(value.getSerialName());
                tv_area.setText(value.getArea());
                tv_salecount.setText(value.getOnSaleNumber());
                tv_reducePriceRange.setText(value.getReducePriceRange());
                holder.setImageResUrl(R.id.iv_serial_img, value.getBaiPic());
                ArrayList<AssistantCarItemModel.AssistantDiscountModel> list = value.getList();
                if (list != null) {
                    // The per-model discount rows go into a FixedListView through
                    // CarAssitantDiscountChildAdapter. This happens only when the list is not
                    // null.
                    CarAssitantDiscountChildAdapter assitantDiscountChildAdapter = new CarAssitantDiscountChildAdapter(mContext, list);
                    lv_discount_child.setAdapter(assitantDiscountChildAdapter);
                }
                ArrayList<AssistantCarItemModel.Tag> tags = value.getTags();
                // The question tags of types 5, 6 and 7 are rendered the same way: a horizontal
                // QuesAdapter list, which is hidden when there are no tags.
                if (tags != null && tags.size() > 0) {
                    ques_recycle.setVisibility(View.VISIBLE);
                    QuesAdapter adapter = new QuesAdapter(mContext, tags, R.layout.questio_tag_item);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
                    ques_recycle.setLayoutManager(linearLayoutManager);
                    ques_recycle.setAdapter(adapter);
                } else {
                    ques_recycle.setVisibility(View.GONE);
                }
            }
        } else if (data.getType() == 6) {
            final ImageView ivSerialImg = (ImageView) holder.getView(R.id.iv_serial_img);
            final TextView tv_serialname = (TextView) holder.getView(R.id.tv_serialname);
            final TextView tv_price = (TextView) holder.getView(R.id.tv_price);
            final TextView tvMoreParam = (TextView) holder.getView(R.id.tv_more_param);
            final TextView tv_quetext = (TextView) holder.getView(R.id.tv_quetext);
            final RecyclerView ques_recycle = (RecyclerView) holder.getView(R.id.ques_recycle);
            // Type 6 shows serial parameters: name, price, image, the first technology tag, and
            // question tags.
            final AssistantCarItemModel.AssistantParamSerialModel value = data.getAssistantCarItem().getAssistantParamSerial().getValue();
            if (value != null) {
                tv_serialname.setText(value.getSerialName());
                tv_price.setText(value.getPrice());
                ArrayList<AssistantCarItemModel.StringTags> techtags = value.getTechtags();
                if (techtags != null && techtags.size() > 0) {
                    // Only the name of the first technology tag is displayed, even when the list
                    // holds more.
                    tv_quetext.setText(techtags.get(0).getName());
                }
                holder.setImageResUrl(R.id.iv_serial_img, value.getBaiPic());
            }
            // Reading the tags only from a non-null value means a missing value hides the question
            // row instead of showing stale chips.
            ArrayList<AssistantCarItemModel.Tag> tags = value != null ? value.getTags() : null;
            if (tags != null && tags.size() > 0) {
                ques_recycle.setVisibility(View.VISIBLE);
                QuesAdapter adapter = new QuesAdapter(mContext, tags, R.layout.questio_tag_item);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
                ques_recycle.setLayoutManager(linearLayoutManager);
                ques_recycle.setAdapter(adapter);
            } else {
                ques_recycle.setVisibility(View.GONE);
            }
        } else if (data.getType() == 7) {
            //车型参数
            final ImageView ivSerialImg = (ImageView) holder.getView(R.id.iv_serial_img);
            final TextView tv_serialname = (TextView) holder.getView(R.id.tv_serialname);
            final TextView tv_price = (TextView) holder.getView(R.id.tv_price);
            final TextView tv_spot_tip = (TextView) holder.getView(R.id.tv_spot_tip);
            final RecyclerView ques_recycle = (RecyclerView) holder.getView(R.id.ques_recycle);
            FlexboxLayout flowLayout = (FlexboxLayout) holder.getView(R.id.fl_spot);
            // Type 7 shows model parameters. Its configuration items become flex-wrapped chips
            // under a tip label.
            final AssistantCarItemModel.AssistantParamModelContent value = data.getAssistantCarItem().getAssistantParamModel().getValue();
            if (value != null) {
                tv_serialname.setText(value.getSerialName());
                tv_price.setText(value.getPrice());
                holder.setImageResUrl(R.id.iv_serial_img, value.getBaiPic());
                ArrayList<AssistantCarItemModel.Tag> tags = value.getTags();
                if (tags != null && tags.size() > 0) {
                    ques_recycle.setVisibility(View.VISIBLE);
                    QuesAdapter adapter = new QuesAdapter(mContext, tags, R.layout.questio_tag_item);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
                    ques_recycle.setLayoutManager(linearLayoutManager);
                    ques_recycle.setAdapter(adapter);
                } else {
                    ques_recycle.setVisibility(View.GONE);
                }
                // The chips and their tip label are shown or hidden together.
                // loadContentItemsLayout clears the old chips before adding the new ones.
                if (flowLayout != null && value.getConfitems() != null && value.getConfitems().size() > 0) {
                    loadContentItemsLayout(flowLayout, value.getConfitems());
                    flowLayout.setVisibility(View.VISIBLE);
                    tv_spot_tip.setVisibility(View.VISIBLE);
                } else {
                    flowLayout.setVisibility(View.GONE);
                    tv_spot_tip.setVisibility(View.GONE);
                }
            }

        } else if (data.getType() == 8) {
            //新能源车价格
            final ImageView ivSerialImg = (ImageView) holder.getView(R.id.iv_serial_img);
            final TextView tv_serialname = (TextView) holder.getView(R.id.tv_serialname);
            final TextView tv_price = (TextView) holder.getView(R.id.tv_price);
            final TextView tvSpotTip = (TextView) holder.getView(R.id.tv_spot_tip);
            final TextView tvGuideprice = (TextView) holder.getView(R.id.tv_guideprice);
            LinearLayout llSpot = (LinearLayout) holder.getView(R.id.ll_spot);
            final RecyclerView rv_models = (RecyclerView) holder.getView(R.id.rv_models);

            // Type 8 shows a new-energy car's official price, the reference price after subsidy,
            // and a vertical list of subsidised models.
            AssistantCarItemModel.NewElecCarSubsidyValue value = data.getAssistantCarItem().getNewElecCarSubsidy8().getValue();
            if (value != null) {
                tv_serialname.setText(value.getSerialName());
                // The label 官方价 ("official price") is prepended to the price.
                tv_price.setText("官方价：" + value.getBtPrice());
                holder.setImageResUrl(R.id.iv_serial_img, value.getBaiPic());
                // The subsidy price row is first shown or hidden by whether a guide price exists.
                if (!TextUtils.isEmpty(value.getGuidePrice())) {
                    holder.getView(R.id.ll_spot).setVisibility(View.VISIBLE);
                    holder.setTextView(R.id.tv_spot_tip, "补贴后的参考价： ");
                    holder.setTextView(R.id.tv_guideprice, value.getGuidePrice());
                } else {
                    holder.getView(R.id.ll_spot).setVisibility(View.GONE);
                }
                //补贴
                ArrayList<AssistantCarItemModel.NewElecCarSubsidyModel> models = value.getModels();
                // The ll_spot visibility is decided again here, so it ends up following the models
                // list rather than the guide price. For example, a guide price with no models
                // leaves ll_spot hidden and shows tv_none_butie instead.
                if (models != null && models.size() > 0) {
                    rv_models.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_quetext).setVisibility(View.VISIBLE);
                    holder.getView(R.id.re_more).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_none_butie).setVisibility(View.GONE);
                    holder.getView(R.id.ll_spot).setVisibility(View.VISIBLE);
                    AssistantElecModelAdapter adapter = new AssistantElecModelAdapter(mContext, models, R.layout.item_assistant_elec_child);
                    rv_models.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
                    rv_models.setAdapter(adapter);
                } else {
                    rv_models.setVisibility(View.GONE);
                    holder.getView(R.id.tv_quetext).setVisibility(View.GONE);
                    holder.getView(R.id.re_more).setVisibility(View.GONE);
                    holder.getView(R.id.tv_none_butie).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_spot).setVisibility(View.GONE);
                }
            }
        } else if (data.getType() == 9) {
            // 经销商价格
            final ImageView ivSerialImg = (ImageView) holder.getView(R.id.iv_serial_img);
            final TextView tv_serialname = (TextView) holder.getView(R.id.tv_serialname);
            final TextView tv_price = (TextView) holder.getView(R.id.tv_price);
            final RecyclerView rv_models = (RecyclerView) holder.getView(R.id.rv_models);
            TextView tvDealerTip = (TextView) holder.getView(R.id.tv_dealer_tip);
            final TextView tv_dealerprice = (TextView) holder.getView(R.id.tv_dealerprice);
            TextView tv_onsalecount = (TextView) holder.getView(R.id.tv_onsalecount);
            LinearLayout llDealerprice = (LinearLayout) holder.getView(R.id.ll_dealerprice);
            // Type 9 shows dealer prices: name, price, image, dealer price, on-sale count, and a
            // vertical list of model prices.
            AssistantCarItemModel.AssistantBuyCarValue assistantBuyCarValue = data.getAssistantCarItem().getAssistantBuyCar9().getValue();
            if (assistantBuyCarValue != null) {
                tv_serialname.setText(assistantBuyCarValue.getSerialName());
                tv_price.setText(assistantBuyCarValue.getPrice());
                holder.setImageResUrl(R.id.iv_serial_img, assistantBuyCarValue.getBaiPic());
                tv_dealerprice.setText(assistantBuyCarValue.getDealerPrice());
                tv_onsalecount.setText(assistantBuyCarValue.getOnSaleNumber());
                //车型
                ArrayList<AssistantCarItemModel.AssistantBuyCarValueModel> models1 = assistantBuyCarValue.getModels();
                // The model price list is shown only when it has entries, with a new
                // AssistantSerialPriceAdapter each bind.
                if (models1 != null && models1.size() > 0) {
                    rv_models.setVisibility(View.VISIBLE);
                    AssistantSerialPriceAdapter adapter = new AssistantSerialPriceAdapter(mContext, models1, R.layout.item_assistant_serialprice_child);
                    rv_models.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
                    rv_models.setAdapter(adapter);
                } else {
                    rv_models.setVisibility(View.GONE);
                }
            }
        } else if (data.getType() == 10) {
            //汽车贷款 试算
            final ImageView ivSerialImg = (ImageView) holder.getView(R.id.iv_serial_img);
            final TextView tv_serialname = (TextView) holder.getView(R.id.tv_serialname);
            final TextView tv_modelname = (TextView) holder.getView(R.id.tv_modelname);
            final TextView tvTolprice = (TextView) holder.getView(R.id.tv_tolprice);
            RelativeLayout reDetail = (RelativeLayout) holder.getView(R.id.re_detail);
            TextView tvLPrice = (TextView) holder.getView(R.id.tv_l_price);
            TextView tvBCost = (TextView) holder.getView(R.id.tv_b_cost);
            TextView tvBx = (TextView) holder.getView(R.id.tv_bx);
            // Types 10 and 11 are loan-calculation cards. Here only the serial name, model name
            // and image are filled from the value.
            AssistantCarItemModel.AssistantCarLoanValue assistantCarLoanValue = data.getAssistantCarItem().getAssistantCarLoan10().getValue();
            if (assistantCarLoanValue != null) {
                tv_serialname.setText(assistantCarLoanValue.getSerialName());
                tv_modelname.setText(assistantCarLoanValue.getModelName());
                holder.setImageResUrl(R.id.iv_serial_img, assistantCarLoanValue.getBaiPic());
            }
        } else if (data.getType() == 11) {
            //汽车贷款 试算
            final ImageView ivSerialImg = (ImageView) holder.getView(R.id.iv_serial_img);
            final TextView tv_serialname = (TextView) holder.getView(R.id.tv_serialname);
            final TextView tv_modelname = (TextView) holder.getView(R.id.tv_modelname);
            final TextView tvTolprice = (TextView) holder.getView(R.id.tv_tolprice);
            RelativeLayout reDetail = (RelativeLayout) holder.getView(R.id.re_detail);
            TextView tvLPrice = (TextView) holder.getView(R.id.tv_l_price);
            TextView tvBCost = (TextView) holder.getView(R.id.tv_b_cost);
            TextView tvTotalprice = (TextView) holder.getView(R.id.tv_totalprice);
            // Reads getAssistantCarLoan11 rather than getAssistantCarLoan10 as the type-10 branch
            // does. Otherwise the binding is identical.
            AssistantCarItemModel.AssistantCarLoanValue value11 = data.getAssistantCarItem().getAssistantCarLoan11().getValue();
            if (value11 != null) {
                tv_serialname.setText(value11.getSerialName());
                tv_modelname.setText(value11.getModelName());
                holder.setImageResUrl(R.id.iv_serial_img, value11.getBaiPic());
            }

        } else if (data.getType() == 12) {
            //经销商列表
            final PcMainPagerIndicator indicator = (PcMainPagerIndicator) holder.getView(R.id.indicator);
            TextView tvNear = (TextView) holder.getView(R.id.tv_near);
            TextView tvDiscounter = (TextView) holder.getView(R.id.tv_discounter);
            RecyclerView viewpager = (RecyclerView) holder.getView(R.id.viewpager);
            int type = 0;
            AssistantCarItemModel.AssistantDealerValue value = data.getAssistantCarItem().getAssistantDealer12().getValue();
            // Type 12 pages horizontally through dealer lists. PagerSnapHelper makes each fling
            // stop on a whole page.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            // attachToRecyclerView throws IllegalStateException if the RecyclerView already has an
            // OnFlingListener. A recycled holder still has the one attached by the previous bind's
            // snap helper, so it is cleared first.
            viewpager.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(viewpager);

            if (value != null) {
                ArrayList<AssistantCarItemModel.AssistantDealerValueModel> list = value.getList();
                // The same value is added twice, so the pager gets two pages. DealerViewAdapter
                // binds each page from that value's list.
                ArrayList<AssistantCarItemModel.AssistantDealerValue> datas = new ArrayList<>();
                datas.add(value);
                datas.add(value);
                if (value != null && type == 0) {
                    DealerViewAdapter dealerViewAdapter = new DealerViewAdapter(mContext, datas, R.layout.assistant_item_dealer_child);
                    viewpager.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
                    viewpager.setAdapter(dealerViewAdapter);
                }
            }

        } else if (data.getType() == 13) {
            //此类型不绑定数据
        } else if (data.getType() == 14) {
            // Type 14 fills a series-comparison card: a radar chart, a RadarViews widget and two
            // groups of feature chips.
            AssistantCarItemModel.AssistantConpareValue value = data.getAssistantCarItem().getAssistantCompare14().getValue();
            RadarView radarView = (RadarView) holder.getView(R.id.radarView);
            // Shown by the RadarView when it has no data.
            radarView.setEmptyHint("无数据");
            List<Integer> res = new ArrayList<>();

            // Configures eight vertices: eight icons, eight labels, and one layer colour. Each of
            // the two data series below also holds eight values.
            Collections.addAll(res, R.drawable.delete, R.drawable.delete, R.drawable.delete, R.drawable.delete,
                    R.drawable.delete, R.drawable.delete, R.drawable.delete, R.drawable.delete);
            List<String> strs = new ArrayList<>();
            Collections.addAll(strs, "text1", "text2", "text3", "text4", "text5", "text6", "text7", "text8");
            List<Integer> rColors = new ArrayList<>();
            Collections.addAll(rColors, R.color.green_bg);
            radarView.setVertexIconResid(res);
            radarView.setLayerColor(rColors);
            radarView.setVertexText(strs);
            List<Float> values = new ArrayList<>();
            Collections.addAll(values, 3f, 6f, 2f, 7f, 5f, 1f, 9f, 3.0f);
            RadarData dataT = new RadarData(values);
            // Clears the series from an earlier bind before adding new ones, so a recycled chart
            // does not stack series.
            radarView.clearRadarData();
            radarView.addData(dataT);
            List<Float> values2 = new ArrayList<>();
            Collections.addAll(values2, 7f, 1f, 4f, 2f, 8f, 3f, 4f, 6.0f);
            // Only the second series draws its value labels: white text at 10dp, with a 1dp line
            // width.
            RadarData data2 = new RadarData(values2);
            data2.setValueTextEnable(true);
            data2.setVauleTextColor(Color.WHITE);
            data2.setValueTextSize(DisplayUtils.convertDIP2PX(mContext, 10));
            data2.setLineWidth(DisplayUtils.dip2px(mContext, 1));
            radarView.addData(data2);

            RadarViews radarViews = (RadarViews) holder.getView(R.id.radar);

            ArrayList<RadarViewBean> datas = new ArrayList<>();
            datas.add(new RadarViewBean("a", 10));
            datas.add(new RadarViewBean("b", 20));
            datas.add(new RadarViewBean("c", 30));
            datas.add(new RadarViewBean("d", 40));
            datas.add(new RadarViewBean("e", 50));
            datas.add(new RadarViewBean("f", 60));
            if (value != null) {
                value.getList();
            }

            FlexboxLayout flexboxLayout1 = (FlexboxLayout) holder.getView(R.id.flsplot1);
            FlexboxLayout flexboxLayout2 = (FlexboxLayout) holder.getView(R.id.flsplot2);
            TextView tvNodata1 = (TextView) holder.getView(R.id.tv_nodata1);
            TextView tvNodata2 = (TextView) holder.getView(R.id.tv_nodata2);
            // Fills the two chip groups and toggles their no-data labels. See disPlaySplos14 for
            // the arrays it uses.
            disPlaySplos14(flexboxLayout1, flexboxLayout2, tvNodata1, tvNodata2);
        } else if (data.getType() == 15) {
            //车系用途策略
            final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_usestrategy);
            final View vPage1 = holder.getView(R.id.v_page1);
            final View vPage2 = holder.getView(R.id.v_page2);
            View viewTmp1 = vPage1;
            View viewTmp2 = vPage2;

            PagerSnapHelper snapHelper = new PagerSnapHelper();
            // Scroll listeners accumulate across binds, so the old page-change listener is removed
            // before a new one is added below. Without this, several listeners would update the
            // page dots after a rebind.
            recyclerView.clearOnScrollListeners();
            // Cleared so the new snap helper can attach. SnapHelper refuses a RecyclerView that
            // already has an OnFlingListener.
            recyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(recyclerView);
            // When the value is null, the RecyclerView keeps its old adapter and gets no new
            // scroll listener.
            AssistantCarItemModel.AssistantUseStrateValue value = data.getAssistantCarItem().getAssistantUseStrate15().getValue();
            UseStatePageAdapter useStatePageAdapter = null;
            int type = 0;
            if (value != null) {
                ArrayList<AssistantCarItemModel.AssistantUseStrateValue> assistantUseStrateValues = new ArrayList<>();
                ArrayList<AssistantCarItemModel.AssistantUseStrateValueModel> itemlist = value.getItemlist();
                if (assistantUseStrateValues != null) {
                    assistantUseStrateValues.clear();
                }
                // An empty or null item list adds no page, so the adapter below gets an empty page
                // list.
                if (itemlist != null && itemlist.size() > 0) {
                    int size = itemlist.size();
                    // 每页最多 8 项，超出部分放在第二页
                    if (size > 0 && size <= 8) {
                        AssistantCarItemModel.AssistantUseStrateValue valueTmp1 = new AssistantCarItemModel.AssistantUseStrateValue();
                        valueTmp1.setItemlist(itemlist);
                        assistantUseStrateValues.add(valueTmp1);
                        viewTmp1.setBackgroundResource(R.drawable.shape_usestrate_page_selected);
                    } else {
                        ArrayList<AssistantCarItemModel.AssistantUseStrateValueModel> itemlistTmp1 = new ArrayList<>();

                        // The loop assumes at least 8 items, which holds because this branch runs
                        // only for sizes above 8.
                        for (int i = 0; i < 8; i++) {
                            itemlistTmp1.add(itemlist.get(i));
                        }
                        AssistantCarItemModel.AssistantUseStrateValue valueTmp1 = new AssistantCarItemModel.AssistantUseStrateValue();
                        valueTmp1.setItemlist(itemlistTmp1);
                        assistantUseStrateValues.add(valueTmp1);

                        ArrayList<AssistantCarItemModel.AssistantUseStrateValueModel> itemlistTmp2 = new ArrayList<>();
                        for (int i = 8; i < itemlist.size(); i++) {
                            itemlistTmp2.add(itemlist.get(i));
                        }
                        AssistantCarItemModel.AssistantUseStrateValue valueTmp2 = new AssistantCarItemModel.AssistantUseStrateValue();
                        valueTmp2.setItemlist(itemlistTmp2);
                        assistantUseStrateValues.add(valueTmp2);

                        viewTmp1.setBackgroundResource(R.drawable.shape_usestrate_page_selected);
                        viewTmp2.setBackgroundResource(R.drawable.shape_usestrate_page_default);
                    }
                }
                // RecyclerViewPageChangeListenerHelper uses the snap helper to report the settled
                // page. Only onPageSelected acts.
                recyclerView.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    }

                    // Only two indicator views exist, so positions 0 and 1 are the only ones
                    // mapped. Any other position leaves the indicators unchanged.
                    @Override
                    public void onPageSelected(int position) {
                        Log.e("assistant", "选中" + position);
                        if (position == 0) {
                            vPage1.setBackgroundResource(R.drawable.shape_usestrate_page_selected);
                            vPage2.setBackgroundResource(R.drawable.shape_usestrate_page_default);
                        } else if (position == 1) {
                            vPage1.setBackgroundResource(R.drawable.shape_usestrate_page_default);
                            vPage2.setBackgroundResource(R.drawable.shape_usestrate_page_selected);
                        }
                    }
                }));
                // A new page adapter and horizontal layout manager are created each bind from the
                // pages built above.
                if (type == 0) {
                    useStatePageAdapter = new UseStatePageAdapter(mContext, assistantUseStrateValues, R.layout.assistant_item_usestrate_child);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
                    recyclerView.setAdapter(useStatePageAdapter);
                } else
                    useStatePageAdapter.notifyDataSetChanged();

            }

        } else if (data.getType() == 16) {
            //养车技巧
            holder.setTextView(R.id.tv_maintain, data.getText());
        }
    }

    /**
     * 加载所有contentItem节点
     *
     * @param flowLayout
     * @param contentItems
     */
    private void loadContentItemsLayout(FlexboxLayout flowLayout, ArrayList<AssistantCarItemModel.ContentItem> contentItems) {
        // Removes chips from a previous bind first, so a recycled FlexboxLayout does not show
        // duplicates.
        flowLayout.removeAllViews();
        // The margins are recomputed from dp on each call, and the shared fields hold the latest
        // values.
        mPaddingSize = DisplayUtils.convertDIP2PX(mContext, 10);
        mPaddingSizeTop = DisplayUtils.convertDIP2PX(mContext, 8);
        int screenWidth = Env.screenWidth;
        if (contentItems != null && !contentItems.isEmpty()) {
            View view;
            FlexboxLayout.LayoutParams layoutParams;
            int lenC = contentItems.size();
            for (int i = 0; i < lenC; i++) {
                // Inflated without a parent, so the layout root's params are not applied. Explicit
                // WRAP_CONTENT FlexboxLayout params are set on the view before it is added.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_param_contentitem, null);
                layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                // Each chip gets a 10dp left margin and an 8dp top margin, which space the chips
                // across wrapped lines.
                layoutParams.leftMargin = mPaddingSize;
                layoutParams.topMargin = mPaddingSizeTop;
                TextView textView = (TextView) view.findViewById(R.id.tv_item);
                textView.setText(contentItems.get(i).getTitle());
                view.setLayoutParams(layoutParams);
                flowLayout.addView(view);
            }
        }
    }

    /**
     * 经销商分页适配器
     */
    private final class DealerViewAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.AssistantDealerValue> {
        private LayoutInflater inflater;
        private Context mContext;
        private DealerValueViewAdapter dealerValueViewAdapter;
        private ArrayList<AssistantCarItemModel.AssistantDealerValue> assistantDealerValueModels;
        private int type = 0;
        DealerViewList dealerViewList1;
        DealerViewList dealerViewList2;
        View view1 = null;
        View view2 = null;
        private View[] views = new View[2];

        /**
         * Keeps the page list and a LayoutInflater for the context. Page binding happens in
         * bindView.
         */
        public DealerViewAdapter(Context ctx, ArrayList<AssistantCarItemModel.AssistantDealerValue> data, int layoutId) {
            super(ctx, data, layoutId);
            assistantDealerValueModels = data;
            mContext = ctx;

            inflater = LayoutInflater.from(mContext);
            views[0] = dealerViewList1;
            views[1] = dealerViewList2;
        }

        public DealerViewAdapter(Context ctx, ArrayList<AssistantCarItemModel.AssistantDealerValue> data, int[] layoutId) {
            super(ctx, data, layoutId);
            mContext = ctx;
            assistantDealerValueModels = assistantDealerValueModels;

            inflater = LayoutInflater.from(mContext);
            views[0] = dealerViewList1;
            views[1] = dealerViewList2;
        }

        @Override
        protected void bindView(BaseRecycleViewHolder holder, int position, AssistantCarItemModel.AssistantDealerValue data) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_models);
            ArrayList<AssistantCarItemModel.AssistantDealerValueModel> list = data.getList();
            DealerValueViewAdapter dealerValueViewAdapter = new DealerValueViewAdapter(mContext, list, R.layout.assistant_item_dealer_child_item);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
            recyclerView.setAdapter(dealerValueViewAdapter);

        }

    }


    /**
     * Adds one chip per string to the given FlexboxLayout. Only a left margin of mPaddingSize14 is
     * applied, unlike loadContentItemsLayout, which also adds a top margin. It does not clear the
     * layout, so callers remove old views first. A null array or layout adds nothing.
     */
    private void disPlaySpotItem14(FlexboxLayout flexboxLayout, String[] strs) {
        View view;
        FlexboxLayout.LayoutParams layoutParams;
        if (strs != null && flexboxLayout != null) {
            for (int i = 0; i < strs.length; i++) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_param_contentitem, null);
                layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = mPaddingSize14;
                TextView textView = (TextView) view.findViewById(R.id.tv_item);
                textView.setText(strs[i]);
                view.setLayoutParams(layoutParams);
                flexboxLayout.addView(view);
            }
        }
    }

    /**
     * 车系用 车系对比正负页面
     *
     * @param flexboxLayout1
     * @param flexboxLayout2
     */
    private void disPlaySplos14(FlexboxLayout flexboxLayout1, FlexboxLayout flexboxLayout2, TextView tvNotData1, TextView tvNotData2) {
        // Two chip groups. A non-empty array fills its flex layout and hides the matching no-data
        // text; a null or empty array does the reverse. With the arrays set here, group one shows
        // five chips and group two shows its no-data text.
        String[] str1 = {"ABS防抱死", "并线辅助", "夜市系统", "自适应巡航", "无钥匙启动系统"};
        String[] str2 = null;
        // Must be set before disPlaySpotItem14 runs, because that method reads it for each chip's
        // left margin.
        mPaddingSize14 = DisplayUtils.convertDIP2PX(mContext, 10);

        // Each layout is cleared before it is filled, so rebinding a recycled holder does not
        // duplicate chips.
        if (flexboxLayout1 != null) {
            flexboxLayout1.removeAllViews();
            if (str1 != null && str1.length > 0) {
                disPlaySpotItem14(flexboxLayout1, str1);
                tvNotData1.setVisibility(View.GONE);
                flexboxLayout1.setVisibility(View.VISIBLE);
            } else {
                tvNotData1.setVisibility(View.VISIBLE);
                flexboxLayout1.setVisibility(View.GONE);
            }
        }
        if (flexboxLayout2 != null) {
            flexboxLayout2.removeAllViews();
            if (str2 != null && str2.length > 0) {
                disPlaySpotItem14(flexboxLayout2, str2);
                tvNotData2.setVisibility(View.GONE);
                flexboxLayout2.setVisibility(View.VISIBLE);
            } else {
                tvNotData2.setVisibility(View.VISIBLE);
                flexboxLayout2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the tag of the link clicked in a type-1 item and forwards it unchanged to jump as a
     * URL.
     */
    private ClickableTextUtil.OnTextClickListener textClickListener = new ClickableTextUtil.OnTextClickListener() {
        @Override
        public void onTextClick(String tag) {
            jump(tag);
        }
    };


    /**
     * 根据url跳转
     *
     * @param url
     */
    private void jump(String url) {
        // URL prefixes are tested in the order below with contains, so the first matching route
        // wins. An empty or null URL, or one that matches no prefix, starts nothing.
        if (!TextUtils.isEmpty(url)) {
            // Expects the form prefix + "123?isSerial=1". The part before '?' gives the id 123,
            // and the query is decoded into a Bundle by CarService.decodeUrl.
            if (url.contains("pcautobrowser://serial-Photo-more/")) {
                //车系图片更多
                String str1 = url.substring(0, url.indexOf("?"));
                String id = str1.replace("pcautobrowser://serial-Photo-more/", "");
                String str2 = url.replace(str1 + "?", "");
                Bundle bundle1 = null;
                if (str2 != null) {
                    bundle1 = CarService.decodeUrl(str2);
                    // Decides whether the photo page opens for a series or for a single model.
                    String isSerial = bundle1.getString("isSerial");//判断当前子页面是车系还是车型
                    String typeId = bundle1.getString("typeId");//typeId 当前子页面对应的id
                    Bundle bundle = new Bundle();
                    if (isSerial != null) {
                        // "1" passes the id as carSerialId with the series source name; any other
                        // non-null value passes it as carModelId. A missing isSerial starts no
                        // activity.
                        if (isSerial.equals("1")) {
                            bundle.putString("carSerialId", id);
                            bundle.putString("where", "CarSerialActivity");

                        } else {
                            bundle.putString("carModelId", id);
                            bundle.putString("where", "CarModelAactivity");
                        }

                        IntentUtils.startActivity((Activity) mContext, CarPhotoAllActivity.class, bundle);
                    }
                }
            } else if (url.contains("pcautobrowser://serial-detailCover/")) {
                //跳转图片详情
                String str1 = url.substring(0, url.indexOf("?"));
                String id = str1.replace("pcautobrowser://serial-detailCover/", "");
                String str2 = url.replace(str1 + "?", "");
                Bundle bundle1 = null;
                if (str2 != null) {
                    bundle1 = CarService.decodeUrl(str2);
                    String carSerialId = id;//车系id
                    String detailModelId = bundle1.getString("detailModelId");
                    String screenImgUrl = bundle1.getString("screenImgUrl");
                    Bundle bundle = new Bundle();
                    bundle.putString("carSerialId", carSerialId);
                    bundle.putString("detailModelId", detailModelId);
                    bundle.putString("screenImgUrl", screenImgUrl);
                    IntentUtils.startActivity((Activity) mContext, PhotosScreenBigImageActivity.class, bundle);
                }
            } else if (url.contains("pcautobrowser://serial-list-video/")) {
                //跳转视频列表
                String id = url.replace("pcautobrowser://serial-list-video/", "");
                Intent intent = new Intent(mContext, VideoListActivity.class);
                // Builds the list request with kindId, a page size of 20 and viewCount=true. The
                // result is passed as the "url" extra.
                intent.putExtra("url", UrlBuilder.url(Urls.RECOMMEND_VIDEO_LIST_URL)
                        .param("kindId", id)
                        .param("pageSize", 20)
                        .param("viewCount", true)
                        .build());
                // Starts the video list with type 1. It uses mContext directly rather than the
                // Activity cast of most other routes.
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
            } else if (url.contains("pcautobrowser://bbs-topics/")) {
                //跳转论坛提问
                String id = "";
                if (url.contains("?")) {
                    String str1 = url.substring(0, url.indexOf("?"));
                    id = str1.replace("pcautobrowser://serial-detailCover/", "");
                }
                // The forum screen is opened with forumId and serialName taken from the URL's
                // query parameters, in the BBS area LibConfig.BBS_AREA.
                Map<String, String> params = URLUtils.getParams(url);
                String idType = params.get("idType");
                String serialName = params.get("serialName");
                String forumId = params.get("forumId");
                BbsUITools.startForumActivity((Activity) mContext, forumId, serialName, true, LibConfig.BBS_AREA, 0);
            } else if (url.contains("pcautobrowser://serial-list-article/")) {
                //车系文章列表
                String id = url.replace("pcautobrowser://serial-list-article/", "");
                Bundle bundle = new Bundle();
                bundle.putString("carSerialId", id);
                IntentUtils.startActivity((Activity) mContext, CarSerialArticleActivity.class, bundle);
            } else if (url.contains("pcautobrowser://new-cars/")) {
                //新车动态
                Map<String, String> params = URLUtils.getParams(url);
                String year = params.get("year");
                String month = params.get("month");
                Intent intent = new Intent(mContext, NewCarHeaderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("currChannelId", "2");
                intent.putExtras(bundle);
                IntentUtils.startActivity((Activity) mContext, intent);
            } else if (url.contains("pcautobrowser://findCar-hot-sell/")) {
                //热销榜
                Intent intent = new Intent(mContext, HotSaleActivity.class);
                IntentUtils.startActivity((Activity) mContext, intent);
            } else if (url.contains("pcautobrowser://findcar-vrcar/")) {
                //vr
                Map<String, String> params = URLUtils.getParams(url);
                String link = params.get("uri");
                Intent intent = new Intent(mContext, FullScreenWebView3DActivity.class);
                intent.putExtra("url", link);
                mContext.startActivity(intent);
            }
        }
    }

    //用途策略
    private final class UseStatePageAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.AssistantUseStrateValue> {
        public UseStatePageAdapter(Context ctx, List<AssistantCarItemModel.AssistantUseStrateValue> data, int layoutId) {
            super(ctx, data, layoutId);
        }

        public UseStatePageAdapter(Context ctx, List<AssistantCarItemModel.AssistantUseStrateValue> data, int[] layoutId) {
            super(ctx, data, layoutId);
        }

        @Override
        protected void bindView(BaseRecycleViewHolder holder, int position, AssistantCarItemModel.AssistantUseStrateValue data) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_uses);
            ArrayList<AssistantCarItemModel.AssistantUseStrateValueModel> itemlist = data.getItemlist();
            UseStrategyValueViewAdapter dealerValueViewAdapter = new UseStrategyValueViewAdapter(mContext, itemlist, R.layout.assistant_item_use_child_item);
            // Four columns per row. For example, a full first page of 8 items fills two rows, and
            // a second page of 3 fills one partial row.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(dealerValueViewAdapter);
        }
    }
}
