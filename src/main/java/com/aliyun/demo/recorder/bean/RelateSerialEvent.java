/*
 * Pairs a chosen related serial with its tab slot. MaterialContentFragment compares the serial
 * name with its current selection and uses the position (0 to 2) to pick which header tab to mark.
 */
package com.aliyun.demo.recorder.bean;

public class RelateSerialEvent {
    private int position;
    private RelateSerialBean relateSerialBean;

    public RelateSerialEvent(int position, RelateSerialBean relateSerialBean) {
        this.position = position;
        this.relateSerialBean = relateSerialBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public RelateSerialBean getRelateSerialBean() {
        return relateSerialBean;
    }

    public void setRelateSerialBean(RelateSerialBean relateSerialBean) {
        this.relateSerialBean = relateSerialBean;
    }
}
