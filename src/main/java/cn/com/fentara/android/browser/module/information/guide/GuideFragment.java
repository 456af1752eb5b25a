/*
 * Adds a horizontal strip of price-range images above the list inherited from OtherFragment. The
 * strip's GuideHeaderAdapter loads its own items and opens the range screen when an item is
 * tapped.
 */
package cn.com.fentara.android.browser.module.information.guide;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.other.OtherFragment;

public class GuideFragment extends OtherFragment {
    /**
     * Keeps the header added to the inherited adapter at most once per fragment instance, so a
     * recreated view does not get a second strip.
     */
    private boolean hasAdd = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!hasAdd) {
            addHeadView();
        }
    }

    private void addHeadView() {
        View headView = View.inflate(getActivity(), R.layout.app_guide_header, null);
        RecyclerView recyclerView = (RecyclerView) headView.findViewById(R.id.guide_head_content);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(manager);
        GuideHeaderAdapter adapter = new GuideHeaderAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        this.adapter.addHeader(headView);
        hasAdd = true;
    }
}
