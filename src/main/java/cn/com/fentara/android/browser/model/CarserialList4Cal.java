/*
 * Groups the calculator's serial data under the nested CarSerialItem type, since the outer class
 * declares no instance fields. Each item pairs a serial's id, name, photo and a price string with
 * the model currently chosen for it.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serials and the current model chosen on the car cost calculator. Field names are the JSON keys.
 */
public class CarserialList4Cal implements Serializable {
    private static final long serialVersionUID = 1L;


    public static class CarSerialItem implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Held by reference, so the getter returns the stored CarModelItem itself; it stays null
         * until setCurrCarModel is called.
         */
        private CarModel.CarModelItem currCarModel;

        public CarModel.CarModelItem getCurrCarModel() {
            return currCarModel;
        }

        public void setCurrCarModel(CarModel.CarModelItem currCarModel) {
            this.currCarModel = currCarModel;
        }

        /**
         * Public, unlike the item's other fields, and kept as a string, so any arithmetic on it
         * needs a parse first.
         */
        public String jxMinPrice;

        public String getJxMinPrice() {
            return jxMinPrice;
        }

        public void setJxMinPrice(String jxMinPrice) {
            this.jxMinPrice = jxMinPrice;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String photo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

}
