/*
 * Shared base for the car-serial list holders, storing the list type, serial id and serial info
 * that the adapter sets before binding. Subclasses read these fields in setData and in their click
 * handling.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder;

import android.view.View;

import cn.com.fentara.android.browser.model.CarSerialInfo;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;

public abstract class ViewHolder extends BaseViewHolder {
    protected CarSerialActivity.ModelType curModelType;
    protected String carSerialId;
    /**
     * Package-private field, read directly by ModelViewHolder when building request params and
     * URLs.
     */
    CarSerialInfo carSerialInfo;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public void setCarSerialInfo(CarSerialInfo carSerialInfo) {
        this.carSerialInfo = carSerialInfo;
    }

    public void setCurModelType(CarSerialActivity.ModelType curModelType) {
        this.curModelType = curModelType;
    }

    public void setCarSerialId(String carSerialId) {
        this.carSerialId = carSerialId;
    }

}
