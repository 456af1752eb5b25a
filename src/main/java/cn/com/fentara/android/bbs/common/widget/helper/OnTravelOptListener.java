package cn.com.fentara.android.bbs.common.widget.helper;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;

/**
 * Callbacks of the travel-note editor list (TravelEditAdapter) to its screen: drag start/stop,
 * touches on a row's EditText, image rotation and the "add" menu of a row.
 */
public interface OnTravelOptListener {

    /**
     * A row starts being dragged.
     *
     * @param scrollY       pixel offset used to scroll the list while the row is dragged
     * @param inteceptTouch whether the drag started from a touch on an EditText
     */
    boolean onStartDrag(RecyclerView.ViewHolder viewHolder, int scrollY, boolean inteceptTouch);

    void onStopDrag(RecyclerView.ViewHolder viewHolder, int lastPosition);

    void onImageRotateClick(RecyclerView.ViewHolder viewHolder, PostSendBean.PostContentBean content);

    boolean onItemEditTextTouched(RecyclerView.ViewHolder viewHolder);

    /** The add menu of a row was used; addType is one of TravelEditAdapter's TYPE_*_ADD. */
    void onItemAddClick(RecyclerView.ViewHolder viewHolder, int addType);
}
