/*
 * Shows a list that mixes section titles and car model entries, choosing a row layout by the
 * runtime class of each element in the object list. Callers supply the list through setObjects and
 * an optional click listener through setListener. Each row is filled through
 * BaseViewHolder.setData. getItemViewType decides the view type, and that type picks the holder
 * that casts the element. A model row shows the dealer quote, the official guide price and the
 * config, greys out when not highlighted, and reports taps on its item layout to the listener.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.photos.ui.ChooseColorTypeData;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ModelTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * May stay null; taps on a model row then have no effect beyond the tracking call.
     */
    private onModelItemListener listener;
    /**
     * Holds String elements for titles and ChooseColorTypeData.ModelsBean.ListBean elements for
     * models; it must be set before the RecyclerView asks for the item count.
     */
    private List<Object> objects;
    /**
     * Both values differ from the 0 returned by the default getItemViewType, so unmatched elements
     * fall to the empty holder.
     */
    private static final int SECTION_TITLE = 1;
    private static final int MODEL_ITEM = 2;

    /**
     * The context is ignored; layouts are inflated from the parent's context instead.
     */
    public ModelTypeAdapter(Context context) {

    }

    public List<Object> getObjects() {
        return objects;
    }

    /**
     * Returns this for chaining and does not notify the adapter, so callers must trigger a refresh
     * themselves after replacing the list.
     */
    public ModelTypeAdapter setObjects(List<Object> objects) {
        this.objects = objects;
        return this;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case SECTION_TITLE:
                holder = new TitleHolder(View.inflate(parent.getContext(), R.layout.car_model_title, null));
                break;
            case MODEL_ITEM:
                holder = new ModelTypeHolder(View.inflate(parent.getContext(), R.layout.model_type_layout, null));
                break;
            default:
                // Elements of any other class get a blank view, so the list never crashes on
                // unexpected types.
                holder = new BaseViewHolder.EmptyViewHolder(new View(parent.getContext()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each holder casts the element itself, so this relies on getItemViewType having matched
        // the element's class to the holder.
        holder.setData(objects.get(position));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // The class comparison is exact, so a subclass of ListBean stays type 0. For example, the
        // list ["Sedan", bean] yields types 1 and 2.
        if (objects.get(position).getClass() == ChooseColorTypeData.ModelsBean.ListBean.class) {
            type = MODEL_ITEM;
        } else if (objects.get(position).getClass() == String.class) {
            type = SECTION_TITLE;
        }
        return type;
    }

    public class TitleHolder extends BaseViewHolder {

        private TextView textTitle;

        public TitleHolder(View view) {
            super(view);
            textTitle = (TextView) view.findViewById(R.id.text_title);
        }

        @Override
        public void setData(final Object data) {
            final String title = (String) data;
            // An empty or null title leaves the text the reused view already showed.
            if (!TextUtils.isEmpty(title)) {
                textTitle.setText(title);
            }
        }
    }

    private class ModelTypeHolder extends BaseViewHolder implements View.OnClickListener {

        private final RelativeLayout modelLayout;
        private final LinearLayout itemLayout;
        private final TextView modelName;
        private final TextView modelPrice;
        private final TextView modelConfig;
        private final TextView modelOff_price;
        private final View shadowView;
        /**
         * Kept from the last bind so onClick can pass the current model to the listener.
         */
        private ChooseColorTypeData.ModelsBean.ListBean modelBean;

        public ModelTypeHolder(View view) {
            super(view);
            modelLayout = (RelativeLayout) view.findViewById(R.id.model_item_layout);
            itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
            modelName = (TextView) view.findViewById(R.id.model_name);
            modelPrice = (TextView) view.findViewById(R.id.model_price);
            modelConfig = (TextView) view.findViewById(R.id.model_config);
            modelOff_price = (TextView) view.findViewById(R.id.model_off_price);
            shadowView = view.findViewById(R.id.shape_view);
            itemLayout.setOnClickListener(this);
        }

        @Override
        public void setData(final Object data) {
            modelBean = (ChooseColorTypeData.ModelsBean.ListBean) data;
            if (modelBean != null) {
                final boolean highLight = modelBean.isHighLight();
                final boolean select = modelBean.isSelect();
                modelName.setText(modelBean.getName());

                final double price = modelBean.getPrice();
                final double jxPrice = modelBean.getJxPrice();
                // A state of -1 shows a fixed discontinued label and hides the guide price line.
                // Other states show both prices.
                if (modelBean.getState() == -1) {
                    modelPrice.setText("停售");
                    modelOff_price.setVisibility(View.GONE);
                } else {
                    modelOff_price.setVisibility(View.VISIBLE);
                    modelPrice.setVisibility(View.VISIBLE);
                    //经销商报价
                    if (jxPrice == 0) {
                        modelPrice.setText("暂无报价");
                    } else {
                        modelPrice.setText(jxPrice + "万");
                    }
                    //官方指导价
                    if (price == 0) {
                        modelOff_price.setText("官方指导价:暂无报价");
                    } else {
                        modelOff_price.setText("官方指导价:" + price + "万");
                    }
                }

                if (!TextUtils.isEmpty(modelBean.getConfig())) {
                    modelConfig.setText(modelBean.getConfig());
                } else {
                    // The text is cleared explicitly so a recycled row does not keep a previous
                    // model's config.
                    modelConfig.setText("");
                }
                // Non-highlighted models get a shadow overlay and non-clickable layouts, which
                // stops onClick from firing for them.
                if (highLight) {
                    shadowView.setVisibility(View.GONE);
                    modelLayout.setClickable(true);
                    itemLayout.setClickable(true);
                } else {
                    modelLayout.setClickable(false);
                    shadowView.setVisibility(View.VISIBLE);
                    itemLayout.setClickable(false);
                }
                // The selected state is set both ways on every bind, so recycled rows never carry
                // over a stale selection.
                if (select) {
                    itemLayout.setSelected(true);
                    modelName.setSelected(true);
                } else {
                    itemLayout.setSelected(false);
                    modelName.setSelected(false);
                }
            }


        }

        @Override
        public void onClick(View view) {
            // Analytics tracking runs for every click before the view id is checked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            if (view.getId() == R.id.item_layout) {
                if (listener != null) {
                    listener.onItemClick(modelBean);
                }
            }
        }

    }

    public interface onModelItemListener {
        void onItemClick(ChooseColorTypeData.ModelsBean.ListBean spec);
    }

    public onModelItemListener getListener() {
        return listener;
    }

    public ModelTypeAdapter setListener(onModelItemListener listener) {
        this.listener = listener;
        return this;
    }
}
