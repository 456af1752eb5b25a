/*
 * Information variant of the subscribed-content list. newInstance stores a string under "param",
 * and onCreate copies it into idStr. getRequestParams then sends idStr under the key "ids1",
 * together with the area and paging values.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SubcribeInformationContentFragment extends SubcribeContentBaseFragment {
    private final static String TAG = "SubcribeInformationContentFragment";
    private Map<String, String> mParams;
    private String mKey;
    
    public static final SubcribeInformationContentFragment newInstance(String param) {
        SubcribeInformationContentFragment pf = new SubcribeInformationContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        pf.setArguments(bundle);
        
        return pf;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so mAttachInfo already exists; the arguments are set by
        // newInstance.
        idStr = getArguments().getString("param");
        mKey = "ids1";
    }
    
    @Override
    protected Map<String, String> getRequestParams() {
        // One map is reused, and each call overwrites the same four keys with the current page
        // state.
        if(mParams == null) {
            mParams = new HashMap<String, String>();
        }
        
        mParams.put("areaId", mAttachInfo.areaId);
        mParams.put("pageNo", String.valueOf(mAttachInfo.pageNum));
        mParams.put("pageSize", String.valueOf(mAttachInfo.pageSize));
        mParams.put(mKey, idStr);
        
        Log.d(TAG, "@@@----->" + mParams.toString());
        
        return mParams;
    }
}
