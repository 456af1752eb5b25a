/*
 * Gson-mapped model of a paged list of discount items, with a helper that fetches it.
 * DiscountHelper is a process-wide singleton: callers set request parameters and a channel id,
 * then getContent sends an asynchronous GET. It parses the body into a DiscountInfo and reports
 * the outcome by posting a message to a CallBack, a Handler that turns it into onSucess, onEmpty
 * or onFailure on the thread its Looper runs. An isLoading flag turns overlapping getContent calls
 * into no-ops until the current request answers. checkData prunes expired items from a list in
 * place.
 */
package cn.com.fentara.android.browser.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;

import com.google.gson.annotations.SerializedName;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠信息类
 *
 */
public class DiscountInfo {
    /**
     * Starts null; getContent reports a null or empty list as ON_EMPTY.
     */
    @SerializedName("data")
    public List<TuanGou> tuanGous = null;

    public int total;
    public int pageSize;
    public int pageCount;
    public int pageNo;

    /**
     * All values stay as delivered strings; endTime must match yyyy/MM/dd HH:mm:ss for checkData
     * to parse it.
     */
    public static final class TuanGou {
        public String id;
        public String photo;
        public String title;
        public String brandName;
        public String serialGroupNames;
        public String priceTitle;
        public String maxDiscount;
        public String orderCount;
        public String beginTime;
        public String endTime;
        public String banner;
        public String url;
    }

    public static class DiscountHelper {
        /**
         * Set at the start of getContent and cleared in both response callbacks; while set, new
         * calls return at once.
         */
        private boolean isLoading = false;
        private static final String TAG = "DiscountHelper";

        private Context mContext;
        private Map<String, String> mParams;
        private String mChannelId = "1";
        /**
         * Created on the first getInstance call and kept for the life of the process.
         */
        private static DiscountHelper sDiscountHelper;

        private DiscountHelper(Context context) {
            mContext = context;

        }

        /**
         * Only the first call's Context is stored; the Context passed on later calls is ignored.
         */
        public static DiscountHelper getInstance(Context context) {
            if (sDiscountHelper == null) {
                sDiscountHelper = new DiscountHelper(context);
            }
            return sDiscountHelper;
        }

        /**
         * Passed unchanged to every later request and null until set.
         */
        public void initRequsetParams(Map<String, String> params) {
            mParams = params;
        }

        /**
         * Appended directly to PRICE_DOWN_PROMOTION, so "1" is used until another id is set.
         */
        public void initChannelId(String channelId) {
            mChannelId = channelId;
        }

        public void checkData(List<TuanGou> beans) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            long now = System.currentTimeMillis();
            Date currentDate = new Date(now);

            // Expired items are collected first because removing from beans inside the for-each
            // would throw ConcurrentModificationException.
            List<TuanGou> disabledTuanGou = new ArrayList<>();

            // One unparsable endTime jumps out of the loop before the removal step, and the list
            // is then left unchanged.
            try {
                for (TuanGou tuanGou : beans) {
                    Date endData = formatter.parse(tuanGou.endTime);
                    // before is strict, so an item that ends exactly now is kept.
                    boolean currentDateEarlyEndData = endData.before(currentDate); // 结束日期是否早于现在
                    if (currentDateEarlyEndData) {
                        disabledTuanGou.add(tuanGou);
                    }
                }

                for (int i = 0; i < disabledTuanGou.size(); i++) {
                    // TuanGou does not override equals, so remove takes out these exact instances.
                    beans.remove(disabledTuanGou.get(i));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        /**
         * The ce argument and isLoadMore choose how a failure is shown: a toast with a view on a
         * first load, a plain toast when loading more.
         */
        public void getContent(final CallBack callBack, final CustomException ce, final boolean isLoadMore, boolean isUseCache) {
            if (isLoading) return;
            isLoading = true;
            // The channel id is appended to the base URL, and inreview=0 is added as a query
            // parameter.
            String url = UrlBuilder.url(Urls.PRICE_DOWN_PROMOTION + mChannelId)
                    .param("inreview", "0")
                    .build();

            RequestCallBackHandler callBackHandler = new RequestCallBackHandler() {
                @Override
                public void onFailure(int code, Exception e) {
                    if (ce != null) {
                        if (!isLoadMore) {
                            ToastUtils.exceptionToastWithView(ce, e);
                        } else {
                            ToastUtils.exceptionToast(mContext, e);
                        }
                    }
                    Message msg = Message.obtain();
                    msg.what = CallBack.ON_FAILURE;
                    callBack.sendMessage(msg);
                    // The flag is cleared only after the message is posted, so the next call can
                    // start a new request.
                    isLoading = false;
                }

                @Override
                public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                    // An empty body is reported as ON_EMPTY without parsing.
                    if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(pcResponse.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // If the body was not valid JSON, jsonObject stays null and is still
                        // handed to parserJson.
                        DiscountInfo discountInfo = parserJson(jsonObject);
                        if (discountInfo == null) {
                            UnknownHostException e = new UnknownHostException();
                            ToastUtils.exceptionToastWithView(ce, e);
                            callBack.sendEmptyMessage(CallBack.ON_FAILURE);
                        } else {
                            Message msg = Message.obtain();
                            // Success needs a non-empty list and carries the DiscountInfo in
                            // msg.obj; a parsed object without items is ON_EMPTY.
                            if (discountInfo.tuanGous != null && !discountInfo.tuanGous.isEmpty()) {
                                msg.what = CallBack.ON_SUCCESS;
                                msg.obj = discountInfo;
                            } else {
                                msg.what = CallBack.ON_EMPTY; //空数据
                            }
                            callBack.sendMessage(msg);
                        }
                    } else {
                        callBack.sendEmptyMessage(CallBack.ON_EMPTY);
                    }
                    isLoading = false;
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }
            };

            if (isUseCache) {
                HttpManager.getInstance().asyncRequest(url, callBackHandler,
                        HttpManager.RequestType.FORCE_NETWORK,
                        HttpManager.RequestMode.GET,
                        url, null, mParams);
            } else {
                HttpManager.getInstance().asyncRequest(url, callBackHandler,
                        HttpManager.RequestType.FORCE_NETWORK,
                        HttpManager.RequestMode.GET,
                        url, null, mParams);
            }
        }

        /**
         * 解析数据
         *
         * @param jsonObject
         * @return
         */
        public DiscountInfo parserJson(JSONObject jsonObject) {
            // Never returns null: a null from fromJson becomes a new DiscountInfo whose tuanGous
            // is null, and getContent then reports it as ON_EMPTY.
            DiscountInfo discountInfo = Json4Object.fromJson(jsonObject, DiscountInfo.class);
            return discountInfo == null ? new DiscountInfo() : discountInfo;
        }

        /**
         * As a Handler built with its no-argument constructor, it binds to the Looper of the
         * thread that creates it, so that thread needs a Looper and the callbacks run on it.
         */
        public static abstract class CallBack extends Handler {

            private static final int ON_SUCCESS = 1;
            private static final int ON_EMPTY = 2;
            private static final int ON_FAILURE = 3;

            @Override
            public void handleMessage(Message msg) {
                // ON_SUCCESS with a null obj calls nothing; any unknown code falls through to
                // onFailure.
                switch (msg.what) {
                    case ON_SUCCESS://成功
                        DiscountInfo discountInfo = (DiscountInfo) msg.obj;
                        if (discountInfo != null)
                            onSucess(discountInfo);
                        break;
                    case ON_EMPTY://空数据
                        onEmpty();
                        break;
                    case ON_FAILURE://失败
                    default:
                        onFailure();
                        break;
                }
                super.handleMessage(msg);
            }

            public abstract void onSucess(DiscountInfo discountInfo);

            public abstract void onEmpty();

            public abstract void onFailure();
        }
    }
}
