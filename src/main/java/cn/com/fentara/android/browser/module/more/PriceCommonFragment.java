/*
 * Fragment built through newInstance with a string tag in its arguments. onCreate reads the tag
 * back, and onCreateView inflates a layout and looks up its ListView.
 */
package cn.com.fentara.android.browser.module.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.common.android.utils.Logs;

public class PriceCommonFragment extends BaseFragment
{
    private String tag;
    private ListView mListView;

    /**
     * The tag is passed through a Bundle so that it survives when the framework recreates the
     * fragment with its no-argument constructor.
     */
    public static final PriceCommonFragment newInstance(String tag)
    {
        PriceCommonFragment pcf = new PriceCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        pcf.setArguments(bundle);

        return pcf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When no arguments were set, getArguments returns null; the resulting exception is caught
        // and logged, and tag stays null.
        try {
            tag = getArguments().getString("tag");
        } catch (NullPointerException e) {
            Logs.e("yzh", "Get the bundle null point!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mContentView = null;
        // With a null container nothing is inflated, and the fragment has no view.
        if (container != null)
        {
            super.onCreateView(inflater, container, savedInstanceState);
            // The layout is inflated without a parent, so its root layout params are not resolved
            // against the container.
            mContentView = inflater.inflate(R.layout.price_show_layout, null);
            initView(mContentView);
        }

        return mContentView;
    }

    private void initView(View mContentView)
    {
        mListView = (ListView)mContentView.findViewById(R.id.listView);
    }

    private final class MyListViewAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return 0;
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            return null;
        }

    }
}
