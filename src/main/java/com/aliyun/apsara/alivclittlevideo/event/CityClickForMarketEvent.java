/*
 * Wraps one change flag for a city switch; the no-argument constructor sets it to false, matching
 * the boolean field's default value.
 */
package com.aliyun.apsara.alivclittlevideo.event;

/**
 * 州县切换
 */
public class CityClickForMarketEvent {

    public CityClickForMarketEvent(boolean isChange){
        this.isChange = isChange;
    }

    public  CityClickForMarketEvent(){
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
