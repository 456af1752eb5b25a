/*
 * Turns ViewPager page changes and host lifecycle calls into Mofang page resume and pause events.
 * Each call reads and updates one FragmentEventServiceBean: nameList gives the page name for each
 * position, and when counting is on, countList gives a counter id that CountUtils increments.
 * Callers use onGetItem for the first visible page, onPageSelected on page changes, and onPause
 * and onResume from the host. onPause sets isCallOnPause, which makes onPageSelected report
 * nothing until onResume clears it. Resuming the page named InformationMainFragment.homeChannel
 * also sends an ad-analysis request.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Activity;

import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.module.information.InformationMainFragment;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

/**
 * 处理fragment的事件
 */
public class FragmentEventUtil {
    /**
     * 选择事件（fragmentEventBean.lastPosition不赋值可直接传入position，否则需要初始化lastPosition）
     *
     * @param activity
     * @param fragmentEventBean
     * @param position
     */
    public static void onPageSelected(Activity activity, FragmentEventServiceBean fragmentEventBean, int position) {
        // A negative position returns at once, before the list is read.
        if (activity == null || fragmentEventBean == null || position < 0) {
            return;
        }
        if (fragmentEventBean.getNameList() == null || fragmentEventBean.getNameList().isEmpty()) {
            return;
        }
        int size = fragmentEventBean.getNameList().size();
        // Both indices must be in range. With three names, position 3 or a lastPosition of 3
        // returns without reporting. When needCount is on, countList is read with the same
        // indices, so it needs at least as many entries as nameList.
        if (position >= size || fragmentEventBean.getLastPosition() >= size) {
            return;
        }
        //获得当前和上个name
        fragmentEventBean.setCurrentName(fragmentEventBean.getNameList().get(position)).setLastName(fragmentEventBean.getNameList().get(fragmentEventBean.getLastPosition()));

        if (fragmentEventBean.needCount) {
            fragmentEventBean.setCurrentCount(fragmentEventBean.getCountList().get(position)).setLastCount(fragmentEventBean.getCountList().get(fragmentEventBean.getLastPosition()));
        }
        // Sets current and last name first, because the pause and resume helpers read them from
        // the bean.
        setOnPageSelected(activity, position, fragmentEventBean);
    }

    /**
     * 将进入viewPager的第一个item事件
     *
     * @param activity
     * @param fragmentEventBean
     * @param position
     */
    public static void onGetItem(Activity activity, FragmentEventServiceBean fragmentEventBean, int position) {
        if (activity == null || fragmentEventBean == null) {
            return;
        }
        // Only the getItem call for the default position can report the first page.
        if (position != fragmentEventBean.getViewPagerDefaultPosition()) {
            return;
        }
        if (fragmentEventBean.getNameList() == null || fragmentEventBean.getNameList().isEmpty()) {
            return;
        }
        if (fragmentEventBean.getLastPosition() >= fragmentEventBean.getNameList().size()) {
            return;
        }
        // stateItemFirst is cleared just below, so the first page is reported once per bean even
        // if getItem runs again.
        if (!fragmentEventBean.isStateItemFirst()) {
            return;
        }
        fragmentEventBean.setStateItemFirst(false);
        //获得第一个和上个name
        fragmentEventBean.setCurrentName(fragmentEventBean.getNameList().get(0)).setLastName(fragmentEventBean.getNameList().get(fragmentEventBean.getLastPosition()));

        if (fragmentEventBean.needCount) {
            fragmentEventBean.setCurrentCount(fragmentEventBean.getCountList().get(0)).setLastCount(fragmentEventBean.getCountList().get(fragmentEventBean.getLastPosition()));
        }
        // Reports a resume only, without a pause, and leaves lastPosition unchanged. The current
        // name comes from index 0, not from position.
        imitateOnResume(activity, fragmentEventBean);
    }

    /**
     * onResume
     *
     * @param activity
     * @param fragmentEventBean
     */
    public static void onResume(Activity activity, FragmentEventServiceBean fragmentEventBean) {
        if (activity == null || fragmentEventBean == null) {
            return;
        }
        //name unfound or has changed for viewPager
        if (fragmentEventBean.getNameList() == null || fragmentEventBean.getNameList().isEmpty()) {
            return;
        }
        // beforChangedViewpagerPosition starts at -1, so an onResume before any onPause reports
        // nothing. After onPause(activity, bean, 2) with three names, this resumes the name at
        // index 2. isCallOnPause is cleared either way.
        if (fragmentEventBean.getBeforChangedViewpagerPosition() >= 0 && fragmentEventBean.getBeforChangedViewpagerPosition() < fragmentEventBean.getNameList().size()) {
            fragmentEventBean.setCurrentName(fragmentEventBean.getNameList().get(fragmentEventBean.getBeforChangedViewpagerPosition()));
            if (fragmentEventBean.needCount) {
                fragmentEventBean.setCurrentCount(fragmentEventBean.getCountList().get(fragmentEventBean.getBeforChangedViewpagerPosition()));
            }
            imitateOnResume(activity, fragmentEventBean);
        }
        //reset isCallOnPause
        fragmentEventBean.setIsCallOnPause(false);
    }

    /**
     * onPause
     *
     * @param activity
     * @param fragmentEventBean
     * @param position
     */
    public static void onPause(Activity activity, FragmentEventServiceBean fragmentEventBean, int position) {
        // A null activity, null bean or negative position returns without changing any state.
        if (activity == null || fragmentEventBean == null || position < 0) {
            return;
        }
        // Stores the page position for the next onResume. It sets isCallOnPause so page selections
        // are ignored until onResume, and moves the current name and count into the last slots.
        fragmentEventBean.setBeforChangedViewpagerPosition(position).setIsCallOnPause(true).setLastName(fragmentEventBean.getCurrentName()).setLastCount(fragmentEventBean.getCurrentCount());
        // lastName was just set to currentName, so a pause is reported only if a page was shown
        // before.
        imitateOnPause(activity, fragmentEventBean);
    }

    /**
     * @param activity
     * @param position
     * @param fragmentEventBean
     */
    private static void setOnPageSelected(Activity activity, int position, FragmentEventServiceBean fragmentEventBean) {
        //第一个来的时候，因为没有上个pause所以不需要调用pause
        if (!fragmentEventBean.getIsCallOnPause()) {
            // No pause is reported on the first selection, when no page has been shown yet and
            // lastName is still null.
            if (fragmentEventBean.getLastName() != null) {
                imitateOnPause(activity, fragmentEventBean);
            }
            // lastPosition is updated after reporting, so the next selection pauses this page and
            // reads its name from this position.
            imitateOnResume(activity, fragmentEventBean);
            fragmentEventBean.setLastPosition(position);
        }
    }

    /**
     * @param activity
     * @param fragmentEventBean
     */
    private static void imitateOnResume(Activity activity, FragmentEventServiceBean fragmentEventBean) {
        // A null current name reports nothing and leaves the last name and count unchanged.
        if (fragmentEventBean.getCurrentName() != null) {
            Mofang.onResume(activity, fragmentEventBean.getCurrentName());
            if (fragmentEventBean.needCount) {
                // The counter is incremented asynchronously, and its id becomes lastCount for the
                // next pause.
                CountUtils.incCounterAsyn(fragmentEventBean.getCurrentCount());
                fragmentEventBean.setLastCount(fragmentEventBean.getCurrentCount());
            }
            // Recording the name here lets the next pause or selection know that a page is
            // showing.
            fragmentEventBean.setLastName(fragmentEventBean.getCurrentName());
            //adAnalysis
            if (fragmentEventBean.getCurrentName().equals(InformationMainFragment.homeChannel)) {
                // Builds the ad plan URL with act=apv and the Mofang app key as appid, then hands
                // it to AdUtils.
                String url = UrlBuilder.url(Urls.CHANNEL_AD_PLAN).param("act", "apv").param("appid", Mofang.getAppKey(activity)).build();
                AdUtils.adAnalysis(url);
            }
        }
    }


    private static void imitateOnPause(Activity activity, FragmentEventServiceBean fragmentEventBean) {
        if (fragmentEventBean.getLastName() != null) {
            // Mofang.onPause receives only the activity. The page name is not passed, so the last
            // name only gates the call.
            Mofang.onPause(activity);
        }
    }

    /**
     * 订阅时进行onPause
     *
     * @param activity
     * @param fragmentEventBean
     * @param position
     * @return
     */
    public static boolean onPauseInSubscribe(Activity activity, FragmentEventServiceBean fragmentEventBean, int position) {
        // On invalid input, returns false without touching the bean.
        if (activity == null || fragmentEventBean == null || position < 0) {
            return false;
        }
        // Works like onPause but leaves lastCount unchanged.
        fragmentEventBean.setBeforChangedViewpagerPosition(position).setIsCallOnPause(true).setLastName(fragmentEventBean.getCurrentName());
        // Returns true only when a pause was reported, that is, when a current name existed.
        return imitateOnPauseInSubscribe(activity, fragmentEventBean);
    }

    /**
     * @param activity
     * @param fragmentEventBean
     * @return
     */
    private static boolean imitateOnPauseInSubscribe(Activity activity, FragmentEventServiceBean fragmentEventBean) {
        if (fragmentEventBean.getLastName() != null) {
            Mofang.onPause(activity);
            return true;
        }
        return false;
    }

    /**
     * Set the data source
     */
    public static class FragmentEventServiceBean {

        /**
         * With needCount on, lastCount and currentCount hold counter ids taken from countList, not
         * hit totals.
         */
        private int lastCount;

        private int currentCount;

        /**
         * Each setter returns the bean, so calls can be chained as in onPause.
         */
        public FragmentEventServiceBean setLastCount(int lastCount) {
            this.lastCount = lastCount;
            return this;
        }

        public int getLastCount() {
            return lastCount;
        }

        public int getCurrentCount() {
            return currentCount;
        }

        public FragmentEventServiceBean setCurrentCount(int currentCount) {
            this.currentCount = currentCount;
            return this;
        }

        public ArrayList<Integer> getCountList() {
            return countList;
        }

        /**
         * Index of the page last reported as selected. It must stay below the size of nameList, or
         * the event methods return early.
         */
        private int lastPosition = 0;//default is first
        /**
         * -1 means no onPause has recorded a position yet, so onResume skips reporting.
         */
        private int beforChangedViewpagerPosition = -1;//default is -1 for viewPager is null at first
        /**
         * While true, onPageSelected reports nothing.
         */
        private boolean isCallOnPause;//The method has been called after onResume,or be called at first
        private String currentName;
        private String lastName;
        /**
         * Indexed by ViewPager position. setNameList can replace it, and a null or empty list
         * makes the event methods return early.
         */
        private ArrayList<String> nameList;
        /**
         * Stays null unless the bean is built with needCount true.
         */
        private ArrayList<Integer> countList;
        /**
         * onGetItem reports only when getItem is called for this position.
         */
        private int viewPagerDefaultPosition = 0;
        private boolean stateItemFirst = true;
        /**
         * Has no setter, so the constructor argument fixes counting for the bean's lifetime.
         */
        private boolean needCount = false;

        /**
         * Creates the count list when needCount is true
         */
        public FragmentEventServiceBean(boolean needCount) {
            // The name list always starts empty. Callers fill it, or replace it, before any event
            // can report.
            nameList = new ArrayList<String>();
            this.needCount = needCount;
            if (needCount) {
                countList = new ArrayList<Integer>();
            }
        }

        /**
         * Builds a bean with counting off, so countList stays null.
         */
        public FragmentEventServiceBean() {
            this(false);
        }

        public int getLastPosition() {
            return lastPosition;
        }

        public FragmentEventServiceBean setLastPosition(int lastPosition) {
            this.lastPosition = lastPosition;
            return this;
        }

        public int getBeforChangedViewpagerPosition() {
            return beforChangedViewpagerPosition;
        }

        public FragmentEventServiceBean setBeforChangedViewpagerPosition(int beforChangedViewpagerPosition) {
            this.beforChangedViewpagerPosition = beforChangedViewpagerPosition;
            return this;
        }

        public boolean getIsCallOnPause() {
            return isCallOnPause;
        }

        public FragmentEventServiceBean setIsCallOnPause(boolean isCallOnPause) {
            this.isCallOnPause = isCallOnPause;
            return this;
        }

        public String getCurrentName() {
            return currentName;
        }

        public FragmentEventServiceBean setCurrentName(String currentName) {
            this.currentName = currentName;
            return this;
        }

        public String getLastName() {
            return lastName;
        }

        public FragmentEventServiceBean setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public ArrayList<String> getNameList() {
            return nameList;
        }

        public FragmentEventServiceBean setNameList(ArrayList<String> nameList) {
            this.nameList = nameList;
            return this;
        }

        public int getViewPagerDefaultPosition() {
            return viewPagerDefaultPosition;
        }

        public FragmentEventServiceBean setViewPagerDefaultPosition(int viewPagerDefaultPosition) {
            this.viewPagerDefaultPosition = viewPagerDefaultPosition;
            return this;
        }

        public boolean isStateItemFirst() {
            return stateItemFirst;
        }

        public FragmentEventServiceBean setStateItemFirst(boolean stateItemFirst) {
            this.stateItemFirst = stateItemFirst;
            return this;
        }
    }
}
