/*
 * Holds a single isChange flag for a city switch, passed in or left false by the no-argument
 * constructor; setChange can flip it later.
 */
package com.aliyun.apsara.alivclittlevideo.event;

/**
 * 州县切换
 */

public class CityHomeChangeEvent {

    public CityHomeChangeEvent(boolean isChange){
        this.isChange = isChange;
    }
    public  CityHomeChangeEvent(){
        isChange = false;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    private boolean isChange;
    }
