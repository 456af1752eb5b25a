/*
 * Builds a list of car-owner comment rows followed by one footer row that opens the full comment
 * page. Callers pass scores with setCommentData or setCommentScoreList and the model with
 * setCarModelDataModel. They then call refreshList, which rebuilds displayData from
 * commentScoreList and redraws. getItemViewType maps each displayData entry to a holder type, and
 * onBindViewHolder gives every holder its entry plus the shared CarModelDataModel. The footer's
 * click reads that same model field, so it only navigates once a model has been set.
 */
package cn.com.fentara.android.browser.module.library.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.library.model.domain.CarModelDataModel;
import cn.com.fentara.android.browser.module.library.model.viewholder.ModelBaseViewHolder;
import cn.com.fentara.android.browser.module.library.model.viewholder.ModelCommentViewHolder;
import cn.com.fentara.android.browser.module.library.serial.data.CarCommentScoreDataModel;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CarModelCommentAdapter extends RecyclerView.Adapter<ModelBaseViewHolder> {

    private static final String TAG = "CarModelDealerAdapter";
    private final Context mContext;
    /**
     * Source for the comment rows. It only reaches the screen when refreshList copies it into
     * displayData, so replacing it shows nothing until then.
     */
    private List<CarCommentScoreDataModel> commentScoreList = new ArrayList<>();

    /**
     * 规定展示的item
     */
    private final ArrayList<Object> displayData = new ArrayList<>();
    private CarModelDataModel carModelDataModel;

    public CarModelCommentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Rebuilds the rows from scratch and redraws everything. For example, three scores give
     * [score, score, score, CarModelCommentFooter.class], which is four rows; an empty list gives
     * only the footer row.
     */
    public void refreshList() {
        displayData.clear();
        displayData.addAll(commentScoreList);

        // The footer is represented by its Class object rather than an instance, and
        // getItemViewType recognises it by identity comparison.
        displayData.add(CarModelCommentFooter.class);
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the previous list is kept. The new list is held by reference, and
     * nothing is redrawn until refreshList runs.
     */
    public void setCommentData(List<CarCommentScoreDataModel> list) {
        if (list != null) {
            this.commentScoreList = list;
        }
    }

    /**
     * Type 0 is any CarCommentScoreDataModel and type 1 is the footer marker; any other entry
     * falls through to the default type from super.
     */
    @Override
    public int getItemViewType(int position) {
        if (displayData.size() > 0) {
            if (displayData.get(position) instanceof CarCommentScoreDataModel) {
                return 0;
            } else if (displayData.get(position) == CarModelCommentFooter.class) {
                return 1;
            }
            return super.getItemViewType(position);
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ModelBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.car_model_car_owner_comment_item, parent, false);
                return new ModelCommentViewHolder(view);
            }
            case 1: {
                // Inflated without a parent, so the footer gets its RecyclerView layout params in
                // CarModelCommentFooter's constructor instead.
                View view = View.inflate(parent.getContext(), R.layout.car_model_comment_list_footer, null);
                return new CarModelCommentFooter(view);
            }
            default:
                break;
        }
        return null;
    }

    /**
     * Each row receives its displayData entry first and then the shared model, and the model is
     * passed even when it is null.
     */
    @Override
    public void onBindViewHolder(@NonNull ModelBaseViewHolder holder, int position) {
        holder.setData(displayData.get(position));
        holder.setCarModelDataModel(carModelDataModel);
    }

    @Override
    public int getItemCount() {
        return displayData.size();
    }

    public ArrayList<Object> getDisplayData() {
        return displayData;
    }

    public List<CarCommentScoreDataModel> getCommentScoreList() {
        return commentScoreList;
    }

    public void setCommentScoreList(List<CarCommentScoreDataModel> commentScoreList) {
        this.commentScoreList = commentScoreList;
    }

    public CarModelDataModel getCarModelDataModel() {
        return carModelDataModel;
    }

    public void setCarModelDataModel(CarModelDataModel carModelDataModel) {
        this.carModelDataModel = carModelDataModel;
    }


    /**
     * Inner (non-static) holder, so its click handler can read the adapter's carModelDataModel and
     * mContext.
     */
    public class CarModelCommentFooter extends ModelBaseViewHolder implements View.OnClickListener {

        public CarModelCommentFooter(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(this);
        }

        /**
         * Hidden for a null entry. refreshList stores the non-null footer Class object, so the
         * footer built there is shown.
         */
        @Override
        public void setData(Object data) {
            if (data == null) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The autotrack helper records the click first; without a model, recording is all that
         * happens.
         */
        @Override
        public void onClick(View v) {
            // autotrack 手动埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Urls.CAR_OWNER_COMMENT_MODEL_MAIN_HOST is filled with serialId, then modelId, in
            // that order. The serial id is also passed to the activity as text.
            if (carModelDataModel != null) {
                String url = String.format(Urls.CAR_OWNER_COMMENT_MODEL_MAIN_HOST, carModelDataModel.serialId,
                        carModelDataModel.modelId);
                CommonDSBridgeWebViewActivity.start(mContext, url, String.valueOf(carModelDataModel.serialId));
            }
        }
    }
}
