/*
 * Shows a titled grid of partitions from an Options object inside a sliding layer and reports the
 * user's single choice through a callback. The constructor stores its arguments and calls
 * initView, which inflates the layout, attaches the adapter and click listener, and hands the view
 * to a SlidingLayerManager. show opens that layer. The shared Options object holds the selection
 * state (current partition and index); clicks update it, and the adapter reads it when drawing
 * rows.
 */
package cn.com.fentara.android.browser.module.library.findcar;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ChooseItem;
import cn.com.fentara.android.browser.model.Options;
import cn.com.fentara.android.browser.model.Partitions;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

public class CustomSidinglayerManager
{
    private FragmentActivity activity;
    private Options options;
    private ChooseItem chooseItem;
    private String code;
    private SlidingLayerManager slidingLayerManager;
    private String titleText;
    private SingleChoiceResult singleChoiceResult;

    public CustomSidinglayerManager(FragmentActivity activity, Options options,
            String titleText, String code, ChooseItem chooseItem) {
        super();
        this.activity = activity;
        this.options = options;
        this.titleText = titleText;
        this.code = code;
        this.chooseItem = chooseItem;
        // The adapter field's initializer has already run at this point, so initView can attach it
        // to the grid.
        initView();
    }
    
    private BaseAdapter singleChoiceAdapter = new BaseAdapter()
    {

        @Override
        public int getCount() {

            return options.getPartitions().size();
        }

        @Override
        public Object getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call rather than reusing convertView, so only
            // the row whose value matches the current partition is drawn checked.
            CheckableLayout checkableLayout = (CheckableLayout) activity.getLayoutInflater().inflate(R.layout.find_car_other_parameter_layout_item_item, null);
            TextView parameterNameTv = (TextView) checkableLayout.findViewById(R.id.parameterNameTv);
            if (null !=options.getCurrentPartition()&& options.getCurrentPartition().getValue().equals(options.getPartitions().get(position).getValue())) {
                checkableLayout.setChecked(true);
            }
            parameterNameTv.setText(options.getPartitions().get(position).getName());
            return checkableLayout;
        }
    };

    private void initView()
    {
        View popWindowView = activity.getLayoutInflater().inflate(
                R.layout.find_car_popwindow_layout, null);
        TextView titleTv = (TextView) popWindowView.findViewById(R.id.titleTv);

        GridView popGridView = (GridView) popWindowView
                .findViewById(R.id.popGridView);
        titleTv.setText(titleText);
        popGridView.setAdapter(singleChoiceAdapter);
        popGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

                // Tapping the row already at the current index clears the choice, and tapping any
                // other row selects it; for example, with index 2, tapping 2 clears it and tapping
                // 3 selects partition 3.
                if (position != options.getCurrentIndex()) {
                    ((CheckableLayout) view).setChecked(true);
                    options.setCurrentPartition(options.getPartitions().get(position));
                    // The callback runs before the index is updated, so it sees the new partition
                    // while getCurrentIndex still returns the old position.
                    if(null!=singleChoiceResult)
                        singleChoiceResult.getResult(options.getCurrentPartition());
                    options.setCurrentIndex(position);
                } else {
                    ((CheckableLayout) view).setChecked(false);
                    // Clearing passes null to the callback.
                    options.setCurrentPartition(null);
                    if(null!=singleChoiceResult)
                        singleChoiceResult.getResult(options.getCurrentPartition());
                    // After clearing, the next tap on any row other than position 100 counts as a
                    // new selection.
                    options.setCurrentIndex(100);
                }
                // The layer closes after either a selection or a clear.
                slidingLayerManager.closeLayer();
            }
        });

        slidingLayerManager = new SlidingLayerManager(activity);
        slidingLayerManager.setSlidingView(popWindowView);
    }

    public void show()
    {
        // The null check only matters before initView has run, because the constructor always
        // assigns slidingLayerManager.
        if(null!=slidingLayerManager)
            slidingLayerManager.openLayerDelayed(20);
    }

    public void setResultCallBack(SingleChoiceResult singleChoiceResult)
    {
        this.singleChoiceResult = singleChoiceResult;
    }

    /**
     * Receives the chosen partition, or null when the user taps the selected row again to clear
     * it.
     */
    public interface SingleChoiceResult {
        public void getResult(Partitions partition);
    }

}
