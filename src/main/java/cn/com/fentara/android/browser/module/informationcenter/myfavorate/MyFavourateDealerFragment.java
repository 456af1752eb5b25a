/*
 * Screen listing the user's locally stored favourite dealers, with an edit mode for picking rows
 * and deleting them in one batch. Rows load on a worker thread each time the fragment resumes and
 * come back through collectListener, which refills the dealerList the adapter shows. Check-box
 * taps reach deleteHandler as DELETE_DEALER_MESSAGE and toggle the dealer in
 * MyFavorateMainActivity.removeId_dealer. The delete button asks for confirmation, cancels each
 * selected dealer on a worker thread, drops it from the list on the handler's thread and finally
 * sends DELETE_COLPLETE_MESSAGE to redraw.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavorate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Dealer;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Env;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Function : 收藏的 经销商页面
 * 
 */
public class MyFavourateDealerFragment extends MyfavourateBaseFragment {

	/**
	 * Must equal the code the adapter sends on a check-area tap.
	 */
	public static final int DELETE_DEALER_MESSAGE = 1;
	public static final int DELETE_COLPLETE_MESSAGE = 2;

	private static boolean isEditing = false; // 该界面是否为编辑状态

	private MyFavourateDealerAdapter adapter;

	private LinearLayout favorate_nodata;
	private ListView listView;

	private ImageView imageView_nodata;
	private TextView textView_nodata1;
	private TextView textView_nodata2;

	private ProgressBar progressbar;

	private TextView textView_result;

	/**
	 * The adapter keeps this same list, so loads and deletions change its contents in place rather
	 * than replacing it.
	 */
	private final ArrayList<Dealer> dealerList = new ArrayList<Dealer>();
	private String title;

	/**
	 * A no-argument Handler binds to the looper of the thread that creates the fragment, and the
	 * removals posted to it run there.
	 */
	private Handler deleteHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DELETE_DEALER_MESSAGE:
				markDeleteData((Dealer) msg.obj);
				break;
			case DELETE_COLPLETE_MESSAGE:
				refreshPage();
				checkResultText();
				break;
			default:
				break;
			}
		}
	};

	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// title is the key this fragment reads in MyFavorateMainActivity.editingStates.
		title = getArguments().getString("fragmenttitle");
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		// With a null container nothing is inflated and null is returned, leaving every view field
		// unset.
		if (container != null) {
			view = inflater.inflate(R.layout.app_favorate_listview, null);
			if (Env.isNightMode) {
				ViewUtils.initNightMode(getActivity());
			}

			imageView_nodata = (ImageView) view.findViewById(R.id.imageView_nodata); // nodata_icon
			textView_nodata1 = (TextView) view.findViewById(R.id.textView_nodata1); // nodata_title
			textView_nodata2 = (TextView) view.findViewById(R.id.textView_nodata2); // nodata_tip
			progressbar = (ProgressBar) view.findViewById(R.id.app_progressbar); // 页面数据加载
			listView = (ListView) view.findViewById(R.id.favorate_listview); // 页面数据列表框
			progressbar.setVisibility(View.GONE);

			favorate_nodata = (LinearLayout) view.findViewById(R.id.favorate_nodata); // 无数据布局

			textView_result = (TextView) view.findViewById(R.id.textView_result); // 删除

			imageView_nodata.setImageResource(R.drawable.app_favorate_nodata_dealer_day);
			textView_nodata1.setText(getActivity().getResources().getString(R.string.app_favorate_nodata_dealer1));
			textView_nodata2.setText(getActivity().getResources().getString(R.string.app_favorate_nodata_dealer2));

			textView_result.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (MyFavorateMainActivity.removeId_dealer.isEmpty()) { // 没有选择删除项
						ToastUtils.show(getActivity(), "您当前未选择任何选项", Toast.LENGTH_LONG);
					} else { // 已选择删除项，弹出确认对话框
						deleteData();
					}
				}
			});

			adapter = new MyFavourateDealerAdapter(getActivity(), dealerList, deleteHandler);
			listView.setAdapter(adapter);
			// Opens the dealer page with the tapped row's dealer id and car series id.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Bundle data = new Bundle();
					data.putString("dealerId", dealerList.get(position).getId());
					data.putString("carSerialId", dealerList.get(position).getCarSerialId());
					IntentUtils.startActivity(getActivity(), CarModelDealerActivity.class, data);
				}
			});
		}

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume, so changes made on other screens show when the user returns.
		getData();
	}

	/**
	 * 刷新页面
	 */
	@Override
	public void refreshPage() {
		// Does nothing until onCreateView has built the adapter.
		if (adapter != null) {
			if (dealerList.size() != 0) { // 有数据
				favorate_nodata.setVisibility(View.GONE);
			} else { // 无数据
				favorate_nodata.setVisibility(View.VISIBLE);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void checkResultText() {
		if (MyFavorateMainActivity.editingStates.get(title)) {
			textView_result.setVisibility(View.VISIBLE);
		} else {
			textView_result.setVisibility(View.GONE);
		}

		// Example: three selected dealers give a red button labelled 删除(3), and none gives a gray
		// 删除(0). The text stays white either way.
		int countNum = MyFavorateMainActivity.removeId_dealer.size();
		if (countNum > 0) {
			textView_result.setTextColor(getResources().getColor(R.color.white));
			textView_result.setBackgroundResource(R.drawable.infor_center_result_bg_red);
		} else {
			textView_result.setTextColor(getResources().getColor(R.color.white));
			textView_result.setBackgroundResource(R.drawable.infor_center_result_bg_gray);
		}

		textView_result.setText("删除(" + countNum + ")");
	}

	/** *************************************** 对话框操作，以及请求数据刷新界面 *****************************************/
	/**
	 * 初始化数据
	 */
	private void getData() {
		progressbar.setVisibility(View.VISIBLE);
		// A new cached pool is created for each load. The result is handed to collectListener with
		// code 8, and its getDealerList override below replaces the rows.
		ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
		cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				Message obtainMsg = new Message();
				obtainMsg.obj = CollectService4Local.getCollectDealerList();
				obtainMsg.what = 8;
				collectListener.sendMessage(obtainMsg);
			}
		});
	}

	/**
	 * 删除确认对话框
	 */
	private void deleteData() {
		if (this != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			// Only the positive button performs the deletion, and cancelling leaves the selection
			// as it was.
			builder.setTitle("删除收藏").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					deleteSelectedData();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	/**
	 * 删除数据
	 */
	private void deleteSelectedData() {
		ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
		cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				// The size is read once because remove() takes the head and shrinks the selection
				// on each pass. The loop therefore drains exactly the entries selected when it
				// started.
				int removeListSize = MyFavorateMainActivity.removeId_dealer.size();

				for (int i = 0; i < removeListSize; i++) {

					// Each entry leaves the selection whether or not its cancel succeeds, so a
					// failed dealer is no longer marked.
					final Dealer removeDealer = MyFavorateMainActivity.removeId_dealer.remove();

					if (CollectService4Local.cancelDealer(removeDealer.getId())) {
						// The list change is posted rather than done here, so the adapter's list
						// is modified only on the handler's thread.
						deleteHandler.post(new Runnable() {
							@Override
							public void run() {
								MyFavorateService.removeDataByObject(dealerList, removeDealer);
							}
						});
					} else {
						ToastUtils.show(getActivity(), "取消收藏失败", Toast.LENGTH_LONG);
					}
				}
				// Queued on the same handler after the posted removals, so refreshPage sees the
				// list with all of them applied.
				deleteHandler.sendEmptyMessage(DELETE_COLPLETE_MESSAGE);
			}
		});
	}

	/**
	 * 选择需要删除的项
	 */
	private void markDeleteData(Dealer removeBean) {
		// Toggles by dealer id: a first tap selects the dealer and a second tap on the same dealer
		// deselects it.
		if (!MyFavorateService.checkExsist(MyFavorateMainActivity.removeId_dealer, removeBean)) {
			MyFavorateMainActivity.removeId_dealer.add(removeBean);
		} else {
			MyFavorateService.removeDataByObject(MyFavorateMainActivity.removeId_dealer, removeBean);
		}
		// Redraws so the row's check icon and the delete button's counter follow the new
		// selection.
		refreshPage();
		checkResultText();
	}

	/**
	 * 获取数据后回调
	 */
	private CollectListener collectListener = new CollectListener() {
		@Override
		public void getDealerList(List<Dealer> dealers) {
			// Cleared first so a reload replaces rows rather than appending to them, and a null
			// result leaves the list empty.
			dealerList.clear();
			if (dealers != null) {
				dealerList.addAll(dealers);
			}
			// The no-data panel is shown when there are no rows and hidden otherwise.
			if (dealers == null || dealers.isEmpty()) {
				favorate_nodata.setVisibility(View.VISIBLE);
			} else {
				favorate_nodata.setVisibility(View.GONE);
			}
			adapter.notifyDataSetChanged();
			// Hides the spinner that getData showed.
			progressbar.setVisibility(View.GONE);
		}
	};

}
