/*
 * Holds the criteria tree for the condition search screen: each CarConditionA carries a name,
 * section and value and owns a list of CarConditionB options. Each option carries its own name,
 * value and count.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The condition criteria of the condition search screen. Field names are the JSON keys.
 */
public class CarCondition implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Public and possibly null when no criteria were set.
     */
    public ArrayList<CarConditionA> carConditionAList;

    public ArrayList<CarConditionA> getCarConditionAList() {
        return carConditionAList;
    }

    public void setCarConditionAList(ArrayList<CarConditionA> carConditionAList) {
        this.carConditionAList = carConditionAList;
    }

    /**
     * Extending SectionListItem lets these criteria be passed wherever that type is expected.
     * Since that class is named by its full package path, it must also be Serializable, or its
     * state will not travel with a serialized criterion.
     */
    public static class CarConditionA extends cn.com.fentara.android.common.sectionlist.SectionListItem implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * May be null for a criterion that has no options set.
         */
        private ArrayList<CarConditionB> carConditionBList;

        public ArrayList<CarConditionB> getCarConditionBList() {
            return carConditionBList;
        }

        public void setCarConditionBList(ArrayList<CarConditionB> carConditionBList) {
            this.carConditionBList = carConditionBList;
        }

        private String section;

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The count is a string; turning it into a number is left to whoever reads it.
     */
    public static class CarConditionB implements Serializable {
        private static final long serialVersionUID = 1L;

        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
