package cn.com.fendevio.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import cn.com.fentara.android.browser.model.Account;
import cn.com.fendevio.liveroom.roomsutls.AnchorInfo;
import cn.com.fendevio.liveroom.roomsutls.MLVBCommonDef;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class MLVBLiveRoom {
    /**
     * 得到单例对象
     *
     * @param context app context
     * @return MLVBLiveRoom
     */
    public static MLVBLiveRoom sharedInstance(Context context) {
        // Only forwards. Whether repeated calls return the same object, and what is kept of
        // context, are decided in MLVBLiveRoomImpl.sharedInstance.
        return MLVBLiveRoomImpl.sharedInstance(context);
    }

    /**
     * 注销单例对象
     */
    public static void destroySharedInstance() {
        // Only forwards. Any reference a caller already got from sharedInstance is not cleared by
        // this call, so such holders keep pointing at the old object.
        MLVBLiveRoomImpl.destroySharedInstance();
    }

    /**
     * 动态设置摄像头方向
     * <p>
     *
     * @param landscape true：置摄像头为横屏，false：置摄像头为竖屏
     */
    public abstract void changeOrientation(boolean landscape);

    /**
     * 设置回调
     *
     * @param listener 回调句柄
     */
    public abstract void setListener(IMLVBLiveRoomListener listener);

    /**
     * 设置回调句柄运行的线程
     *
     * @param handler handler
     */
    public abstract void setListenerHandler(Handler handler);


    /**
     * 播放端 获取房间列表
     * <p>
     *
     * @param index    从第几个开始
     * @param cnt      请求的个数
     * @param callback 回调
     */
    public abstract void getRoomList(int index, int cnt, IMLVBLiveRoomListener.GetRoomListCallback callback);

    /**
     * 试探播放接口
     * <p>
     *
     * @param userID   房间主播的id
     * @param view     渲染预览视频的view
     */

    public abstract void tryPlay(String userID, TXCloudVideoView view);

    /**
     * 用户登录接口
     * <p>
     * 房间相关接口的前置接口
     *
     * @param account  用户帐号体系id
     * @param callback 登录结果回调
     */
    public abstract void login(Account account, IMLVBLiveRoomListener.LoginCallback callback);

    /**
     * 用户退出接口
     */
    public abstract void logout();

    /**
     * 判断是否已登录
     *
     * @return 已登录过返回<em>true</em>，否则<em>false</em>
     */
    public abstract boolean isLoginSuccess();

    /**
     * 加入 IM 群组
     *
     * @param groupId  群组Id
     * @param callback 回调
     */
    public abstract void joinIMGroup(String groupId, MLVBLiveRoomImpl.StandardCallback callback);

    /**
     * 退出 IM 群组
     *
     * @param groupId  群组Id
     * @param callback 回调
     */
    public abstract void exitIMGroup(String groupId, MLVBLiveRoomImpl.StandardCallback callback);

    /**
     * 加入活动群组
     *
     * @param groupId  群组Id
     * @param callback 回调
     */
    public abstract void joinActivityGroup(String groupId, MLVBLiveRoomImpl.StandardCallback callback);

    /**
     * 初始化房间信息
     * <p>
     * 房间相关接口的前置接口，只有创建后才能加入房间
     *
     * @param roomTitle 房间标题
     * @param faceUrl   封面图地址
     * @param callback  回调
     */
    public abstract void createRoom(final String roomTitle, final String faceUrl, IMLVBLiveRoomListener.CreateRoomCallback callback);

    /**
     * 进入房间接口
     * <p>房间相关接口的前置接口，只有进入房间后才能调用获取房间信息接口
     *
     * @param roomID 房间列表id
     * @param view   渲染view
     * @param callback 回调
     */
    public abstract void enterRoom(String roomID, final TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback);

    /**
     * 进入房间接口（增加cdn地址参数）
     * <p>房间相关接口的前置接口，只有进入房间后才能调用获取房间信息接口
     *
     * @param roomID 房间列表id
     * @param view   渲染view
     * @param callback 回调
     * @param cdnURL cdn播放地址
     */
    public abstract void enterRoom(String roomID, String cdnURL, final TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback);

    /**
     * 退出房间接口
     *
     * @param callback 退出房间回调
     */
    public abstract void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback);

    /**
     * 设置房间主播的昵称头像等基本信息
     * <p>
     *
     * @param userName   用户昵称
     * @param userAvatar 用户头像
     */
    public abstract void setSelfProfile(String userName, String userAvatar);


    /**
     * 获取观众列表
     *
     * @param callback 回调
     */
    public abstract void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback callback);

    /**********************************************
     *          连麦功能相关接口
     **********************************************/
    /**
     * 连麦前的预览，打开摄像头预览
     *
     * @param frontCamera 是否为前置摄像头
     * @param view        用于显示本地画面的view
     */
    public abstract void startLocalPreview(boolean frontCamera, TXCloudVideoView view);

    /**
     * 连麦前的预览，关闭摄像头预览
     */
    public abstract void stopLocalPreview();

    /**
     * 请求连麦
     * <p>
     *
     * @param anchorId 主播Id
     * @param callback 回调
     */
    public abstract void requestJoinAnchor(final String anchorId, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback);

    /**
     * 响应连麦
     * <p>
     *
     * @param userID 用户Id
     * @param agree  是否同意连麦
     * @param reason 拒绝理由、过期提示等
     */
    public abstract int responseJoinAnchor(final String userID, boolean agree, String reason);

    /**
     * 进入连麦
     *
     * @param callback 进入连麦回调
     */
    public abstract void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback callback);

    /**
     * 主播撤销连麦
     */
    public abstract void kickoutJoinAnchor(final String roomID); // 主播调用，把某个观众踢下连麦列表

    /**
     * 观众退出连麦
     * <p> 观众已经处于连麦状态时，调用此接口退出连麦
     *
     * @param callback 退出连麦回调
     */
    // 观众调用，退出连麦
    public abstract void quitJoinAnchor(IMLVBLiveRoomListener.QuitAnchorCallback callback);

    /**
     * 开始接收连麦画面
     *
     * @param anchor   连麦主播的信息
     * @param view     连麦的主播显示view
     * @param callback 播放结果回调
     */
    public abstract void startRemoteView(final AnchorInfo anchor, TXCloudVideoView view, IMLVBLiveRoomListener.PlayCallback callback);

    /**
     * 将该连麦用户的画面从房间中移除
     * <p>
     *
     * @param anchor 连麦主播的信息
     */
    public abstract void stopRemoteView(final AnchorInfo anchor);

    /**
     * 主播请求 主播连麦（PK）
     * <p>
     *
     * @param targetId 目标Id
     * @param callback 回调
     */
    public abstract void requestRoomPK(final String targetId, IMLVBLiveRoomListener.RequestRoomPKCallback callback);

    /**
     * 主播响应 主播连麦（PK）
     * <p>
     *
     * @param userId 用户Id
     * @param agree  是否同意连麦
     * @param reason 拒绝理由、过期提示等
     */
    public abstract int responseRoomPK(final String userId, boolean agree, String reason);

    /**
     * 主播 退出连麦（PK）
     * <p>
     *
     * @param callback 回调
     */
    public abstract void quitRoomPK(IMLVBLiveRoomListener.QuitRoomPKCallback callback);

    /**********************************************
     *          房间消息
     **********************************************/
    /**
     * 发送自定义消息
     *
     * @param cmd      命令字
     * @param message  消息内容
     * @param callback 发送结果回调
     */
    public abstract void sendRoomCustomMsg(String cmd, String message, IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback);

    /**
     * 发送聊天文本消息
     *
     * @param message  要发送的文本消息
     * @param callback 发送结果回调
     */
    public abstract void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback);

    /**********************************************
     *          设置和美颜
     **********************************************/
    /**
     * 设置水印
     *
     * @param bmp    水印图片
     * @param x      水印的坐标，取值范围0 - 1
     * @param y      水印的坐标，取值范围0 - 1
     * @param scale 水印的比例，取值范围0 - 1
     */
    public abstract void setWatermark(Bitmap bmp, float x, float y, float scale);

    /**
     * 设置滤镜（素材）
     *
     * @param bmp 滤镜图片
     */
    public abstract void setFilter(Bitmap bmp);

    /**
     * 设置滤镜浓度
     *
     * @param concentration 从0到1，越大滤镜效果越明显
     */
    public abstract void setFilterConcentration(float concentration);

    /**
     * 设置绿幕文件
     *
     * @param file 绿幕视频文件
     */
    public abstract boolean setGreenScreenFile(String file);

    /**
     * 设置美颜风格
     * <p>
     *
     * @param beautyStyle 美颜风格
     * @param beautyLevel 美颜级别
     * @param whiteLevel  美白级别
     * @param ruddinessLevel    红润级别
     */
    @Deprecated
    public abstract boolean setBeautyStyle(int beautyStyle, int beautyLevel, int whiteLevel, int ruddinessLevel);

    /**
     * 设置瘦脸
     *
     * @param level 级别
     */
    @Deprecated
    public abstract void setFaceSlimLevel(int level);

    /**
     * 设置V脸
     *
     * @param level 级别
     */
    @Deprecated
    public abstract void setFaceVLevel(int level);

    /**
     * 设置短脸
     *
     * @param level 级别
     */
    @Deprecated
    public abstract void setFaceShortLevel(int level);

    /**
     * 设置大眼
     *
     * @param level 级别
     */
    @Deprecated
    public abstract void setEyeScaleLevel(int level);

    /**
     * 设置下巴
     *
     * @param level 级别
     */
    @Deprecated
    public abstract void setChinLevel(int level);

    /**
     * 设置瘦鼻
     *
     * @param level 级别
     */
    @Deprecated
    public abstract void setNoseSlimLevel(int level);

    /**
     * 获取美颜管理器
     *
     * @return beautyManager
     */
    public abstract TXBeautyManager getBeautyManager();


    /***********************************************
     特效功能
     ***********************************************/
    /*
     设置动效
     @param tmplName 动效名
     */
    @Deprecated
    public abstract void setMotionTmpl(String tmplName);


    /**
     * 闪光灯控制
     *
     * @param enable true，打开闪光灯，false，关闭闪光灯
     * @return true：闪关灯设置成功  false：闪光灯设置失败
     */
    public abstract boolean enableTorch(boolean enable);

    /**
     * 设置焦距
     *
     * @param distance 焦距
     * @return 设置是否成功
     */
    public abstract boolean setZoom(int distance);

    /**
     * 设置曝光补偿
     */
    public abstract void setExposureCompensation(float value);

    /***********************************************
     背景音功能
     ***********************************************/
    /**
     * 播放背景音乐
     * <p>
     *
     * @param path 背景音的路径
     * @return true：播放成功 false：播放失败
     */
    public abstract boolean playBGM(String path);

    /**
     * 停止播放背景音
     */
    public abstract void stopBGM();

    /**
     * 暂停播放背景音
     */
    public abstract void pauseBGM();

    /**
     * 恢复播放背景音
     */
    public abstract void resumeBGM();

    /**
     * 调整背景音音量大小
     *
     * @param progress 音量大小
     */
    public abstract void setBGMVolume(int progress);

    /**
     * 设置 BGM 播放进度通知
     * <p>
     *
     * @param notify 音乐进度通知回调
     */
    public abstract void setBGMNofify(final TXLivePusher.OnBGMNotify notify);

    /**
     * 设置背景音乐的音调
     *
     * @param pitch 音调
     */
    public abstract void setBGMPitch(float pitch);

    /**
     * 混响
     *
     * @param reverbType 混响类型
     */
    public abstract void setReverbType(int reverbType);

    /**
     * 变声
     *
     * @param voiceChanger 变声类型
     */
    public abstract void setVoiceChangerType(int voiceChanger);

    /**
     * 获取音乐文件总时长，单位毫秒
     *
     * @param path 音乐文件路径
     * @return 音乐文件时长（ms）
     */
    public abstract int getBGMDuration(String path);

    /**
     * 设置音乐播放进度
     *
     * @param pts 单位ms
     * @return 是否成功跳转到指定位置
     */
    public abstract boolean setBGMPosition(int pts);

    /**
     * 设置混音时麦克风的音量
     *
     * @param upVolume 混音中麦克风声音大小
     */
    public abstract void setMicVolumeOnMixing(int upVolume);

    /**
     * 是否关闭自己的声音
     *
     * @param mute true：关闭自己的声音    false：打开自己的声音
     */
    public abstract void muteLocalAudio(boolean mute);

    /**
     * 关闭远端用户的声音
     *
     * @param userID 连麦的主播Id
     * @param mute   true: 关闭用户的声音     false: 打开用户的声音
     */
    public abstract void muteRemoteAudio(String userID, boolean mute);

    /**
     * 关闭所有远端用户的声音
     *
     * @param mute 是否静音
     */
    public abstract void muteAllRemoteAudio(boolean mute);

    /**
     * App 切入后台时调用此接口
     */
    public abstract void pause();

    /**
     * App 切回前台时调用此接口
     */
    public abstract void resume();

    /**
     * 开始录屏
     */
    public abstract void startScreenCapture();

    /**
     * 停止录屏
     */
    public abstract void stopScreenCapture();

    /**
     * 关闭摄像头，替换成一张图片
     * @param bitmap 替换的图片
     */
    public abstract void setCameraMuteImage(Bitmap bitmap);

    /**
     * 关闭摄像头，替换成一张图片
     * @param resId drawable中的图片资源ID
     */
    public abstract void setCameraMuteImage(int resId);

    /**
     * 切换前后摄像头
     */
    public abstract void switchCamera();

    /**
     * 获取自定义信息
     * @param callback 回调
     */
    public abstract void getCustomInfo(IMLVBLiveRoomListener.GetCustomInfoCallback callback);

    /*
    设置自定义标签
     */
    public abstract void setCustomInfo(final MLVBCommonDef.CustomFieldOp customFieldOp, final String key, final Object o, final IMLVBLiveRoomListener.SetCustomInfoCallback sendRoomCustomMsgCallback);
}
