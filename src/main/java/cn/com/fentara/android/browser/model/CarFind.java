package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The criteria of the find-car screen as parsed by CarService.getCarFindJsonData: one CarFindA per
 * criterion (its name, section title, query key and whether several options may be picked), each
 * with its options (CarFindB: name, the values it sends and the number of matching serials).
 */
public class CarFind implements Serializable {
    private static final long serialVersionUID = 1L;

    private ArrayList<CarFindA> carFindAList;

    public ArrayList<CarFindA> getCarFindAList() {
        return carFindAList;
    }

    public void setCarFindAList(ArrayList<CarFindA> carFindAList) {
        this.carFindAList = carFindAList;
    }

    public static class CarFindA extends SectionListItem implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        private boolean multiple;

        public boolean isMultiple() {
            return multiple;
        }

        public void setMultiple(boolean multiple) {
            this.multiple = multiple;
        }

        private ArrayList<CarFindB> carFindBList;

        public ArrayList<CarFindB> getCarFindBList() {
            return carFindBList;
        }

        public void setCarFindBList(ArrayList<CarFindB> carFindBList) {
            this.carFindBList = carFindBList;
        }
    }

    public static class CarFindB implements Serializable {
        private String name;
        private String count;
        private final ArrayList<String> values = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /** Adds one value this option sends; an option may stand for several values. */
        public void addValue(String value) {
            values.add(value);
        }

        public ArrayList<String> getValues() {
            return values;
        }

        /** The values joined with ",", as the query expects. */
        public String getValue() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < values.size(); i++) {
                if (i > 0) {
                    builder.append(',');
                }
                builder.append(values.get(i));
            }
            return builder.toString();
        }

        private String value4Str;

        public String getValue4Str() {
            return value4Str;
        }

        public void setValue4Str(String value4Str) {
            this.value4Str = value4Str;
        }
    }
}
