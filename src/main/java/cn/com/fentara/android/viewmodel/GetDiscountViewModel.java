/*
 * Sends two JSON POST requests about a car series discount, one to load the offer and one to
 * submit a phone number for it. Each response is published on its own MediatorLiveData for
 * observers. Both handlers set the data on success and null on error, so observers must treat a
 * null value as a failed request. The submit request also reads the selected city from
 * LocationHelper.
 */
package cn.com.fentara.android.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

import cn.com.fentara.android.base.LifeViewModel;
import cn.com.fentara.android.bean.DiscountResultBean;
import cn.com.fentara.android.bean.SubmitDiscountResultBean;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.location.SelectedCity;
import cn.com.fentara.android.helper.UrlsConfig;

import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;

import java.util.HashMap;
import java.util.Map;

public class GetDiscountViewModel extends LifeViewModel {
    public MediatorLiveData<DiscountResultBean> discountLiveData = new MediatorLiveData<>();
    public MediatorLiveData<SubmitDiscountResultBean> submitDiscountLiveData = new MediatorLiveData<>();

    public GetDiscountViewModel() {

    }

    public void loadDiscountInfo(int seriesId, int seriesModelId, int cityId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sgId",seriesId);
        map.put("modelId",seriesModelId);
        map.put("cityId",cityId);
        // sgId, modelId and cityId are sent as ints. setValue, unlike postValue, must run on the
        // main thread.
        IOkHttps.getIns().postJson(UrlsConfig.URL_GET_DISCOUNT_INFO,map,new BaseHttpHandler<DiscountResultBean>() {
            @Override
            public void onSuccess(DiscountResultBean data) {
                discountLiveData.setValue(data);
            }

            @Override
            public void onError(String msg) {
                // Null stands for failure; the error message is dropped.
                discountLiveData.setValue(null);
            }
        });
    }

    public void submitDiscount(String phoneNum,int sgId, String sgName,
                               String seriesImgUrl,
                               int modelId,  int brandId,
                               String brandIcon, String brandName,
                               String currentFrom, int entryId, int actId,int testDriveSourceDetail,int subsidySourceDetail,int entryPortal) {
        SelectedCity selectedCity = LocationHelper.getSelectedCity();
        // A city of type default is sent as "-1" and any other city uses its id, so cityId here is
        // a String while loadDiscountInfo sends an int.
        String cId = TextUtils.equals("default", selectedCity.type) ? "-1" : selectedCity.id;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("seriesId", sgId);
        map.put("seriesName", sgName);
        map.put("seriesImgUrl", seriesImgUrl);
        map.put("modelId", modelId);
        map.put("cityId", cId);
        map.put("cityName", LocationHelper.getSelectedCityName());
        map.put("source",2);
        map.put("currentFrom", currentFrom);
        map.put("brandId", brandId);
        map.put("brandIcon", brandIcon);
        map.put("brandName", brandName);
        map.put("entryPortal", entryPortal);
        // actId, testDriveSourceDetail and subsidySourceDetail are only sent when above zero; for
        // example, actId 0 leaves that key out. entryId is always sent.
        if(actId>0){
            map.put("actId", actId);
        }
        map.put("entryId", entryId);

        if (testDriveSourceDetail>0){
            map.put("testDriveSourceDetail", testDriveSourceDetail);
        }
        if (subsidySourceDetail>0){
            // The value goes under the key brandSubsidySourceDetail, not the parameter's own name.
            map.put("brandSubsidySourceDetail", subsidySourceDetail);
        }

        IOkHttps.getIns().postJson(UrlsConfig.URL_SUBMIT_DISCOUNT,map,new BaseHttpHandler<SubmitDiscountResultBean>(){

            @Override
            public void onSuccess(SubmitDiscountResultBean data) {
                submitDiscountLiveData.setValue(data);
            }

            @Override
            public void onError(String msg) {
                submitDiscountLiveData.setValue(null);
            }
        });
    }
}
