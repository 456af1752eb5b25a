/*
 * An EventBus message whose meaning depends on its numeric type. Each constructor fills only the
 * fields its action needs and leaves the rest null or 0.
 */
package cn.com.fentara.android.browser.module.library.vs.event;

import cn.com.fentara.android.browser.model.CarParamsShareInfo;
import cn.com.fentara.android.browser.utils.CarVsSelect;

/**
 * 车型对比/参配页之间的 EventBus 事件，type 区分动作：
 * 20 增加车型（carVsSelect），30 选中车系，40/50 删除车型（carModelId），60 选中车型，
 * 70/90 对比数量变化（selectSize），80 参配分享数据（shareData），110 切换经典车系（carSerialId），
 * 120 换车型。
 */
public class CarEvent {
    /** 增加车型 */
    public static final int TYPE_ADD = 20;

    public int type;
    public CarVsSelect carVsSelect;
    public String carModelId;
    public String carSerialId;
    /**
     * No constructor sets this field or shareData; senders assign them after construction.
     */
    public int selectSize;
    public CarParamsShareInfo shareData;

    public CarEvent(int type) {
        this.type = type;
    }

    public CarEvent(int type, String carModelId) {
        this.type = type;
        this.carModelId = carModelId;
    }

    public CarEvent(int type, CarVsSelect carVsSelect) {
        this.type = type;
        this.carVsSelect = carVsSelect;
        // A null selection still produces an event, but with null ids. Otherwise both ids are
        // copied from the selection, so subscribers can read carModelId without unpacking
        // carVsSelect.
        if (carVsSelect != null) {
            this.carModelId = carVsSelect.getCarModelId();
            this.carSerialId = carVsSelect.getCarSerialId();
        }
    }

    /** 增加车型（type 20）。 */
    public CarEvent(CarVsSelect carVsSelect) {
        this(TYPE_ADD, carVsSelect);
    }
}
