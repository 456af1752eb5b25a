/*
 * Shows the logged-in user's sent or received private messages in a pull-to-refresh list. The
 * "type" argument picks the direction for each instance. onCreate reads the type, and onCreateView
 * builds the views and the single adapter and fires the first request. Resume, retry,
 * pull-to-refresh and reLoadData all restart from page 1, while load-more advances pageNo and
 * appends. Each request is a POST carrying the session cookie. jsonHandler parses the JSON page
 * into receiveData or sendData, switches the empty-state layouts, and keeps load-more enabled only
 * while fewer items than the server's total are held.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPrivateMsgFragment extends BaseFragment {

	public static final int MESSAGE_LISTVIEW_GET_DATA = 0;
	/**
	 * Both lists are final and mutated in place because the adapters hold them. A first-page load
	 * clears the list; a load-more appends to it.
	 */
	private final ArrayList<MyReceivePrivateMsg> receiveData = new ArrayList<MyReceivePrivateMsg>();
	private final ArrayList<MySendPrivateMsg> sendData = new ArrayList<MySendPrivateMsg>();
	private MyPrivateSendMsgAdapter sendAdapter;
	private MyPrivateReceiveMsgAdapter receiveAdapter;
	private CustomException exception;
	private PullToRefreshListView listView;
	private RelativeLayout noSend;
	private RelativeLayout noReceive;
	private String type;
	/**
	 * Set by initData when a request starts and read when the response is parsed, so it always
	 * reflects the most recent request.
	 */
	private boolean isLoadMore = false;
	/**
	 * Starts at 1, is overwritten with the server's pageNo after each parsed response, and is
	 * incremented by onLoadMore.
	 */
	private int pageNo = 1;
	private int pageSize = 20;
	private int pageCount;
	/**
	 * Static, so it is shared by every instance and holds the total from whichever response was
	 * parsed last.
	 */
	private static int total;
	private String url;
	private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {

		@Override
		public void onFailure(int requestType, Exception e) {
			listView.setVisibility(View.GONE);
			listView.stopRefresh(false);
			listView.stopLoadMore();
			exception.loaded();
			ToastUtils.exceptionToastWithView(exception, e);
			ToastUtils.showNetworkException(getActivity());
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse entity) {
			// Returning null leaves all parsing to onResponse, which reads the raw body itself.
			return null;
		}

		@Override
		public void onResponse(Object result, HttpManager.PCResponse entity) {
			// An empty body or unparsable JSON skips everything below, so stopRefresh is not
			// called and the views keep their current state.
			if (!TextUtils.isEmpty(entity.getResponse())) {
				JSONObject json = null;
				try {
					json = new JSONObject(entity.getResponse());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (json != null) {
					exception.loaded();
					listView.setVisibility(View.VISIBLE);
					listView.stopRefresh(true);
					listView.stopLoadMore();
					// Both the parser and the list update are chosen by the type current when the
					// response arrives.
					if (type.compareTo("send") == 0) {
						getSendData(json);
					} else {
						getReceiveData(json);
					}
					if (type.compareTo("send") == 0) {
						setSendData();
					} else {
						setReceiveData();
					}

					exception.setVisibility(View.GONE);
				}
			}
		}

	};

	/**
	 * Stores the type in the arguments bundle for onCreate to read back; "send" selects sent
	 * messages and any other value selects received ones.
	 */
	public static MyPrivateMsgFragment newInstance(String type) {
		MyPrivateMsgFragment fragment = new MyPrivateMsgFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * With messages, refreshes the adapter and hides both empty layouts. With none, shows the
	 * empty layout matching type and hides the list.
	 */
	private void setReceiveData() {
		if (receiveData != null) {
			if (receiveData != null && receiveData.size() > 0) {
				receiveAdapter.notifyDataSetChanged();
				noReceive.setVisibility(View.GONE);
				noSend.setVisibility(View.GONE);
			} else {
				if (type.compareTo("send") == 0) {
					noSend.setVisibility(View.VISIBLE);
					noReceive.setVisibility(View.GONE);
				} else {
					noReceive.setVisibility(View.VISIBLE);
					noSend.setVisibility(View.GONE);
				}
				listView.setVisibility(View.GONE);
			}
		}
	}

	private void setSendData() {
		if (sendData != null) {
			if (sendData != null && sendData.size() > 0) {
				sendAdapter.notifyDataSetChanged();
				noReceive.setVisibility(View.GONE);
				noSend.setVisibility(View.GONE);
			} else {
				if (type.compareTo("send") == 0) {
					noSend.setVisibility(View.VISIBLE);
					noReceive.setVisibility(View.GONE);
				} else {
					noReceive.setVisibility(View.VISIBLE);
					noSend.setVisibility(View.GONE);
				}
				listView.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Maps null or "" to "0" and returns any other input unchanged.
	 */
	private String getNumber(String number) {
		if (number == null || "".equals(number)) {
			return "0";
		}
		return number;
	}

	@Override
	public void onPause() {
		super.onPause();
		Mofang.onPause(MyPrivateMsgFragment.this.getActivity());
	}

	@Override
	public void onResume() {
		// The reload on return is a refresh, so it starts again from the first page.
		pageNo = 1;
		initData(false);
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Relies on the fragment having been created through newInstance; otherwise getArguments
		// returns null and this line throws.
		type = bundle.getString("type");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.app_private_message, null);
		initView(view);
		return view;
	}

	/**
	 * Builds the URL with type 0 for sent and 1 for received messages. pageSize is always 20,
	 * whatever the pageSize field holds.
	 */
	private void initData(boolean isLoadMore) {
		this.isLoadMore = isLoadMore;
		Account account = AccountUtils.getLoginAccount(getActivity());
		if (type.compareTo("send") == 0) {
			url = UrlBuilder.url(Urls.GET_PRIVATE_MSG).param("type", 0)
					.param("siteId", 2).param("status", -1)
					.param("pageNo", pageNo).param("pageSize", 20)
					.param("messageType", 2).param("req_enc", "UTF-8")
					.param("resp_enc", "UTF-8").build();
		} else {
			url = UrlBuilder.url(Urls.GET_PRIVATE_MSG).param("type", 1)
					.param("siteId", 2).param("status", -1)
					.param("pageNo", pageNo).param("pageSize", 20)
					.param("req_enc", "UTF-8").param("resp_enc", "UTF-8")
					.param("messageType", 2).build();
		}
		// Without an account, user id or session id, no request is sent and no callback runs.
		if (account != null) {
			final String uId = account.getUserId();
			final String sessionId = account.getSessionId();
			if (uId != null && sessionId != null) {
				Map header = HttpManager
						.getDefaultHeader(getContext());
				// The cookie is added only for a non-empty session id, though a non-null empty one
				// still lets the request go out.
				if (!TextUtils.isEmpty(sessionId)) {
					header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
							+ sessionId);
				}
				HttpManager.getInstance().asyncRequest(url, jsonHandler,
						HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url,
						header, null);
			}
		}
	}

	private void initView(View view) {
		noReceive = (RelativeLayout) view.findViewById(R.id.noreceive_layout);
		noSend = (RelativeLayout) view.findViewById(R.id.nosend_layout);
		exception = (CustomException) view.findViewById(R.id.exceptionView);
		listView = (PullToRefreshListView) view
				.findViewById(R.id.attention_listview);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		// Adding type to the tag gives the sent and received lists separate tags.
		listView.setTimeTag("MyPrivateMsgFragment" + type);
		listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
		// Only the adapter for the current type is created; the other stays null.
		if (type.compareTo("send") == 0) {
			sendAdapter = new MyPrivateSendMsgAdapter(getActivity(), sendData);
			listView.setAdapter(sendAdapter);
		} else {
			receiveAdapter = new MyPrivateReceiveMsgAdapter(getActivity(),
					receiveData);
			listView.setAdapter(receiveAdapter);
		}

		initData(false);
		exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

			@Override
			public void reLoad() {
				// A retry from the error view starts over from page 1 as a fresh load.
				pageNo = 1;
				initData(false);
			}
		});
	}

	private void getReceiveData(JSONObject json) {
		// optInt yields 0 for a missing field. With pageNo 0, the next load-more asks for page 1.
		pageNo = json.optInt("pageNo");
		pageSize = json.optInt("pageSize");
		total = json.optInt("total");
		pageCount = json.optInt("pageCount");
		JSONArray array = null;
		// json is already non-null at this point.
		if (json != null && !"".equals(json)) {
			array = json.optJSONArray("resultList");
		}
		// A missing resultList gives a length of 0, so nothing is added.
		int length = array != null ? array.length() : 0;
		if (!isLoadMore) {
			receiveData.clear();
		}
		for (int i = 0; i < length; i++) {
			MyReceivePrivateMsg msg = new MyReceivePrivateMsg();
			// A JSONException is caught per entry, so a bad entry is skipped and the rest are
			// still parsed.
			try {
				JSONObject object = (JSONObject) array.get(i);
				if (object != null) {
					msg.setId(object.optInt("id"));
					msg.setAccountId(object.optInt("accountId"));
					msg.setContent(StringUtils.replaceSpecialchar(object
							.optString("content")));
					msg.setCreateAt(object.optLong("createTime"));
					msg.setSenderId(object.optInt("senderId"));
					msg.setStatus(object.optInt("status"));
					msg.setReplyId(object.optInt("replyId"));
					msg.setShowStatus(object.optInt("showStatus"));
					receiveData.add(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Example with total 45 and pages of 20: after two pages, 40 < 45 keeps load-more on; the
		// third page brings 45 ≥ 45 and turns it off. A missing total reads as 0, which turns it
		// off at once.
		if (receiveData.size() >= total) {
			// 没有数据加载了
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		// The adapter is notified here and again in setReceiveData.
		receiveAdapter.notifyDataSetChanged();
	}

	private void getSendData(JSONObject json) {
		pageNo = json.optInt("pageNo");
		pageSize = json.optInt("pageSize");
		total = json.optInt("total");
		pageCount = json.optInt("pageCount");
		JSONArray array = null;
		if (json != null && !"".equals(json)) {
			array = json.optJSONArray("resultList");
		}
		if (!isLoadMore) {
			sendData.clear();
		}
		int length = array.length();
		for (int i = 0; i < length; i++) {
			// Sent messages carry only receiverId beyond the common fields, with no sender,
			// status, reply or show status.
			MySendPrivateMsg msg = new MySendPrivateMsg();
			try {
				JSONObject object = (JSONObject) array.get(i);
				if (object != null) {
					msg.setId(object.optInt("id"));
					msg.setAccountId(object.optInt("accountId"));
					msg.setContent(StringUtils.replaceSpecialchar(object
							.optString("content")));
					msg.setCreateAt(object.optLong("createTime"));
					msg.setReceiverId(object.optInt("receiverId"));
					sendData.add(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Uses the same total rule as the received list, but does not notify the adapter here;
		// setSendData does that.
		if (sendData.size() >= total) {
			// 没有数据加载了
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
	}

	PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

		@Override
		public void onRefresh() {
			// Load-more stays disabled until the response decides again from total.
			pageNo = 1;
			initData(false);
			listView.setPullLoadEnable(false);
		}

		@Override
		public void onLoadMore() {
			// Moves one past the page the server last reported. isLoadMore true makes the parser
			// append rather than clear.
			pageNo++;
			initData(true);
			listView.setPullLoadEnable(false);
		}
	};

	/**
	 * Changes the type used for the next request and parse, then fetches the first page as a
	 * refresh.
	 */
	public void reLoadData(String type) {
		this.type = type;
		pageNo = 1;
		initData(false);
	}

}
