/*
 * Supplies car-ranking rows to a list and also handles clicks on them. All rows are held in one
 * list: setData replaces it, addData appends to it, and a null input is ignored. Callers must call
 * notifyDataSetChanged themselves. getView fills each row from the entity at its position. The
 * grade picks one of four outlined badges built in the constructor, ranks 1 to 3 get image badges,
 * and the row whose sgId matches the value from setSgId is tinted. A click opens MainActivity with
 * the clicked row's sgId.
 */
package cn.com.fentara.android.browser.module.library.rank;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class CarRankAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * The row list is never null, so getCount returns 0 before any data arrives.
     */
    private List<RankData.RankListEntity> mData = new ArrayList<>();
    private Context context;
    private GradientDrawable drawable1, drawable2, drawable3, drawable4;
    /**
     * Series id to highlight. It starts at 0, so without a setSgId call only a row whose sgId is 0
     * is tinted.
     */
    private int sgId;

    CarRankAdapter(Context context) {
        this.context = context;
        // Four badge outlines shared by every row. They differ only in stroke colour, which
        // matches the text colour set with each in getView.
        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE);
        drawable1.setCornerRadius(4);
        drawable1.setStroke(1, 0xffff5d5d);

        drawable2 = new GradientDrawable();
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setCornerRadius(4);
        drawable2.setStroke(1, 0xffff8534);

        drawable3 = new GradientDrawable();
        drawable3.setShape(GradientDrawable.RECTANGLE);
        drawable3.setCornerRadius(4);
        drawable3.setStroke(1, 0xffffa200);

        drawable4 = new GradientDrawable();
        drawable4.setShape(GradientDrawable.RECTANGLE);
        drawable4.setCornerRadius(4);
        drawable4.setStroke(1, 0xffaaaaaa);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its child views are stored in a ViewHolder tag. Recycled rows
        // reuse that tag, so each property changed below is set on every path, as the else
        // branches show.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.car_rank_item, null);
            ViewHolder holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.car_image);
            holder.name = (TextView) convertView.findViewById(R.id.car_name);
            holder.score = (TextView) convertView.findViewById(R.id.rank_score);
            holder.num = (TextView) convertView.findViewById(R.id.rank_number);
            holder.text = (TextView) convertView.findViewById(R.id.rank_text);
            holder.type = (TextView) convertView.findViewById(R.id.rank_score_type);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ImageLoader.load(mData.get(position).getBaiPic(), holder.image, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
        holder.name.setText(mData.get(position).getSgName());
        holder.score.setText(mData.get(position).getScore() + "分");
        holder.text.setText(mData.get(position).getScoreGrade());
        if (TextUtils.isEmpty(mData.get(position).getConfName())) {
            holder.type.setVisibility(View.GONE);
        } else {
            holder.type.setText(mData.get(position).getConfName());
            holder.type.setVisibility(View.VISIBLE);
        }
        // Tints the selected series. The else branch restores the normal background on recycled
        // rows.
        if (sgId == mData.get(position).getSgId()) {
            convertView.setBackgroundColor(0xffe7f0f7);
        } else {
            convertView.setBackgroundResource(R.drawable.app_listview_item_bg_new);
        }
        // Grade strings are matched in pairs that share a colour; any other grade gets the grey
        // default.
        switch (mData.get(position).getScoreGrade()) {
            case "优秀":
            case "强烈推荐":
                holder.text.setTextColor(0xffff5d5d);
                holder.text.setBackground(drawable1);
                break;
            case "良好":
            case "值得推荐":
                holder.text.setTextColor(0xffff8534);
                holder.text.setBackground(drawable2);
                break;
            case "一般":
            case "一般推荐":
                holder.text.setTextColor(0xffffa200);
                holder.text.setBackground(drawable3);
                break;
            default:
                holder.text.setTextColor(0xffaaaaaa);
                holder.text.setBackground(drawable4);
                break;
        }
        // Ranks 1 to 3 show an image with empty text. Other ranks print the number and set
        // background colour 0, which also clears any top-three badge left on a recycled row.
        switch (mData.get(position).getRank()) {
            case 1:
                holder.num.setText("");
                holder.num.setBackgroundResource(R.drawable.hot_sale_one);
                break;
            case 2:
                holder.num.setText("");
                holder.num.setBackgroundResource(R.drawable.hot_sale_two);
                break;
            case 3:
                holder.num.setText("");
                holder.num.setBackgroundResource(R.drawable.hot_sale_three);
                break;
            default:
                holder.num.setText(mData.get(position).getRank() + "");
                holder.num.setBackgroundColor(0);
                break;
        }

        // Text size shrinks as the rank gets longer: 16 below 100, 14 from 100 to 999, and 11 from
        // 1000. For example, rank 250 gets 14.
        if (mData.get(position).getRank() < 100) {
            holder.num.setTextSize(16);
        } else if (mData.get(position).getRank() >= 100 && mData.get(position).getRank() < 1000) {
            holder.num.setTextSize(14);
        } else {
            holder.num.setTextSize(11);
        }
        return convertView;
    }

    /**
     * Replaces all rows; a null list leaves the adapter empty.
     */
    public void setData(List<RankData.RankListEntity> data) {
        mData.clear();
        addData(data);
    }

    public void addData(List<RankData.RankListEntity> data) {
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void clear() {
        mData.clear();
    }

    public void setSgId(int sgId) {
        this.sgId = sgId;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The click position includes list header views, so the header count is subtracted to
        // index mData; with one header, position 3 maps to row 2. The sgId is passed as a string
        // under key "id".
        bundle.putString("id", mData.get(position - ((ListView) parent).getHeaderViewsCount()).getSgId() + "");
        // The context given to the constructor must be an Activity, because it is cast here.
        IntentUtils.startActivity((Activity) context, MainActivity.class, bundle);
    }

    public static class ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView score;
        public TextView num;
        public TextView type;
        public TextView text;
    }
}
