/*
 * Converts a car-parameter response into the structures the parameter pages display. Per-model
 * fields are copied into CarParamsModel lists. Each model's flat name/value lists are merged into
 * Rows grouped by parameter group, one value per model, and rows whose values differ are flagged
 * so parseDifferentParams can keep only those. Each value is also wrapped in a ParamsObj cell
 * through newCell. Smaller helpers split a value carrying a video marker into url and label, and
 * parseScreenData turns the response filters into a chip list with separators.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.text.TextUtils;

import cn.com.fentara.android.browser.model.CarParamFilterItem;
import cn.com.fentara.android.browser.model.CarParams;
import cn.com.fentara.android.browser.model.CarParamsModel;
import cn.com.fentara.android.browser.module.library.params.models.CarParamScreenModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** 
 * @ClassName: CarParamsHelper 
 * @Description: 车系参数就地转化的帮助Class
 * 
 */
public class CarParamsHelper {

    /**
     * Copies one CarParamsModel per entry of the detail array in the same order, so index i
     * matches column i of parseParams; a null array gives an empty list.
     */
    public static List<CarParamsModel> parseCarModels(CarParams carParams){
        List<CarParamsModel> carParamsModels=new LinkedList<CarParamsModel>();
        if(carParams.getDetailArray()==null){
            return carParamsModels;
        }
        for (int i = 0; i < carParams.getDetailArray().size(); i++) {
            CarParams.CarModelParams carModelParams=carParams.getDetailArray().get(i);
            CarParamsModel carParamsModel= new CarParamsModel();
            carParamsModel.setMetaUri(carModelParams.getMetaUri());
            carParamsModel.setModelId(carModelParams.getModelId());
            carParamsModel.setModelImg(carModelParams.getModelImg());
            carParamsModel.setState(carModelParams.getState());
            carParamsModel.setModelName(carModelParams.getModelName());
            carParamsModel.setSerialGorupId(carModelParams.getSerialGorupId());
            carParamsModel.setShortName(carModelParams.getShortName());
            carParamsModel.gfPrice = carModelParams.getGfPrice();
            carParamsModel.touPic = carModelParams.getTouPic();
            carParamsModel.serialName = carModelParams.getSerialName();
            carParamsModels.add(carParamsModel);
        }
        return carParamsModels;
    }
    
    /**
     * Single-model variant: a one-element list, or an empty list for null.
     */
    public static List<CarParamsModel> parseCarModels(CarParams.CarModelParams carModelParams){
        List<CarParamsModel> carParamsModels=new LinkedList<CarParamsModel>();
        if(carModelParams == null){
            return carParamsModels;
        }
            CarParamsModel carParamsModel= new CarParamsModel();
            carParamsModel.setMetaUri(carModelParams.getMetaUri());
            carParamsModel.setModelId(carModelParams.getModelId());
            carParamsModel.setModelImg(carModelParams.getModelImg());
            carParamsModel.setState(carModelParams.getState());
            carParamsModel.setModelName(carModelParams.getModelName());
            carParamsModel.setSerialGorupId(carModelParams.getSerialGorupId());
            carParamsModel.setShortName(carModelParams.getShortName());
            carParamsModel.gfPrice = carModelParams.getGfPrice();
            carParamsModel.touPic = carModelParams.getTouPic();
            carParamsModel.serialName = carModelParams.getSerialName();
            carParamsModels.add(carParamsModel);
        return carParamsModels;
    }
    
  
    /** 
     * @Title: parseParams 
     * @Description: 解析参数为页面需要的展示数据，以参数组分组 
     * @param carParams
     * @param isAlignLeft 为true时在每行数据末尾补一个空值
     * @return LinkedHashMap<String,List<Row>> key 是参数的组名
     */
    public static LinkedHashMap<String, List<Row>> parseParams(CarParams carParams, boolean isAlignLeft) {
        // Each model's group detail is a flat list alternating row name and value, e.g.
        // ["Power","100","Torque","200"]. The first model to list a group creates one Row per
        // pair, and later models append their value to the row at the same pair index, so rows are
        // matched by position, not by name.
        LinkedHashMap<String, List<Row>> dataMap = new LinkedHashMap<String, List<Row>>();

        if (carParams.getDetailArray() == null) {
            return dataMap;
        }

        for (int i = 0; i < carParams.getDetailArray().size(); i++) {
            for (CarParams.CarParamsItem item : carParams.getDetailArray().get(i).getDetail()) {
                String groupName = item.getGroupName();
                ArrayList<String> detailList = item.getGroupDetail();
                List<Row> childDataList;
                if (dataMap.containsKey(groupName)) {
                    childDataList = dataMap.get(groupName);
                    Row row = new Row();
                    for (int j = 0; j < detailList.size(); j ++) {
                        // Even index: pick or create the row at pair index j/2; the odd index that
                        // follows appends this model's value to that row.
                        if(j % 2 == 0) {
                            int index = j /2 ;
                            if(index < childDataList.size()) {
                                row = childDataList.get(index);
                            } else {
                                // A row the earlier models lacked is padded with one empty value
                                // and cell for each of the i earlier models, keeping values in
                                // column order. Example: if the second model (i = 1) lists a third
                                // pair, the new row starts as [""] and then receives that model's
                                // value.
                                row = new Row(detailList.get(j));
                                row.groupName = groupName;
                                row.setDataList(new ArrayList<String>());
                                // Earlier models have no value in this row, so their columns stay empty.
                                for (int m = 0; m < i; m++) {
                                    row.getDataList().add("");
                                    row.rowData.add(newCell("", carParams.getDetailArray().get(m), groupName, row.getRowName()));
                                }
                                childDataList.add(row);
                            }
                        } else {
                            row.getDataList().add(detailList.get(j));
                            row.rowData.add(newCell(detailList.get(j), carParams.getDetailArray().get(i), groupName, row.getRowName()));
                            // On the last model the row's values are compared pairwise: with
                            // models giving 5, 5 and 6, the pair at k = 2 differs, so the row and
                            // all its cells are marked different.
                            if (i == carParams.getDetailArray().size() - 1) {
                                for(int k = 1; k< row.getDataList().size(); k++) {
                                    if(!row.getDataList().get(k - 1).equals(row.getDataList().get(k))) {
                                        row.setDifferent(true);
                                    }
                                }
                                for (ParamsObj cell : row.rowData) {
                                    cell.isDifferent = row.isDifferent();
                                }
                                // The extra empty value goes only into dataList, after the
                                // comparison, so it never affects isDifferent and rowData keeps
                                // one cell per model.
                                if(isAlignLeft) {
                                    row.getDataList().add("");
                                }
                            }
                        }
                    }
                } else {
                    // Group seen for the first time: one Row per name/value pair, each holding
                    // this model's value.
                    childDataList = new ArrayList<Row>();
                    String rowName = "";
                    for (int k = 0; k < detailList.size(); k ++) {
                        if(k % 2 == 0) {
                            rowName = detailList.get(k);
                        } else {
                            Row row = new Row();
                            row.setRowName(rowName);
                            row.groupName = groupName;
                            ArrayList<String> dataList = new ArrayList<String>();
                            dataList.add(detailList.get(k));
                            row.setDataList(dataList);
                            row.rowData.add(newCell(detailList.get(k), carParams.getDetailArray().get(i), groupName, rowName));
                            childDataList.add(row);
                        }
                    }
                }
                // Only the first sighting is stored; later models change the same lists in place,
                // and groups keep the order they were first seen in.
                if (!dataMap.containsKey(groupName)) {
                    dataMap.put(groupName, childDataList);
                }
            }

        }
        return dataMap;

    }
    
    /** 
     * @Title: parseSingleCarModelParams 
     * @Description: 解析单个车型参数
     * @param carModelParams
     * @return LinkedHashMap<String,List<Row>>
     */
    public static LinkedHashMap<String, List<Row>> parseSingleCarModelParams(CarParams.CarModelParams carModelParams) {
        // Same pairing as parseParams for one model: each row has one value and one cell, and no
        // difference flag is set; a group name repeated later keeps its first rows.
        LinkedHashMap<String, List<Row>> dataMap = new LinkedHashMap<String, List<Row>>();
        for (CarParams.CarParamsItem item : carModelParams.getDetail()) {
            String groupName = item.getGroupName();
            ArrayList<String> detailList = item.getGroupDetail();
            List<Row> childDataList = new ArrayList<Row>();
            String rowName = "";
            for (int k = 0; k < detailList.size(); k ++) {
                if(k % 2 == 0) {
                    rowName = detailList.get(k);
                } else {
                    Row row = new Row();
                    row.setRowName(rowName);
                    row.groupName = groupName;
                    ArrayList<String> dataList = new ArrayList<String>();
                    dataList.add(detailList.get(k));
                    row.setDataList(dataList);
                    row.rowData.add(newCell(detailList.get(k), carModelParams, groupName, rowName));
                    childDataList.add(row);
                }
            }
            if (!dataMap.containsKey(groupName)) {
                dataMap.put(groupName, childDataList);
            }
        }
        return dataMap;
    }
    
    public static LinkedHashMap<String, List<Row>> parseDifferentParams(
            LinkedHashMap<String, List<Row>> allData) {
        // Keeps only rows flagged different, sharing the same Row objects, and drops groups left
        // with no rows; group order is preserved.
        LinkedHashMap<String, List<Row>> resultData = new LinkedHashMap<String, List<Row>>();
        for(Map.Entry<String, List<Row>> entry : allData.entrySet()) {
            List<Row> originDataList = entry.getValue();
            List<Row> dataList = new ArrayList<Row>();
            for(Row row : originDataList) {
                if(row.isDifferent) {
                    dataList.add(row);
                }
            }
            if(dataList.size() > 0) {
                resultData.put(entry.getKey(), dataList);
            }
        }
        return resultData;
    }

    /** A table cell: the value of one model in one row. */
    private static ParamsObj newCell(String value, CarParams.CarModelParams model, String group, String rowName) {
        ParamsObj cell = new ParamsObj(value);
        cell.model = model;
        cell.group = group;
        cell.row = rowName;
        // The cell state mirrors the model's state, or is null when no model is given.
        cell.state = model != null ? model.getState() : null;
        return cell;
    }

    /** Marker between a video url and the displayed label in a value: "<url>videoInfoUrl<label>". */
    private static final String VIDEO_KEY = "videoInfoUrl";

    /** The displayed part of a value: the label after the video marker, or the whole value. */
    public static String getContent(CharSequence text) {
        // Example: "abcvideoInfoUrlLabel" yields "Label"; a value without the marker is returned
        // unchanged, and null gives an empty string.
        if (text == null) {
            return "";
        }
        String value = text.toString();
        int index = value.indexOf(VIDEO_KEY);
        return index >= 0 ? value.substring(index + VIDEO_KEY.length()) : value;
    }

    /** Whether a value carries a video url. */
    public static boolean hasVideo(CharSequence text) {
        return text != null && text.toString().contains(VIDEO_KEY);
    }

    /** The video url of a value, or null when it has none. */
    public static String getVideoUrl(CharSequence text) {
        if (!hasVideo(text)) {
            return null;
        }
        String value = text.toString();
        // Everything before the first marker: "abc" in the example above.
        return value.substring(0, value.indexOf(VIDEO_KEY));
    }

    /**
     * The filter chips of the parameter page: the response's filters in order (a chip shows its
     * name when it has no title), with a separator wherever the filter type changes.
     */
    public static List<CarParamScreenModel> parseScreenData(CarParams carParams) {
        List<CarParamScreenModel> list = new ArrayList<CarParamScreenModel>();
        if (carParams == null || carParams.getFilters() == null) {
            return list;
        }
        // Type of the last non-null item added; null items are skipped without resetting it.
        String lastType = null;
        for (CarParamFilterItem item : carParams.getFilters()) {
            if (item == null) {
                continue;
            }
            // Items are modified in place: an empty title takes the name, and every item is marked
            // as a text chip.
            if (TextUtils.isEmpty(item.title)) {
                item.title = item.name;
            }
            item.screen_type = CarParamScreenModel.TEXT_TYPE;
            // Example: types a, a, b give chips a, a, separator, b; no separator comes before the
            // first chip.
            if (!list.isEmpty() && !TextUtils.equals(lastType, item.type)) {
                list.add(new CarParamScreenModel(CarParamScreenModel.SPRIT_TYPE));
            }
            list.add(item);
            lastType = item.type;
        }
        return list;
    }

    /**
     * One parameter across all compared models: dataList holds the display string per column, and
     * rowData holds the matching cells.
     */
    public static class Row {
        String rowName;
        ArrayList<String> dataList;    
        /**
         * parseParams sets this when any two adjacent values in dataList differ.
         */
        boolean isDifferent;
        /** Header row of a parameter group (its name is the group name). */
        public boolean isSectionGroup;
        /** The tip row under the table. */
        public boolean isBottomTip;
        /** Name of the parameter group the row belongs to. */
        public String groupName;
        /** Encyclopedia link of the parameter, "" when it has none. */
        public String url;
        /** One cell per model, in column order. */
        public ArrayList<ParamsObj> rowData = new ArrayList<ParamsObj>();

        public Row() {
        }

        public Row(String rowName) {
            this.rowName = rowName;
        }

        public boolean isDifferent() {
            return isDifferent;
        }

        public void setDifferent(boolean isDifferent) {
            this.isDifferent = isDifferent;
        }
        public String getRowName() {
            return rowName;
        }
        public void setRowName(String rowName) {
            this.rowName = rowName;
        }
        public ArrayList<String> getDataList() {
            return dataList;
        }
        public void setDataList(ArrayList<String> dataList) {
            this.dataList = dataList;
        }

        @Override
        public boolean equals(Object o) {
            // Rows are equal when their names are equal; values and group are ignored.
            Row other = (Row) o;
            if(this.rowName.equals(other.rowName)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public String toString() {
            // Format: the name, then each value after a space, e.g. "Power 100 110".
            StringBuffer strBuffer = new StringBuffer(rowName);
            for(String data : dataList) {
            	strBuffer.append(" ");
                strBuffer.append(data);
            }
            return strBuffer.toString();
        }

    }
}
