package com.aliyun.demo.recorder.view.control;

/**
 * 录制的触摸事件回调
 *
 */
public interface ControlViewListener {

    /**
     * 关闭事件
     */
    void onBackClick(boolean hasRecordClip);

    /**
     * 录制切换事件
     */
    void onReadyRecordClick(boolean isReadyRecord);

    /**
     * 保存
     */
    void onSaveRecordClick();

    /**
     * 音乐事件
     */
    void onMusicClick();

    /**
     * 滤镜事件
     */
    void onFilterEffectClick();

    /**
     * gif事件
     */
    void onGifEffectClick();

    /**
     * 美颜
     */
    void onBeautyFaceClick();

    /**
     * 删除事件
     */
    void onDeleteClick();

    /**
     * 前后置摄像头切换事件
     */
    void onCameraSwitch();

    /**
     * 比例切换
     */
    void onChangeAspectRatioClick(int aspectRatio);

    /**
     * 闪光灯切换
     */
    void onLightSwitch(FlashType type);

    /**
     * 点击编辑
     */
    void jumpEditMedia();

    /**
     * 选择了视频速率
     */
    void onRateSelect(float rate);


    /**
     * 开始录制
     */
    void onStartRecordClick();

    /**
     * 暂停录制
     */
    void onStopRecordClick();

    /**
     * 视频录制完成
     */
    void onNextClick();
}
