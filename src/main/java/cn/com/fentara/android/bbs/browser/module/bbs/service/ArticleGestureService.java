/*
 * Classifies a fling from its start point, end point and speed. A fast, mostly horizontal leftward
 * fling returns true. A fast, mostly horizontal rightward fling calls onBackPressed on the
 * activity. Every other fling returns false. The checks run in a fixed order, so each later branch
 * only sees flings that the earlier ones let through.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.service;

import android.app.Activity;
import android.view.MotionEvent;

public class ArticleGestureService {

    private static final int mvelocityX = 300;
    /**
     * Only the size of velocityX is compared with 300; the direction comes from the two points.
     * Example: start (500,400), end (200,350) and velocityX -800 give dx 300 and dy 50, and since
     * 300 > 2*50 the method returns true.
     */
    public static boolean onFling(Activity ac, MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) {
        float historiX, currentX, historyY, currentY;
        historiX = e1.getX();// 获取第一次按下的横坐标
        currentX = e2.getX();// 获取最后一次按下的横坐标
        historyY = e1.getY();// 获取第一次按下的纵坐标
        currentY = e2.getY();// 获取最后一次按下的纵坐标

        //向左上快速滑动
        if (Math.abs(velocityX) > mvelocityX && currentY < historyY && historiX > currentX&&historiX-currentX>(historyY-currentY)*2) {
            return true;

        }


        if (currentY < historyY && historiX > currentX&& historiX - currentX < historyY - currentY) {

            return false;
        }
        //向左下快速滑动
        if (Math.abs(velocityX) > mvelocityX && currentY > historyY && historiX > currentX&&historiX-currentX>(currentY-historyY)*2) {
            return true;

        }

        if (currentY > historyY && historiX > currentX&& historiX - currentX <currentY - historyY) {

            return false;
        }
        if (currentX > historiX && historyY > currentY&& currentX - historiX <historyY - currentY) {

            return false;
        }

        //向右快速滑动
        if (Math.abs(velocityX) > mvelocityX && currentX > historiX && historyY > currentY&&currentX - historiX >(historyY - currentY)*2) {
            ac.onBackPressed();
            return false;
        }
        if (currentX > historiX && currentY > historyY && currentX - historiX < currentY - historyY) {

            return false;
        }

        //向右下斜快速滑动
        if (Math.abs(velocityX) > mvelocityX && currentX > historiX && currentY > historyY&&currentX - historiX >(currentY - historyY)*2) {
            ac.onBackPressed();
            return false;
        }

        // A fling with no vertical change reaches this line. Every branch needs a strict rise or
        // fall in y, so none of them match it.
        return false;
    }

}
