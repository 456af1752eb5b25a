/*
 * Policy payload extending BaseModel, holding PC and WAP links and display texts. Each comes in a
 * variant for shahai and non-shahai, and for new-energy series or other models, alongside a
 * cityList of strings.
 */
package cn.com.fentara.android.browser.module.library.serial.model;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class CountryPolicyMsgModel extends BaseModel {

    public String noShahaiPcUrl;//非沙海且非领克车型PC页面链接
    public String noShahaiNewPowerSgPcUrl;//非沙海且新能源车车系
    public String shahaiPcUrl;//沙海且非领克车型PC页面链接
    public String shahaiNewPowerSgPcUrl;//沙海且新能源车车系
    public String noShahaiWapUrl;//非沙海且非领克车型WAP页面链接
    public String noShahaiNewPowerSgWapUrl;//非沙海且新能源车车系
    public String shahaiWapUrl;//沙海且非领克车型WAP页面链接
    public String shahaiNewPowerSgWapUrl;//沙海且新能源车车系


    public String shahaiText;//沙海且非领克车型文案
    public String shahaiNewPowerSgText;//沙海且新能源车车系文案



    public String noShahaiText;//非沙海且非领克车型文案
    public String noShahaiNewPowerSgText;//非沙海且新能源车车系文案

    /**
     * Starts as an empty list, so it stays non-null unless something assigns null to it.
     */
    public List<String> cityList = new ArrayList<>();
}
