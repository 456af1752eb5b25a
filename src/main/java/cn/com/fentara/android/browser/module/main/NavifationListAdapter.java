/*
 * Binds navigation menu entries to rows of the left list and reuses rows through a view holder.
 * Each row gets a fixed height from Env and the entry's title. It also gets a built-in icon chosen
 * by title before the remote image is loaded. A new mark shows for the subscription title, and a
 * feature mark shows for topic URLs not yet clicked. The owner swaps the data with setMenuData and
 * picks the highlighted row with setDefaultSelected, then calls notifyDataSetChanged.
 */
package cn.com.fentara.android.browser.module.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class NavifationListAdapter extends BaseAdapter {
    private Context context;
    private List<NavigationService.NavigationMenu> menus;
    /**
     * Row to highlight on the next bind. It is reset to -1 once drawn, so each setDefaultSelected
     * call highlights that row only once.
     */
    private int defaultSelected = 0;

    /**
     * Last entry bound by getView; it is only read inside getView.
     */
    private NavigationService.NavigationMenu menu;

    public NavifationListAdapter(Context context, List<NavigationService.NavigationMenu> menus) {
        this.context = context;
        this.menus = menus;
    }

    public void setMenuData(List<NavigationService.NavigationMenu> menus) {
        this.menus = menus;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows.
        return menus != null && !menus.isEmpty() ? menus.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return menus != null && !menus.isEmpty() && position < menus.size() ? menus.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    public void setDefaultSelected(int position) {
        this.defaultSelected = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.app_navigation_menu_list_item, null, true);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
            // Keeps the layout's original background, so a recycled row that was highlighted can
            // be restored.
            holder.background = holder.layout.getBackground();
            holder.image = (ImageView) convertView.findViewById(R.id.app_navigation_menu_img);
            holder.title = (TextView) convertView.findViewById(R.id.app_navigation_menu_content);
            holder.newMark = (ImageView) convertView.findViewById(R.id.left_menu_new);
            holder.featureMark = (ImageView) convertView.findViewById(R.id.left_menu_feature_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Applied on every bind, so recycled rows also get the current Env.leftMenuHeight.
        android.widget.AbsListView.LayoutParams param = new android.widget.AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Env.leftMenuHeight);
        holder.layout.setLayoutParams(param);
        if (menus != null && position < menus.size()) {
            menu = menus.get(position);
            if (menu != null) {
            	if (position == defaultSelected) {
    				holder.layout.setBackgroundResource(R.drawable.left_menu_item_focus);
    				// Cleared after the first use, so a later redraw of that row gets the stored
    				// background instead of the focus drawable.
    				defaultSelected = -1;
    			} else {
    				holder.layout.setBackgroundDrawable(holder.background);
    			}
                String url = menu.getUrl();
                String title = menu.getTitle();
                String imageUrl = menu.getImg();
                holder.title.setText(title);
                // The built-in icon is set first, and ImageLoader.load is then given the same
                // view. A title with no match leaves whatever image the recycled row had.
                setDefaultMenuIcon(title,holder.image);
                if (title != null && "订阅".equals(title)) {
                    holder.newMark.setVisibility(View.VISIBLE);
                } else {
                    holder.newMark.setVisibility(View.GONE);
                }
                // 看是否显示new标记
                //topicMark是一个标识符，用来判断这个标码是否是专题，判断网页是否被点击过
                if (url != null && url.contains(NavigationService.topicMark) && !NavigationService.isClickedTopic(context, url)) {
                    // Shown only for URLs that contain the topic marker and that NavigationService
                    // has not recorded as clicked.
                    holder.featureMark.setVisibility(View.VISIBLE);
                } else {
                    holder.featureMark.setVisibility(View.GONE);
                }

                //加载图片
                ImageLoader.load(imageUrl, holder.image, null, null);
            }
        }
        return convertView;
    }

    class ViewHolder {
        RelativeLayout layout;
        Drawable background;
        ImageView image;
        TextView title;
        ImageView featureMark;
        ImageView newMark;
    }
    
    /**
	 * 设置左侧导航菜单默认图标，先做个HardCode
	 * @param title
	 * @param imageView
	 */
	private void setDefaultMenuIcon(String title,ImageView imageView){
		// Compares the title exactly against six fixed menu names; any other title leaves the
		// image view unchanged.
		if(title != null && imageView != null) {
			if("首页".equals(title)){
				imageView.setImageResource(R.drawable.left_home_menu_icon);
			}else if("降价".equals(title)){
				imageView.setImageResource(R.drawable.left_reduced_menu_icon);
			}else if("找车".equals(title)){
				imageView.setImageResource(R.drawable.left_carlib_menu_icon);
			}else if("论坛".equals(title)){
				imageView.setImageResource(R.drawable.left_bbs_menu_icon);
			}else if("订阅".equals(title)){
				imageView.setImageResource(R.drawable.left_subscribe_menu_icon);
			}else if("图赏".equals(title)){
				imageView.setImageResource(R.drawable.left_photo_menu_icon);
			}
		}
	
	}

}
