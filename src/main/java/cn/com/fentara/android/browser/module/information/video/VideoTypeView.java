/*
 * Category picker for the video tab. It loads categories from the "movie_header.config" config
 * file, copies them into InformationHeaderService.moviesheaderData for VideoMainFragment, and
 * lists them with the saved selection highlighted. Tapping a row saves the position through
 * Channel, moves the highlight and passes the click on to the listener from setListener. getName
 * and getCid return the entry at the saved position.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.model.HeaderItem;
import cn.com.fentara.android.browser.module.information.InformationHeaderService;
import cn.com.fentara.android.browser.module.information.adapter.SlidingSimpleListAdapter;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 影视类型view
 */
public class VideoTypeView extends FrameLayout {

    private SlidingSimpleListAdapter movieKindListAdapter;
    /**
     * Starts empty and stays empty if reading the config throws an IOException.
     */
    private List<HeaderItem> data = new ArrayList<>();
    private ColorDrawable divider;
    private ColorDrawable divider_night;
    private AdapterView.OnItemClickListener listener;

    private ListView movieKindListView;
    private View movieKindTitleDivider;
    private TextView movieKindTitleView;

    public VideoTypeView(Context context) {
        super(context);
        init();
    }

    public VideoTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        divider = new ColorDrawable(0xFFE7E9EE);
        divider_night = new ColorDrawable(0xFF313134); // 夜间模式 list的分割线颜色
        // Loaded before the adapter is set up, so setHeaderItems receives the parsed list.
        initMovieListData();

        inflate(getContext(), R.layout.slidinglayer_simple_listview, this);
        movieKindListView = (ListView) findViewById(R.id.simple_listview);
        movieKindTitleDivider = findViewById(R.id.simple_listview_title_divider);
        movieKindTitleView = (TextView) findViewById(R.id.simple_listview_title_text);

        movieKindTitleView.setText("视频分类");
        // One-pixel dividers in day mode; the night divider is set in setMovieListBackground.
        movieKindListView.setDividerHeight(1);

        // 设置adapter
        movieKindListAdapter = new SlidingSimpleListAdapter(getContext().getApplicationContext());
        // The highlight is restored from the saved position before the rows are set.
        movieKindListAdapter.setCurrentItem(Channel.getSelectedMoviePosition(getContext()));
        movieKindListView.setAdapter(movieKindListAdapter);
        movieKindListAdapter.setHeaderItems(data);
        movieKindListAdapter.notifyDataSetChanged();

        movieKindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
                // The position is saved before the listener runs, so getName and getCid called
                // from it already return the new choice.
                Channel.setSelectedMoviePosition(getContext(), position); // 保存选中的影视分类位置
                movieKindListAdapter.setCurrentItem(position);
                movieKindListAdapter.notifyDataSetChanged();

                if (listener != null)
                    listener.onItemClick(parent, view, position, id);
            }
        });
    }

    private void initMovieListData() {
        try {
            data = InformationHeaderService.getHeadParamFromJson(InternalConfigUtil.getJsonObjectByFile(getContext(), "movie_header.config"));
            // 将data同步到子频道的数据
            if (InformationHeaderService.moviesheaderData != null) {
                // Cleared and refilled rather than reassigned, so every holder of this shared
                // list, such as VideoMainFragment's field, sees the new entries.
                InformationHeaderService.moviesheaderData.clear();
                InformationHeaderService.moviesheaderData.addAll(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public String getName() {
        int selectedMoviePosition = Channel.getSelectedMoviePosition(getContext());
        // The saved position indexes data directly, so it must lie within the loaded list.
        HeaderItem headerItem = data.get(selectedMoviePosition);
        return headerItem.getName();
    }

    public String getCid() {
        int selectedMoviePosition = Channel.getSelectedMoviePosition(getContext());
        HeaderItem headerItem = data.get(selectedMoviePosition);
        return headerItem.getId();
    }

    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * 夜间模式切换 相关背景控件的变化
     */
    public void setMovieListBackground() {
        // Child 0 is the root of the inflated slidinglayer layout.
        getChildAt(0).setBackgroundResource(R.color.background_color_dark); //listView 背景 控件
        movieKindTitleDivider.setBackgroundResource(R.drawable.line_color_Shallow); //标题下面的分割线
        movieKindListView.setDivider(divider_night);    //listview下面的分割线
        movieKindTitleView.setTextColor(0xFF777777); // 标题文字颜色
        // setDivider takes its height from the drawable, which a ColorDrawable does not define, so
        // the one-pixel height is set again after it.
        movieKindListView.setDividerHeight(1);
    }
}
