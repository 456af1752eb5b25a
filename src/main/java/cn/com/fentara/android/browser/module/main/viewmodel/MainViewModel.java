package cn.com.fentara.android.browser.module.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State shared by the main screen's tab fragments (activity scoped): the unread message counts
 * that the "me" and community tabs show as badges.
 */
public class MainViewModel extends ViewModel {

    private final MutableLiveData<UnReadMessageCount> unReadMgsModel = new MutableLiveData<>();

    public LiveData<UnReadMessageCount> getUnReadMgsModel() {
        return unReadMgsModel;
    }

    /**
     * Publishes new counts to every observing tab; may be called from any thread.
     */
    public void updateUnReadCount(int imCount, int noticeCount) {
        unReadMgsModel.postValue(new UnReadMessageCount(imCount, noticeCount));
    }
}
