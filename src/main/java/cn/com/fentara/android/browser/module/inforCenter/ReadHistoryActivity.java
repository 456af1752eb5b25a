/*
 * Shows the reading history as one list of forum records followed by car-series records, both
 * fetched from ReadHistoryUtil once in onCreate. getData fills the shared datas list and
 * forumsSize before the adapter is built, so the adapter gets the merged list and knows where the
 * forum block ends. Tapping a row opens the car-series page or the forum that the record points
 * to. The clear button asks for confirmation, then deletes both record types and empties the same
 * list the adapter is showing.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;

import java.util.List;

/**
 * 阅读记录
 */
public class ReadHistoryActivity extends BaseFragmentActivity implements View.OnClickListener {
	private TextView backView;
	private TextView clearView;
	private LinearLayout emptyImg;
	private ListView listview;
	private ReadHistoryAdapter adapter;
	/**
	 * Forum records first, then car-series records; stays null when the forum query returns null.
	 */
	private List<ReadHistory> datas;
	/**
	 * Number of forum records at the head of datas; the adapter treats this index as the start of
	 * the car-series section.
	 */
	private int forumsSize;
	private LayoutInflater layoutInflater;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.read_history_activity);
		layoutInflater = getLayoutInflater();
		initView();
		// Must run before the adapter is created, because the adapter is given datas and
		// forumsSize as they stand at this point.
		getData();
		adapter = new ReadHistoryAdapter(layoutInflater, datas, forumsSize);
		listview.setAdapter(adapter);
	}

	private void initView() {
		backView = (TextView) findViewById(R.id.app_top_banner_left_text);
		clearView = (TextView) findViewById(R.id.app_top_banner_right_text);
		emptyImg = (LinearLayout) findViewById(R.id.empty_read_history);
		listview = (ListView) findViewById(R.id.read_history_list);
		backView.setOnClickListener(this);// 返回
		clearView.setOnClickListener(this);// 清除

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes datas directly, since no header views are added to this list.
				if (null != datas) {
					ReadHistory read = datas.get(position);
					if (null != read) {
						Bundle bundle = new Bundle();
						// 车系
						if (read.getReadType() == 4) {
							bundle.putString("id", read.getReadId());
							if (null != read.getReadTittl()
									&& !"".equals(read.getReadTittl())) {
								bundle.putString("carSerialTitle",
										read.getReadTittl());
							}
							if (null != read.getExtra()
									&& !"".equals(read.getExtra())) {
								bundle.putString("carSeriaPrice",
										read.getExtra());
							}
							IntentUtils.startActivity(
									ReadHistoryActivity.this,
									CarSerialActivity.class, bundle);
						}
						// 论坛
						else if (read.getReadType() == 2) {
							BbsUITools.startForumActivity(
									ReadHistoryActivity.this, read.getReadId(),
									read.getReadTittl(), false, 0);
						}
					}
				}
			}
		});
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		// Car-series records (type 4) are fetched only when the forum result (type 2) is non-null,
		// and they are appended to that same list object.
		List<ReadHistory> forums = ReadHistoryUtil
				.getRead4Size(2, true, 5);
		if (null != forums) {
			datas = forums;
			// Taken before the car-series records are appended, so it marks the boundary: with 3
			// forum and 2 car records, indices 0–2 are forums and index 3 gets the car header.
			forumsSize = forums.size();
			datas.addAll(ReadHistoryUtil
					.getRead4Size(4, true, 5));
		}
		// The empty view shows for a null list and for an empty one alike.
		if (null == datas) {
			emptyImg.setVisibility(View.VISIBLE);
		} else if (null != datas && datas.size() == 0) {
			emptyImg.setVisibility(View.VISIBLE);
		} else {
			emptyImg.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == backView.getId()) {
			onBackPressed();
		} else if (id == clearView.getId()) {
			clearReadHistory();
		}
	}

	private void clearReadHistory() {
		// With nothing to clear, a toast is shown and no dialog opens.
		if (null != datas && datas.size() != 0) {
			if (null != ReadHistoryActivity.this) {
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
						ReadHistoryActivity.this);
				LinearLayout layout = (LinearLayout) getLayoutInflater()
						.inflate(R.layout.check_dialog_layout, null);
				alertBuilder.setView(layout);
				TextView okBtn = (TextView) layout.findViewById(R.id.ok_btn);
				TextView cancelBtn = (TextView) layout
						.findViewById(R.id.cancel_btn);
				TextView title = (TextView) layout
						.findViewById(R.id.title_text);
				TextView content = (TextView) layout
						.findViewById(R.id.content_text);
				title.setText("清除浏览记录");
				content.setText("你确定清除浏览记录吗？");
				okBtn.setText("确定");
				cancelBtn.setText("取消");
				final AlertDialog alertDialog = alertBuilder.create();

				okBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Deletes the stored records of types 2 and 4. The in-memory list is
						// cleared only if the adapter exists, and the same list object is handed
						// back to it.
						ReadHistoryUtil.delAllRecord(2, 4);
						if (null != adapter) {
							datas.clear();
							adapter.setDatas(datas);
							adapter.notifyDataSetChanged();
							emptyImg.setVisibility(View.VISIBLE);
						}
						alertDialog.dismiss();
					}
				});

				cancelBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
					}
				});
				alertDialog.show();
				// Tapping outside the dialog closes it without deleting anything.
				alertDialog.setCanceledOnTouchOutside(true);
			}
		} else {
			ToastUtils.show(getApplicationContext(), "浏览记录已经为空！", 0);
		}
	}

}
