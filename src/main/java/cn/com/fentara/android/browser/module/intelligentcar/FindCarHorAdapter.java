/*
 * Horizontal list adapter for car series cards, with one extra footer after the data that shows a
 * loading spinner while more pages may come. Series cards open the series page. The footer's look
 * follows hasMore: shown when true, hidden half a second after binding when false and the list has
 * items. updateList appends a page, sets hasMore and redraws; resetDatas swaps in an empty list
 * without redrawing.
 */
package cn.com.fentara.android.browser.module.intelligentcar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class FindCarHorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view types: 0 for series cards and 1 for the trailing footer.
     */
    private int normalType = 0;

    private int footType = 1;

    private List<AssistantCarItemModel.AssistantFindCarModel> datas;
    private Context context;

    /**
     * Whether more pages are expected; it drives the footer spinner and is set by the constructor,
     * setHasMore and updateList.
     */
    private boolean hasMore=true;
    private boolean fadeTips=false;
    /**
     * Only read and written through isFlag and setFlag; nothing in this class depends on it.
     */
    private boolean flag = true;
    /**
     * Bound to the main looper so the delayed footer hide runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public FindCarHorAdapter(List<AssistantCarItemModel.AssistantFindCarModel> datas, Context context,boolean hasMore) {
        this.datas = datas;
        this.context = context;
        this.hasMore=hasMore;
    }


    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        // One more than the data size, so the footer exists even when the list is empty: 3 series
        // give 4 items, and 0 series give 1.
        return datas.size()+1;
    }


    /**
     * 获取真实的最后位置,可能是footer的位置,从0开始
     */
    public int getRealLastPosition() {
        // Equals the footer index, because the footer sits right after the last series at
        // datas.size().
        return datas.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Only the last position is the footer, so every lower position indexes datas directly.
        if (position == getItemCount()-1) {
            return footType;
        } else {
            return normalType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == normalType) {
            return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.assistant_findcar_model_item, parent, false));
        } else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.hor_recycleview_more_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NormalHolder) {
            // Safe to index because NormalHolder is only created for positions below datas.size().
            final AssistantCarItemModel.AssistantFindCarModel data = datas.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the event and opens the series page with its id, title and image; the
                    // id is turned into a String by concatenation.
                    Mofang.onExtEvent(context, 11729, "event", "", 0, null, null, null);
                    Bundle bundle=new Bundle();
                    bundle.putString("id", "" + data.getSerialId());
                    bundle.putString("carSerialTitle", data.getSerialName());
                    bundle.putString("carSerialImage", data.getBaiPic());
                    IntentUtils.startActivity((Activity) context, CarSerialActivity.class, bundle);
                }
            });
            String baiPic = data.getBaiPic();

            NormalHolder viewHolder = (NormalHolder) holder;
            ImageLoader.load(baiPic, viewHolder.iv_pic,null,null);
            viewHolder.tv_name.setText(data.getSerialName());
            viewHolder.tv_price.setText(data.getPrice());
            // Empty or "0" scores show a dash: "4.5" shows "车主评分：4.5", while "0" shows "车主评分：-".
            if(!TextUtils.isEmpty(data.getScore())&&!"0".equals(data.getScore()))
                viewHolder.tv_score.setText("车主评分："+data.getScore());
            else
                viewHolder.tv_score.setText("车主评分：-");
            // INVISIBLE rather than GONE keeps the card height the same whether or not a sales
            // rank is shown.
            if ((TextUtils.isEmpty(data.getSaleRank())) || "0".equals(data.getSaleRank())) {
                viewHolder.tv_salerank.setVisibility(View.INVISIBLE);
                viewHolder.re_rank.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tv_salerank.setText("同级销量：NO." + data.getSaleRank());
                viewHolder.tv_salerank.setVisibility(View.VISIBLE);
                viewHolder.re_rank.setVisibility(View.VISIBLE);
            }

            // Both branches set the same text and differ only in visibility; zero or empty
            // discounts are hidden with INVISIBLE to keep the layout fixed.
            String reducePrice = data.getReducePrice();
            if(TextUtils.isEmpty(reducePrice)||"0.0".equals(reducePrice)||"0".equals(reducePrice)){
                viewHolder.tv_discount.setText("↓" + data.getReducePrice() + "万");
                viewHolder.tv_discount.setVisibility(View.INVISIBLE);
            }
            else{
                viewHolder.tv_discount.setText("↓" + data.getReducePrice() + "万");
                viewHolder.tv_discount.setVisibility(View.VISIBLE);
            }

        } else {
            // With more pages expected, the spinner is shown at once.
            if(hasMore)
            {
                ((FootHolder)holder).tips.setVisibility(View.VISIBLE);
                fadeTips=false;
                datas.size();
            }
            else
            {
                // With no more pages, the spinner is hidden 500 ms after binding, but only when
                // there is data; with an empty list, the footer keeps its current state.
                if(datas.size()>0)
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((FootHolder) holder).tips.setVisibility(View.GONE);
                            fadeTips=false;
                            hasMore=false;
                        }
                    },500);
            }
        }
    }

    public boolean isFadeTips()
    {
        return fadeTips;
    }

    /**
     * The new list is not shown until updateList or another notify call redraws the view.
     */
    public void resetDatas(){
        datas=new ArrayList<>();
    }

    /**
     * A null page keeps the current rows but still updates hasMore and redraws, so the footer can
     * switch to its hidden state.
     */
    public void updateList(List<AssistantCarItemModel.AssistantFindCarModel> newDatas,boolean hasMore) {
        if(newDatas!=null) {
            datas.addAll(newDatas);
        }
        this.hasMore=hasMore;
        notifyDataSetChanged();
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        private ImageView iv_pic;
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_score;
        private RelativeLayout re_rank;
        private TextView tv_salerank;
        private TextView tv_discount;

        public NormalHolder(View itemView) {
            super(itemView);

            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tv_name = (TextView) itemView.findViewById(com.aliyun.demo.R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_score = (TextView) itemView.findViewById(R.id.tv_score);
            tv_salerank = (TextView) itemView.findViewById(R.id.tv_salerank);
            tv_discount=(TextView)itemView.findViewById(R.id.tv_discount);
            re_rank=(RelativeLayout)itemView.findViewById(R.id.re_rank);

        }

    }

    class FootHolder extends RecyclerView.ViewHolder {
        private ProgressBar tips;

        public FootHolder(View itemView) {
            super(itemView);
           tips=(ProgressBar)itemView.findViewById(R.id.tips);

        }

    }

}
