/*
 * Fragment for a car comparison list: it loads stored entries through CarService, shows them in a
 * ListView through CarVsListViewAdapter, and lets the user pick up to ten entries to compare or,
 * in edit mode, mark entries for deletion. Three lists share the state: dataList holds every
 * entry, vsList holds the entries selected for comparison, and delItemList holds the entries
 * marked for deletion. Selection and delete flags are written to CarVsDao as they change. The
 * bottom button starts a comparison in normal mode and confirms deletion in edit mode, while the
 * host CarVsMainActivity toggles the mode through edit() and gets its edit-button state back.
 * onPause saves dataList and empties vsList, and onResume reloads both.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.dao.CarVsDao;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 车型对比
 */
public class CarModelVsFragment extends BaseFragment {

    /**
     * Inflated once and reused across onCreateView calls.
     */
    private View contentView;
    /**
     * All entries in display order; a list row's id is used as an index into this list.
     */
    private ArrayList<CarService.CarVsSelect> dataList;
    /**
     * Entries currently selected for comparison, built lazily by initVsList, emptied in onPause
     * and refilled by getSelectedData in onResume.
     */
    private ArrayList<CarService.CarVsSelect> vsList;
    /**
     * Entries marked for deletion in edit mode; created on first need.
     */
    private ArrayList<CarService.CarVsSelect> delItemList;


    private LinearLayout mAddLL;
    private ListView mListView;
    private TextView mCompareTv;
    private TextView mCompareNumTv;
    private CarVsListViewAdapter adapter;

    /**
     * Shared by the add footer and the bottom button, which is the only way the two views reach
     * addOrDeleteCar and startVs.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.car_vs_list_activity_listview_footer_add:
                    addOrDeleteCar();

                    break;
                case R.id.car_vs_list_activity_start_vs:
                    // In edit mode the bottom button reads "删除", and addOrDeleteCar with isEdit
                    // true opens the delete confirmation.
                    if (isEdit)
                        addOrDeleteCar();
                    else
                        startVs();
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Counted only in getSelectedData to build the button label.
     */
    private int selectedCount = 0;


    private NormalDialog carVsDialog;
    private View line;

    /**
     * Flipped only by changeEditStatus, which also pushes the value to the adapter.
     */
    protected boolean isEdit;
    private CarVsDao carVsDao;
    private NormalDialog clearAllDialog;

    /**
     * Set in onAttach and cleared in onDestroy; every host call checks it for null and for
     * isFinishing.
     */
    private CarVsMainActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // On the first call the view is inflated and wired; later calls reuse the cached view.
        if (contentView == null) {

            contentView = inflater.inflate(R.layout.car_vs_list_activity, null);
            carVsDao = CarVsDao.getInstance(DalbeliaBrowser.context);
            initView(contentView);

            initListener();
        } else {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }

        return contentView;
    }

    private void initListener() {
        mAddLL.setOnClickListener(onClickListener);
        mCompareTv.setOnClickListener(onClickListener);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be CarVsMainActivity; any other activity throws
        // ClassCastException here.
        mActivity = (CarVsMainActivity) getActivity();

    }


    /**
     * Extras of the host activity's intent, captured in initView.
     */
    private Bundle transferBunder;

    private void initView(View rootView) {
        line = rootView.findViewById(R.id.car_vs_line);
        mAddLL = (LinearLayout) rootView
                .findViewById(R.id.car_vs_list_activity_listview_footer_add);
        mListView = (ListView) rootView
                .findViewById(R.id.car_vs_list_activity_listview);
        mCompareTv = (TextView) rootView
                .findViewById(R.id.car_vs_list_activity_start_vs);
        mCompareNumTv = (TextView) rootView
                .findViewById(R.id.car_vs_list_activity_start_vs_number);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            transferBunder = intent.getExtras();
        }

        mListView.setOnItemClickListener(itemClickListener);

        // The adapter starts without data; getSelectedData in onResume gives it dataList.
        if (getActivity() != null) {
            adapter = new CarVsListViewAdapter(getActivity());
            mListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    // add or delete car model
    private void addOrDeleteCar() {
        // Edit mode: deletion goes ahead only when at least one entry is marked; otherwise a toast
        // is shown.
        if (isEdit) {// delete car from myself tuning

            if (delItemList != null && delItemList.size() > 0) {
                    deleteSelect();
            } else {
                ToastUtils.show(getActivity(), "没有选中任何车型", Toast.LENGTH_SHORT);
            }

        } else {// add car to my self tuning
            // Normal mode: opens CarVsAddActivity with "from" set to 3 and this fragment's
            // toString() under "reult_class_key".
            if (dataList != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 3);
                bundle.putString("reult_class_key", toString());
                IntentUtils.startActivity(getActivity(),
                        CarVsAddActivity.class, bundle);
            }
        }
    }

    /**
     * Shows a non-cancelable confirmation. On confirm, the order matters: removeFromDataList and
     * removeFromVsList both read delItemList, so it is cleared only after both. The fragment then
     * leaves edit mode, restores the normal button, and updates the host's edit button from the
     * shrunken list.
     */
    private void deleteSelect() {
        carVsDialog = showNormalDialog(false, "确认将所选车型删除？",
                "取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, "确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        removeFromDataList();
                        removeFromVsList();
                        clearDelItemList();
                        changeEditStatus();
                        endEdit();
                        changeEditBtnState();// 改变编辑按钮的状态

                        dialog.dismiss();
                    }
                });

    }


    private ArrayList<String> mSelectCarList;

    /**
     * Collects the ids of the selected entries in dataList order and needs at least two of them.
     * For example, three selected entries give count 3, bump the counter, send analytics and
     * launch CarVsActivity with a three-id "ids" list; a single selected entry only shows a toast.
     */
    private void startVs() {
        Mofang.onEvent(getActivity(), "autolib_compare", "开始对比");
        // Reset so that track() and the bundle reflect only this click; the list stays null when
        // nothing is selected.
        mSelectCarList = null;
        if (dataList == null || dataList.isEmpty())
            return;

        int count = 0;
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            if (dataList.get(i).getSelected()) {
                if (mSelectCarList == null)
                    mSelectCarList = new ArrayList<String>();
                // A failure while reading or adding the id is logged, and the entry is still
                // counted.
                try {
                    mSelectCarList.add(dataList.get(i).getCarModelId());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Log.e("error", "startVs error " + e.getMessage());
                }
                ++count;
            }
        }
        if (count > 1) {
            CountUtils.incCounterAsyn(Config.COUNTER_START_COMPARE);

            track();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ids", mSelectCarList);
            IntentUtils.startActivity(getActivity(), CarVsActivity.class, bundle);
        } else {

            ToastUtils.show(getActivity(), "选择两款以上才能进行对比", Toast.LENGTH_SHORT);
        }

    }

    /**
     * Sends the page name and the selected id list in its toString form, for example "[a, b]"; any
     * exception is printed and swallowed.
     */
    private void track() {
        try {
            JSONObject o = new JSONObject();
            o.put("dalbelia_page_name", "参配对比");
            o.put("dalbelia_model_id", mSelectCarList.toString());
            SensorsDataAPI.sharedInstance().track("DalbeLiaCarComparisonClick", o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // Persists dataList, including its selected and delete flags, so that onResume can restore
        // it.
        CarService.setCarVsSelectData(getActivity(), dataList);

        // Emptied so that getSelectedData, which appends to vsList, does not duplicate entries on
        // the next resume.
        vsList.clear();
        if (delItemList != null && delItemList.size() > 0) {
            delItemList.clear();
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads dataList and refills vsList from the persisted selected flags.
        getSelectedData();

        // The host's edit button is updated only while the host shows page 0.
        if (mActivity != null && !mActivity.isFinishing() && mActivity.currentPage == 0) {
            changeEditBtnState();//改变编辑按钮的状态
        }
        // The adapter's edit flag is set both before and after startEdit or endEdit, and those
        // methods refresh the data as well.
        adapter.setIsEdit(isEdit).notifyDataSetChanged();
        if (isEdit) {
            startEdit();
        } else {
            endEdit();
        }
        adapter.setIsEdit(isEdit).notifyDataSetChanged();

        // A static flag in CarService; when it is set, the list is rebuilt here and the flag is
        // reset so the rebuild runs once.
        if (CarService.CAR_VS_VALUE_CHANGED) {

            vsList.clear();
            CarService.CAR_VS_VALUE_CHANGED = false;

            ArrayList<CarService.CarVsSelect> data = CarService.getCarVsSelectedData(getActivity());

            if (data != null && data.size() > 0) {
                dataList = data;
                // The entry at index 0 is marked selected and persisted as selected before vsList
                // is rebuilt from the flags.
                data.get(0).setSelected(true);
                carVsDao.updateSelect(data.get(0).getCarModelId());

                for (int m = 0; m < data.size(); m++) {
                    if (data.get(m).getSelected()) {
                        vsList.add(data.get(m));
                    }
                }

                // Enforces the ten-entry cap. If ten entries were already selected, marking entry
                // 0 makes 11, so it is removed again (vsList is built in data order, so index 0 is
                // that entry), deselected in memory and in the DAO, and the label is fixed at
                // "对比(10)".
                if (vsList.size() < 11) {
                    mCompareTv.setText("对比(" + vsList.size() + ")");
                    if (vsList.size() == 0) {
                        mCompareTv.setText("对比");
                    }
                } else {
                    vsList.remove(0);
                    data.get(0).setSelected(false);
                    carVsDao.updateCancelSelect(data.get(0).getCarModelId());
                    mCompareTv.setText("对比(10)");

                }
                adapter.setDataList(data).notifyDataSetChanged();
                initVsList();

                // Reports the title of the index-0 entry as an added vehicle.
                track(data.get(0));
            }

        }
        // Joins the selected ids with commas and trims the trailing one; for example, ids a and b
        // give "a,b".
        if (vsList != null) {
            int size = vsList.size();
            String ids = "";
            for (int i = 0; i < size; i++) {
                ids += vsList.get(i).getCarModelId() + ",";
            }
            if (!TextUtils.isEmpty(ids))
                ids = ids.substring(0, ids.length() - 1);

        }
    }

    /**
     * Sends the entry's title under "dalbelia_contrast_model"; any exception is printed and
     * swallowed.
     */
    private void track(CarService.CarVsSelect data) {
        try {
            JSONObject o = new JSONObject();
            o.put("dalbelia_contrast_model", data.getTitle());
            SensorsDataAPI.sharedInstance().track("DalbeLiaAddVehicle", o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据子页面的信息修改该页面编辑按钮显示
     */
    protected void changeEditBtnState() {
        // The host's edit button is enabled only when there is at least one entry; dataList must
        // be non-null here.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (dataList.size() > 0) {
                mActivity.setEditState(true);
            } else {
                mActivity.setEditState(false);
            }
        }

    }

    /**
     * Reads dataList from CarService and shows it. When the result is null or empty, a new empty
     * list takes its place so later loops and size checks still work.
     */
    private void getSelectedData() {
        dataList = CarService.getCarVsSelectedData(getActivity());
        if (dataList != null && !dataList.isEmpty()) {
            adapter.setDataList(dataList).notifyDataSetChanged();
            selectedCount = 0;

            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getSelected()) {
                    ++selectedCount;
                    // vsList is null on the first resume; initVsList then builds it from the flags
                    // instead.
                    if (vsList != null) {
                        vsList.add(dataList.get(i));
                    }
                }
            }

            // For example, two selected entries give "对比(2)"; zero selected gives plain "对比".
            mCompareTv.setText("对比(" + selectedCount + ")");
            if (selectedCount == 0) {
                mCompareTv.setText("对比");
            }
        } else {
            dataList = new ArrayList<CarService.CarVsSelect>();
            adapter.setDataList(dataList).notifyDataSetChanged();
        }
        initVsList();
    }

    /**
     * Builds vsList only when it does not exist yet. The compare button is then enabled and blue
     * with two or more selections, and disabled and gray otherwise.
     */
    private void initVsList() {
        if (vsList == null) {
            vsList = new ArrayList<CarService.CarVsSelect>();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getSelected()) {
                    vsList.add(dataList.get(i));
                }
            }
        }

        if (vsList != null && vsList.size() >= 2) {
            mCompareTv.setEnabled(true);
            mCompareTv.setBackgroundColor(getResources().getColor(
                    R.color.app_base_blue));
        } else {
            mCompareTv.setEnabled(false);
            mCompareTv.setBackgroundColor(getResources().getColor(
                    R.color.car_vslist));
        }
    }

    /**
     * Negative ids are ignored; any other id is passed on as a dataList index.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (id < 0) {
                return;
            }
            // car vs item click event
            itemClick((int) id);
        }
    };

    /**
     * @param id 点击项position
     */
    private void itemClick(int id) {// add or remove one item
        // Normal mode toggles selection; edit mode toggles the delete mark, and editStatus sets
        // the button state itself.
        if (!isEdit)
            selectStatus(id);
        else
            editStatus(id);
        // Only normal mode recomputes whether the compare button is usable, which needs two or
        // more selections.
        if (!isEdit) {
            if (vsList != null && vsList.size() >= 2) {
                mCompareTv.setEnabled(true);
                mCompareTv.setBackgroundColor(getResources().getColor(
                        R.color.app_base_blue));

            } else {
                mCompareTv.setEnabled(false);
                mCompareTv.setBackgroundColor(getResources().getColor(
                        R.color.car_vslist));
            }
        }
        adapter.setDataList(dataList).notifyDataSetChanged();
    }

    /**
     * 执行编辑状态
     * vs list item selected status
     *
     * @param id
     */
    private void editStatus(int id) {
        // Toggles the delete mark of entry id, persists it through the DAO and keeps delItemList
        // and the button in step. For example, marking two entries shows a red, enabled "删除(2)";
        // unmarking both returns a gray, disabled "删除".
        if (delItemList == null) {
            delItemList = new ArrayList<CarService.CarVsSelect>();
        }

        if (dataList != null && dataList.size() > id) {

            if (dataList.get(id).getIsdelete()) {// 已经处于删除状态
                carVsDao.updateCancelDelete(dataList.get(id).getCarModelId());
                dataList.get(id).setIsdelete(false);
                // Entries are found by equals, so an entry that is not in delItemList is left
                // alone.
                int removePosition = getPositionFromArrayList(delItemList,
                        dataList.get(id));
                if (-1 != removePosition)
                    delItemList.remove(removePosition);

                if (delItemList.size() > 0) {
                    mCompareTv.setText("删除(" + delItemList.size() + ")");
                    mCompareTv
                            .setBackgroundColor(getResources().getColor(R.color.red));
                    mCompareTv.setEnabled(true);
                } else {
                    mCompareTv.setText("删除");
                    mCompareTv.setEnabled(false);
                    mCompareTv.setBackgroundColor(getResources().getColor(
                            R.color.car_vslist));
                }

            } else {// 不处于删除状态

                carVsDao.updateDelete(dataList.get(id).getCarModelId());
                dataList.get(id).setIsdelete(true);
                delItemList.add(dataList.get(id));
                if (delItemList.size() > 0) {
                    mCompareTv
                            .setBackgroundColor(getResources().getColor(R.color.red));
                    mCompareTv.setEnabled(true);
                    mCompareTv.setText("删除(" + delItemList.size() + ")");
                }
            }
        }
    }

    /**
     * 改变编辑状态
     */
    public void edit() {
        // Called by the host to toggle edit mode; on leaving it, the host's edit button is
        // refreshed because entries may have been deleted.
        changeEditStatus();
        if (isEdit) {
            startEdit();
        } else {
            endEdit();
            changeEditBtnState();// 改变编辑按钮的状态

        }
    }

    /**
     * Re-applies the UI for the current mode without toggling it.
     */
    public void setEditStatus() {
        if (isEdit) {
            startEdit();
        } else {
            endEdit();
        }
    }

    /**
     * 开始编辑状态的操作
     */
    private void startEdit() {
        // Rebuilds delItemList from the isdelete flags, which travel with the persisted data, so
        // marks made before a pause are shown again. It hides the add footer and turns the count
        // label into a "清空" clear-all action with an icon padded by 5dp; the host's button then
        // shows the finish text.
        if (delItemList == null) {
            delItemList = new ArrayList<CarService.CarVsSelect>();
        } else {
            delItemList.clear();
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getIsdelete()) {
                delItemList.add(dataList.get(i));
            }
        }
        if (delItemList != null && delItemList.size() > 0) {
            mCompareTv.setText("删除(" + delItemList.size() + ")");
            mCompareTv.setBackgroundColor(getResources().getColor(R.color.red));
            mCompareTv.setEnabled(true);
        } else {
            mCompareTv.setText("删除");
            mCompareTv.setEnabled(false);
            mCompareTv.setBackgroundColor(getResources().getColor(
                    R.color.car_vslist));
        }
        mAddLL.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        mCompareNumTv.setEnabled(true);
        mCompareNumTv.setText("清空");
        mCompareNumTv.setTextColor(getResources().getColor(
                R.color.app_base_blue));
        Drawable dr = getResources().getDrawable(R.drawable.clear);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        mCompareNumTv.setCompoundDrawables(dr, null, null, null);
        mCompareNumTv.setCompoundDrawablePadding(DisplayUtils.convertDIP2PX(
                getActivity(), 5.0F));
        mCompareNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity
                    .setEditTextAndColor(
                            getResources().getString(
                                    R.string.infor_center_my_subscribe_finish),
                            0);
        }
        adapter.setDataList(dataList).notifyDataSetChanged();
    }

    /**
     * 清空车款对比列表
     */
    private void clear() {
        // Marks every entry for deletion in memory so the list shows them all marked, then asks
        // for confirmation. Cancel unmarks each entry, persists the unmark and resets the button;
        // confirm removes everything through the same path as deleteSelect.
        if (dataList == null || dataList.isEmpty())
            return;
        if (delItemList == null) {
            delItemList = new ArrayList<CarService.CarVsSelect>();
        }

        // Refilled below with every entry, so nothing is counted twice.
        clearDelItemList();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            delItemList.add(dataList.get(i));
            dataList.get(i).setIsdelete(true);
        }

        adapter.setDataList(dataList).notifyDataSetChanged();
        clearAllDialog = showNormalDialog(false, "点击确认后将删除所有车款！",
                "取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        clearDelItemList();
                        int dataSize = dataList.size();
                        for (int i = 0; i < dataSize; i++) {

                            dataList.get(i).setIsdelete(false);
                            carVsDao.updateCancelDelete(dataList.get(i).getCarModelId());
                            adapter.setDataList(dataList).notifyDataSetChanged();
                        }

                        mCompareTv.setText("删除");
                        mCompareTv.setEnabled(false);
                        mCompareTv.setBackgroundColor(getResources().getColor(
                                R.color.car_vslist));

                        dialog.cancel();

                    }
                }, "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removeFromDataList();
                        removeFromVsList();
                        changeEditStatus();

                        endEdit();

                        changeEditBtnState();

                        dialog.cancel();

                    }
                });
    }

    /**
     * 改变编辑状态
     */
    private void changeEditStatus() {
        // The adapter is refreshed at once so rows redraw in the new mode.
        isEdit = !isEdit;
        adapter.setIsEdit(isEdit).notifyDataSetChanged();
    }

    /**
     * 删除 vs list 中在dataList 中删除的选项
     */
    private void removeFromVsList() {
        // Removes from vsList each entry of delItemList, matched by equals, so it has to run
        // before delItemList is cleared.
        if (vsList == null || vsList.isEmpty())
            return;

        int deleteItemSize = delItemList.size();
        for (int i = 0; i < deleteItemSize; i++) {
            int removePosition = getPositionFromArrayList(vsList,
                    delItemList.get(i));
            if (-1 != removePosition)
                vsList.remove(removePosition);

        }
    }

    /**
     * 列表删除已自定义删除项
     */
    private void removeFromDataList() {
        // Nothing is removed when delItemList is empty, or when it is longer than dataList. Each
        // entry's position is looked up again on every pass because each removal shifts the later
        // indices; the entry is also deleted from the DAO.
        if (delItemList == null || delItemList.size() <= 0 || dataList == null
                || dataList.size() < delItemList.size())
            return;

        int delSize = delItemList.size();
        for (int i = 0; i < delSize; i++) {
            int removePosition = getPositionFromArrayList(dataList,
                    delItemList.get(i));
            if (-1 != removePosition) {
                carVsDao.delete(dataList.get(removePosition).getCarModelId());
                dataList.remove(removePosition);
            }
        }
        adapter.setDataList(dataList).notifyDataSetChanged();

    }

    /**
     * @param touchCancel 是否可取消
     * @param message     消息
     * @param negative    左按钮显示文本
     * @param onNegative  左按钮响应事件
     * @param positive    右按钮显示文本
     * @param onPositive  右按钮响应事件
     */
    protected NormalDialog showNormalDialog(boolean touchCancel, String message,
                                            String negative, DialogInterface.OnClickListener onNegative,
                                            String positive, DialogInterface.OnClickListener onPositive) {
        // Returns the shown dialog. It is always made non-cancelable, and touchCancel only reaches
        // the builder; the first text and listener go to setPositiveButton and the second to
        // setNegativeButton.
        NormalDialog dialog = new NormalDialog.Builder(getActivity(),
                touchCancel).setMessage(message)
                .setPositiveButton(negative, onNegative)
                .setNegativeButton(positive, onPositive).createVs();
        dialog.setCancelable(false);// 设置不可取消
        dialog.show();
        return dialog;
    }


    private void clearDelItemList() {
        // Safe to call before delItemList has been created.
        if (delItemList != null) {
            delItemList.clear();
        }
    }

    private void endEdit() {
        // Restores normal mode: the button shows the selection count, the add footer is visible,
        // the count label becomes a disabled limit hint without an icon, and the host's button
        // shows the edit text.
        if (vsList != null && vsList.size() > 0) {
            mCompareTv.setText("对比(" + vsList.size() + ")");
        } else {
            mCompareTv.setText("对比");
        }
        mAddLL.setVisibility(View.VISIBLE);
        line.setVisibility(View.GONE);
        mCompareNumTv.setEnabled(false);
        mCompareNumTv.setText("最多对比10个车款");
        mCompareNumTv.setTextColor(getResources().getColor(
                R.color.textcolor_tag_dark));
        Drawable dr = getResources().getDrawable(R.drawable.clear);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        mCompareNumTv.setCompoundDrawables(null, null, null, null);
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.setEditTextAndColor(getResources().getString(R.string.edit), 0);
        }
        adapter.setDataList(dataList).notifyDataSetChanged();
        // Comparing needs at least two selected entries, the same rule as in initVsList.
        if (vsList != null && vsList.size() >= 2) {
            mCompareTv.setEnabled(true);
            mCompareTv.setBackgroundColor(getResources().getColor(
                    R.color.app_base_blue));

        } else {
            mCompareTv.setEnabled(false);
            mCompareTv.setBackgroundColor(getResources().getColor(
                    R.color.car_vslist));
        }


    }

    /**
     * vs list item selected status
     *
     * @param id
     */
    private void selectStatus(int id) {
        // Makes sure vsList exists before the cap is checked. With ten entries selected, tapping
        // an unselected entry shows a centered toast and tapping a selected one deselects it,
        // leaving nine.
        initVsList();

        // An out-of-range id changes nothing, but the label below is still refreshed.
        if (dataList != null && dataList.size() > id && vsList != null) {
            if (vsList.size() >= 10) {
                if (!dataList.get(id).getSelected()) {
                    Toast toast = Toast.makeText(getActivity(), "一次只能对比十款车型",
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    cancelItem(id);
                }
            } else {
                if (!dataList.get(id).getSelected()) {
                    addItem(id);
                } else {
                    cancelItem(id);
                }

            }
        }
        mCompareTv.setText("对比(" + vsList.size() + ")");
        if (vsList.size() == 0) {
            mCompareTv.setText("对比");
        }
    }

    /**
     * @param id item position in list view
     */
    private void cancelItem(int id) {
        // Clears the selected flag in memory and in the DAO, then removes the entry from vsList by
        // equals.
        dataList.get(id).setSelected(false);    //设置为不选中
        carVsDao.updateCancelSelect(dataList.get(id).getCarModelId());
        int removePosition = getPositionFromArrayList(vsList, dataList.get(id));
        if (-1 != removePosition)
            vsList.remove(removePosition);    //删除车型
    }

    private void addItem(int id) {
        // Appends to vsList in tap order, but startVs builds its id list in dataList order.
        carVsDao.updateSelect(dataList.get(id).getCarModelId());
        dataList.get(id).setSelected(true);
        vsList.add(dataList.get(id));
    }

    /**
     * @param list
     * @param item
     * @return the position in list of item, -1 while the list is empty, or the item not in list.
     */
    private <T> int getPositionFromArrayList(ArrayList<T> list, T item) {
        // Linear search by equals that returns the first match, or -1 for a null item, a null or
        // empty list, or an item that is absent.
        if (null == item || null == list || null == list || list.size() <= 0) {
            return -1;
        }

        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            if (item.equals(list.get(i))) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that later host calls are skipped by the null checks.
        mActivity = null;

    }


}
