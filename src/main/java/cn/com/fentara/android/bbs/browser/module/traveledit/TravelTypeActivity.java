/*
 * Lets the user pick up to three second-level travel types from a two-column list and hands the
 * picks back to the caller. The screen fetches the type tree with one GET request. The left list
 * shows first-level categories and the right list shows the open category's children. Tapping a
 * child toggles it in the shared selectedItems list, which both adapters read to colour their
 * rows. onCreate must create the adapters and the empty list before reading the intent, so that an
 * incoming selection replaces the empty one; a back press compares the selection with the ids that
 * came in and, if they differ, asks whether to return it.
 */
package cn.com.fentara.android.bbs.browser.module.traveledit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TravelTypeActivity extends FragmentActivity implements View.OnClickListener {

    private ImageView backBtn;
    private TextView commitBtn;
    private ListView firstList;
    private ListView secondList;

    private TravelTypeFirstAdapter firstAdapter;
    private TravelTypeSecondAdapter secondAdapter;

    private TravelTypeBean travelTypeBean;
    /**
     * Current picks, at most three. Each entry is a new first-level bean holding the id and
     * description of the category that was open when the pick was made, plus a one-element
     * typeArray with the chosen child. The whole list is returned under "infoTypes".
     */
    private ArrayList<TravelTypeBean.DataArrayBean> selectedItems;
    /**
     * The category whose children the right list shows. Only its id and description are set, and
     * it starts as the first category in the response.
     */
    private TravelTypeBean.DataArrayBean selectedType;

    /**
     * Child ids of the selection that came in, read from each entry's first typeArray element. It
     * stays null when the intent carried none, and hasChanged treats that as an empty start.
     */
    private ArrayList<Integer> origenalItemsId;

    /**
     * Built on the first back press that finds changes, then reused on later ones.
     */
    private NormalDialog mSaveDraftDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lib_travel_type_activity);
        // Runs first because initAdapters attaches adapters to the list views looked up here.
        initView();
        initAdapters();
        // Must follow initAdapters, which resets selectedItems to an empty list; running that
        // later would discard the selection passed in.
        initIntent();
        initData();
    }

    private void initView() {
        backBtn = (ImageView) findViewById(R.id.travel_type_top_left);
        commitBtn = (TextView) findViewById(R.id.travel_type_top_send);
        firstList = (ListView) findViewById(R.id.lib_travel_type_first_list);
        secondList = (ListView) findViewById(R.id.lib_travel_type_second_list);

        backBtn.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without this key, selectedItems keeps the empty list from initAdapters and
        // origenalItemsId stays null.
        if (bundle.containsKey("infoTypes")) {
            selectedItems = (ArrayList<TravelTypeBean.DataArrayBean>) bundle.getSerializable("infoTypes");
            if (selectedItems != null) {
                origenalItemsId = new ArrayList<>();
                for (TravelTypeBean.DataArrayBean data : selectedItems) {
                    // Reads only the first child of each entry, matching the right adapter, which
                    // wraps exactly one child per entry.
                    origenalItemsId.add(data.getTypeArray().get(0).getId());
                }
            }
        }
    }

    private void initAdapters() {
        selectedItems = new ArrayList<>();
        travelTypeBean = new TravelTypeBean();
        selectedType = new TravelTypeBean.DataArrayBean();

        firstAdapter = new TravelTypeFirstAdapter();
        firstList.setAdapter(firstAdapter);
        secondAdapter = new TravelTypeSecondAdapter();
        secondList.setAdapter(secondAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.travel_type_top_left) {
            onBackPressed();
        } else if (v.getId() == R.id.travel_type_top_send) {
            // Refuses to return an empty selection and shows a toast asking the user to pick a
            // type.
            if (selectedItems.size() == 0) {
                ToastUtils.show(this, "请选择类型", Toast.LENGTH_SHORT);
                return;
            }
            Intent intent = new Intent();
            // Uses the same key as the input extra, so the caller can pass this list back in later
            // to preselect it.
            intent.putExtra("infoTypes", selectedItems);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // An unchanged selection leaves through normal back handling, which sets no RESULT_OK.
        if (hasChanged()) {
            showIfSaveDraftDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void initData() {
        HttpManager.getInstance().asyncRequest(Urls.TRAVEL_TYPE_URL, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // Returning null leaves all parsing to onResponse, which reads the raw response
                // text itself.
                return null;
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {
                try {
                    Gson g = new Gson();
                    travelTypeBean = g.fromJson(response.getResponse(), TravelTypeBean.class);
                    // An absent, null or empty dataArray counts as no data.
                    if (travelTypeBean != null && travelTypeBean.getDataArray() != null && travelTypeBean.getDataArray().size() > 0) {
                        firstAdapter.setDataArrayBeans(travelTypeBean.getDataArray());

                        // Opens the first category so the right list is filled without a tap.
                        selectedType.setId(travelTypeBean.getDataArray().get(0).getId());
                        selectedType.setDesc(travelTypeBean.getDataArray().get(0).getDesc());
                        secondAdapter.setTypeArrayBeans(travelTypeBean.getDataArray().get(0).getTypeArray());
                        firstAdapter.notifyDataSetChanged();
                        secondAdapter.notifyDataSetChanged();
                    } else {
                        // With nothing to choose, the commit button is made unclickable and dimmed
                        // to alpha 51 of 255, about 20 percent opacity.
                        commitBtn.setClickable(false);
                        commitBtn.setTextColor(Color.argb(51, 51, 51, 51));
                        ToastUtils.show(TravelTypeActivity.this, "暂无数据", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("lgy", "b");
                    // Any parse or binding error shows the same network-error toast as a failed
                    // request.
                    ToastUtils.show(TravelTypeActivity.this, "网络异常", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int errorcode, Exception error) {
                error.printStackTrace();
                Log.i("lgy", "a");
                ToastUtils.show(TravelTypeActivity.this, "网络异常", Toast.LENGTH_SHORT);
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.TRAVEL_TYPE_URL, null, null);
    }

    private boolean hasChanged() {
        // Example: original ids [5, 7] and selected children [7, 9] are the same size, but 5 is
        // not among the selected, so the result is true. Selected [7, 5] would give false, since
        // order is ignored.
        if (origenalItemsId != null && origenalItemsId.size() > 0) {
            if (origenalItemsId.size() != selectedItems.size()) {
                return true;
            } else {
                for (int i : origenalItemsId) {
                    boolean hasItem = false;
                    for (TravelTypeBean.DataArrayBean dataArrayBean : selectedItems) {
                        if (i == dataArrayBean.getTypeArray().get(0).getId()) {
                            hasItem = true;
                            break;
                        }
                    }
                    if (!hasItem) {
                        return true;
                    }
                }
            }
        } else if (origenalItemsId == null || origenalItemsId.size() == 0) {
            // Reached only when nothing came in, so any pick at all counts as a change.
            if (selectedItems.size() > 0) {
                return true;
            }
        }

        return false;
    }

    private class TravelTypeFirstAdapter extends BaseAdapter {

        private List<TravelTypeBean.DataArrayBean> dataArrayBeans;

        public TravelTypeFirstAdapter() {
            dataArrayBeans = new ArrayList<>();
        }

        public void setDataArrayBeans(List<TravelTypeBean.DataArrayBean> dataArrayBeans) {
            // Keeps the passed list itself, so getCount reads its current size on each call.
            this.dataArrayBeans = dataArrayBeans;
        }

        @Override
        public int getCount() {
            return dataArrayBeans == null ? 0 : dataArrayBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return dataArrayBeans == null ? null : dataArrayBeans.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are list positions, not category ids.
            return dataArrayBeans == null ? 0 : i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewFirstHolder holder = null;
            if (view == null) {
                holder = new ViewFirstHolder();
                view = View.inflate(TravelTypeActivity.this, R.layout.lib_travel_type_item_first, null);

                holder.itemFirstName = (TextView) view.findViewById(R.id.lib_travel_type_item_first_name);

                view.setTag(holder);
            } else {
                holder = (ViewFirstHolder) view.getTag();
            }
            // init view
            final TravelTypeBean.DataArrayBean dataArrayBean = (TravelTypeBean.DataArrayBean) getItem(i);
            if (dataArrayBean != null) {
                holder.itemFirstName.setText(dataArrayBean.getDesc());
                // The open category gets a white background with blue text. Other categories stay
                // transparent and turn blue only when one of their children is picked.
                if (dataArrayBean.getId() == selectedType.getId()) {
                    holder.itemFirstName.setBackgroundColor(Color.WHITE);
                    holder.itemFirstName.setTextColor(Color.rgb(0, 122, 223));
                } else {
                    holder.itemFirstName.setBackgroundColor(Color.TRANSPARENT);
                    if (isItemSelected(dataArrayBean.getId())) {
                        holder.itemFirstName.setTextColor(Color.rgb(0, 122, 223));
                    } else {
                        holder.itemFirstName.setTextColor(Color.rgb(119, 119, 119));
                    }
                }

                // The listener is replaced on every bind, so a recycled row always opens the
                // category it now shows. It switches the right list to that category's children
                // and redraws both lists so the highlight moves.
                holder.itemFirstName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedType.setId(dataArrayBean.getId());
                        selectedType.setDesc(dataArrayBean.getDesc());
                        secondAdapter.setTypeArrayBeans(dataArrayBean.getTypeArray());
                        firstAdapter.notifyDataSetChanged();
                        secondAdapter.notifyDataSetChanged();
                    }
                });
            }

            return view;
        }

        /**
         * Compares against the category id stored in each selected entry, not against the child
         * id.
         */
        private boolean isItemSelected(int id) {
            for (int i = 0; i < selectedItems.size(); i ++) {
                if (id == selectedItems.get(i).getId()) {
                    return true;
                }
            }

            return false;
        }

        class ViewFirstHolder {
            TextView itemFirstName;
        }
    }

    private class TravelTypeSecondAdapter extends BaseAdapter {

        private List<TravelTypeBean.DataArrayBean.TypeArrayBean> typeArrayBeans;

        public TravelTypeSecondAdapter() {
            typeArrayBeans = new ArrayList<>();
        }

        public void setTypeArrayBeans(List<TravelTypeBean.DataArrayBean.TypeArrayBean> typeArrayBeans) {
            this.typeArrayBeans = typeArrayBeans;
        }

        @Override
        public int getCount() {
            return typeArrayBeans == null ? 0 : typeArrayBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return typeArrayBeans == null ? null : typeArrayBeans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return typeArrayBeans == null ? 0 : i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewSecondHolder holder = null;
            if (view == null) {
                holder = new ViewSecondHolder();
                view = View.inflate(TravelTypeActivity.this, R.layout.lib_travel_type_item_second, null);

                holder.itemSecondName = (TextView) view.findViewById(R.id.lib_travel_type_item_second_name);
                holder.itemSecondCheck = (ImageView) view.findViewById(R.id.lib_travel_type_item_checked);

                view.setTag(holder);
            } else {
                holder = (ViewSecondHolder) view.getTag();
            }

            // init view
            final TravelTypeBean.DataArrayBean.TypeArrayBean typeArrayBean = (TravelTypeBean.DataArrayBean.TypeArrayBean) getItem(i);
            // Selection is keyed by child id alone, so a child shows as checked no matter which
            // category it was picked under.
            if (isItemSelected(typeArrayBean.getId())) {
                holder.itemSecondCheck.setVisibility(View.VISIBLE);
                holder.itemSecondName.setTextColor(Color.rgb(0, 122, 223));
            } else {
                holder.itemSecondCheck.setVisibility(View.GONE);
                holder.itemSecondName.setTextColor(Color.rgb(51, 51 ,51));
            }
            holder.itemSecondName.setText(typeArrayBean.getDesc());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a checked child removes it. An unchecked one is added only while
                    // fewer than three are selected; with three picks, a fourth tap just shows the
                    // limit toast.
                    if (isItemSelected(typeArrayBean.getId())) {
                        removeSelectedItem(typeArrayBean.getId());
                    } else {
                        if (selectedItems.size() < 3) {
                            List<TravelTypeBean.DataArrayBean.TypeArrayBean> list = new ArrayList<>();
                            list.add(typeArrayBean);
                            TravelTypeBean.DataArrayBean dataArrayBean = new TravelTypeBean.DataArrayBean();
                            dataArrayBean.setId(selectedType.getId());
                            dataArrayBean.setDesc(selectedType.getDesc());
                            dataArrayBean.setTypeArray(list);
                            selectedItems.add(dataArrayBean);
                            // Redraws only this adapter, so the left list's blue marking of
                            // categories with picks changes on that list's next redraw.
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.show(TravelTypeActivity.this, "最多可选三个分类", Toast.LENGTH_SHORT);
                        }
                    }
                }
            });
            return view;
        }

        private boolean isItemSelected(int id) {
            for (int i = 0; i < selectedItems.size(); i ++) {
                // Each entry holds one child, so its first typeArray element supplies the child id
                // to compare.
                if (id == selectedItems.get(i).getTypeArray().get(0).getId()) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Removes only the first entry with this child id, then redraws.
         */
        private void removeSelectedItem(int id) {
            for (int i = 0; i < selectedItems.size(); i ++) {
                if (id == selectedItems.get(i).getTypeArray().get(0).getId()) {
                    selectedItems.remove(i);
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        class ViewSecondHolder {
            TextView itemSecondName;
            ImageView itemSecondCheck;
        }
    }

    private void showIfSaveDraftDialog() {
        // Later back presses show the existing dialog again. Its save handler reads the
        // selectedItems field when clicked, so it returns the current picks.
        if (mSaveDraftDialog == null) {
            mSaveDraftDialog = new NormalDialog.Builder(this, false)
                    .setMessage("尚未保存，是否保存已选标签？")
                    .setPositiveButton("不保存", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            TravelTypeActivity.this.finish();
                        }
                    }).setNegativeButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("infoTypes", selectedItems);
                            setResult(RESULT_OK, intent);
                            TravelTypeActivity.this.finish();
                        }
                    }).showChooseDialog();
        }

        mSaveDraftDialog.show();
    }
}
