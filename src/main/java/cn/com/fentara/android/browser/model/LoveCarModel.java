/*
 * Holds a count, one single car and a list of cars, with every car described by the nested
 * ApproveCar. All fields are private and have plain getters and setters. The Gson @SerializedName
 * on carTitle shows the fields are filled from JSON keys of the same name. Nothing ties total to
 * the size of cars, so code that sets one must keep the other in step itself.
 */
package cn.com.fentara.android.browser.model;

import com.google.gson.annotations.SerializedName;

public class LoveCarModel {

    /**
     * Stored as given or parsed; it is never recomputed from cars.
     */
    private int total;

    private ApproveCar approveCar;

    /** The "cars" array of the certified-cars response. */
    private java.util.List<ApproveCar> cars;

    /**
     * Leaves total at 0 and both approveCar and cars null until they are set or filled by
     * deserialization.
     */
    public LoveCarModel(){

    }

    /**
     * Sets only total and the single approveCar; cars stays null, so getCars() returns null after
     * this constructor.
     */
    public LoveCarModel(int total, ApproveCar approveCar) {
        this.total = total;
        this.approveCar = approveCar;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ApproveCar getApproveCar() {
        return approveCar;
    }

    public void setApproveCar(ApproveCar approveCar) {
        this.approveCar = approveCar;
    }

    public java.util.List<ApproveCar> getCars() {
        return cars;
    }

    public void setCars(java.util.List<ApproveCar> cars) {
        this.cars = cars;
    }


    /**
     * One car entry; every field is a plain value with its own getter and setter, and no field is
     * checked or derived.
     */
    public static class ApproveCar {
        private String forumId;
        private String forumName;

        private int approve;
        private String baiPic;
        private String brandname;

        /**
         * The JSON key "modelname" fills this field, so renaming the Java field is harmless, but
         * changing the annotation value changes which key is read.
         */
        @SerializedName("modelname")
        private String carTitle;

        /**
         * The accessors are spelled getSerialNamel/setSerialNamel to match this field name; keep
         * all three in step, since a name-based mapper reads the key "serialNamel".
         */
        private String serialNamel;
        private int type;

        public String getForumId() {
            return forumId;
        }

        public void setForumId(String forumId) {
            this.forumId = forumId;
        }

        public String getForumName() {
            return forumName;
        }

        public void setForumName(String forumName) {
            this.forumName = forumName;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getApprove() {
            return approve;
        }

        public void setApprove(int approve) {
            this.approve = approve;
        }

        public String getSerialNamel() {
            return serialNamel;
        }

        public void setSerialNamel(String serialNamel) {
            this.serialNamel = serialNamel;
        }

        public String getCarTitle() {
            return carTitle;
        }

        public void setCarTitle(String carTitle) {
            this.carTitle = carTitle;
        }

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }
    }
}
