/*
 * Process-wide cache of per-page values for a tabbed pager. One map holds a height and the other a
 * PagerModel, both keyed by tab + "-" + position, so tab 2 position 5 is stored under "2-5". The
 * setters and getters are synchronized on the class, while the two clear methods are not. A
 * missing key reads back as height 0 or a null model, and PagerModel bundles per-page copies of
 * the public static values plus an error type.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.util.Log;

import java.util.HashMap;

public class CarModelViewpagerHeightUtils {

    /**
     * 存放每个车型页的需要的高度
     */
    public static HashMap<String, Integer> hashMap = new HashMap<>();
    public static HashMap<String, PagerModel> hashMapModel = new HashMap<>();

    public static synchronized void  setHeightByChildAndItem(int tab, int position, int height) {

        if (hashMap != null) {

            // A later call with the same tab and position overwrites the earlier height.
            hashMap.put(tab + "-" + position, height);
            // 判断的是静态字段 tab，而不是参数
            if(CarModelViewpagerHeightUtils.tab == 1)
            Log.e("cww" , "pos===" + position + "~~height===" + height);
        }

    }

    public static synchronized int getHeightByChildAndItem(int tab, int position) {
        int height = 0;
        try{
            // An empty map and a missing key both give 0, so a stored 0 looks the same as an unset
            // entry.
            if (hashMap != null && hashMap.size() > 0) {
                    Integer integer = hashMap.get(tab + "-" + position);
                    if (integer != null) height = integer;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return height;
    }

    /**
     * 清空所有pos的高度
     */
    public static void clecr(){
        // Clears heights only; PagerModel entries stay until clecrModel is called.
        if(hashMap != null) hashMap.clear();
    }

    public static synchronized void  setModelByChildAndItem(int tab, int position, PagerModel pagerModel) {

        if (hashMapModel != null) {

            // A later model for the same key replaces the earlier one.
            hashMapModel.put(tab + "-" + position, pagerModel);
        }

    }

    public static synchronized PagerModel getModelByChildAndItem(int tab, int position) {
        PagerModel  model = null;
        try{
            if (hashMapModel != null) {
                model = hashMapModel.get(tab + "-" + position);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return model;
    }

    /**
     * 清空所有pos的模型
     */
    public static void clecrModel(){
        if(hashMapModel != null) hashMapModel.clear();
    }

    /**
     * Public and unsynchronized; the height setter reads this value to decide whether to log.
     */
    public static int tab = 0;

    public static int pos = 0;

    /**
     * Starts at 1, while a new PagerModel's showCXYZLAD starts at 0.
     */
    public static int showCXYZLAD = 1;

    /**
     * Starts true, while a new PagerModel's isHaveData starts false.
     */
    public static boolean isHaveData = true;


    /**
     * Per-page snapshot stored by setModelByChildAndItem. Its fields keep Java defaults (0 and
     * false), except errorType.
     */
    public static class PagerModel{
        int tab;

        int pos;

        int showCXYZLAD;

        boolean isHaveData;

        int  errorType  ;

        {
             // The instance initializer makes -1 the errorType of each new PagerModel until
             // setErrorType is called.
             errorType = -1;
        }

        public int getErrorType() {
            return errorType;
        }

        public void setErrorType(int errorType) {
            this.errorType = errorType;
        }

        public int getTab() {
            return tab;
        }

        public void setTab(int tab) {
            this.tab = tab;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public int getShowCXYZLAD() {
            return showCXYZLAD;
        }

        public void setShowCXYZLAD(int showCXYZLAD) {
            this.showCXYZLAD = showCXYZLAD;
        }

        public boolean isHaveData() {
            return isHaveData;
        }

        public void setHaveData(boolean haveData) {
            isHaveData = haveData;
        }
    }
}
