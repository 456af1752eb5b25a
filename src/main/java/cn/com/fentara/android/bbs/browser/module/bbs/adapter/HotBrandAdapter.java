/*
 * Shows hot brands as logo-and-name cells from a list the caller passes in. The list must not be
 * null, since getCount and getItem use it directly. Each bind first resets the cell's background
 * and text colour, then fills in the logo and the name.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.BbsHotBands;
import cn.com.fentara.android.bbs.common.ui.photoview.RecyclingImageView;

import java.util.List;

public class HotBrandAdapter extends BaseAdapter {
    private Context mContext;
    private List<BbsHotBands.HotBandlistBean> bbsHotBrands;
    private boolean flag;

    public HotBrandAdapter(Context mContext, List<BbsHotBands.HotBandlistBean> bbsHotBrands){
        this.mContext = mContext;
        this.bbsHotBrands= bbsHotBrands;
    }
    public void setBackGround(boolean flag){
        this.flag=flag;
    }
    @Override
    public int getCount() {
        return bbsHotBrands.size();
    }

    @Override
    public Object getItem(int position) {
        return bbsHotBrands.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder{
        LinearLayout hotItemLL;
        RecyclingImageView imageView;
        TextView name;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh cell inflates the layout and caches its views in a holder; a recycled cell reads
        // that holder back from its tag.
        ViewHolder newsholder=null;
        View convertview =null;
        if(view==null){
            newsholder = new ViewHolder();
            convertview=LayoutInflater.from(mContext).inflate(R.layout.lib_hot_band_head_item,null);
            newsholder.hotItemLL= (LinearLayout) convertview.findViewById(R.id.hot_item_ll);
            newsholder.imageView = (RecyclingImageView) convertview.findViewById(R.id.hot_brand_iv);
            newsholder.name = (TextView) convertview.findViewById(R.id.hot_brand_name);
            convertview.setTag(newsholder);
        }else{
            convertview=view;
            newsholder = (ViewHolder) convertview.getTag();
        }
        // The white background and dark text are reapplied on every bind, so a recycled cell
        // always starts from the same look.
        newsholder.hotItemLL.setBackgroundResource(R.color.white);
        newsholder.name.setTextColor(Color.parseColor("#333333"));
        BbsHotBands.HotBandlistBean bhb = bbsHotBrands.get(i);
        // A row whose name is the empty string shows the placeholder logo and no name. Only that
        // exact value is skipped.
        if(!"".equals(bhb.getName())){
            // Loads the logo URL into the recycling image view, passing the brand placeholder
            // drawable for both fallback images.
            ImageLoader.load(bhb.getLogo(),newsholder.imageView,R.drawable.lib_car_brand_img_bg,R.drawable.lib_car_brand_img_bg,null);
            newsholder.name.setText(bhb.getName());
        }else{
            // Setting the placeholder and clearing the text matters for recycled cells, which
            // would otherwise keep the previous brand's logo and name.
            newsholder.imageView.setImageResource(R.drawable.lib_car_brand_img_bg);
            newsholder.name.setText("");
        }
        return convertview;
    }
}
