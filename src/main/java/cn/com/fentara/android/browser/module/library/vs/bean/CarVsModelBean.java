/*
 * Car model row for the pick-by-year list. It reports item type 1 so the adapter binds it with the
 * model layout, and its state and priceStr drive the price line shown there.
 */
package cn.com.fentara.android.browser.module.library.vs.bean;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

import java.io.Serializable;

public class CarVsModelBean implements MultiItemEntity, Serializable {
    public static final int TYPE = 1;
    public int id;
    public int serialId;
    public String name;
    public String photo;
    public int state;
    public float price;              //价格
    public String priceStr;          //价格字符串
    public String sname;
    public boolean newPower;         // 是否新能源车型 true：新能源车型

    @Override
    public int getItemType() {
        return TYPE;
    }
}
