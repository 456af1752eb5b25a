/*
 * Holds a three-level list tree under data: each brand entry carries a manuList, and each of its
 * entries carries an sgList of name and id pairs.
 */
package cn.com.fentara.android.common.rongyun.bean;

import cn.com.fendevio.liveroom.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DealerSgBean extends BaseBean {

    /**
     * Unassigned fields default to null, so check data before walking brandList.
     */
    public SgDataBean data;

    public static class SgDataBean implements Serializable {

        public List<SgBrandBean> brandList;
    }

    public static class SgBrandBean implements Serializable {

        public List<SgManuBean> manuList;
    }

    public static class SgManuBean implements Serializable {

        public List<SgListBean> sgList;
    }

    public static class SgListBean implements Serializable {

        public String name;
        public String id;
    }

}
