package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

/**
 * 收藏接口
 */
public interface CollectService {

    /**
     * 收藏
     * @param collectType
     * @param colletId
     * @param title
     * @param imageUrl
     */
    void collect(int collectType, String colletId, String title, String imageUrl);

    /**
     * 收藏
     * @param colect
     */
    void collect(Collect colect);

    /**
     * 收藏
     * @param list
     */
    void collect(List<Collect>list);

    /**
     * 取消收藏
     * @param collectId
     */
    void cancel(String collectId, int type);

    /**
     * 取消收藏
     * @param collect
     */
    void cancel(Collect collect);

    /**
     * 取消收藏
     * @param list
     */
    void cancel(List<Collect>list);

    /**
     * 返回收藏列表
     */
    List<Collect> getCollectList(int type);

    /**
     * 是否已收藏
     * @param collectId
     */
    boolean isCollect(String collectId, int type);

    /**
     * 是否已收藏
     */
    boolean isCollect(int type);

    /**
     * 同步数据
     */
    void synchro();
}
