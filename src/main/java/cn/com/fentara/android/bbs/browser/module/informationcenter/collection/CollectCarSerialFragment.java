/*
 * Shows the user's saved car series, loaded either from the local store or from the network, and
 * handles opening, picking and removing them. Both load paths end in handler, whose getSerialList
 * either copies a non-empty result into data and the adapter or shows the "车系" empty view. data
 * mirrors the adapter's rows by index, so each cancel removes the same index from both. If the
 * fragment was created with from set to "IMSelectCollectSerialActivity", a row tap returns the
 * series as JSON to that screen. Otherwise, outside edit mode, a tap opens the series page.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local;
import cn.com.fentara.android.bbs.browser.module.model.CarSerialFavoritebean;
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener;
import cn.com.fentara.android.bbs.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class CollectCarSerialFragment extends BaseCollectionFragment {
    private CollectCarSerialAdapter adapter;

    /**
     * Kept in step with the adapter's rows: it is replaced on each successful load and shrunk by
     * cancelLocalData at the same index as the adapter.
     */
    private List<CarSerialFavoritebean.CarSerialFavoriteItem> data = new ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem>();

    private AdapterView.OnItemClickListener onItemClickListener;

    /** The screen hosting the list; from "IMSelectCollectSerialActivity" a tap returns the series. */
    public static CollectCarSerialFragment getInstance(String from) {
        CollectCarSerialFragment fragment = new CollectCarSerialFragment();
        Bundle args = new Bundle();
        // Stored as the "from" argument and read back on every row tap.
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Receives both the network list and the failure callback. A null or empty list keeps the
     * previous data and adapter rows and only shows the empty view.
     */
    private CollectListener handler = new CollectListener(){
        @Override
        public void getSerialList(List<CarSerialFavoritebean.CarSerialFavoriteItem> serials) {
            super.getSerialList(serials);
            setLoading(false);
            mExceptionView.loaded();
            if (serials != null && serials.size() > 0) {
                data.clear();
                data.addAll(serials);
                hideNoDataView();
                adapter.setData(serials);
                adapter.notifyDataSetChanged();
            }else {
                showNoDataView("车系");
            }
        }

        @Override
        public void onFailure() {
            super.onFailure();
            // Failure leaves data and the adapter unchanged and only switches the exception view
            // to its load-failed state.
            mExceptionView.setVisible(false, true);
            mExceptionView.setLoadFaileException();
        }
    };

    @Override
    protected AdapterView.OnItemClickListener getListener() {
        // Built once and reused, so every call returns the same listener.
        if(onItemClickListener==null)
            onItemClickListener= new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The row id, not the position, indexes data after a bounds check against its
                    // size; an id past the end makes the tap do nothing.
                    if(data!=null&&data.size()>id) {
                        CarSerialFavoritebean.CarSerialFavoriteItem item = data.get((int) id);
                        // Picked for a salesperson chat: the series goes back as a "serial" card.
                        if (getArguments() != null && "IMSelectCollectSerialActivity".equals(getArguments().getString("from")) && getActivity() != null) {
                            // If put throws, the fields added so far are still sent.
                            // JSONObject.put with a null value leaves that key out, so a series
                            // with no price carries no serialPrice key.
                            JSONObject serial = new JSONObject();
                            try {
                                serial.put("type", "serial");
                                serial.put("link", "");
                                serial.put("serialId", item.getSerialId());
                                serial.put("serialName", item.getSerialName());
                                serial.put("serialPic", item.getImage());
                                serial.put("serialPrice", item.getPrice());
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }
                            getActivity().setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("serial", serial.toString()));
                            getActivity().finish();
                            return;
                        }
                        // editingStates must be non-null and hold a "车系" entry here. In edit mode
                        // a tap opens nothing, which leaves cancels to the check image.
                        if(!MyCollectionActivity.editingStates.get("车系")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", item.getSerialId());
                            bundle.putString("carSerialTitle", item.getSerialName());
                            bundle.putString("carSeriaPrice", item.getPrice());
                            bundle.putString("carSerialImage", item.getImage());
                            Class<?> cls = ClassConfig.classMap
                                    .get("CarSerialActivity");
                            // If no class is registered under "CarSerialActivity", the tap does
                            // nothing.
                            if (cls != null) {
                                IntentUtils.startActivity(getActivity(), cls, bundle);
                            }
                        }
                    }
                }
            };
        return onItemClickListener;
    }

    @Override
    protected void getDataFromDataBase() {
        // The local list is read on a pooled background thread and handed to handler as a message
        // with what 7, so the caller's thread never reads the store.
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.obj = CollectService4Local.getCollectCarSerialList();
                message.what = 7;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    protected void getDataFromNetWork(boolean showLoading) {
        // Skipped when the fragment is detached, since the network call is given the activity.
        if(getActivity()==null){
            return;
        }
        CollectService4Network.getCarSerialList(getActivity(),handler);
    }

    @Override
    protected BaseDataAdapter getAdapter() {
        if(adapter==null)
            adapter = new CollectCarSerialAdapter(getContext(), null);
        return adapter;
    }

    @Override
    protected void cancelLocalData(Context context, int position) {
        if(data!=null&&data.size()>position) {
            CarSerialFavoritebean.CarSerialFavoriteItem item = data.get(position);
            if(item!=null){
                // The store entry is keyed by getSerialId(). A null item skips the store, but its
                // row is still removed from data and the adapter.
                CollectService4Local.cancelSerialtype(item.getSerialId());
            }
            if(data.size()>position)
                data.remove(position);
            adapter.remove(position);
            adapter.notifyDataSetChanged();
            // Once the last row is gone, the "车系" empty view replaces the list.
            if(adapter.getCount()==0){
                showNoDataView("车系");
            }
        }
    }

    @Override
    protected void cancelOnLineData(final Context context,final int position) {
        if(data!=null&&data.size()>position){
            // The network cancel sends getId(), while the local cancel uses getSerialId(). Local
            // removal runs only after the success callback, at the entry's index at that time.
            final CarSerialFavoritebean.CarSerialFavoriteItem item = data.get(position);
            CollectService4Network.cancelSerial(context, item.getId(), new CollectListener(){
                @Override
                public void onSuccess(JSONObject response) {
                    super.onSuccess(response);
                    // If the item left data before the reply arrived, indexOf returns -1 and
                    // nothing is removed.
                    int index = data.indexOf(item);
                    if (index >= 0) {
                        cancelLocalData(context, index);
                    }
                }
            });
        }
    }
}
