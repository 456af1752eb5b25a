package cn.com.fentara.android.browser.module.library.brand.carcalculator;

/**
 * 购车计算器（车型库“购车计算”入口所用的名字）：与 InsuranceCalcActivity 是同一个页面，
 * 全款/贷款两个计算 tab、选车型和广告位都由它承担；CalcLayoutMewFragment 也以它为宿主。
 */
public class InsuranceCalcNewActivity extends InsuranceCalcActivity {
}
