/*
 * Serializable page of video list items with four int counters, pNo, pSize, pCount and count; list
 * starts as an empty ArrayList.
 */
package com.aliyun.apsara.alivclittlevideo.net;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SerialVideo implements Serializable {
    private static final long serialVersionUID = -5294215452903070931L;

    public int pNo;
    public int pSize;
    public int pCount;
    public int count;
    public List<LittleArticleListData.NextListBean> list = new ArrayList<>();


    /**
     * Shows list.size() instead of the list contents, so logging a large page stays short.
     */
    @Override
    public String toString() {
        return "SerialVideo{" +
                "pNo=" + pNo +
                ", pSize=" + pSize +
                ", pCount=" + pCount +
                ", count=" + count +
                ", list=" + list.size() +
                '}';
    }
}
