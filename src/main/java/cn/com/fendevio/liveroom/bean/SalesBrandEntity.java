/*
 * Two-level holder: the dealer's short name and a list of sections, each holding its own list of
 * brands. The lists are stored and returned as the same objects, and stay null until set.
 */
package cn.com.fendevio.liveroom.bean;

import java.util.List;

/**
 * Brands a salesperson sells, grouped in sections.
 */
public class SalesBrandEntity {

    private List<SectionsEntity> sections;
    private String dealerShortName;

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public List<SectionsEntity> getSections() {
        return sections;
    }

    public void setSections(List<SectionsEntity> sections) {
        this.sections = sections;
    }

    /**
     * Static, so it can be created without an outer instance, as JSON parsers need for nested
     * types.
     */
    public static class SectionsEntity {
        private List<BrandsEntity> brands;

        public List<BrandsEntity> getBrands() {
            return brands;
        }

        public void setBrands(List<BrandsEntity> brands) {
            this.brands = brands;
        }
    }

    /**
     * One brand with a numeric id, a display name and a logo string; the id defaults to 0 when
     * unset.
     */
    public static class BrandsEntity {
        private int id;
        private String name;
        private String logo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
