/*
 * Adds an int listType and a list of RoomInfos.RoomInfoBean to PageInfo; both fields are public,
 * so callers may bypass the accessors, and resultList stays null until set.
 */
package cn.com.fendevio.liveroom.bean;

import java.util.List;

public class TCLiveListBean extends PageInfo {

    public int listType;


    public List<RoomInfos.RoomInfoBean> resultList;


    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public List<RoomInfos.RoomInfoBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<RoomInfos.RoomInfoBean> resultList) {
        this.resultList = resultList;
    }
}
