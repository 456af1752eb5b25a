/*
 * Holds a list of ImUserInfo entries behind a getter and setter, with no other logic.
 */
package cn.com.fentara.android.common.rongyun;

import java.util.List;

public class IMUserList {
    private List<ImUserInfo> list;

    public List<ImUserInfo> getList() {
        return list;
    }

    public void setList(List<ImUserInfo> list) {
        this.list = list;
    }
}
