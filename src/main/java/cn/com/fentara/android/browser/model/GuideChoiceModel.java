/*
 * Models one guide question as a title and a list of Item choices. Each Item holds a name, its own
 * title, a select flag and one Value. The Value holds buy_mode, has_car, isNewpower, level, plan,
 * price and seats for that choice. All three types are Serializable, and Item and Value are static
 * nested types that need no outer instance.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A question of the first-launch guide with its choices (Item) and the values a choice sends
 * (Value). Field names are the JSON keys.
 */
public class GuideChoiceModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<Item> items;
    public String title;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class Item implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * select is a plain mutable flag, false by default; nothing in this class changes it, so
         * the selection state is whatever callers set.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private Value value;

        public Value getValue() {
            return value;
        }

        public void setValue(Value value) {
            this.value = value;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    
        /**
         * Needed because declaring the two-argument constructor removes Java's default one;
         * without it, new Item() would not compile.
         */
        public Item() {
        }

        /**
         * Sets only name and value; title stays null and select stays false.
         */
        public Item(String name, Value value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class Value implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * buy_mode, has_car, plan and price are text and are kept exactly as given.
         */
        private String buy_mode;

        public String getBuy_mode() {
            return buy_mode;
        }

        public void setBuy_mode(String buy_mode) {
            this.buy_mode = buy_mode;
        }

        private String has_car;

        public String getHas_car() {
            return has_car;
        }

        public void setHas_car(String has_car) {
            this.has_car = has_car;
        }

        /**
         * isNewpower, level and seats are ints, so a Value that never had them set reads 0, which
         * cannot be told apart from an explicit 0.
         */
        private int isNewpower;

        public int getIsNewpower() {
            return isNewpower;
        }

        public void setIsNewpower(int isNewpower) {
            this.isNewpower = isNewpower;
        }

        private int level;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        private String plan;

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private int seats;

        public int getSeats() {
            return seats;
        }

        public void setSeats(int seats) {
            this.seats = seats;
        }
    }

}
