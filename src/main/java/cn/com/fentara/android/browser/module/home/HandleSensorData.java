/*
 * Stamps freshly loaded feed items with analytics fields before display. Each method picks an
 * exposure label from how the list was loaded and writes it onto every item. Most also write the
 * page name and a "page-column" channel. The methods differ only in item type and in which fields
 * they set. A null list is ignored and an empty one is left as it is.
 */
package cn.com.fentara.android.browser.module.home;

import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.model.ExpertModel;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.InfoFocus;
import cn.com.fentara.android.browser.model.RsDataEntity;
import cn.com.fentara.android.browser.module.information.live.LiveData;
import cn.com.fentara.android.browser.module.video.VideoData;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;

import java.util.List;

public class HandleSensorData {
    /**
     *
     * @param datas 数据
     * @param isPullDown 是否下拉（否则为上拉）
     * @param isFirst 是否第一次
     * @param page 首页模块名称
     * @param columnType 栏目名称
     */
    public static void handleHomeData(List<RsDataEntity> datas,boolean isPullDown,boolean isFirst,String page,String columnType){
        // A null list is a no-op.
        if (datas!=null){

            String expose;
            // A first pull-down load gives 默认展示, and a later pull-down gives 下拉刷新. Anything else
            // is a pull-up, 上拉刷新, and isFirst is ignored in that case.
            if (isPullDown){
                if (isFirst){//默认展示
                    expose = "默认展示";
                }else {
                    expose = "下拉刷新";
                }
            }else {
                expose = "上拉刷新";
            }

            for (int i=0;i<datas.size();i++) {
                RsDataEntity dataBean = datas.get(i);
                dataBean.dalbelia_exposure_preseat = expose;
                dataBean.dalbelia_page_name = page;
                // Page "首页" with column "推荐" gives "首页-推荐". A null column gives "首页-null" through
                // string concatenation.
                dataBean.dalbelia_content_channel = page + "-" + columnType;
            }
        }
    }

    /**
     *
     * @param datas 数据
     * @param isPullDown 是否下拉（否则为上拉）
     * @param isFirst 是否第一次
     * @param page 首页模块名称
     * @param columnType 栏目名称
     */
    public static void handleHomeOtherData(List<InfoData> datas,boolean isPullDown,boolean isFirst,String page,String columnType){
        // Same labelling as handleHomeData, applied to InfoData items.
        if (datas!=null){

            String expose;
            if (isPullDown){
                if (isFirst){//默认展示
                    expose = "默认展示";
                }else {
                    expose = "下拉刷新";
                }
            }else {
                expose = "上拉刷新";
            }
            for (int i=0;i<datas.size();i++) {
                InfoData dataBean = datas.get(i);
                dataBean.dalbelia_exposure_preseat = expose;
                dataBean.dalbelia_page_name = page;
                dataBean.dalbelia_content_channel = page + "-" + columnType;
            }
        }
    }

    /**
     *
     * @param datas 数据
     * @param isPullDown 是否下拉（否则为上拉）
     * @param isFirst 是否第一次
     * @param page 首页模块名称
     * @param columnType 栏目名称
     */
    public static void handleHomeTechnologyData(List<ExpertModel.ExpertArticle> datas, boolean isPullDown, boolean isFirst, String page, String columnType){
        // Same labelling as handleHomeData, applied to expert articles.
        if (datas!=null){
            String expose;
            if (isPullDown){
                if (isFirst){//默认展示
                    expose = "默认展示";
                }else {
                    expose = "下拉刷新";
                }
            }else {
                expose = "上拉刷新";
            }
            for (int i=0;i<datas.size();i++) {
                ExpertModel.ExpertArticle dataBean = datas.get(i);
                dataBean.dalbelia_exposure_preseat = expose;
                dataBean.dalbelia_page_name = page;
                dataBean.dalbelia_content_channel = page + "-" + columnType;
            }
        }
    }

    /**
     *
     * @param datas 数据
     * @param isPullDown 是否下拉（否则为上拉）
     * @param isFirst 是否第一次
     * @param page 首页模块名称
     * @param columnType 栏目名称
     */
    public static void handleHomeLittleVideoData(List<LittleMineVideoInfo.VideoListBean> datas, boolean isPullDown, boolean isFirst, String page, String columnType){
        // Same labelling as handleHomeData, applied to short-video list items.
        if (datas!=null){
            String expose;
            if (isPullDown){
                if (isFirst){//默认展示
                    expose = "默认展示";
                }else {
                    expose = "下拉刷新";
                }
            }else {
                expose = "上拉刷新";
            }
            for (int i=0;i<datas.size();i++) {
                LittleMineVideoInfo.VideoListBean dataBean = datas.get(i);
                dataBean.dalbelia_exposure_preseat = expose;
                dataBean.dalbelia_page_name = page;
                dataBean.dalbelia_content_channel = page + "-" + columnType;
            }
        }
    }

    /**
     *
     * @param datas 数据
     * @param isPullDown 是否下拉（否则为上拉）
     * @param isFirst 是否第一次
     */
    public static void handleHomeVideoData(List<VideoData.DataEntity> datas, boolean isPullDown, boolean isFirst){
        // Sets only the exposure label; page name and channel are left untouched.
        if (datas!=null){
            String expose;
            if (isPullDown){
                if (isFirst){//默认展示
                    expose = "默认展示";
                }else {
                    expose = "下拉刷新";
                }
            }else {
                expose = "上拉刷新";
            }
            for (int i=0;i<datas.size();i++) {
                VideoData.DataEntity dataBean = datas.get(i);
                dataBean.dalbelia_exposure_preseat = expose;
            }
        }
    }

    /**
     *
     * @param datas 数据
     * @param isPullDown 是否下拉（否则为上拉）
     * @param isFirst 是否第一次
     * @param page 首页模块名称
     * @param columnType 栏目名称
     */
    public static void handleHomeLiveData(List<LiveData.ResultListEntity> datas, boolean isPullDown, boolean isFirst, String page, String columnType){
        // Same labelling as handleHomeData, applied to live-list items.
        if (datas!=null){
            String expose;
            if (isPullDown){
                if (isFirst){//默认展示
                    expose = "默认展示";
                }else {
                    expose = "下拉刷新";
                }
            }else {
                expose = "上拉刷新";
            }
            for (int i=0;i<datas.size();i++) {
                LiveData.ResultListEntity dataBean = datas.get(i);
                dataBean.dalbelia_exposure_preseat = expose;
                dataBean.dalbelia_page_name = page;
                dataBean.dalbelia_content_channel = page + "-" + columnType;
            }
        }
    }

    /**
     * Has no isFirst: true gives 默认展示 and false gives 下拉刷新, so this method never writes 上拉刷新.
     */
    public static void handleHomeFocusData(List<InfoFocus> datas, boolean isPullDown, String page, String columnType){
        if (datas!=null){
            String expose;
            if (isPullDown){//默认展示
                expose = "默认展示";
            }else {
                expose = "下拉刷新";
            }
            for (int i=0;i<datas.size();i++) {
                InfoFocus dataBean = datas.get(i);
                dataBean.dalbelia_exposure_preseat = expose;
                dataBean.dalbelia_page_name = page;
                dataBean.dalbelia_content_channel = page + "-" + columnType;
            }
        }
    }

    /**
     *
     * @param datas 数据
     * @param isPullDown 是否下拉（否则为上拉）
     * @param isFirst 是否第一次
     */
    public static void handleCarSerialData(List<ArticlListItem> datas, boolean isPullDown, boolean isFirst){
        // Sets only the exposure label on car-series article items.
        if (datas!=null){

            String expose;
            if (isPullDown){
                if (isFirst){//默认展示
                    expose = "默认展示";
                }else {
                    expose = "下拉刷新";
                }
            }else {
                expose = "上拉刷新";
            }
            for (int i=0;i<datas.size();i++) {
                ArticlListItem dataBean = datas.get(i);
                dataBean.dalbelia_exposure_preseat = expose;
            }
        }
    }

}
