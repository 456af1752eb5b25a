/*
 * Bottom-aligned dialog that lists dealers and salespeople with ContactSalesAdapter. In onCreate
 * it sets up a vertical RecyclerView with a divider decoration and builds the adapter from the
 * list given to the constructor. The click listener should be set before the dialog is created,
 * because onCreate passes it to the adapter only once. The close button notifies the listener and
 * then dismisses the dialog. changeData replaces the rows only after creation, and only with a
 * non-empty list.
 */
package cn.com.fentara.android.browser.module.library.serial.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.ScreenUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ContactSalesDialog extends BaseDialog {

    private ImageView mCloseIv;

    private RecyclerView mSalesListView;

    private final List<Object> listData;
    private ContactSalesAdapter mAdapter;
    private ContactSalesAdapter.ContactClickListener mContactClickListener;

    public ContactSalesDialog(Activity context, List<Object> list) {
        super(context, true);
        listData = list;
    }


    @Override
    protected View getView(ViewGroup container) {
        View contentView = View.inflate(getContext(), R.layout.dialog_contact_sales, null);
        // Because the dialog is bottom-aligned, the width equals the full screen width. The height
        // is fixed at 338dp, converted to pixels for the current density.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(getMinimumWidth(), ScreenUtil.dipToPx(getContext(), 338)));
        return contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCloseIv = (ImageView) findViewById(R.id.iv_contact_sales_close);
        mSalesListView = (RecyclerView) findViewById(R.id.list_contact_sales);
        mSalesListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds the divider drawable between rows, with a 20dp value converted to pixels.
        RecyclerDecoration recyclerDecoration = new RecyclerDecoration(getContext(), 0,
                R.drawable.contact_sales_divider, ScreenUtil.dipToPx(getContext(), 20));
        mSalesListView.addItemDecoration(recyclerDecoration);
        mAdapter = new ContactSalesAdapter(getContext(), listData);
        // The adapter receives whatever listener is set at this moment.
        mAdapter.setContactClickListener(mContactClickListener);
        mSalesListView.setAdapter(mAdapter);
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (mContactClickListener != null) {
                    mContactClickListener.close();
                }
                // The dialog is dismissed whether or not a listener is set.
                dismiss();
            }
        });
    }

    public void changeData(List<Object> list) {
        // Before onCreate mAdapter is null, so calls made then are dropped. Null or empty lists
        // are ignored and the current rows stay.
        if (mAdapter != null && list != null && list.size() > 0) {
            mAdapter.resetData(list);
        }
    }

    /**
     * A listener set after onCreate is used by the close button, but the adapter and its rows keep
     * the listener they received earlier.
     */
    public void setContactClickListener(ContactSalesAdapter.ContactClickListener contactClickListener) {
        mContactClickListener = contactClickListener;
    }
}
