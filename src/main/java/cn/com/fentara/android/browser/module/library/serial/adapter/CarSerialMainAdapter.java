/*
 * Builds the car-series main page as one flat list that mixes data rows with marker rows, and
 * picks a view holder for each entry. Callers fill the models, dealers and articles through the
 * set methods, which only copy, then call refreshList to rebuild displayData. Holder classes
 * themselves serve as markers for headers, footers and empty rows, and getItemViewType maps
 * entries to types by class or identity. setCarSerialInfo also starts a network request whose
 * reply rebuilds the list again. The series must be set before any bind, and before refreshList
 * whenever an ad is available, since both read it.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.CarSerialInfo;
import cn.com.fentara.android.browser.model.CarSerialModel;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.data.LikeData;
import cn.com.fentara.android.browser.module.library.serial.viewholder.AdViewHolder;
import cn.com.fentara.android.browser.module.library.serial.viewholder.ArticleViewHolder;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.library.serial.viewholder.LikeViewHolder;
import cn.com.fentara.android.browser.module.library.serial.viewholder.ModelViewHolder;
import cn.com.fentara.android.browser.module.library.serial.viewholder.ViewHolder;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import java.util.ArrayList;
import java.util.List;

public class CarSerialMainAdapter extends RecyclerView.Adapter<ViewHolder> {

    private CarSerialInfo carSerialInfo;
    /**
     * Widest text of the clue rows' buttons in pixels, shared by every clue row so their buttons
     * match; 0 leaves each button at its layout width.
     */
    public float clueTipTextMaxWidth;

    /**
     * Passed to every holder on bind; the adapter itself only stores it.
     */
    private CarSerialActivity.ModelType curModelType;

    private LikeData likeData;

    /**
     * Source lists filled by the set methods; the RecyclerView only ever sees displayData, which
     * refreshList and expand derive from them.
     */
    private ArrayList<CarSerialModel> carData = new ArrayList<>();

    private ArrayList<CarSerialDealer> dealerData = new ArrayList<>();

    private ArrayList<CarSerialInfo.Article> articleData = new ArrayList<>();

    /**
     * Ordered render list holding CarSerialModel, String section titles, CarSerialDealer,
     * AdUtils.AdInfo, LikeData, CarSerialInfo.Article, and Class objects acting as row markers.
     */
    private ArrayList<Object> displayData = new ArrayList<>();

    private void getData(String seriesId) {

        // The area parameter is the province name and the city name joined with no separator.
        String url = Urls.GUESS_YOU_LIKE + "?serialId=" + seriesId + "&uid=" + Env.deviceId
                + "&rid=" + Env.cityId + "&userArea=" + Env.proName + Env.cityName;

        // The reply is parsed into likeData in the background step, and onResponse rebuilds the
        // list so the like row appears when it has series data. A failure leaves likeData as it
        // was.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                String response = pcResponse.getResponse();
                likeData = JsonUtils.fromJson(response, LikeData.class);
                return null;
            }

            @Override
            public void onResponse(Object object, HttpManager.PCResponse response) {
                refreshList();
            }

            @Override
            public void onFailure(int i, Exception e) {
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.GUESS_YOU_LIKE, null, null);
    }

    /**
     * The like row needs a non-empty serial list; null data or an empty list keeps it out.
     */
    private boolean hasData() {
        return likeData != null
                && likeData.getSerialData() != null
                && likeData.getSerialData().size() > 0;
    }

    public CarSerialInfo getCarSerialInfo() {
        return carSerialInfo;
    }

    /**
     * Replaces the series and fires the guess-you-like request for its id; the series must not be
     * null because its id is read at once.
     */
    public void setCarSerialInfo(CarSerialInfo carSerialInfo) {
        this.carSerialInfo = carSerialInfo;
        String seriesId = carSerialInfo.getCarSerialId();
        getData(seriesId);
    }

    public void setCurModelType(CarSerialActivity.ModelType curModelType) {
        this.curModelType = curModelType;
    }

    public CarSerialActivity.ModelType getCurModelType() {
        return curModelType;
    }

    /**
     * Non-static so its tap can expand this adapter's list; it has no data to bind.
     */
    public class ModelFooter extends ViewHolder implements View.OnClickListener {
        TextView textView;

        ModelFooter(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            textView = (TextView) view.findViewById(R.id.expand);
            textView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            CarSerialMainAdapter.this.expand();
        }

        @Override
        public void setData(Object t) {
        }
    }

    /**
     * Each call starts from scratch, so an earlier expand is undone. Example: 14 models, 5 dealers
     * and no articles give models 1 to 10 with their titles and a model footer. Then come the
     * dealer header, dealers 1 to 3 and a dealer footer, then any ad and like row, the article
     * header and the article-empty marker.
     */
    public void refreshList() {
        displayData.clear();

        // Only the first ten models show until the footer is tapped; expand then inserts the rest
        // where the footer was.
        if (carData.size() > 10) {
            addData(carData.subList(0, 10));
            displayData.add(ModelFooter.class);
        } else {
            addData(carData);
        }

        // The dealer header is always present. Past three dealers a footer follows, and with none
        // an empty marker stands in for the list.
        displayData.add(DealerViewHolder.DealerHeader.class);
        if (dealerData.size() > 3) {
            displayData.addAll(dealerData.subList(0, 3));
            displayData.add(DealerViewHolder.DealerFooter.class);
        } else if (dealerData.size() <= 0) {
            displayData.add(DealerViewHolder.DealerEmpty.class);
        } else {
            displayData.addAll(dealerData);
        }

        setAdData();

        if (hasData()) {
            displayData.add(likeData);
        }
        displayData.add(ArticleViewHolder.ArticleHeader.class);

        if (articleData.size() > 0) {
            displayData.addAll(articleData);
            displayData.add(ArticleViewHolder.ArticleFooter.class);
        } else {
            displayData.add(ArticleViewHolder.ArticleEmpty.class);
        }

        notifyDataSetChanged();
    }


    /**
     * Copies the elements so later changes to the caller's list don't reach the adapter; null just
     * clears it. Nothing is redrawn until refreshList.
     */
    public void setCarData(ArrayList<CarSerialModel> carData) {
        this.carData.clear();
        if (carData != null) {
            this.carData.addAll(carData);
        }
    }

    /**
     * Emits a title string whenever the section differs from the previous one, e.g. sections A, A,
     * B give "A", m1, m2, "B", m3. A null section emits no title and leaves the running section
     * unchanged.
     */
    private void addData(List<CarSerialModel> carData) {
        String section = "";
        for (CarSerialModel carSerialModel : carData) {
            boolean isSectionChange = carSerialModel.getSection() != null && !section.equals(carSerialModel.getSection());
            if (isSectionChange) {
                section = carSerialModel.getSection();
                displayData.add(section);
            }
            displayData.add(carSerialModel);
        }
    }

    public void setDealerData(List<CarSerialDealer> dealerData) {
        this.dealerData.clear();
        if (dealerData != null) {
            this.dealerData.addAll(dealerData);
        }
    }

    /**
     * An ad row is added only when the ad has both content and a title, and its kinds string
     * contains this series' kind in brackets or the all-kinds tag "[全部]". This reads
     * carSerialInfo, so the series must be set whenever an ad exists.
     */
    private void setAdData() {
        AdUtils.AdInfo adInfo = AdUtils.getAd("auto.khd.chexitw.");
        if (adInfo != null) {
            String content = adInfo.getContent();
            String title = adInfo.getTitle();
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(title)
                    && (adInfo.getKinds().contains("[" + carSerialInfo.getKind() + "]")
                    || adInfo.getKinds().contains("[全部]"))) {
                displayData.add(adInfo);
            }
        }
    }

    public void setArticleData(List<CarSerialInfo.Article> articleData) {
        this.articleData.clear();
        if (articleData != null) {
            this.articleData.addAll(articleData);
        }
    }


    public ArrayList<CarSerialModel> getCarData() {
        return carData;
    }

    /**
     * Does nothing unless the footer is in the list, so a second tap, or a list with ten or fewer
     * models, changes nothing.
     */
    private void expand() {
        int position = displayData.indexOf(ModelFooter.class);
        if (position < 0) {
            return;
        }
        if (displayData.remove(ModelFooter.class)) {
            notifyItemRemoved(position);
        }
        int insertCount = 0;
        String section = "";
        // Models from index 10 on go in at the footer's old position, shifted by insertCount. A
        // title is inserted only if no equal string is already in displayData, so a section such
        // as "B" running across models 9 to 12 is not repeated.
        for (CarSerialModel carSerialModel : carData.subList(10, carData.size())) {
            boolean isSectionChange = !(carSerialModel.getSection() == null || section.equals(carSerialModel.getSection()));
            if (isSectionChange) {
                section = carSerialModel.getSection();
                if (!displayData.contains(section)) {
                    displayData.add(position + insertCount, section);
                    insertCount++;
                }
            }
            displayData.add(position + insertCount, carSerialModel);
            insertCount++;
        }
        // One range notification covers every inserted title and model, e.g. 4 models plus one new
        // title give a count of 5 starting at the footer's position.
        notifyItemRangeInserted(position, insertCount);
    }

    @Override
    public int getItemViewType(int position) {
        // Class markers are matched by identity with ==, data rows by instanceof. An entry that
        // matches none falls back to the default type 0, which builds a ModelViewHolder.
        if (displayData.get(position) instanceof CarSerialModel) {
            return 0;
        } else if (displayData.get(position) instanceof String) {
            return 1;
        } else if (displayData.get(position) == ModelFooter.class) {
            return 2;
        } else if (displayData.get(position) instanceof CarSerialDealer) {
            return 3;
        } else if (displayData.get(position) == DealerViewHolder.DealerHeader.class) {
            return 4;
        } else if (displayData.get(position) == DealerViewHolder.DealerFooter.class) {
            return 5;
        } else if (displayData.get(position) == DealerViewHolder.DealerEmpty.class) {
            return 6;
        } else if (displayData.get(position) instanceof AdUtils.AdInfo) {
            return 7;
        } else if (displayData.get(position) == ArticleViewHolder.ArticleHeader.class) {
            return 8;
        } else if (displayData.get(position) instanceof CarSerialInfo.Article) {
            return 9;
        } else if (displayData.get(position) == ArticleViewHolder.ArticleFooter.class) {
            return 10;
        } else if (displayData.get(position) == ArticleViewHolder.ArticleEmpty.class) {
            return 11;
        } else if (displayData.get(position) instanceof LikeData) {
            return 12;
        }
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Section titles and empty markers use bare TextViews, the rest inflate layouts with no
        // parent; these cases must stay in step with the numbers in getItemViewType.
        switch (viewType) {
            case 0:
                return new ModelViewHolder(View.inflate(parent.getContext(), R.layout.car_serial_model_list_item, null));
            case 1:
                return new ModelViewHolder.ModelTitleViewHolder(new TextView(parent.getContext()));
            case 2:
                return new ModelFooter(View.inflate(parent.getContext(), R.layout.car_serial_model_list_footer, null));
            case 3:
                return new DealerViewHolder(View.inflate(parent.getContext(), R.layout.car_serial_dealer_list_item, null));
            case 4:
                return new DealerViewHolder.DealerHeader(View.inflate(parent.getContext(), R.layout.car_serial_dealer_list_header, null));
            case 5:
                return new DealerViewHolder.DealerFooter(View.inflate(parent.getContext(), R.layout.car_serial_dealer_list_footer, null));
            case 6:
                return new DealerViewHolder.DealerEmpty(new TextView(parent.getContext()));
            case 7:
                return new AdViewHolder(View.inflate(parent.getContext(), R.layout.car_serial_ad_item, null));
            case 8:
                return new ArticleViewHolder.ArticleHeader(View.inflate(parent.getContext(), R.layout.car_serial_article_list_header, null));
            case 9:
                return new ArticleViewHolder(View.inflate(parent.getContext(), R.layout.car_serial_article_list_item, null));
            case 10:
                return new ArticleViewHolder.ArticleFooter(View.inflate(parent.getContext(), R.layout.car_serial_article_list_footer, null));
            case 11:
                return new ArticleViewHolder.ArticleEmpty(new TextView(parent.getContext()));
            case 12:
                return new LikeViewHolder(View.inflate(parent.getContext(), R.layout.car_serial_like, null));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every holder gets the model type and the series before its data, and reading the series
        // id here means binding requires setCarSerialInfo first.
        holder.setCurModelType(curModelType);
        holder.setCarSerialInfo(carSerialInfo);
        holder.setCarSerialId(carSerialInfo.getCarSerialId());
        holder.setData(displayData.get(position));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The default implementation forwards to the two-argument bind, so payloads are ignored
        // and every partial update rebinds fully.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Counts title and marker rows as well as data rows.
        return displayData.size();
    }

}
