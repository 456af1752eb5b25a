package cn.com.fentara.android.browser.module.library.photos.ui;

import java.util.List;

import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity;

/**
 * Photo library header of a series (Gson): its name, the photo type tabs and the bottom price bar
 * data (the same payment block as the parameter overview's).
 */
public class CarAtlasData {

    private String serialName;
    private List<TypesBean> types;
    private Payment payment;

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    /** A photo type tab, e.g. 外观 (id 1) or 内饰 (id 2). */
    public static class TypesBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** Bottom price bar: price, down payment, instalment plan and sell status. */
    public static class Payment extends CarParameterOverEntity.Payment {
    }
}
