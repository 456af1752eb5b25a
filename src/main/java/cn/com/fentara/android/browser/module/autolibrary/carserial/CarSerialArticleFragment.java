package cn.com.fentara.android.browser.module.autolibrary.carserial;

/**
 * 车系文章列表的一页（旧车型库车系文章页用的名字）：与 library.serial.CarSerialArticleFragment
 * 是同一个列表，参数 "url"、"carSerialId" 相同。
 */
public class CarSerialArticleFragment
        extends cn.com.fentara.android.browser.module.library.serial.CarSerialArticleFragment {
}
