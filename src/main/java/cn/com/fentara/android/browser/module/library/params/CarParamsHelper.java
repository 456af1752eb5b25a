package cn.com.fentara.android.browser.module.library.params;

import cn.com.fentara.android.browser.model.CarParams;
import cn.com.fentara.android.browser.model.CarParamsModel;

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
     * Copies one model per detailArray entry in the same order, so index i matches column i of the
     * rows from parseParams. Returns an empty list when detailArray is null.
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
            carParamsModels.add(carParamsModel);
        }
        return carParamsModels;
    }
    
    /**
     * Single-model variant; returns an empty list when carModelParams is null.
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
        // Group order follows the first time each group name is seen.
        LinkedHashMap<String, List<Row>> dataMap = new LinkedHashMap<String, List<Row>>();

        if (carParams.getDetailArray() == null) {
            return dataMap;
        }

        for (int i = 0; i < carParams.getDetailArray().size(); i++) {
            // detailList alternates name and value, e.g. [length, 4500, width, 1800] gives two
            // rows.
            for (CarParams.CarParamsItem item : carParams.getDetailArray().get(i).getDetail()) {
                String groupName = item.getGroupName();
                ArrayList<String> detailList = item.getGroupDetail();
                List<Row> childDataList;
                // A later model's values are appended to the existing rows by position (j / 2),
                // not matched by row name.
                if (dataMap.containsKey(groupName)) {
                    childDataList = dataMap.get(groupName);
                    Row row = new Row();
                    for (int j = 0; j < detailList.size(); j ++) {
                        if(j % 2 == 0) {
                            int index = j /2 ;
                            if(index < childDataList.size()) {
                                row = childDataList.get(index);
                            }
                        } else {
                            row.getDataList().add(detailList.get(j));
                            // Rows are compared only when the last model is appended. Any adjacent
                            // pair that differs marks the row, e.g. 10, 10, 12 is marked
                            // different.
                            if (i == carParams.getDetailArray().size() - 1) {
                                for(int k = 1; k< row.getDataList().size(); k++) {
                                    if(!row.getDataList().get(k - 1).equals(row.getDataList().get(k))) {
                                        row.setDifferent(true);
                                    }
                                }
                                if(isAlignLeft) {
                                    row.getDataList().add("");
                                }
                            }
                        }
                    }
                } else {
                    childDataList = new ArrayList<Row>();
                    String rowName = "";
                    for (int k = 0; k < detailList.size(); k ++) {
                        if(k % 2 == 0) {
                            rowName = detailList.get(k);
                        } else {
                            Row row = new Row();
                            row.setRowName(rowName);
                            ArrayList<String> dataList = new ArrayList<String>();
                            dataList.add(detailList.get(k));
                            row.setDataList(dataList);
                            childDataList.add(row);
                        }
                    }
                }
                // The first list stored under a group name is kept.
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
        // Each group gets one single-value row per name/value pair. If a group name repeats, the
        // first group is kept.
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
                    ArrayList<String> dataList = new ArrayList<String>();
                    dataList.add(detailList.get(k));
                    row.setDataList(dataList);
                    childDataList.add(row);
                }
            }
            if (!dataMap.containsKey(groupName)) {
                dataMap.put(groupName, childDataList);
            }
        }
        return dataMap;
    }
    
    /**
     * Keeps only rows marked different and drops groups left with none. The same Row objects are
     * reused, not copied.
     */
    public static LinkedHashMap<String, List<Row>> parseDifferentParams(
            LinkedHashMap<String, List<Row>> allData) {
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

    public static class Row {
        String rowName;
        ArrayList<String> dataList;    
        boolean isDifferent;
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

        /**
         * Two rows are equal when their names match, whatever their values.
         */
        @Override
        public boolean equals(Object o) {
            Row other = (Row) o;
            if(this.rowName.equals(other.rowName)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * The name followed by each value, space separated, e.g. "length 4500 4600".
         */
        @Override
        public String toString() {
            StringBuffer strBuffer = new StringBuffer(rowName);
            for(String data : dataList) {
            	strBuffer.append(" ");
                strBuffer.append(data);
            }
            return strBuffer.toString();
        }

    }
}
