/*
 * Lets the user build a list of travel destinations by searching places over the network and
 * tapping results, then returns the chosen list to the caller. The starting selection arrives as
 * the "initAddressSelect" intent extra and is copied into alreadySelects, which is rendered as
 * removable tags in a FlowLayout. Tapping the search label switches to search mode, where each
 * text change sends a GET request whose results fill arrayListAddress and the ListView adapter.
 * Picking a result adds it to the tags and returns to default mode, and the top-right button
 * either cancels the search or commits the selection through setResult.
 */
package cn.com.fentara.android.bbs.browser.module.traveledit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.TravelCity;
import cn.com.fentara.android.bbs.browser.module.widget.FlowLayout;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelAddressSelectActivity extends BaseFragmentActivity implements View.OnClickListener {

    private ImageView ivBack;

    private ImageView iv_clear;

    private TextView tvTravelAddressSearch;

    private EditText etTravelAddressSearch;

    private ListView lvTravelAddress;

    private TextView tvEndRight;

    public static final int CONTROL_DEFAULT = 0;

    public static final int CONTROL_SEARCH = 1;

    /**
     * Holds CONTROL_DEFAULT or CONTROL_SEARCH and decides what the top-right button does in
     * onClick; change it only through setCurrentControlState so the button label stays in step.
     */
    private int currentControlState = CONTROL_DEFAULT;

    private LayoutInflater inflater;

    /**
     * Pixel sizes for the tag chips, filled in initView from dp values before any tag is built;
     * they are static, so every instance shares them.
     */
    public static int LEFT_MARGIN;
    public static int TOP_MARGIN;
    public static int PADDING_LEFT_RIGHT;
    public static int PADDING_TOP_BOTTOM;

    private FlowLayout flowLayoutAlredaySelect;

    /**
     * Raw list from the intent extra, which may be null when the caller passes nothing.
     */
    private ArrayList<TravelCity> initAddressSelect;

    private TextView tvAlNotDataTip;

    /**
     * Current selected destinations; this is the list rendered as tags, checked for duplicates and
     * returned as the "citys" extra.
     */
    private ArrayList<TravelCity> alreadySelects = new ArrayList();

    ArrayList<TravelCity> initAddressSelectArr = null;

    private Context mContext;
    private TravelAdressSearchAdapter travelAdressSearchAdapter;
    private String monijson = "{\n" +
            "\t\"status\": 0,\n" +
            "\t\"msg\": \"成功\",\n" +
            "\t\"dataArray\": [\"广州\", \"广州dsads\", \"深圳深圳\", \"厦门厦门\", \"长沙\"]\n" +
            "}";
    private String nullmoni = "{\n" +
            "\t\"status\": 0,\n" +
            "\t\"msg\": \"成功\",\n" +
            "\t\"dataArray\": []\n" +
            "}";

    /**
     * Search results backing TravelAdressSearchAdapter; it is cleared and refilled in place, so
     * the adapter always reads the same list object.
     */
    private ArrayList<TravelCity> arrayListAddress = new ArrayList();

    /**
     * Switches mode and relabels the right button: "完成" (finish) in default mode, "取消" (cancel) in
     * search mode.
     */
    public void setCurrentControlState(int currentControlState) {
        this.currentControlState = currentControlState;
        if(currentControlState == CONTROL_DEFAULT){
            tvEndRight.setText("完成");
        }else if(currentControlState == CONTROL_SEARCH){
            tvEndRight.setText("取消");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView must run first because init needs the ListView and
        // initIntent renders into the FlowLayout and tip view, and listeners are attached last,
        // once the views and adapter exist.
        super.onCreate(savedInstanceState);
        mContext = this;
        inflater =  LayoutInflater.from(mContext);
        setContentView(R.layout.lib_travel_address_activity);
        initView();
        init();
        initIntent();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads the starting selection, makes a copy and renders it as tags; with no extra, the copy
     * is empty and the "no data" tip is shown.
     */
    private void initIntent(){
        initAddressSelect = (ArrayList<TravelCity>) getIntent().getSerializableExtra("initAddressSelect");
        initAddressSelectArr = splitInitSelect(initAddressSelect);
        initAddressToSelArr();
    }

    private void init(){
        // Creates the adapter only once, so calling init again does not replace the ListView's
        // adapter.
        if(travelAdressSearchAdapter == null){
            travelAdressSearchAdapter = new TravelAdressSearchAdapter();
            lvTravelAddress.setAdapter(travelAdressSearchAdapter);
        }
    }

    private void initView (){
        // Converts dp sizes to pixels for this device: 10 for the margins and horizontal padding,
        // 4 for vertical padding.
        LEFT_MARGIN = DisplayUtils.convertDIP2PX(mContext, 10);
        TOP_MARGIN = DisplayUtils.convertDIP2PX(mContext, 10);
        PADDING_LEFT_RIGHT = DisplayUtils.convertDIP2PX(mContext, 10);
        PADDING_TOP_BOTTOM = DisplayUtils.convertDIP2PX(mContext, 4);
        ivBack = (ImageView) findViewById(R.id.travel_address_top_left);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        tvTravelAddressSearch = (TextView) findViewById(R.id.tv_travel_address_search_touch);
        tvAlNotDataTip = (TextView) findViewById(R.id.tv_al_notdata_tip);
        etTravelAddressSearch = (EditText) findViewById(R.id.et_travel_address_search);
        lvTravelAddress = (ListView) findViewById(R.id.lv_address_search);
        tvEndRight = (TextView) findViewById(R.id.travel_address_top_end);
        flowLayoutAlredaySelect = (FlowLayout) findViewById(R.id.flowlayout_alselect);
    }

    private void initListener (){
        ivBack.setOnClickListener(this);
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, which hides this button and
                // empties the result list.
                etTravelAddressSearch.setText("");
            }
        });
        tvTravelAddressSearch.setOnClickListener(this);
        tvEndRight.setOnClickListener(this);

        etTravelAddressSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // A non-empty query shows the clear button; the query is then sent to
                // searchByKeyWord, which also handles the empty case by clearing the results.
                if(!TextUtils.isEmpty(temp) && temp.length() > 0){
                    iv_clear.setVisibility(View.VISIBLE);
                }else{
                    iv_clear.setVisibility(View.GONE);
                }
                searchByKeyWord(temp);
            }
        });
        lvTravelAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores taps when the only row is the "not found" placeholder added by the
                // search response, so that text can never become a destination.
                if(arrayListAddress != null && arrayListAddress.size() > 0){
                    if(!(arrayListAddress.size() == 1&&arrayListAddress.get(0).getTagTxt().equals("没有找到该地点，请重新输入"))){
                        // isInAlreadySelect also returns true for empty text, so a result with no
                        // tagTxt gets the duplicate toast instead of being added.
                        boolean inAlreadySelect = isInAlreadySelect(arrayListAddress.get(position).getTagTxt());
                        if(inAlreadySelect){
                            ToastUtils.show(mContext, "同一目的地不要重复添加", 0);
                        }else{
                            // The tapped item is taken from arrayListAddress before cancelControl
                            // clears that list; swapping these two calls would read from an
                            // emptied list.
                            addAlreadySelect(arrayListAddress.get(position));
                            cancelControl();
                            etTravelAddressSearch.clearFocus();
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.travel_address_top_left){
            onBackPressed();
        }else if(v.getId() == R.id.tv_travel_address_search_touch) {
            // Enters search mode: hides the tap label, shows and focuses the input, opens the
            // keyboard with a 50 delay value and shows the results list.
            tvTravelAddressSearch.setVisibility(View.GONE);
            etTravelAddressSearch.setVisibility(View.VISIBLE);
            etTravelAddressSearch.setFocusable(true);
            etTravelAddressSearch.requestFocus();
            SoftInputUtils.openSoftInput((Activity) mContext, 50);
            lvTravelAddress.setVisibility(View.VISIBLE);
            setCurrentControlState(CONTROL_SEARCH);
        }else if(v.getId() == R.id.travel_address_top_end){
            // The same button cancels the search in search mode and commits the selection in
            // default mode.
            if(currentControlState == CONTROL_SEARCH){
                cancelControl();
            }else if(currentControlState == CONTROL_DEFAULT){
                onCommit();
            }
        }
    }

    /**
     * Returns a new list holding the same TravelCity objects, or an empty list for null input, so
     * later adds and removes never touch the list from the intent.
     */
    public ArrayList<TravelCity> splitInitSelect(ArrayList<TravelCity> initAddressSelect){
        ArrayList<TravelCity> initAddressSelectArr = new ArrayList();
        if(initAddressSelect != null){
            initAddressSelectArr.addAll(initAddressSelect);
        }

        return initAddressSelectArr;
    }

    public void initAddressToSelArr (){
        if(alreadySelects == null){
            alreadySelects = new ArrayList();
        }
        // Rebuilds the selection from the copy in place rather than assigning a new list, so
        // everything that holds alreadySelects keeps seeing the same object.
        alreadySelects.clear();
        if(initAddressSelectArr != null && initAddressSelectArr.size() > 0){
            for(int i=0; i<initAddressSelectArr.size(); i++){
                alreadySelects.add(initAddressSelectArr.get(i));
            }
        }
        addAlreadyLayoutView(alreadySelects, flowLayoutAlredaySelect);
    }

    /**
     * Matching is exact and case-sensitive on tagTxt; for example, with "A" selected, "A" returns
     * true and "a" returns false.
     */
    private boolean isInAlreadySelect(String addTxt){

        if(TextUtils.isEmpty(addTxt)){
            return true;
        }

        if(alreadySelects != null && alreadySelects.size() > 0){
            for(int i =0; i < alreadySelects.size(); i++){
                if(alreadySelects.get(i).getTagTxt().equals(addTxt)){
                    return true;
                }
            }
        }

        return false;
    }

    private void addAlreadySelect(TravelCity addTxt){
        if(alreadySelects == null){
            alreadySelects = new ArrayList();
        }
        // Adds without checking for duplicates; the item click handler does that check first.
        alreadySelects.add(addTxt);
        addAlreadyLayoutView(alreadySelects, flowLayoutAlredaySelect);
    }

    /**
     * Clears and rebuilds every tag on each call, so each tag's stored index always matches its
     * current position in alreadySelects.
     */
    private void addAlreadyLayoutView (List<TravelCity> objects, FlowLayout flowLayoutAlredaySelect){
        // An empty list shows the "no data" tip and hides the layout without removing old
        // children; they are removed on the next non-empty render.
        if(objects == null || objects.size() <= 0){
            tvAlNotDataTip.setVisibility(View.VISIBLE);
            flowLayoutAlredaySelect.setVisibility(View.GONE);
            return ;
        }else{
            tvAlNotDataTip.setVisibility(View.GONE);
            flowLayoutAlredaySelect.removeAllViews();
            flowLayoutAlredaySelect.setVisibility(View.VISIBLE);
        }


        int length = objects.size();

        for (int i = 0; i < length; i++) {
            RelativeLayout rl = new RelativeLayout(this);
            rl.setBackgroundResource(R.drawable.app_border_777777_radius_8);
            rl.setPadding(PADDING_LEFT_RIGHT, PADDING_TOP_BOTTOM, PADDING_LEFT_RIGHT, PADDING_TOP_BOTTOM);
            // FlowLayout children receive LinearLayout.LayoutParams with left and top margins,
            // which space the chips out.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = LEFT_MARGIN;
            lp.topMargin = TOP_MARGIN;
            RelativeLayout.LayoutParams textLP = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            View view = View.inflate(mContext, R.layout.lib_travel_address_al_selected, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_al_select);
            RelativeLayout rl_del = (RelativeLayout) view.findViewById(R.id.iv_del);
            // The index is captured per chip. After a removal the whole layout is rebuilt, so with
            // tags [A, B, C], deleting B (index 1) leaves [A, C] with new indices 0 and 1.
            final int index = i;
            rl_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        alreadySelects.remove(index);
                        addAlreadyLayoutView(alreadySelects, TravelAddressSelectActivity.this.flowLayoutAlredaySelect);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            textView.setText(objects.get(i).getTagTxt());
            // Text colour and size are set in code, overriding whatever the inflated layout sets.
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(14);
            rl.addView(view);
            flowLayoutAlredaySelect.addView(rl, lp);
        }
        flowLayoutAlredaySelect.invalidate();
    }


    /**
     * Returns to default mode: shows the tap label, hides the input and results, clears the
     * results and closes the keyboard.
     */
    private void cancelControl(){
        tvTravelAddressSearch.setVisibility(View.VISIBLE);
        etTravelAddressSearch.setVisibility(View.GONE);
        lvTravelAddress.setVisibility(View.GONE);
        if(arrayListAddress != null){
            arrayListAddress.clear();
        }
        SoftInputUtils.closedSoftInput(etTravelAddressSearch);
        setCurrentControlState(CONTROL_DEFAULT);
        // Resetting the text fires afterTextChanged with an empty string, which calls
        // notifyDataSetChanged on the list cleared above.
        etTravelAddressSearch.setText("");
    }

    /**
     * Returns RESULT_OK with two extras: the joined display string under "infoAddress" and the
     * selected list under "citys".
     */
    public void onCommit(){
        Intent intent = new Intent();
        intent.putExtra("infoAddress", splitAddress());
        intent.putExtra("citys", alreadySelects);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Joins tagTxt values with a full-width Chinese comma; for example, [A, B, C] becomes "A，B，C",
     * and an empty or null selection gives "".
     */
    public String splitAddress(){
        String temp ="";
        if(alreadySelects != null && alreadySelects.size() > 0){
            for(int i=0;i<alreadySelects.size(); i++){
                if(i == 0){
                    temp = temp+alreadySelects.get(0).getTagTxt();
                }else{
                    temp = temp+"，"+alreadySelects.get(i).getTagTxt();
                }
            }
        }
        return temp;
    }

    private void searchByKeyWord(String keyword){
        // An empty query sends no request; it only empties the results and refreshes the list.
        if (TextUtils.isEmpty(keyword)) {
            if(arrayListAddress != null){
                arrayListAddress.clear();
                if(travelAdressSearchAdapter != null){
                    travelAdressSearchAdapter.notifyDataSetChanged();
                }
            }
            return;
        }

                // With no connection, the user gets a "network error" toast and no request is
                // made, so the old results stay on screen.
                if (!NetworkUtils.isNetworkAvailable(mContext)) { // 无网络
                    ToastUtils.show(mContext, "网络异常", 0);
                    return;
                }
                Map<String, String> headers = new HashMap<String, String>();
                String url = UrlBuilder.url(Urls.TRAVEL_ADDREDD_SELECT_URL).build();
                Map<String, String> params = new HashMap<>();
                try {
                    params.put("keyword", keyword);
                } catch (Exception e) {
                }

                // Every text change sends its own request, with FORCE_NETWORK as the request type,
                // as a GET carrying the keyword parameter.
                HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(){

                    @Override
                    public void onFailure(int code, Exception e) {
                        // A failure shows a toast only when the network is down; other failures
                        // leave the list as it was, without notice.
                        if (!NetworkUtils
                                .isNetworkAvailable(mContext)) { // 无网络
                            ToastUtils.show(mContext, "网络异常", 0);
                            return;
                        }
                    }
                    @Override
                    public void onResponse(Object result, HttpManager.PCResponse response) {
                        try {
                            // Existing results are cleared only after the body parses as JSON; a
                            // parse error is caught below and the old results stay.
                            JSONObject json = new JSONObject(response.getResponse());

                            if(arrayListAddress != null){
                                arrayListAddress.clear();
                            }
                            // Expects an "areaList" array of objects with "tagTxt" and "tagVal"
                            // strings; optString turns missing keys into empty strings.
                            JSONArray dataArray =json.optJSONArray("areaList");
                            if(dataArray != null && dataArray.length() > 0){
                                for(int i =0;i<dataArray.length();i++){
                                    JSONObject jjson=dataArray.getJSONObject(i);
                                    TravelCity vi = new TravelCity();
                                    String tagTxt = jjson.optString("tagTxt");
                                    String tagVal = jjson.optString("tagVal");
                                    vi.setTagTxt(tagTxt);
                                    vi.setTagVal(tagVal);

                                    arrayListAddress.add(vi);
                                }
                            }else{
                                // A missing or empty array gives one placeholder row with the "not
                                // found, please re-enter" text, which the item click handler
                                // refuses to add.
                                TravelCity vi = new TravelCity();
                                vi.setTagTxt("没有找到该地点，请重新输入");
                                arrayListAddress.add(vi);
                            }


                            if(travelAdressSearchAdapter != null){
                                travelAdressSearchAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        // Returns null, so onResponse gets no result and reads the raw body from
                        // the response instead.
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK,
                        HttpManager.RequestMode.GET, url, headers,
                        params);


    }




    @Override
    public void onBackPressed() {
        // Clears the selection after the default back handling; setResult is not called, so the
        // caller gets RESULT_CANCELED.
        super.onBackPressed();
        if(alreadySelects != null){
            alreadySelects.clear();
        }
    }

    /**
     * Caches the row's text view in the row's tag, so recycled rows skip findViewById.
     */
    class ViewAddressHolder{
        TextView tvAddressStr;
    }

    /**
     * Reads arrayListAddress directly, so any change to that list must be followed by
     * notifyDataSetChanged for the ListView to stay consistent.
     */
    class TravelAdressSearchAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return arrayListAddress.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayListAddress.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewAddressHolder viewAddressHolder;
            if(convertView == null){
                viewAddressHolder = new ViewAddressHolder();
                // Inflates with a null parent, so any layout params set on the row layout's root
                // are not applied.
                view = inflater.inflate(R.layout.lib_travel_address_search_item, null);
                viewAddressHolder.tvAddressStr = (TextView) view.findViewById(R.id.tv_travel_seach_address_item);
                view.setTag(viewAddressHolder);
            }else{
                viewAddressHolder = (ViewAddressHolder) view.getTag();
            }

            // Shows only tagTxt; tagVal is kept on the item but not displayed.
            String str = arrayListAddress.get(position).getTagTxt();
            viewAddressHolder.tvAddressStr.setText(str);
            return view;
        }
    }

}
