/*
 * Shows one tab of the user's favourites, either saved articles or saved car series, chosen by the
 * "fragmenttitle" argument matching ARTICLE or SERIAL. On each resume a worker thread reads the
 * local collection store and hands the list to the CollectListener, which swaps it into the static
 * articleData or serialData list and feeds the matching adapter. In edit mode the adapters send
 * mark messages to deleteHandler, which toggles items in the selection queues kept as static
 * fields on MyFavorateMainActivity and updates the delete button's count. Confirming deletion
 * hands the queued items to a worker that cancels them in the store and posts removals from the
 * shown list back to the UI thread. The worker ends with DELETE_COMPLETED, so the page refreshes
 * before the queue is cleared.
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
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.CarSerialFavoritebean;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 我的收藏Fragment
 * 
 */
public class MyFavorateFragment extends MyfavourateBaseFragment {

	/**
	 * ARTICLE and SERIAL are compared with the title from the fragment arguments and also serve as
	 * keys for MyFavorateMainActivity.editingStates and clearRemoveContainer, so the argument must
	 * match one of them exactly for the tab to show anything.
	 */
	public static final String ARTICLE = "文章";
	public static final String SERIAL = "车系";
	/**
	 * MESSAGE_POST_DOWN_OK is reused by initData as the selector that makes getDataFromDb load car
	 * series.
	 */
	public static final int MESSAGE_POST_DOWN_OK = 0;
	public static final int MESSAGE_POST_DOWN_FAILED = 1;
	/**
	 * These are the what codes handled by deleteHandler; DELETE_SERIAL_MESSAGE also serves as
	 * getDataFromDb's selector for loading articles.
	 */
	public static final int DELETE_ARTICLE_MESSAGE = 2; // 文章
	public static final int DELETE_SERIAL_MESSAGE = 4; // 车系
	public static final int DELETE_COMPLETED = 8;

	private ImageView imageView_nodata;
	private TextView textView_nodata1;
	private TextView textView_nodata2;
	private LinearLayout favorate_nodata;
	private TextView textView_result;
	private ListView listView;
	private ProgressBar progressbar;

	private MyFavorateArticleAdapter articleAdapter;
	private MyFavorateCarSerialAdapter carSerialAdapter;

	private String title;

	/**
	 * These lists are static, so every instance of this fragment shares them and the static delete
	 * methods can reach them; the listener replaces them with each newly loaded list.
	 */
	private static ArrayList<ArticleModel> articleData = new ArrayList<ArticleModel>();
	private static ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem> serialData = new ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem>();

	private static boolean isEditing;

	/**
	 * Returns the same handler given to the adapters, so other code can send mark or
	 * DELETE_COMPLETED messages into this fragment.
	 */
	public Handler getDeleteHandler() {
		return deleteHandler;
	}

	/**
	 * The handler is bound to the thread that constructs the fragment, normally the UI thread, so
	 * the removal runnables posted by the delete workers and the final DELETE_COMPLETED run there
	 * in the order they were queued.
	 */
	private Handler deleteHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// An article tap carries the ArticleModel itself, while a series tap carries the
			// series id as a String.
			case DELETE_ARTICLE_MESSAGE:
				markDeleteArticle((ArticleModel) msg.obj);
				break;
			case DELETE_SERIAL_MESSAGE:
				markDeleteData((String) msg.obj);
				break;
			case DELETE_COMPLETED:
				// 删除完成后刷新删除按钮
				refreshPage();// 先刷新page，再清除数据
				// Emptying the activity's queue before checkResultText makes the button read 删除(0)
				// with the gray background.
				clearRemoveList();
				checkResultText();
				break;
			default:
				break;
			}
		}
	};

	private CollectListener handler = new CollectListener() {
		@Override
		public void getArticleList(List<ArticleModel> articleModelList) {
			// Empties the previous list object and then points articleData at the one just loaded;
			// the cast requires the loader to return an ArrayList.
			articleData.clear();
			articleData = (ArrayList<ArticleModel>) articleModelList;

			// On an empty result setData is skipped and only the no-data panel is shown; the
			// spinner that initData showed is hidden either way.
			if (articleData != null && !articleData.isEmpty()) {
				articleAdapter.setData(articleData);
			} else {
				favorate_nodata.setVisibility(View.VISIBLE);
			}
			articleAdapter.notifyDataSetChanged();
			Logs.d("wsm", "notify");
			progressbar.setVisibility(View.GONE);
		}

		@Override
		public void getSerialList(
				List<CarSerialFavoritebean.CarSerialFavoriteItem> carSerialList) {
			// Works the same way as the article callback above, but for car series and serialData.
			serialData.clear();
			serialData = (ArrayList<CarSerialFavoritebean.CarSerialFavoriteItem>) carSerialList;

			if (serialData != null && !serialData.isEmpty()) {
				carSerialAdapter.setData(serialData);
			} else {
				favorate_nodata.setVisibility(View.VISIBLE);
			}
			carSerialAdapter.notifyDataSetChanged();
			progressbar.setVisibility(View.GONE);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logs.d("wsm", "onCreate");
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// The title decides which tab this instance shows, which static list it reads and which
		// selection queue it edits.
		title = args.getString("fragmenttitle");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logs.d("wsm", "onCreateView");
		View view = null;
		// With no container nothing is inflated and null is returned, so the view fields stay
		// unset.
		if (container != null) {
			view = inflater.inflate(R.layout.app_favorate_listview, null);
			if (Env.isNightMode) {
				ViewUtils.initNightMode(getActivity());
			}
			imageView_nodata = (ImageView) view
					.findViewById(R.id.imageView_nodata);
			textView_nodata1 = (TextView) view
					.findViewById(R.id.textView_nodata1);
			textView_nodata2 = (TextView) view
					.findViewById(R.id.textView_nodata2);

			progressbar = (ProgressBar) view
					.findViewById(R.id.app_progressbar);
			progressbar.setVisibility(View.GONE);
			favorate_nodata = (LinearLayout) view
					.findViewById(R.id.favorate_nodata);

			textView_result = (TextView) view.findViewById(R.id.textView_result);
			textView_result.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The delete button opens the confirmation dialog only when this tab's
					// selection queue holds at least one item; otherwise a toast asks the user to
					// choose one.
					if (ARTICLE.equals(title)
							&& MyFavorateMainActivity.removeId_article
									.isEmpty()) {
						ToastUtils.show(getActivity(), "您当前未选择任何选项", Toast.LENGTH_LONG);
					} else if (SERIAL.equals(title)
							&& MyFavorateMainActivity.removeId_serial.isEmpty()) {
						ToastUtils.show(getActivity(), "您当前未选择任何选项", Toast.LENGTH_LONG);
					} else {
						deleteData();
					}

				}
			});
			// Called before the list is set up, so the button's visibility and count come from the
			// editing state and any selection already in the activity's queues.
			checkResultText();

			listView = (ListView) view.findViewById(R.id.favorate_listview);
			if (ARTICLE.equals(title)) {
				imageView_nodata
						.setImageResource(R.drawable.app_favorate_nodata_article);
				textView_nodata1.setText(getActivity().getResources().getString(
						R.string.app_favorate_nodata_article1));
				textView_nodata2.setText(getActivity().getResources().getString(
						R.string.app_favorate_nodata_article2));
				// The adapter receives deleteHandler, which it uses to send the mark messages.
				articleAdapter = new MyFavorateArticleAdapter(getActivity(),
						deleteHandler);
				listView.setAdapter(articleAdapter);
			} else if (SERIAL.equals(title)) {
				imageView_nodata
						.setImageResource(R.drawable.app_favorate_nodata_serial);
				textView_nodata1.setText(getActivity().getResources().getString(
						R.string.app_favorate_nodata_serial1));
				textView_nodata2.setText(getActivity().getResources().getString(
						R.string.app_favorate_nodata_serial2));
				carSerialAdapter = new MyFavorateCarSerialAdapter(
						getActivity(), deleteHandler);
				listView.setAdapter(carSerialAdapter);
			}

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					Bundle bundle;
					if (ARTICLE.equals(title)) {
						// Taps open detail pages only outside edit mode; while editing, this
						// listener does nothing.
						if (!MyFavorateMainActivity.editingStates.get(ARTICLE)) {
							// Collect type 5 items are promotions (deleteArticleData cancels them
							// the same way) and open with their page type, model id and id; every
							// other type opens the article page with its id and channel.
							if (articleData.get(position).getCollectType() == 5) {
								PriceDownDetailActivity
										.startActicity(
												getActivity(),
												articleData.get(position)
														.getPageType(),
												articleData.get(position)
														.getModelId(),
												articleData.get(position)
														.getId(), null);
							} else {
								bundle = new Bundle();
								bundle.putString("id", articleData.get(position)
										.getId());
								bundle.putString("channelId",
										articleData.get(position)
												.getChannelId());
								bundle.putString("channelName",
										articleData.get(position)
												.getChannelName());
								IntentUtils.startActivity(
										getActivity(),
										InformationArticleActivity.class,
										bundle);
							}
						}
					} else if (SERIAL.equals(title)) {
						if (!MyFavorateMainActivity.editingStates.get(SERIAL)) {
							// The series page receives the id, name, price and image of the tapped
							// entry.
							bundle = new Bundle();
							bundle.putString("id", serialData.get(position)
									.getSerialId());
							bundle.putString("carSerialTitle", serialData
									.get(position).getSerialName());
							bundle.putString("carSeriaPrice", serialData
									.get(position).getPrice());
							bundle.putString("carSerialImage", serialData
									.get(position).getImage());

							IntentUtils.startActivity(getActivity(),
									CarSerialActivity.class, bundle);
						}
					}
				}
			});
		}
		return view;
	}

	private void clearRemoveList() {
		// The cast assumes the host activity is MyFavorateMainActivity, which owns the selection
		// queues.
		MyFavorateMainActivity activity = (MyFavorateMainActivity) getActivity();
		if (ARTICLE.equals(title)) {
			activity.clearRemoveContainer(ARTICLE);
		} else if (SERIAL.equals(title)) {
			activity.clearRemoveContainer(SERIAL);
		}
	}

	private void deleteData() {
		if (this != null) {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
			// Only the positive button starts deletion; cancelling dismisses the dialog and leaves
			// the selection untouched.
			alertBuilder.setTitle("删除收藏")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									deleteSelectedData();
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			alertBuilder.create().show();
		}
	}

	private void deleteSelectedData() {
		// Both branches pass deleteHandler, so the worker can post its results back to the UI
		// thread.
		if (ARTICLE.equals(title)) {
			deleteArticleData(deleteHandler);
		} else if (SERIAL.equals(title)) {
			deleteSerialData(deleteHandler);

		}

	}

	private static void deleteArticleData(final Handler handler) {
		// Taken out of the shared queue on the calling (UI) thread, so the worker never touches it.
		final ArrayList<ArticleModel> removeList = new ArrayList<ArticleModel>(
				MyFavorateMainActivity.removeId_article);
		MyFavorateMainActivity.removeId_article.clear();
		// A new cached pool is created on each call, and it runs this single task over the
		// snapshot.
		ExecutorService executors = Executors.newCachedThreadPool();
		executors.execute(new Runnable() {

			@Override
			public void run() {
				int removeListSize = removeList.size();
				// The selection is taken once, so each item selected at confirm time is deleted
				// once; with 3 selected, 3 items are processed.
				for (int i = 0; i < removeListSize; i++) {
					final ArticleModel articleModel = removeList.get(i);
					if (articleModel != null) {
						if(articleModel.getCollectType() == 5){//删除促销
							CollectService4Local.cancelPromotion(articleModel.getId(), String.valueOf(articleModel.getPageType()));
						}else {
							CollectService4Local.cancelArticle(articleModel.getId());
						}
					}
					// 删除articleData中对应的文章。
					handler.post(new Runnable() {
						@Override
						public void run() {
							// This runs on the handler's thread and removes only the first element
							// equal to the deleted model, so one shown article goes per selected
							// item.
							for (int j = 0; j < articleData.size(); j++) {
								if (articleModel.equals(articleData.get(j))) {
									articleData.remove(j);
									break;
								}
							}
						}
					});
				}
				// Queued after every posted removal, so articleData no longer holds the deleted
				// items when DELETE_COMPLETED is handled; with 3 selected, three removal runnables
				// run and then the refresh.
				handler.sendEmptyMessage(DELETE_COMPLETED);
			}
		});

	}

	/**
	 * Unlike deleteArticleData, this reads the shared serial queue directly from the worker
	 * thread.
	 */
	private static void deleteSerialData(final Handler handler) {
		ExecutorService executors = Executors.newCachedThreadPool();
		executors.execute(new Runnable() {

			@Override
			public void run() {
				// The size is read once and each pass removes the queue's head, so the loop drains
				// exactly the ids present at the start; with A and B queued, A is cancelled first,
				// then B.
				int removeListSize = MyFavorateMainActivity.removeId_serial
						.size();
				for (int i = 0; i < removeListSize; i++) {
					final String id = MyFavorateMainActivity.removeId_serial.remove();
					if (id != null) {
						CollectService4Local.cancelSerialtype(id);
					}
					// 删除serialData中对应的车系。
					handler.post(new Runnable() {
						@Override
						public void run() {
							for (int j = 0; j < serialData.size(); j++) {
								// Series are matched by id; only the first match is removed.
								if (id.equals(serialData.get(j).getSerialId())) {
									serialData.remove(j);
									break;
								}
							}
						}
					});
				}
				// Sent last so the refresh sees serialData after every removal above.
				handler.sendEmptyMessage(DELETE_COMPLETED);
			}
		});
	}

	private void initData() {
		// The spinner stays visible until the listener receives the loaded list.
		progressbar.setVisibility(View.VISIBLE);
		if (ARTICLE.equals(title)) {
			// Message codes act as selectors here: DELETE_SERIAL_MESSAGE loads articles and
			// MESSAGE_POST_DOWN_OK loads car series.
			getDataFromDb(handler,DELETE_SERIAL_MESSAGE);
		} else if (SERIAL.equals(title)) {
			getDataFromDb(handler,MESSAGE_POST_DOWN_OK);
		}
	}

	private void getDataFromDb(final CollectListener handler,final int type) {

		// The store is read on a worker thread, and the result reaches the listener through
		// sendMessage with the list in obj.
		if (type==DELETE_SERIAL_MESSAGE) {
			ExecutorService executors = Executors.newCachedThreadPool();
			executors.execute(new Runnable() {

				@Override
				public void run() {
					Message msg = new Message();
					msg.obj = CollectService4Local
							.getCollectArticleList();
					// The article list goes out with what set to DELETE_SERIAL_MESSAGE (4), while
					// the series list below uses 7; these codes are all that tell the two results
					// apart.
					msg.what = DELETE_SERIAL_MESSAGE;
					handler.sendMessage(msg);
				}
			});
		} else if (type==MESSAGE_POST_DOWN_OK) {
			ExecutorService executors = Executors.newCachedThreadPool();
			executors.execute(new Runnable() {

				@Override
				public void run() {
					Message msg = new Message();
					msg.obj = CollectService4Local
							.getCollectCarSerialList();
					msg.what = 7;
					handler.sendMessage(msg);
				}
			});
		}

	}

	@Override
	public void refreshPage() {
		// Does nothing until this tab's adapter exists; after that it shows the no-data panel
		// exactly when the static list is empty and redraws the list.
		if (ARTICLE.equals(title)) {
			if (articleAdapter != null) {
				if (articleData.size() != 0) {
					favorate_nodata.setVisibility(View.GONE);
				} else {
					favorate_nodata.setVisibility(View.VISIBLE);
				}
				articleAdapter.notifyDataSetChanged();
			}
		} else if (SERIAL.equals(title)) {
			if (carSerialAdapter != null) {
				if (serialData.size() != 0) {
					favorate_nodata.setVisibility(View.GONE);
				} else {
					favorate_nodata.setVisibility(View.VISIBLE);
				}
				carSerialAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void checkResultText() {
		// Both lists start empty and only the one for this tab is replaced by the activity's
		// queue, so the other adds 0 to the count check below.
		LinkedList<String> removeId = new LinkedList<String>();
		LinkedList<ArticleModel> removeArticle = new LinkedList<ArticleModel>();
		// The Boolean from editingStates is unboxed, so the map needs an entry for this title.
		if (MyFavorateMainActivity.editingStates.get(title)) {
			textView_result.setVisibility(View.VISIBLE);
		} else {
			textView_result.setVisibility(View.GONE);
		}
		if (ARTICLE.equals(title)) {
			removeArticle = MyFavorateMainActivity.removeId_article;
		} else if (SERIAL.equals(title)) {
			removeId = MyFavorateMainActivity.removeId_serial;
		}
		// change the color of the textView
		if (removeId.size() == 0 && removeArticle.size() == 0) {
			textView_result.setTextColor(getResources().getColor(R.color.white));
			textView_result
					.setBackgroundResource(R.drawable.infor_center_result_bg_gray);
		} else {
			textView_result.setTextColor(getResources().getColor(R.color.white));
			textView_result
					.setBackgroundResource(R.drawable.infor_center_result_bg_red);
		}
		if (ARTICLE.equals(title)) {
			textView_result.setText("删除(" + removeArticle.size() + ")");
		} else {
			textView_result.setText("删除(" + removeId.size() + ")");
		}
	}

	private void markDeleteData(String id) {
		// The condition reduces to the title being SERIAL, so on the article tab only the refresh
		// calls below run.
		if (!ARTICLE.equals(title) && SERIAL.equals(title)) {
			if (!MyFavorateMainActivity.removeId_serial.contains(id)) {
				MyFavorateMainActivity.removeId_serial.add(id);
			} else {
				// An id is added only when absent, so the queue holds at most one copy and this
				// loop removes it, making each tap an on/off toggle.
				for (int i = 0; i < MyFavorateMainActivity.removeId_serial.size(); i++) {
					if (id.equals(MyFavorateMainActivity.removeId_serial.get(i))) {
						MyFavorateMainActivity.removeId_serial.remove(i);
					}
				}
			}
		}
		refreshPage();
		checkResultText();
	}

	private void markDeleteArticle(ArticleModel articleModel) {
		// Toggles the article by ArticleModel.equals, the same way markDeleteData toggles series
		// ids, but without checking the title.
		if (!MyFavorateMainActivity.removeId_article.contains(articleModel)) {
			MyFavorateMainActivity.removeId_article.add(articleModel);
		} else {
			for (int i = 0; i < MyFavorateMainActivity.removeId_article.size(); i++) {
				if (articleModel
						.equals(MyFavorateMainActivity.removeId_article.get(i))) {
					MyFavorateMainActivity.removeId_article.remove(i);
				}
			}
		}
		// Redraws the list and then updates the button's count and colour to the new selection
		// size.
		refreshPage();
		checkResultText();
	}

	@Override
	public void onPause() {
		super.onPause();
		Logs.d("wsm", "onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		Logs.d("wsm", "onResume");
		// Reloads from the local store on every resume, so favourites changed elsewhere appear on
		// returning to this tab.
		initData();
	}

}
