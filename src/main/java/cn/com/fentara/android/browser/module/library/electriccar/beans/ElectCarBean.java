/*
 * Holds the new-energy car selection data as parsed by Gson. Hot brands and the three quick-filter
 * lists each pair a display name with a query value through the shared Condition base. The
 * lettered sections each hold ElectBrand rows, which extend SectionListItem so a sectioned list
 * can group them. ElectBrand overrides getSection so a row with no section heading falls back to
 * its own letter.
 */
package cn.com.fentara.android.browser.module.library.electriccar.beans;

import java.io.Serializable;
import java.util.List;

import cn.com.fentara.android.common.sectionlist.SectionListItem;

/**
 * 新能源选车配置（elect_car_brand.config，Gson 解析）：热门品牌、价格/续航/车型三组快捷条件，
 * 以及按字母分组的品牌车系列表。
 */
public class ElectCarBean implements Serializable {

    /**
     * Public fields, so Gson and callers can read them directly. Only sections also has a getter
     * and setter.
     */
    public List<HotBrands> hotBrands;
    /** 价格区间 */
    public List<Section1> section1;
    /** 续航区间 */
    public List<Section2> section2;
    /** 车型级别 */
    public List<Section3> section3;
    /**
     * Null when the JSON has no sections key. Callers check before iterating.
     */
    public List<Sections> sections;

    public List<Sections> getSections() {
        return sections;
    }

    public void setSections(List<Sections> sections) {
        this.sections = sections;
    }

    /** 快捷条件：显示名 + 选车结果页查询参数 */
    public static class Condition implements Serializable {
        /**
         * The label shown on the button or chip.
         */
        private String name;
        /**
         * Stored as a raw string and passed as the query value when the condition is chosen.
         */
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Adds nothing to Condition. A separate type keeps the price list distinct from the other
     * lists.
     */
    public static class Section1 extends Condition {
    }

    /**
     * Adds nothing to Condition; it types the range list separately.
     */
    public static class Section2 extends Condition {
    }

    /**
     * Adds nothing to Condition; it types the model class list separately.
     */
    public static class Section3 extends Condition {
    }

    /** 热门品牌：value 为选车结果页查询参数 */
    public static class HotBrands extends Condition {
        /**
         * A String here, while ElectBrand uses an int id, so the two cannot be compared directly.
         */
        private String id;
        /**
         * Image URL, passed to GlideUtils in the hot brand grid.
         */
        private String logo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /** 一个字母分组及其车系 */
    public static class Sections implements Serializable {
        /**
         * The heading letter for this group; each ElectBrand may also carry its own letter.
         */
        private String letter;
        /**
         * Null when the JSON has no serialGroups for this letter.
         */
        private List<ElectBrand> serialGroups;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<ElectBrand> getSerialGroups() {
            return serialGroups;
        }

        public void setSerialGroups(List<ElectBrand> serialGroups) {
            this.serialGroups = serialGroups;
        }

        /** 新能源车系，作为分组列表的一行；section 为所属分组标题 */
        public static class ElectBrand extends SectionListItem {
            /**
             * Numeric id of this row's item.
             */
            private int id;
            private String name;
            /**
             * Returned by getSection when the inherited section field is null.
             */
            private String letter;
            private String brandLetter;
            private String baiPic;
            /**
             * Kept as text, so formatted price ranges are shown as they arrive.
             */
            private String serialGroupPrice;
            private String qdmsStr;
            /**
             * Kept as a string, exactly as delivered.
             */
            private String maxDclc;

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

            /**
             * The lower-case accessor name breaks the usual bean naming. Code that looks up
             * properties by name will not find this pair as "letter".
             */
            public String getletter() {
                return letter;
            }

            public void setletter(String letter) {
                this.letter = letter;
            }

            public String getBrandLetter() {
                return brandLetter;
            }

            public void setBrandLetter(String brandLetter) {
                this.brandLetter = brandLetter;
            }

            public String getBaiPic() {
                return baiPic;
            }

            public void setBaiPic(String baiPic) {
                this.baiPic = baiPic;
            }

            public String getSerialGroupPrice() {
                return serialGroupPrice;
            }

            public void setSerialGroupPrice(String serialGroupPrice) {
                this.serialGroupPrice = serialGroupPrice;
            }

            public String getQdmsStr() {
                return qdmsStr;
            }

            public void setQdmsStr(String qdmsStr) {
                this.qdmsStr = qdmsStr;
            }

            public String getMaxDclc() {
                return maxDclc;
            }

            public void setMaxDclc(String maxDclc) {
                this.maxDclc = maxDclc;
            }

            /** 分组标题缺省时取字母 */
            @Override
            public String getSection() {
                // The inherited section field wins when set. For example, section null with letter
                // "B" gives "B", but section "Hot" with letter "B" gives "Hot". Both null gives
                // null.
                return section != null ? section : letter;
            }
        }
    }
}
