/*
 * Holds a brand's series as a two-level tree: a list of manufacturers, each with an id, a name and
 * its own list of series. Each series entry carries id, name, photo, baipic, price range and
 * isNew. Flattening a series into CarSerial needs the manufacturer's name as groupName, because
 * the series entry does not hold it. None of these classes is Serializable.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

/**
 * The series of a brand, by manufacturer (Gson).
 */
public class CarSerials {
    /**
     * Null when the key is absent, and any manufacturer's serials list can also be null on its
     * own, so check both levels.
     */
    private List<ManufacturersBean> manufacturers;

    /**
     * One manufacturer and its series.
     */
    public static class ManufacturersBean {
        private String id;
        private String name;
        private List<SerialsBean> serials;

        /**
         * One series.
         */
        public static class SerialsBean {
            /**
             * Series ids are strings, like manufacturer ids.
             */
            private String id;
            private String name;
            private String photo;
            private String baipic;
            /**
             * A price range as text, shown as given.
             */
            private String priceRange;
            /**
             * isNew as sent; 0 when absent.
             */
            private int isNew;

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

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getBaipic() {
                return baipic;
            }

            public void setBaipic(String baipic) {
                this.baipic = baipic;
            }

            public String getPriceRange() {
                return priceRange;
            }

            public void setPriceRange(String priceRange) {
                this.priceRange = priceRange;
            }

            public int getIsNew() {
                return isNew;
            }

            public void setIsNew(int isNew) {
                this.isNew = isNew;
            }
        }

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

        public List<SerialsBean> getSerials() {
            return serials;
        }

        public void setSerials(List<SerialsBean> serials) {
            this.serials = serials;
        }
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<ManufacturersBean> getManufacturers() {
        return manufacturers;
    }

    public void setManufacturers(List<ManufacturersBean> manufacturers) {
        this.manufacturers = manufacturers;
    }
}
