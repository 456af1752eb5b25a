/*
 * Adds, once per fragment instance, a horizontal RecyclerView header to the list adapter inherited
 * from OtherFragment, backed by a UsingHeaderAdapter. The hasAdd flag stops a second header from
 * being added when onViewCreated runs again on the same instance.
 */
package cn.com.fentara.android.browser.module.information.use;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.other.OtherFragment;

public class UseFragment extends OtherFragment {

	private boolean hasAdd = false;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (!hasAdd) {
			addHeadView();
		}
	}

	private void addHeadView() {
		View views = View.inflate(getActivity(), R.layout.app_using_header,
				null);
		RecyclerView recyc = (RecyclerView) views
				.findViewById(R.id.using_head_content);
		recyc.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.HORIZONTAL, false));
		UsingHeaderAdapter adapter = new UsingHeaderAdapter(getActivity());
		recyc.setAdapter(adapter);
		this.adapter.addHeader(views);
		hasAdd = true;
	}

}
