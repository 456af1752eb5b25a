/*
 * Feeds the city list of the search filter. In the constructor it builds, once, the section
 * letters and per-section counts that a side index reads. Sections come from runs of equal letters
 * in list order, so the list must already be grouped by letter. Each row shows a city name and is
 * marked selected when its id matches the selected city's id.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索筛选层的城市列表, ordered by initial letter. getmSections/getmCounts give the letters and
 * how many cities each has, in list order, for the side index. The selected city is marked.
 */
public class SearchFilterCityAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<CityInfo> cities;
    private CityInfo selectedCity;
    private String[] mSections = new String[0];
    private int[] mCounts = new int[0];

    public SearchFilterCityAdapter(Context context, List<CityInfo> cities, CityInfo selectedCity) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities != null ? cities : new ArrayList<CityInfo>();
        this.selectedCity = selectedCity;
        countSections();
    }

    /**
     * Each run of adjacent cities with the same letter forms one section. Letters A, A, B, C, C, C
     * give sections A, B, C with counts 2, 1, 3. A letter that comes back later, as in A, B, A,
     * opens a new section each time. A null city or null letter counts as the empty-string letter.
     */
    private void countSections() {
        List<String> sections = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        String last = null;
        for (CityInfo city : cities) {
            String c = city == null || city.getCharacter() == null ? "" : city.getCharacter();
            if (last == null || !last.equals(c)) {
                sections.add(c);
                counts.add(1);
                last = c;
            } else {
                counts.set(counts.size() - 1, counts.get(counts.size() - 1) + 1);
            }
        }
        mSections = sections.toArray(new String[0]);
        mCounts = new int[counts.size()];
        for (int i = 0; i < counts.size(); i++) {
            mCounts[i] = counts.get(i);
        }
    }

    /**
     * Both getters return the internal arrays themselves, built from the list as it was at
     * construction.
     */
    public int[] getmCounts() {
        return mCounts;
    }

    public String[] getmSections() {
        return mSections;
    }

    /**
     * This only stores the city. Rows change once the caller calls notifyDataSetChanged.
     */
    public void setSelectedCity(CityInfo selectedCity) {
        this.selectedCity = selectedCity;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_search_filter_list_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv);
        CityInfo city = cities.get(position);
        // The shown name prefers name and falls back to city when name is empty.
        String name = city == null ? "" : (TextUtils.isEmpty(city.getName()) ? city.getCity() : city.getName());
        tv.setText(name);
        boolean selected = city != null && selectedCity != null
                && TextUtils.equals(city.getId(), selectedCity.getId());
        // Both the text and the row get the selected state, so a selector on either one reacts.
        tv.setSelected(selected);
        convertView.setSelected(selected);
        return convertView;
    }
}
