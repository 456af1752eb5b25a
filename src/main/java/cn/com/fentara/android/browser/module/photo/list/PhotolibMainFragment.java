/*
 * Shows a list of photo galleries inside a parent HomeFragment. onCreate sets the request URL with
 * group id 89, and the inherited list machinery fetches it. doInBackground turns the response body
 * into a JSONObject. handlerData maps that through PhotosService into a Photos model and gives its
 * PhotosA entries to the adapter. getAdapter is what fills mAdapter, so it must run before
 * handlerData can use it.
 */
package cn.com.fentara.android.browser.module.photo.list;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Photos;
import cn.com.fentara.android.browser.module.ListViewFragment;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.information.InformationPhotoChannelAdapter;
import cn.com.fentara.android.browser.module.photo.service.PhotosService;
import cn.com.fentara.android.common.config.Urls;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PhotolibMainFragment extends ListViewFragment {

    private InformationPhotoChannelAdapter mAdapter;
    /**
     * Reused across loads: handlerData clears and refills it, so the adapter only ever sees the
     * entries of the latest response.
     */
    public  List<Photos.PhotosA> gridViewList  = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // paramsBuilder and parentFragment are inherited fields that the base list fragment reads
        // when it builds and issues the request.
        paramsBuilder = UrlBuilder.url(Urls.PHOTOS_LIST).param("groupId", 89);
        parentFragment = (HomeFragment) getParentFragment();
        // Re-registers under key "1001" only when restoring from saved state; the cast above
        // requires the parent to be a HomeFragment.
        if (savedInstanceState != null) {
            parentFragment.putChildFragment("1001", this);
        }
    }

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.photos_main, null);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        mAdapter = new InformationPhotoChannelAdapter();
        return mAdapter;
    }

    @Override
    protected Object doInBackground(final HttpManager.PCResponse response) {
        try {
            return new JSONObject(response.getResponse());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.doInBackground(response);
    }

    @Override
    protected void handlerData(Object object, HttpManager.PCResponse response, int page) {
        Photos photosData = PhotosService.getPhotosData(((JSONObject) object));
        // Cleared first so a reload replaces the list instead of appending duplicates.
        gridViewList.clear();
        gridViewList.addAll(photosData.getPhotosAList());
        mAdapter.setData(gridViewList);
    }
}
