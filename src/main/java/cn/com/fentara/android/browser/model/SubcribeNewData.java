/*
 * Describes a subscription feed item that can be passed between Android components as a
 * Parcelable, and fetches pages of such items from a remote endpoint. NewContentHelper is a
 * process-wide singleton that builds the request URL from a parameter map, issues an async HTTP
 * request and parses the JSON body either into a flat list or into a LinkedHashMap that groups
 * consecutive items by day. Results reach a NewContentDataCallBack, a Handler subclass, as
 * Messages: what selects success, failure or empty, arg2 tells which payload shape obj holds, and
 * arg1 carries the total. The helper's totalSize field is written by the parse methods and read
 * when the success message is built, so parsing must finish before the message is filled.
 */
package cn.com.fentara.android.browser.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubcribeNewData implements Parcelable {
    /**
     * Values the type field may take; parsing copies type straight from the JSON without checking
     * it against these.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_POST = 2;
    public static final int TYPE_DISCOUNT = 3;
    /**
     * date is the numeric value compared with TimeUtils.isCurrentDay to decide day grouping, while
     * date2 is the string used as the map key for a group.
     */
    public long date;
    public String date2;
    /**
     * These two counts are filled by parserJson2Map but are not part of the parcel format, so an
     * object rebuilt from a Parcel has both at 0.
     */
    public int cmtCount;
    public int replyCount;
    public String id;
    public String image;
    public String serialName;
    public String title;
    public int type;
    public static Creator<SubcribeNewData> CREATOR = new Creator<SubcribeNewData>() {

        public SubcribeNewData[] newArray(int size) {
            return new SubcribeNewData[size];
        }

        public SubcribeNewData createFromParcel(Parcel source) {
            return new SubcribeNewData(source);
        }
    };

    public SubcribeNewData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    public SubcribeNewData(Parcel parcel) {
        this.date = parcel.readLong();
        this.date2 = parcel.readString();
        this.id = parcel.readString();
        this.image = parcel.readString();
        this.serialName = parcel.readString();
        this.title = parcel.readString();
        this.type = parcel.readInt();
    }

    @Override
    public String toString() {
        return "SubcribeNewData [date2=" + date2 + ", serialName="
                + serialName + ", title=" + title + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.date);
        dest.writeString(this.date2);
        dest.writeString(this.id);
        dest.writeString(this.image);
        dest.writeString(this.serialName);
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }

    /**
     * Because this is a Handler, onSucess, onEmpty and the second onFailure path run on the thread
     * of the Looper it was created with. Subclasses must implement onFailure, onEmpty and
     * getTotal; both onSucess overloads default to doing nothing, so a subclass overrides only the
     * shape it asked for.
     */
    public static abstract class NewContentDataCallBack extends Handler {
        /**
         * getContent sends the literals 1, 3 and 4 rather than these constants, so the two must
         * stay equal.
         */
        private final static int ON_SUCESS = 1;
        private final static int ON_FAILURE = 3;
        private final static int ON_EMPTY = 4;
        private final static int RETURN_DATA_TYPE_LIST = 5;
        private final static int RETURN_DATA_TYPE_MAP = 6;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case ON_SUCESS:
                try {
                    // Any arg2 other than the map value is treated as a list.
                    if (msg.arg2 == RETURN_DATA_TYPE_MAP) {
                        LinkedHashMap<String, List<SubcribeNewData>> datas = (LinkedHashMap<String, List<SubcribeNewData>>) msg.obj;
                        onSucess(datas);
                    } else {
                        ArrayList<SubcribeNewData> datas = (ArrayList<SubcribeNewData>) msg.obj;
                        onSucess(datas);
                    }

                    // getTotal runs only on success, after onSucess, with the total the parser
                    // stored; if onSucess throws, the catch below skips it.
                    getTotal(msg.arg1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ON_FAILURE:
                onFailure();
                break;
            case ON_EMPTY:
                onEmpty();
                break;
            }
            super.handleMessage(msg);
        }

        public void onSucess(List<SubcribeNewData> datas) {
        }
        
        public void onSucess(LinkedHashMap<String, List<SubcribeNewData>> datas) {
            
        }

        public abstract void onFailure();

        public abstract void onEmpty();

        public abstract void getTotal(int totalSize);

    }

    public static class NewContentHelper {
        private Context mContext;
        private int totalSize = 0;
        private int mThreadCount = 0;
        /**
         * Holds the Context passed to the first getInstance call; later calls ignore their
         * argument.
         */
        private static NewContentHelper sContentHelper = null;
        private static final String TAG = "NewContentHelper";
        /**
         * The response handler in getContent uses the ncc parameter it captures, which shadows
         * this field.
         */
        private NewContentDataCallBack ncc = null;
        /**
         * Used to show the error view when a first-page request fails, so setException must be
         * called before such a request.
         */
        private CustomException exception;


        public static synchronized NewContentHelper getInstance(Context context) {
            if (sContentHelper == null) {
                sContentHelper = new NewContentHelper(context);
            }
            return sContentHelper;
        }

        private NewContentHelper(Context context) {
            this.mContext = context;
        }
        
        public void setException(CustomException exception) {
			this.exception = exception;
		}
        
        /**
         * Defaults to the day-grouped map result and to first-page error reporting.
         */
        public void getContent(Map<String, String> rp,
                final NewContentDataCallBack ncc) {
            getContent(rp, ncc, true, false);
        }

        public void getContent(Map<String, String> rp,
                final NewContentDataCallBack ncc,
                final boolean PinneredHeadDataType, final boolean isLoadMore) {

            if (ncc != null) {
                this.ncc = ncc;
            }
            // Values are concatenated as they are, so a missing key puts the text null in the URL;
            // for example pageNo=1, areaId=5, pageSize=20 gives ?pageNo=1&areaId=5&pageSize=20.
            String url = Urls.SUBCRIBE_LATEST_CONTENT + "?pageNo="
                    + rp.get("pageNo") + "&areaId=" + rp.get("areaId")
                    + "&pageSize=" + rp.get("pageSize");
            // The three ids parameters are optional and appended only when non-empty.
            if (!TextUtils.isEmpty(rp.get("ids1"))) {
                url += "&ids1=" + rp.get("ids1");
            }
            if (!TextUtils.isEmpty(rp.get("ids2"))) {
                url += "&ids2=" + rp.get("ids2");
            }
            if (!TextUtils.isEmpty(rp.get("ids3"))) {
                url += "&ids3=" + rp.get("ids3");
            }
            Logs.d(TAG, "url = " + url);

            HttpManager.getInstance().asyncRequest(url,
                    new RequestCallBackHandler() {

                        @Override
                        public void onFailure(int arg0, Exception exception) {
                            // Load-more failures show a toast, while first loads show the error
                            // through the CustomException view.
                            if(isLoadMore){
                            	ToastUtils.exceptionToast(mContext, exception);
                            }else{
                            	ToastUtils.exceptionToastWithView(
                                		NewContentHelper.this.exception, exception);
                            }
                               
                            // Unlike the response path, this calls the callback directly instead
                            // of posting a message to it.
                            ncc.onFailure();
                        }

                        @Override
                        public Object doInBackground(HttpManager.PCResponse result) {
                            // Returns null, so onResponse ignores its data argument and does all
                            // parsing itself.
                            return null;
                        }

                        @Override
                        public void onResponse(Object data, HttpManager.PCResponse result) {
                            // An empty body is reported to the callback as empty (4).
                            if (!TextUtils.isEmpty(result.getResponse())) {

                                JSONObject jsonObject = null;
                                // Malformed JSON leaves jsonObject null; both parsers then return
                                // null, and the isEmpty call below throws, which the outer catch
                                // turns into failure message 3.
                                try {
                                    jsonObject = new JSONObject(result
                                            .getResponse());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (PinneredHeadDataType) {
                                        // parserJson2Map also sets totalSize, which is why
                                        // msg.arg1 is read only after this call.
                                        LinkedHashMap<String, List<SubcribeNewData>> datas = parserJson2Map(jsonObject);
                                        if (datas.isEmpty()) {
                                            if (ncc != null) {
                                                ncc.sendEmptyMessage(4);
                                            }
                                        } else {
                                            if (ncc != null) {
                                                Message msg = Message
                                                        .obtain();
                                                msg.obj = datas;
                                                msg.arg1 = totalSize;
                                                msg.arg2 = NewContentDataCallBack.RETURN_DATA_TYPE_MAP;
                                                msg.what = 1;
                                                ncc.sendMessage(msg);

                                            }
                                        }
                                    } else {
                                        ArrayList<SubcribeNewData> datas = parserJson2ArrayList(jsonObject);
                                        if (datas.isEmpty()) {
                                            if (ncc != null) {
                                                ncc.sendEmptyMessage(4);
                                            }
                                        } else {
                                            if (ncc != null) {
                                                Message msg = Message
                                                        .obtain();
                                                msg.obj = datas;
                                                msg.arg2 = NewContentDataCallBack.RETURN_DATA_TYPE_LIST;
                                                msg.arg1 = totalSize;
                                                msg.what = 1;
                                                ncc.sendMessage(msg);
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    // Catches the IllegalArgumentException from parserJson2Map and
                                    // any null result, reporting both as failure.
                                    if (ncc != null) {
                                        ncc.sendEmptyMessage(3);
                                    }
                                }
                            } else if (ncc != null) {
                                ncc.sendEmptyMessage(4);
                            }
                        }

                    }, url);
        }

        /**
         * 将json转化成ArrayList
         */
        public ArrayList<SubcribeNewData> parserJson2ArrayList(JSONObject jsonObject) {
            ArrayList<SubcribeNewData> datas = null;
            if (jsonObject != null) {
                // optInt leaves totalSize at 0 when the response has no total.
                totalSize = jsonObject.optInt("total");
                datas = (ArrayList<SubcribeNewData>) Json4List.fromJson(
                        jsonObject.optJSONArray("data"),
                        SubcribeNewData.class);
            }
            return datas;
        }

        /**
         * 将json转化成LinkedHashMap
         */
        public LinkedHashMap<String, List<SubcribeNewData>> parserJson2Map(JSONObject jsonObject) {
            // Groups consecutive items into one list while TimeUtils.isCurrentDay holds against
            // the first item of the current group, keyed by that item's date2; LinkedHashMap keeps
            // server order. Example: A and B on one day, then C on another, length 3: i=0 starts
            // [A]; i=1 joins it; i=2 fails the day test, so [A,B] is stored under A.date2 and [C]
            // under C.date2. Two separate groups with the same date2 end up as one key, the later
            // list replacing the earlier.
            LinkedHashMap<String, List<SubcribeNewData>> datas = null;
            if (jsonObject != null) {
                datas = new LinkedHashMap<String, List<SubcribeNewData>>();
                try {
                    JSONArray ja = jsonObject.optJSONArray("data");
                    // A missing data array makes ja null, and the resulting exception is rethrown
                    // below as IllegalArgumentException.
                    int length = ja.length();
                    if (length > 0) {
                        // dataHolder holds the date of the current group's first item and date
                        // holds its key.
                        long dataHolder = 0l;
                        String date = null;
                        ArrayList<SubcribeNewData> items = null;
                        SubcribeNewData data;
                        JSONObject jo;
                        for (int i = 0; i < length; i++) {
                            data = new SubcribeNewData();
                            // optJSONObject returns null for a non-object entry, which throws on
                            // the next line and ends parsing.
                            jo = ja.optJSONObject(i);
                            data.date = jo.optLong("date");
                            data.date2 = jo.optString("date2");
                            data.cmtCount = jo.optInt("cmtCount");
                            data.replyCount = jo.optInt("replyCount");
                            data.id = jo.optString("id");
                            data.image = jo.optString("image");
                            data.serialName = jo.optString("serialName");
                            data.title = jo.optString("title");
                            data.type = jo.optInt("type");
                            // The first item starts a group here only when more items follow; a
                            // single-item array goes to the last-item branch, which finds items
                            // null and builds [A] there.
                            if (i == 0 && i < (length - 1)) {
                                items = new ArrayList<SubcribeNewData>();
                                items.add(data);
                                dataHolder = data.date;
                                date = data.date2;

                            } else if (i == (length - 1)) {
                                if (null != data.date2) {
                                    if (items != null && TimeUtils.isCurrentDay(dataHolder,
                                            data.date)) {
                                        items.add(data);
                                    } else {
                                        if (items != null) {
                                            datas.put(date, items);
                                        }
                                        items = new ArrayList<SubcribeNewData>();
                                        items.add(data);
                                        datas.put(data.date2, items);
                                        date = data.date2;
                                    }
                                    datas.put(date, items);
                                }
                            } else {
                                if (null != data.date2) {
                                    // The comparison is always with the group's first item,
                                    // because dataHolder changes only when a new group starts.
                                    if (!TimeUtils.isCurrentDay(dataHolder, data.date)) {
                                        datas.put(date, items);
                                        items = new ArrayList<SubcribeNewData>();
                                        items.add(data);
                                        dataHolder = data.date;
                                        date = data.date2;
                                    } else {
                                        items.add(data);
                                    }
                                } else {
                                    items.add(data);
                                }
                            }
                        }
                    }
                    // Read after the loop, so when parsing throws, totalSize keeps its previous
                    // value.
                    totalSize = jsonObject.optInt("total");
                } catch (Exception e) {
                    // Every parse error becomes an IllegalArgumentException without the original
                    // cause, which getContent reports as failure.
                    throw new IllegalArgumentException();
                }
            }

            return datas;
        }

    }

}
