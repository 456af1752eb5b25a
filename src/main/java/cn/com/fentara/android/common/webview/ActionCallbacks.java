/*
 * Declares the native actions a web page can trigger through the DSBridge bridge: navigation bar
 * styling, sharing, login and authentication, car and address pickers, calendar entries, comments
 * and page exposure reporting. Methods that take a CompletionHandler send their result back to the
 * page through it. The others return nothing to the page. Default methods do nothing, so an
 * implementer overrides them only when a page uses them.
 */
package cn.com.fentara.android.common.webview;

import android.os.Bundle;

import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.util.List;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public interface ActionCallbacks {
    /**
     * 改变网页滑动
     *
     * @param disableSliding  是否可以滑动 true= 不可以，false=可以
     */
    void changeDisableSliding(boolean disableSliding);

    /**
     * Does nothing unless overridden; the argument is untyped, so an implementer must check its
     * type itself.
     */
    default void webviewAnchorLocation(Object jsonObject){}

    /**
     * 设置网页分享的size+ID
     */

    void setShareCardData(JSONObject jsonObject);


    /**
     * 登录
     */

    void login(CompletionHandler<String> handler);

    void setNavigationStyle(String title, String titleColor,int leftButton, int rightButton, boolean isSolid,int opactiy);

    /**
     * 设置分享内容
     */
    void setShareContent(MFSnsShareContent content);

    /**
     * The default ignores the parameters.
     */
    default void setPageParams(JSONObject jsonObject){}

    /**
     * 完全原创作者认证
     */
    void creatorAuth(String carSeriesId, CompletionHandler<String> callbackFunc);

    /**
     * The authentication outcome goes back to the page through callbackFunc.
     */
    void realNameAuth(CompletionHandler<String> callbackFunc);

    /**
     * 选择插件车系
     */
    void startSelectCarModel(Bundle params, CompletionHandler<String> callbackFunc);


    /**
     * 开始分享
     */
    void startShareContent(MFSnsShareContent mfSnsShareContent);

    /**
     * * 新开webview
     */
    void requestNewWebView(String url);

    /**
     * 选择我的车
     */
    void startAddCarModel(Bundle params, CompletionHandler<String> callbackFunc);

    /**
     * 选择服务地址
     */
    void selectAddress(String params, CompletionHandler<String> callbackFunc);

    /**
     * 显示评论框可评论
     */
    void showCommentPopup(String sourceFrom, String sourceId, String sourseTitle, int sourceType, int commentsCount);

    /**
     * 写入日历接口
     *
     * @param title 日程标题
     * @param note 日程备注
     * @param location 日程地点
     * @param startDate 日程开始时间
     * @param endDate 日程结束时间
     * @param alarm 日程提醒 true = 提醒，false=不提醒
     */
    void setCalendar(String title, String note, String location, long startDate, long endDate, boolean alarm, CompletionHandler<String> callbackFunc);

    /**
     * 根据ID查询日程数据并返回
     */
    void getCalendarList(List<String> ids, CompletionHandler<String> callbackFunc);


    /**
     * 发送网页页面离开的输出
     */
    void setPageExposureData(String pageName, JSONObject jsonObject);

    default void onRemoveWebView(){};

    /**
     * The default never calls callbackFunc, so a page waiting for a city gets no reply unless this
     * is overridden.
     */
    default void showCityListModule(CompletionHandler<Object> callbackFunc){};

    /**
     * Same as the five-argument showCommentPopup but also returns a result to the page through
     * callbackFunc; both overloads are abstract, so every implementer must provide both.
     */
    void showCommentPopup(String sourceFrom, String sourceId, String sourseTitle, int sourceType, int commentsCount,CompletionHandler<String> callbackFunc);
}
