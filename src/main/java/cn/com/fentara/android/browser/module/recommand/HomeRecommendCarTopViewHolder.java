/*
 * Shows ranking article titles two per page in a ViewFlipper that flips every five seconds.
 * Tapping either the more button or the flipper opens CarTopActivity, each tap first sending its
 * own Mofang event. setData always stores the model but rebuilds the pages only while mIsFirst is
 * true. initDatas clears that flag, and setmIsFirst(true) forces the next setData to rebuild.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarTopBean;
import cn.com.fentara.android.browser.model.CartopModel;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.cartop.CarTopActivity;
import cn.com.fentara.android.browser.utils.StringUtils;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名： HomeRecommendCarTopViewHolder
 * <p>
 * 描述：汽车排行榜
 */

public class HomeRecommendCarTopViewHolder extends BaseViewHolder {

    private final View itemView;
    private final Context mContext;
    private TextView tv_more;
    private ViewFlipper view_flipper;
    /**
     * Latest model passed to setData; initDatas reads it, and it is replaced even when no rebuild
     * happens.
     */
    private CartopModel cartopModel = null;
    /**
     * Gates page building in setData; set to false at the end of every initDatas call.
     */
    private boolean mIsFirst = true;

    public HomeRecommendCarTopViewHolder(Context context, View itemView) {
        super(itemView);
        this.itemView = itemView;
        mContext = context;
        init(mContext);
    }

    private void init(Context context) {
        tv_more = itemView.findViewById(R.id.tv_more);
        view_flipper = itemView.findViewById(R.id.view_flipper);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Mofang.onExtEvent(v.getContext(), 14635, "event", null,
                        0, null, null, null);
                Intent intent = new Intent(v.getContext(), CarTopActivity.class);
                v.getContext().startActivity(intent);

            }
        });
        view_flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Mofang.onExtEvent(v.getContext(), 14634, "event", null,
                        0, null, null, null);
                Intent intent = new Intent(v.getContext(), CarTopActivity.class);
                v.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Setting this to true makes the next setData rebuild the flipper pages from its model.
     */
    public void setmIsFirst(boolean mIsFirst) {
        this.mIsFirst = mIsFirst;
    }

    @Override
    public void setData(Object object) {
        if (object == null) return;
        cartopModel = (CartopModel) object;
        if (mIsFirst) {
            initDatas(mContext);
        }
    }


    /**
     * Needs a context that is an Activity, since it is cast to get the layout inflater. Rebuilds
     * the flipper from scratch with titles grouped in pairs. A pair is stored only when its odd
     * index is reached, so with 5 articles the pages are [0,1] and [2,3] and the fifth title is
     * never shown.
     */
    private void initDatas(Context context) {
        if (view_flipper != null) {
            // Drops pages from an earlier build so repeated calls do not stack duplicates.
            view_flipper.removeAllViewsInLayout();
            if (cartopModel != null) {
                List<CarTopBean> top_articles = cartopModel.getTopArticles();
                if (top_articles != null && top_articles.size() > 0) {
                    // The pair list is a field, so it is emptied before regrouping.
                    viewFlingCarTopMoldels.clear();
                    ArrayList<CarTopBean> carLists = null;
                    // 每两条组成一页
                    for (int i = 0; i < top_articles.size(); i++) {
                        if (i % 2 == 0) {
                            carLists = new ArrayList<>();
                            carLists.add(top_articles.get(i));
                        } else if ((i % 2) != 0) {
                            if (carLists != null) {
                                carLists.add(top_articles.get(i));
                                CartopModel cartopModel = new CartopModel();
                                cartopModel.setTopArticles(carLists);
                                viewFlingCarTopMoldels.add(cartopModel);
                            }
                        }
                    }

                    if (viewFlingCarTopMoldels != null && viewFlingCarTopMoldels.size() > 0) {
                        for (int i = 0; i < viewFlingCarTopMoldels.size(); i++) {
                            CartopModel viewFlipperCartopMoldels = viewFlingCarTopMoldels.get(i);
                            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.item_homerecommend_cartop, null);
                            TextView tvtop1 = (TextView) view.findViewById(R.id.tvtop1);
                            TextView tvtop2 = (TextView) view.findViewById(R.id.tvtop2);
                            List<CarTopBean> listTopArticles = viewFlipperCartopMoldels.getTopArticles();
                            if (listTopArticles != null) {
                                // Every stored page holds exactly two entries, so indexes 0 and 1
                                // are always present.
                                tvtop1.setText(StringUtils.fromHtml(listTopArticles.get(0).getTitle()));
                                tvtop2.setText(StringUtils.fromHtml(listTopArticles.get(1).getTitle()));
                            }
                            view_flipper.addView(view);
                        }
                    }
                }

            }

            // Flipping starts even when no pages were added, such as for a null or empty article
            // list.
            view_flipper.setFlipInterval(5000);
            view_flipper.startFlipping();
        }
        // Cleared even when the flipper view is missing, so later setData calls skip building.
        mIsFirst = false;
    }

    private final List<CartopModel> viewFlingCarTopMoldels = new ArrayList<>();


    /**
     * Nested holder that looks up the same more button and flipper views from a given view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_more;
        private final ViewFlipper view_flipper;

        public ViewHolder(View view) {
            super(view);
            tv_more = view.findViewById(R.id.tv_more);
            view_flipper = view.findViewById(R.id.view_flipper);

        }

    }

}
