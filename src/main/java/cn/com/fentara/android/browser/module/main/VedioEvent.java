/*
 * Bus event that reports the id given to setId as its source and carries an optional name; both
 * setters return this so calls can be chained.
 */
package cn.com.fentara.android.browser.module.main;

import cn.com.fentara.android.common.adapter.BusEventAdapter;

public class VedioEvent implements BusEventAdapter.IEvent {
    /**
     * Starts as an empty string, so getFromClass returns "" rather than null until setId is
     * called.
     */
    public String mFromFragmentId = "";

    public VedioEvent setId(String id){
        mFromFragmentId=id;
        return this;
    }
    @Override
    public String getFromClass() {
        return mFromFragmentId;
    }
    public String mName;
    public VedioEvent setName(String name){
        this.mName=name;
        return this;
    }
}
