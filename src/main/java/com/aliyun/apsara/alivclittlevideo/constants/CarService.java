/*
 * Turns a car-catalogue JSON object into a two-level CarSerialList (manufacturers, each holding
 * its car series) and flattens that tree back into one series list. getCarSerialListJsonData walks
 * the "manufacturers" array and its nested "serials" arrays, trimming strings and choosing a
 * section label per series. getCarSerialDataList then takes that result and collects every series
 * in manufacturer order, which suits a sectioned list view.
 */
package com.aliyun.apsara.alivclittlevideo.constants;

import com.aliyun.apsara.alivclittlevideo.model.CarSerialList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 车型工具类
 * Util class AlivcLittleVideo
 */
public class CarService {

    /**
     * Returns null only for a null input; a missing "manufacturers" array still yields a
     * CarSerialList, but its manufacturer list stays null.
     */
    public static CarSerialList getCarSerialListJsonData(JSONObject jsonObj, boolean isCarTypeListFlag) {
        if (jsonObj == null) {
            return null;
        }
        CarSerialList result = new CarSerialList();
        CarSerialList.CarSerialListA carSerialListA;
        CarSerialList.CarSerialListB carSerialListB;
        ArrayList<CarSerialList.CarSerialListA> carSerialAList = new ArrayList<>();
        JSONArray jsonArr = jsonObj.optJSONArray("manufacturers");
        if(jsonArr != null) {
            JSONObject tempJsonA;
            JSONArray tempJsonArr;
            JSONObject tempJsonB;
            String kind;
            String priceRange;
            for (int i = 0, len = jsonArr.length(); i < len; i++) {
                carSerialListA = new CarSerialList.CarSerialListA();
                tempJsonA = jsonArr.optJSONObject(i);
                carSerialListA.setBrandName(tempJsonA.optString("brandName").trim());
                carSerialListA.setName(tempJsonA.optString("name").trim());
                carSerialListA.setBrandIntroduction(tempJsonA.optString("brandIntroduction").trim());
                tempJsonArr = tempJsonA.optJSONArray("serials");
                if(tempJsonArr != null) {
                    ArrayList<CarSerialList.CarSerialListB> carSerialListBs = new ArrayList<>();
                    for (int j = 0, jlen = tempJsonArr.length(); j < jlen; j++) {
                        tempJsonB = tempJsonArr.optJSONObject(j);
                        if(tempJsonB != null) {
                            carSerialListB = new CarSerialList.CarSerialListB();
                            kind = tempJsonB.optString("kind").trim();
                            // With the flag on, series are grouped by kind: the six listed kinds
                            // keep their own section, and any other kind, e.g. "跑车", falls into
                            // "主打车型". With the flag off, the section is the manufacturer name.
                            if (isCarTypeListFlag) {
								if (kind.equals("最新上市")
										|| kind.equals("SUV 风潮")
										|| kind.equals("家用经济")
										|| kind.equals("豪华气派")
										|| kind.equals("多变空间")
										|| kind.equals("性能操控")) {
									carSerialListB.setSection(kind);
								} else {
									carSerialListB.setSection("主打车型");
								}
                            } else {
                                // Relies on setName having run above; moving that line below would
                                // leave the section null.
                                carSerialListB.setSection(carSerialListA.getName());
                            }

                            carSerialListB.setId(tempJsonB.optString("id").trim());
                            carSerialListB.setName(tempJsonB.optString("name").trim());
                            carSerialListB.setKind(kind);
                            carSerialListB.setFullviewLink(tempJsonB.optString("fullviewLink"));
                            carSerialListB.setSellStatus(tempJsonB.optInt("sellStatus"));

                            // Only an isNew of exactly 1 counts as new; a missing key reads as 0
                            // and gives false.
                            if (tempJsonB.optInt("isNew") == 1) {
                                carSerialListB.setIsNew(true);
                            } else {
                                carSerialListB.setIsNew(false);
                            }

                            // A JSON null comes back from optString as the four-letter text
                            // "null", so it is shown as "暂无报价" instead.
                            priceRange = tempJsonB.optString("priceRange");
                            if (priceRange.equals("null")) {
                                priceRange = "暂无报价";
                            }
                            if (priceRange != null && !priceRange.equals("") && priceRange.matches(".*\\d.*")) {
                                if (priceRange.equals("国内未发售")) {
                                } else if (priceRange.equals("未量产发售")) {
                                } else if (priceRange.equals("暂无报价")) {
                                } else {
                                    priceRange = "" + priceRange;
                                }
                            }
                            carSerialListB.setPriceRange(priceRange);
                            // The picture URL comes from the "baipic" key but is stored in the
                            // photo field.
                            carSerialListB.setPhoto(tempJsonB.optString("baipic").trim());
                            carSerialListB.setCount(tempJsonB.optInt("count"));
                            carSerialListBs.add(carSerialListB);
                        }
                    }
                    // A manufacturer without a "serials" array keeps a null series list, which
                    // getCarSerialDataList skips.
                    carSerialListA.setCarSerialBList(carSerialListBs);

                }
                carSerialAList.add(carSerialListA);

            }

            result.setCarSerialAList(carSerialAList);
        }
        return result;
    }

    /**
     * Never returns null: a null input, a null manufacturer list or empty series lists all give an
     * empty list. For two manufacturers with 2 and 3 series, the result holds 5 items, first
     * manufacturer's series first.
     */
    public static ArrayList<CarSerialList.CarSerialListB> getCarSerialDataList(CarSerialList carSerialList) {
        ArrayList<CarSerialList.CarSerialListB> resultArray = new ArrayList<>();
        if (carSerialList != null) {
            ArrayList<CarSerialList.CarSerialListA> carSerialAList = carSerialList.getCarSerialAList();
            if (carSerialAList != null && !carSerialAList.isEmpty()) {
                int sizeA = carSerialAList.size();
                for (int i = 0; i < sizeA; i++) {
                    ArrayList<CarSerialList.CarSerialListB> carSerialBList = carSerialAList.get(i).getCarSerialBList();

                    if (carSerialBList != null && !carSerialBList.isEmpty()) {
                        int sizeB = carSerialBList.size();
                        for (int j = 0; j < sizeB; j++) {
                            resultArray.add(carSerialBList.get(j));
                        }
                    }

                }

            }


        }

        return resultArray;
    }
}
