/*
 * Abstract fragment base that requires each subclass to implement two parameterless hooks:
 * checkResultText and refreshPage.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavorate;

import cn.com.fentara.android.browser.module.BaseFragment;

public abstract class MyfavourateBaseFragment extends BaseFragment {

    //Fragment结果
    public abstract void checkResultText();

    public abstract void refreshPage();
}
