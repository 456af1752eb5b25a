/*
 * Defines the single binding call that the adapter makes on every recommendation and ad row view.
 */
package cn.com.fentara.android.browser.module.recommand;

public interface IRecommand {

	void setData(Object t, boolean isTop);
}
