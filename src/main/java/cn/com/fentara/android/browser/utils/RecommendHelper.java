/*
 * Holds process-wide state for the home recommendation feed. That state is the video sound switch
 * persisted in preferences, whether the feed is scrolled past one screen height, and which card
 * items were read. Scroll position is pushed in through scrollDistance or resetDistance. The
 * single registered listener is notified only when the over-one-screen flag flips. Read marks live
 * only in memory, and trackDataIsNull reports whether a feed response carried articles.
 */
package cn.com.fentara.android.browser.utils;

import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RecommendHelper {

    /**
     * Loaded by initSoundSwitch and stays false until that runs.
     */
    public boolean isSoundOpen = false;
    public boolean isMoreThanOneScreen = false;
    private int totalScrollDistance = 0;

    /**
     * Holds one listener only; adding another replaces the previous one.
     */
    private RecommendScrollChangeListener mRecommendScrollChangeListener;
    private final Map<String,Boolean> readStatusMap = new HashMap<>();

    private RecommendHelper(){

    }

    private static class RecommendHelperHolder{
        /**
         * Holder idiom: the JVM creates the instance once, when getInstance first touches this
         * class.
         */
        private final static RecommendHelper sInstance = new RecommendHelper();
    }

    public static RecommendHelper getInstance(){
        return RecommendHelperHolder.sInstance;
    }

    public void initSoundSwitch(){
        isSoundOpen = PreferencesUtil.getPreference(ContextHelper.application,
                "home_video_sound","isOpen",false);
    }

    public void changeSoundSwitch(){
        isSoundOpen = !isSoundOpen;
        // Saved right after toggling so that initSoundSwitch restores the last choice.
        PreferencesUtil.setPreferences(ContextHelper.application,"home_video_sound",
                "isOpen",isSoundOpen);
    }

    public int getTotalScrollDistance() {
        return totalScrollDistance;
    }

    public void resetDistance(){
        this.totalScrollDistance = 0;
        // Rechecks so that the listener hears when a reset drops the feed back under one screen.
        checkMoreThanOneScreen();
    }

    private void checkMoreThanOneScreen(){
        // The threshold is inclusive: with a screen height of 1920, a distance of 1920 gives true
        // and 1919 gives false.
        boolean more = this.totalScrollDistance >= Env.screenHeight;
        // Fires only on a change, so repeated updates on the same side of the threshold stay
        // silent.
        if (this.isMoreThanOneScreen != more){
            this.isMoreThanOneScreen = more;
            if (mRecommendScrollChangeListener != null){
                mRecommendScrollChangeListener.onMoreThanScreen(more);
            }
        }
    }

    public void addScrollChangeListener(RecommendScrollChangeListener listener){
        this.mRecommendScrollChangeListener = listener;
    }

    public void removeScrollChangeListener(){
        this.mRecommendScrollChangeListener = null;
    }

    /**
     * Takes the absolute total scrolled, not a delta.
     */
    public void scrollDistance(int totalScrollDistance){
        this.totalScrollDistance = totalScrollDistance;
        checkMoreThanOneScreen();
    }

    /**
     * 添加文章卡片阅读状态
     * @param cardPosition  卡片的位置
     * @param position      在卡片中的位置
     */
    public void addCardContentRead(int cardPosition, int position){
        // Keys join the two positions with "-", so card 3, item 5 becomes "3-5"; marks only
        // accumulate, because nothing here removes them.
        readStatusMap.put(cardPosition + "-" + position,true);
    }

    /**
     * 获取阅读状态
     */
    public boolean getCardContentRead(int cardPosition,int position){
        String key = cardPosition+"-"+position;
        // Presence alone means read; the stored value is never checked.
        return readStatusMap.containsKey(key);
    }


    public void trackDataIsNull(HomeRecommendEntity mRecommendEntity) {
        // A null entity sends nothing, and a non-null one whose simpleArticles is null or empty is
        // reported with the success flag false.
        if (mRecommendEntity != null) {
            try {
                boolean isSuccess = mRecommendEntity.simpleArticles != null && !mRecommendEntity.simpleArticles.isEmpty();
                JSONObject properties = new JSONObject();
                properties.put("dalbelia_task_theme", "首页文章推荐列表接口返回");
                properties.put("dalbelia_is_success", isSuccess); // 成功标识
                DogCat.INSTANCE.track(
                        "DalbeLiaTaskMonitor",
                        properties
                );
            } catch (Exception e){
                // JSON or tracking exceptions are printed and dropped, so reporting never
                // interrupts the caller.
                e.printStackTrace();
            }
        }
    }

    public interface RecommendScrollChangeListener{
        void onMoreThanScreen(boolean more);
    }
}
