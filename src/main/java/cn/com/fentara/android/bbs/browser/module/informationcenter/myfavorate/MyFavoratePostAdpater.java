package cn.com.fentara.android.bbs.browser.module.informationcenter.myfavorate;

public class MyFavoratePostAdpater {
}
