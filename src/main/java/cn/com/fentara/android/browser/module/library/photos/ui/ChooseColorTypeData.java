/*
 * Holds the two lists the chooser needs: models grouped by year, and colours. The two are linked
 * both ways by nested types that carry only an id and a name. Each model carries prices, a state,
 * config text, its colour list and two flags. Each colour carries its hex value, counts as text, a
 * name, its models and two flags. The flags are false unless set; the six-argument colour
 * constructor sets highlight to true.
 */
package cn.com.fentara.android.browser.module.library.photos.ui;

import java.io.Serializable;
import java.util.List;

/**
 * Models and colours of a series' photo type (Gson), for the model/colour chooser. Each model
 * (ModelsBean.ListBean) lists the colours it comes in and each colour (ColorsBean) the models it
 * comes on; the select and highlight flags are set on the client.
 */
public class ChooseColorTypeData implements Serializable {

    /**
     * Null unless set. The getters return the stored lists themselves, so changes made through
     * them show in this object.
     */
    private List<ModelsBean> models;
    private List<ColorsBean> colors;

    public List<ModelsBean> getModels() {
        return models;
    }

    public void setModels(List<ModelsBean> models) {
        this.models = models;
    }

    public List<ColorsBean> getColors() {
        return colors;
    }

    public void setColors(List<ColorsBean> colors) {
        this.colors = colors;
    }

    /** Models of one model year. */
    public static class ModelsBean implements Serializable {
        private String yearName;
        private List<ListBean> list;

        public String getYearName() {
            return yearName;
        }

        public void setYearName(String yearName) {
            this.yearName = yearName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One model. */
        public static class ListBean implements Serializable {
            /**
             * The model id is a string; match it against ColorsBean.ModelsBean ids as strings.
             */
            private String id;
            private String name;
            /**
             * price and jxPrice are doubles, unlike the string prices in the other beans, and stay
             * 0 unless set.
             */
            private double price;
            private double jxPrice;
            private int state;
            private String config;
            /**
             * Elements are the nested ListBean.ColorsBean with only an id and name, not the outer
             * ColorsBean with hex value and flags. The two types share a simple name, so check
             * imports.
             */
            private List<ColorsBean> colors;
            /**
             * Both flags start false. Nothing in this class ties them to each other or to the
             * colour flags.
             */
            private boolean select;
            private boolean highLight;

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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getJxPrice() {
                return jxPrice;
            }

            public void setJxPrice(double jxPrice) {
                this.jxPrice = jxPrice;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getConfig() {
                return config;
            }

            public void setConfig(String config) {
                this.config = config;
            }

            public List<ColorsBean> getColors() {
                return colors;
            }

            public void setColors(List<ColorsBean> colors) {
                this.colors = colors;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isHighLight() {
                return highLight;
            }

            public void setHighLight(boolean highLight) {
                this.highLight = highLight;
            }

            /** A colour this model comes in. */
            public static class ColorsBean implements Serializable {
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
        }
    }

    /** A colour ("color" is its #RRGGBB value, empty for 不限颜色). */
    public static class ColorsBean implements Serializable {
        /**
         * id, count and modelCount are strings, so parse before doing arithmetic; for example,
         * "12" must become 12 before it can be summed.
         */
        private String id;
        private String color;
        private String count;
        private String modelCount;
        private String name;
        /**
         * Elements are the nested ColorsBean.ModelsBean with only an id and name, not the outer
         * ModelsBean that groups models by year.
         */
        private List<ModelsBean> models;
        private boolean selected;
        /**
         * False after the no-arg constructor, true after the six-argument one.
         */
        private boolean hightlight;

        /**
         * Leaves every field null or false, for a parser or the setters to fill.
         */
        public ColorsBean() {
        }

        /**
         * Builds a colour entry in code. Highlight is set to true whatever the arguments, and
         * models is left null, so readers of getModels on such an entry must handle null.
         */
        public ColorsBean(String id, String color, String count, String modelCount, String name, boolean selected) {
            this.id = id;
            this.color = color;
            this.count = count;
            this.modelCount = modelCount;
            this.name = name;
            this.selected = selected;
            this.hightlight = true;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getModelCount() {
            return modelCount;
        }

        public void setModelCount(String modelCount) {
            this.modelCount = modelCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ModelsBean> getModels() {
            return models;
        }

        public void setModels(List<ModelsBean> models) {
            this.models = models;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isHightlight() {
            return hightlight;
        }

        public void setHightlight(boolean hightlight) {
            this.hightlight = hightlight;
        }

        /** A model that comes in this colour. */
        public static class ModelsBean implements Serializable {
            /**
             * Same shape as ModelsBean.ListBean.ColorsBean but a separate type; converting between
             * them means copying id and name.
             */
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
    }
}
