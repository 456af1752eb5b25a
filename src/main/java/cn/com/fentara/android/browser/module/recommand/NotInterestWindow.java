/*
 * Lets the user pick reason tags for dropping a feed item in a full-screen popup. setData loads
 * the tags into a grid and clears any earlier choice; showWindow then lays a snapshot of the item
 * on top and opens the window. Taps on grid cells toggle tags in a selection list that the grid
 * adapter reads back on every bind. The delete button posts the chosen tags, or the default tag if
 * none are chosen, asks the home adapter to drop the item, and closes the window; taps on the
 * header, footer or snapshot only close it.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.RsDataEntity;
import cn.com.fentara.android.browser.module.home.HomeBaseAdapter;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NotInterestWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Receives removeData with the tag of the shown item once delete is pressed.
     */
    private HomeBaseAdapter adapter;

    private Context mContext;

    private GridView mRecyclerView;

    private TextView mDelete;

    private ImageView mItem;

    private View mRoot;

    /**
     * Backing list for the grid, refilled by setData and read by position in the adapter and in
     * its click listener.
     */
    private List<RsDataEntity.DislikeEntity.TagDataEntity> mDislikes = new ArrayList<>();

    /**
     * Tags toggled on, in tap order; a subset of mDislikes that setData empties, and the list sent
     * in place of mDefault when it is not empty.
     */
    private List<RsDataEntity.DislikeEntity.TagDataEntity> mSelectedDislikes = new ArrayList<>();

    /**
     * Gives the delete button its label and is the payload sent when nothing is selected.
     */
    private RsDataEntity.DislikeEntity.TagDefaultEntity mDefault;

    public NotInterestWindow(Context context, HomeBaseAdapter adapter) {
        super(context);
        mContext = context;
        this.adapter = adapter;
        mRoot = View.inflate(context, R.layout.recommand_not_interest, null);
        setContentView(mRoot);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.take_pop_anim);
        mItem = mRoot.findViewById(R.id.item);
        mRecyclerView = mRoot.findViewById(R.id.why);
        mRecyclerView.setAdapter(rAdapter);
        mRoot.findViewById(R.id.head).setOnClickListener(this);
        mRoot.findViewById(R.id.tail).setOnClickListener(this);
        mDelete = mRoot.findViewById(R.id.delete);
        mDelete.setOnClickListener(this);
        mItem.setOnClickListener(this);
        // Integer.MIN_VALUE is the colour 0x80000000, a half-transparent black backdrop behind the
        // content.
        setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        fitPopupWindowOverStatusBar();
    }

    /**
     * Sets PopupWindow's private mLayoutInScreen flag by reflection so the window is laid out
     * against the whole screen and can cover the status bar; if the field is missing or cannot be
     * set, the stack trace is printed and the default layout stays.
     */
    public void fitPopupWindowOverStatusBar() {
        try {
            Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            mLayoutInScreen.setAccessible(true);
            mLayoutInScreen.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Call this before showWindow for each item. It reads the default tag's name straight away, so
     * the default tag must not be null, and clearing the selection stops earlier choices from
     * being sent.
     */
    public void setData(RsDataEntity.DislikeEntity dislike) {
        mDefault = dislike.getTag_default();
        mDelete.setText(mDefault.getValue_name());
        mDislikes.clear();
        mSelectedDislikes.clear();
        mDislikes.addAll(dislike.getTag_data());
        rAdapter.notifyDataSetChanged();
    }

    public void showWindow(View from, View root) {
        // The source view's tag travels on the delete button, so onClick can tell the adapter
        // which item to remove.
        mRoot.findViewById(R.id.delete).setTag(from.getTag());
        ((View) from.getParent()).destroyDrawingCache();
        ((View) from.getParent()).buildDrawingCache();
        // Destroying and then rebuilding the parent's drawing cache makes the snapshot show the
        // item as it is now, not a stale image; the ImageView then takes the bitmap's height.
        Bitmap bitmap = ((View) from.getParent()).getDrawingCache();
        mItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bitmap.getHeight()));
        mItem.setImageBitmap(bitmap);
        showAtLocation(root, Gravity.TOP, 0, 0);
        Mofang.onExtEvent(mContext, 8583, "event", null, 0, null,
                null, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head:
            case R.id.tail:
            case R.id.item:
                dismiss();
                break;
            // The request is built from the selection before the row is removed and the window
            // closes.
            case R.id.delete:
                sendDislike();
                adapter.removeData(v.getTag());
                dismiss();
                break;
        }
    }

    private void sendDislike() {
        // Example: with two tags selected, data is a JSON array of those two; with none selected,
        // it is the default tag as one JSON object. The callbacks below do nothing, so neither
        // success nor failure reaches the user.
        String url = Urls.SEND_DISLIKE + "&uid=" + Env.deviceId + "&data=" + JsonUtils.toJson(mSelectedDislikes.size() > 0 ? (List) mSelectedDislikes : mDefault);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(mContext) {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {

            }

            @Override
            public void onFailure(int errCode, Exception reason) {

            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, "", null, null);
    }


    private BaseAdapter rAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return mDislikes.size();
        }

        @Override
        public Object getItem(int position) {
            return mDislikes.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new TextView(mContext);
                TextView textView = (TextView) convertView;
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(13);
                textView.setTextColor(mContext.getResources().getColorStateList(R.color.top_menu_textcolor_night2));
                convertView.setBackgroundResource(R.drawable.recommand_item_bg);
                convertView.setLayoutParams(new AbsListView.LayoutParams(Env.screenWidth / 2 - mContext.getResources().getDimensionPixelOffset(R.dimen.margin30), mContext.getResources().getDimensionPixelOffset(R.dimen.margin30)));
                convertView.setTag(position);
                convertView.setOnClickListener(listener);
            }
            // Views are recycled, so the position tag and the selected state are reset on every
            // bind, not only when the view is created.
            convertView.setTag(position);
            convertView.setSelected(mSelectedDislikes.contains(mDislikes.get(position)));
            ((TextView) convertView).setText(mDislikes.get(position).getValue_name());
            return convertView;
        }

        // All cells share one listener, which reads the cell's position from its tag and adds or
        // removes that tag so the list matches the new selected state.
        private View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    mSelectedDislikes.add(mDislikes.get((Integer) v.getTag()));
                } else {
                    mSelectedDislikes.remove(mDislikes.get((Integer) v.getTag()));
                }
            }
        };
    };
}
