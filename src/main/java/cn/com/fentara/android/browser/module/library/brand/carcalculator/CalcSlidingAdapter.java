/*
 * Backs a grid of single-choice items, each shown as a CheckBox with a transparent button drawable
 * so only its text and background show. lastPosition holds the selected index and lastView the
 * check box drawn as selected; a click unchecks the old one, checks the new one, reports the
 * item's string through SingleChoiceResult and closes the sliding layer if a SlidingLayerManager
 * was set. Column count and title are only stored here for the layer that hosts the grid.
 */
package cn.com.fentara.android.browser.module.library.brand.carcalculator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

public class CalcSlidingAdapter extends BaseAdapter {

    private String[] items;
    private Context mContext;
    /**
     * -1 means nothing is selected; getSelectedString then returns an empty string.
     */
    private int lastPosition = -1;
    private CheckBox lastView;
    /**
     * 列数
     */
    private int numCol;
    /**
     * 选中后用于关闭滑动布局的SlidingLayerManager对象
     */
    private SlidingLayerManager slManager;
    /**
     * 标题
     */
    private String titleText;
    /**
     * 回调
     */
    private SingleChoiceResult resultCallBack;

    public CalcSlidingAdapter(Context context, String[] items) {
        mContext = context;
        this.items = items;
    }

    /**
     * 设置选择行
     *
     * @param position 默认选中项
     */
    public void setDefaultPosition(int position) {
        // No bounds check is done; the position must be a valid index into items or
        // getSelectedString will throw.
        lastPosition = position;
    }

    /**
     * 设置滑动布局管理对象，用于单击操作后关闭界面使用
     */
    public void setSlidingLayerManager(SlidingLayerManager sliM) {
        slManager = sliM;
    }

    /**
     * 获取选中项的结果
     */
    public String getSelectedString() {
        String str = "";
        if (items != null && lastPosition != -1) {
            str = items[lastPosition];
        }
        return str;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBox button = null;
        // New views tag themselves, so the tag lookup on a recycled view returns the same
        // CheckBox. Height is a thirteenth of the screen height from Env.
        if (convertView == null) {
            button = new CheckBox(mContext);
            button.setGravity(Gravity.CENTER);
            button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            button.setHeight(Env.screenHeight / 13);
            button.setTextColor(mContext.getResources().getColorStateList(
                    R.color.dialog_btn_text_color_selector));
            button.setBackgroundResource(R.drawable.dialog_selector);
            convertView = button;
            convertView.setTag(button);
        } else {
            button = (CheckBox) convertView.getTag();
        }
        // The listener is set on every bind, because a recycled view may now stand for a different
        // position and the captured position must match it.
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (lastView != null) {
                    lastView.setChecked(false);
                }
                lastView = (CheckBox) v;
                lastPosition = position;
                lastView.setChecked(true);

                if (resultCallBack != null) {
                    resultCallBack.getResult(getSelectedString());
                }
                if (slManager != null) {
                    slManager.closeLayer();
                }
            }
        });
        // Rebinding the selected position also records its CheckBox as lastView, so the next click
        // unchecks the view actually shown.
        if (lastPosition == position) {
            button.setChecked(true);
            lastView = button;
        } else {
            button.setChecked(false);
        }
        button.setText(items[position]);
        return convertView;
    }

    public int getNumCol() {
        return numCol;
    }

    public void setNumCol(int numCol) {
        this.numCol = numCol;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public SingleChoiceResult getResultCallBack() {
        return resultCallBack;
    }

    public void setResultCallBack(SingleChoiceResult resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    /**
     * 分页子项目选中后回调接口
     *
     */
    public interface SingleChoiceResult {

        /**
         * 获取选中后内容
         *
         * @param str 选中内容
         */
        public void getResult(String str);
    }
}
