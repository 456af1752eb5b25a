/*
 * Holds one cell of a car-parameter table: the displayed content, the row and group names,
 * styling, a difference flag and the model parameters the cell belongs to.
 */
package cn.com.fentara.android.browser.module.library.params;

import cn.com.fentara.android.browser.model.CarParams;

public class ParamsObj {

    public CharSequence content;
    public boolean isEmpty;// 是否显示空的缺省样式
    public int bgColor;// 背景色
    public String group;// 组名
    public String row;// 行名
    public boolean isDifferent;// 参数是否不同
    public CarParams.CarModelParams model;// 车型参数
    public int _minHeight;// 最小高度
    public String state;// 状态

    public ParamsObj(boolean isEmpty, String row) {
        this.isEmpty = isEmpty;
        this.row = row;
    }

    public ParamsObj(CharSequence content) {
        this.content = content;
    }

    /**
     * Never returns null; missing content becomes an empty string.
     */
    public String getContent() {
        return content == null ? "" : content.toString();
    }

    /**
     * Returns this so that calls can be chained.
     */
    public ParamsObj setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    @Override
    public String toString() {
        return "ParamsObj{" +
                "content='" + content + '\'' +
                '}';
    }
}
