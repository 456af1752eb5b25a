/*
 * Adapts an array of title strings to grid cells and highlights one cell as selected. The
 * selection is either a stored position (currentPos) or a title (name, set through
 * setCurrentName); getView checks the title first and records its position into currentPos when it
 * matches. A currentPos of -1 turns all highlighting off.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import java.util.List;

public class CommonGridAdapter extends BaseAdapter{

    private Context context;

    private String[] datas;

    /**
     * -1 means no selection; while it is -1 no cell is highlighted, even if a name is set.
     */
    private int currentPos = -1;

    /**
     * An empty name means select by position; a non-empty name means select by matching title.
     */
    private String name = "";

    public CommonGridAdapter(Context context,String[] datas){
        this.context = context;
        this.datas  = datas;
    }

    public void setDatas(String[] datas){
        this.datas = datas;
    }

    /**
     * An empty list leaves datas null, which getCount treats as 0 cells.
     */
    public void setDatas(List<String> list) {
        String[] dates = null;
        int size = list.size();
        for(int i = 0;i<size;i++) {
            if(dates == null){
                dates = new String[size];
            }
            dates[i] = list.get(i);
        }
        this.datas = dates;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public String[] getDatas(){
        return datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas[position];
    }

    @Override
    public long getItemId(int position) {
        return datas == null ? -1 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.car_serial_article_title_grid_item, null);
            holder.title = (TextView)v.findViewById(R.id.title_textview);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder)v.getTag();
        }
        // Assumes datas is non-null here, which holds whenever getCount returned more than 0.
        String title = datas[position];
        if(title != null) {
            holder.title.setText(title);
        }
        // A title match wins and moves currentPos to this position. For example, with currentPos 0
        // and name "B", the cell titled "B" at position 2 is highlighted and currentPos becomes 2.
        if(currentPos != -1 && title != null && title.equals(this.name)){
            currentPos = position;
            v.setBackgroundResource(R.drawable.page_indicator_bg);
            holder.title.setTextColor(context.getResources().getColor(R.color.app_base_blue));
        } else if(currentPos != -1 && position == currentPos && this.name.equals("")){
            v.setBackgroundResource(R.drawable.page_indicator_bg);
            holder.title.setTextColor(context.getResources().getColor(R.color.app_base_blue));
        } else {
            v.setBackgroundResource(R.color.white);
            holder.title.setTextColor(context.getResources().getColor(R.color.textcolor_title));
        }
        return v;
    }

    public void setCurrentName(String name) {
        this.name = name;
    }

    class ViewHolder {
        TextView title;
    }
}
