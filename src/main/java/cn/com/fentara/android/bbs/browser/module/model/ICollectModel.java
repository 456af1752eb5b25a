/*
 * Lets a model report and change its collect type.
 */
package cn.com.fentara.android.bbs.browser.module.model;

public interface ICollectModel {

    public int getCollectType();

    public void setCollectType(int collectType);
}
