package com.aliyun.demo.recorder.view.control;

/**
 * State of the recorder's flash light, passed to {@link ControlViewListener#onLightSwitch}.
 */
public enum FlashType {
    ON,
    OFF,
    AUTO
}
