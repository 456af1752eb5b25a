/*
 * Binds favourite-article models to list rows that show a thumbnail, a title and a selection box,
 * keeping the child views in a holder so each row is inflated only once. Whether the box shows,
 * and whether it is ticked, comes from static state on MyFavorateMainActivity: the edit flag
 * stored under MyFavorateArticleFragment.ARTICLE and the removeId_article selection queue. A tap
 * on the box area only posts DELETE_ARTICLE_MESSAGE, carrying the row's model, to the Handler
 * given at construction. The owner of that Handler changes the selection and refreshes the list.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavorate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.ArrayList;

/**
 * 我的收藏-文章列表适配器
 */
public class MyFavorateArticleAdapter extends BaseDataAdapter<ArticleModel> {

    /**
     * Set by reference in setData, so the owner can add or remove items on its own list and then
     * call notifyDataSetChanged without calling setData again.
     */
    private ArrayList<ArticleModel> data;
    private Context context;
    private Handler handler;

    public MyFavorateArticleAdapter(Context context, Handler handler) {
        super(context, true);
        this.context = context;
        this.handler = handler;
    }

    public void setData(ArrayList<ArticleModel> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Before setData, or when it is given null, the list has no rows, so getView is never
        // asked for a position.
        return (data != null) ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_favorate_article, null);
            holder.imageView_check = (ImageView) convertView.findViewById(R.id.imageView_check);
            holder.imageView_car = (RecyclingImageView) convertView.findViewById(R.id.imageView_car);
            holder.textView_title = (TextView) convertView.findViewById(R.id.textView_title);
            holder.relativeLayout_checkbox = (RelativeLayout) convertView.findViewById(R.id.relativeLayout_checkbox);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 文章数据
        final ArticleModel bean = data.get(position);
        if(bean != null) {
        	String url = bean.getGuidePic();
        		// A missing or empty address sets the default thumbnail, so a recycled row never
        		// keeps the previous article's picture.
        		if(url != null && !"".equals(url)){
             		displayImage(url, holder.imageView_car);
         		}else {	// 无图片地址时显示默认图片
         			holder.imageView_car.setImageResource(R.drawable.app_thumb_default_80_60);
         		}
     		
     		String title = bean.getTitle();
     		if(title != null && !"".equals(title)){
     			holder.textView_title.setText(title);
     		}else {
     			// The text is reset for the same reason: a recycled row would otherwise keep an
     			// old title.
     			holder.textView_title.setText("");
     		}
        }

        // 标记点击事件接口
        holder.relativeLayout_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = MyFavorateArticleFragment.DELETE_ARTICLE_MESSAGE;
                message.obj = bean;
                handler.sendMessage(message);
            }
        });

        // 显示/隐藏 checkbox
    	if (MyFavorateMainActivity.editingStates.get(MyFavorateArticleFragment.ARTICLE)) {
    		holder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
        } else {
        	holder.relativeLayout_checkbox.setVisibility(View.GONE);
        }
    	
    	// 标记选中的条目
    	if(MyFavorateMainActivity.removeId_article != null && MyFavorateMainActivity.removeId_article.contains(bean)){
    		holder.imageView_check.setImageResource(R.drawable.infor_center_checked_true);
    	}else {
    		holder.imageView_check.setImageResource(R.drawable.infor_center_checked_false);
    	}

        return convertView;
    }

    class ViewHolder {
        public ImageView imageView_check;
        public RecyclingImageView imageView_car;
        public TextView textView_title;
        public RelativeLayout relativeLayout_checkbox;
    }

}
