/*
 * Holds the state for the community home screen: an integration counter set up once in the
 * constructor and the list of navigation bar clubs. loadNavBar fetches those clubs and posts them
 * to navClubLiveData, posting null when the request fails or the reply is unsuccessful.
 */
package cn.com.fentara.android.community;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterTopPercent;
import cn.com.fentara.android.browser.model.integration.data.PageType;
import cn.com.fentara.android.community.bean.BaseResponse;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.util.UrlsConfig;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class CommunityHomeViewModel extends ViewModel {

    private static final String TAG = "CommunityHomeViewModel";
    public final MediatorLiveData<List<ClubApiModel>> navClubLiveData = new MediatorLiveData<>();
    public IntegrationCounterData integrationCounterData;

    /**
     * Configures the counter for the community main page with the Top2 position, no progress
     * display and a fixed custom text.
     */
    public CommunityHomeViewModel() {
        integrationCounterData = IntegrationCounterData.Companion.create(PageType.COMMUNITY_MAIN);
        integrationCounterData.setTopPercent(IntegrationCounterTopPercent.Top2);
        integrationCounterData.setShowProgress(false);
        integrationCounterData.setCustomerText("选择内容开始");
    }

    /**
     * Loads the clubs shown in the navigation bar.
     */
    public void loadNavBar(){
        // The nav bar URL is used as is, with no query parameters, and is passed again as the
        // final argument.
        PCHttpManager.getInstance().asyncRequest(UrlsConfig.NavBar, new SimpleRequestCallBackHandler(){

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                Type type = new TypeToken<BaseResponse<List<ClubApiModel>>>(){}.getType();
                BaseResponse<List<ClubApiModel>> listBaseResponse = JsonUtil.fromJson(response.getResponse(),type);
                // A successful reply may still carry null data, which is posted as null just like
                // a failure.
                if(listBaseResponse != null && listBaseResponse.isSuccess()){
                    return listBaseResponse.getData();
                }
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
                super.onResponse(object, pcResponse);
                // Unchecked cast; doInBackground returns only a club list or null.
                List<ClubApiModel> navBarModels = (List<ClubApiModel>) object;
                navClubLiveData.setValue(navBarModels);
            }

            @Override
            public void onFailure(int code, Exception e) {
                super.onFailure(code, e);
                navClubLiveData.setValue(null);
            }
        },UrlsConfig.NavBar);

    }
}
