/*
 * Shows the user's favourite articles and promotions in a list and lets the user select and delete
 * entries. initData picks the mode: with a login and a network it reads local promotions (collect
 * type 5) and then server pages of 20, putting the promotions first; otherwise it reads local
 * storage, and isDataFromDb records the mode for both loading and deleting. Selection lives in the
 * static MyFavorateMainActivity.removeId_article queue and is toggled through deleteHandler when
 * the adapter reports a tap. Deleting drains that queue, removes rows from articleData and sends
 * DELETE_COMPLETED, which either reloads or redraws the list.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavorate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class MyFavorateArticleFragment extends MyfavourateBaseFragment {

	/**
	 * Key for this tab in MyFavorateMainActivity.editingStates and in clearRemoveContainer; the
	 * adapter reads the same key.
	 */
	public static final String ARTICLE = "文章";
	
	private PullToRefreshListView listView;
	/**
	 * Backing list handed to the adapter by reference; deletions change it in place and then
	 * notify the adapter.
	 */
	private ArrayList<ArticleModel> articleData = new ArrayList<ArticleModel>();
	private MyFavorateArticleAdapter articleAdapter;
	private LinearLayout favorate_nodata;
	private TextView textView_result;
	/**
	 * Set when a server-mode deletion removed anything. While it is true, refreshPage does
	 * nothing, and DELETE_COMPLETED reloads from the server and then resets it.
	 */
	private boolean hasDataDel=false;
	public static final int MESSAGE_POST_DOWN_OK = 0;
	public static final int MESSAGE_POST_DOWN_FAILED = 1;
	/**
	 * Request code for the detail screens; onActivityResult does not compare it, so any RESULT_OK
	 * reloads the list.
	 */
	public  static final int RESQUEST_CODE = 17;
	public static final int DELETE_ARTICLE_MESSAGE = 2;
	public static final int DELETE_SERIAL_MESSAGE = 4;
	public static final int DELETE_COMPLETED = 8;
	private ProgressBar progressbar;
	private boolean isLoading = false;
	/**
	 * True from the start of a deletion until DELETE_COMPLETED, so a second confirmation in that
	 * time only shows a wait notice.
	 */
	private boolean isDeling = false;
	//以下三项为“暂无收藏”界面的资源控件
	private ImageView imageView_nodata;
	private TextView textView_nodata1;
	private TextView textView_nodata2;
	/**
	 * Chosen in initData: true when favourites come from local storage, which also sends deletions
	 * down the local path.
	 */
	private boolean isDataFromDb;
	
	public Handler getDeleteHandler() {
		return deleteHandler;
	}

	/**
	 * Created with no Looper argument, so it runs on the thread that creates the fragment; the
	 * local-delete worker posts its row removals and DELETE_COMPLETED here instead of touching
	 * articleData itself.
	 */
	private Handler deleteHandler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {
			case DELETE_ARTICLE_MESSAGE:{
				markDeleteArticle((ArticleModel) msg.obj);
				break;
			}
			case DELETE_SERIAL_MESSAGE:{
				// The id is not used; this only redraws the list and the delete button.
				markDeleteData((String)msg.obj );
				break;
			}
			case DELETE_COMPLETED:{
				isDeling = false;
				progressbar.setVisibility(View.GONE);
				// Server mode reloads only when something was removed, after telling the activity
				// that editing is done. Local mode has already removed the rows through posted
				// runnables, so it redraws, updates the button and clears the selection.
				if(!isDataFromDb){
					if(hasDataDel){
						((MyFavorateMainActivity) getActivity()).editArticleComplete();
						initData();
						hasDataDel = false;
					}
				}else {
					refreshPage();
				    checkResultText();
				    clearRemoveList();
				}
				break;
			}
			default:
				break;
			}
		}
	};

    /**
     * 数据回调接口
     */
    private CollectListener handler = new CollectListener() {

        @Override
        public void getArticleList(List<ArticleModel> articleModelList) {
        	/***如果查询的是本地数据，那么在更新数据成功的回调方法里通知ui执行刷新页面等工作*/
            if(isDataFromDb){
                articleData.clear();
                // The returned list replaces articleData and must be an ArrayList for this cast to
                // succeed.
                articleData = (ArrayList<ArticleModel>) articleModelList;
                if (articleData != null && !articleData.isEmpty()) {
                    articleAdapter.setData(articleData);
                    favorate_nodata.setVisibility(View.GONE);
                } else {
                    favorate_nodata.setVisibility(View.VISIBLE);
                }
                articleAdapter.notifyDataSetChanged();
                Logs.d("wsm", "notify");
                progressbar.setVisibility(View.GONE);
                isLoading = false;
            }else {
                //如果查询的是本地的文章与促销数据成功，则从后台获取文章数据，在回调方法里统一通知ui刷新列表等
            	proArticleData = (ArrayList<ArticleModel>) articleModelList;
            	getDataFromService(false);
            }
        }

    };
    
    
    public boolean isLoading() {
		return isLoading;
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// 初始化fragment
    	View view = null;
		if(container != null) {
			view = inflater.inflate(R.layout.app_favorate_listview_article, null);

			if(Env.isNightMode) {
	        	ViewUtils.initNightMode(getActivity());
	        }
			
			imageView_nodata = (ImageView) view.findViewById(R.id.imageView_nodata);
			textView_nodata1 = (TextView) view.findViewById(R.id.textView_nodata1);
			textView_nodata2 = (TextView) view.findViewById(R.id.textView_nodata2);
			progressbar=(ProgressBar)view.findViewById(R.id.app_progressbar);
			progressbar.setVisibility(View.GONE);
			favorate_nodata = (LinearLayout) view.findViewById(R.id.favorate_nodata);

			textView_result = (TextView) view.findViewById(R.id.textView_result);
			textView_result.setOnClickListener(new View.OnClickListener() {
	    		@Override
	    		public void onClick(View arg0) {
	    			// An empty selection only shows a notice; otherwise deleting starts with a
	    			// confirmation dialog.
	    			if(MyFavorateMainActivity.removeId_article.isEmpty()){
	    				ToastUtils.show(getActivity(), "您当前未选择任何选项", Toast.LENGTH_LONG);
	    			}else {
	    				deleteData();
					}
	    		}
	    	});
			
	    	checkResultText();

			listView = (PullToRefreshListView) view.findViewById(R.id.favorate_listview);
			// Pull-to-refresh is off; only the load-more footer is used, and only for server
			// paging.
			listView.setPullRefreshEnable(false);
		    imageView_nodata.setImageResource(R.drawable.app_favorate_nodata_article);
		    textView_nodata1.setText(getActivity().getResources().getString(R.string.app_favorate_nodata_article1));
		    textView_nodata2.setText(getActivity().getResources().getString(R.string.app_favorate_nodata_article2));
			articleAdapter = new MyFavorateArticleAdapter(getActivity(),deleteHandler);
			listView.setAdapter(articleAdapter);
			
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    	    	@Override
    	    	public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
					// Positions include header views, so they are shifted first; taps on headers
					// or footers fall outside 0..size-1 and are ignored. Example: with one header,
					// position 3 maps to item 2.
					int dataPostion = position - listView.getHeaderViewsCount();
					if(articleData!=null && dataPostion>=0 && dataPostion < articleData.size()){
						ArticleModel data = articleData.get(dataPostion);
    	    			// Row taps do nothing in edit mode; selection goes only through the
    	    			// adapter's box area.
    	    			if(!MyFavorateMainActivity.editingStates.get(MyFavorateArticleFragment.ARTICLE)){
    						// Collect type 5 entries open the price-drop detail with id, modelId
    						// and page type; every other entry opens the article with its channel.
    						if(data.getCollectType()==5){
    							Bundle bundle = new Bundle();
    							bundle.putString("id", data.getId());
    							bundle.putString("modelId", data.getModelId());
    							bundle.putInt("type", data.getPageType());
    							IntentUtils.startActivityForResult(getActivity(), PriceDownDetailActivity.class, bundle, RESQUEST_CODE);
    						}else{
    							Bundle bundle = new Bundle();
    							bundle.putString("id", data.getId());
    							bundle.putString("channelId", data.getChannelId());
    							bundle.putString("channelName", data.getChannelName());
    							IntentUtils.startActivityForResult(getActivity(), InformationArticleActivity.class, bundle, RESQUEST_CODE);
    						}
    	    			}
					}
    	    	}
    	    });
			
			listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {

				@Override
				public void onRefresh() {
				}

				@Override
				public void onLoadMore() {
					getDataFromService(true);
				}

			});
		}
        return view;
    }
    
    
    private void clearRemoveList(){
    	((MyFavorateMainActivity)getActivity()).clearRemoveContainer(ARTICLE);
    }
    
    //删除手工选中的项
	private void deleteData(){
		if(this == null)return;
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
		alertBuilder.setTitle("删除收藏").setPositiveButton("确定", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int id) {
				deleteSelectedData();
            }
        }).setNegativeButton("取消",new DialogInterface.OnClickListener(){
        	public void onClick(DialogInterface dialog, int id){
        		dialog.cancel();
        	}
        });
		AlertDialog alert = alertBuilder.create();
		alert.show();
	}
	private void deleteSelectedData(){
		// Both modes need a network at this point, and a deletion that is already running is not
		// started again.
		if(!NetworkUtils.isNetworkAvailable(getActivity())){
    		ToastUtils.show(getActivity(),"无法联网，操作无法执行",Toast.LENGTH_SHORT);
    	}else {
			if(isDeling){
				ToastUtils.show(getActivity(),"正在删除，请稍后……",Toast.LENGTH_SHORT);
			}else {
				isDeling = true;
				deleteArticleData(deleteHandler);
			}
		}
	}
    //调用删除本地或者后台数据接口，删除完成后在回调处理方法里通知ui：
    //①如果删除的是后台数据，则重新获取后台数据并刷新列表
    //②如果删除的是本地数据，则刷新列表
    private void deleteArticleData(Handler handler) {
    	progressbar.setVisibility(View.VISIBLE);
    	if(isDataFromDb){
    		delDataOfLocal(handler);
		}else {
			delDataOfService(handler);
		}
	}
    
    
    /**
     * Set when a server-mode deletion removed at least one promotion locally; it lets the
     * callbacks treat the delete as done even if the server call fails.
     */
    private boolean hasProArticleDel = false;
    private void delDataOfService(Handler handler){
    	hasProArticleDel = false;
    	final List<ArticleModel> delArticleModels = new ArrayList<ArticleModel>();
    	ArticleModel articleModel = null;
    	// The size is read before the loop because remove() takes the head each time. With 3
    	// selected, 3 removes run and the queue ends empty.
    	int removeListSize = MyFavorateMainActivity.removeId_article.size();
    	//从删除队列中取出数据放入删除集合，促销数据直接在本地删除并从列表移除
    	for(int i=0;i<removeListSize;i++){
    		articleModel = MyFavorateMainActivity.removeId_article.remove();
    		if(articleModel != null){
    			// Promotions are cancelled in local storage and dropped from articleData at once,
    			// and they are not passed to the server call.
    			if(articleModel.getCollectType() == 5){
    				CollectService4Local.cancelPromotion(articleModel.getId(), String.valueOf(articleModel.getPageType()));
    				for(int j=0;j<articleData.size();j++){
	        			if(articleModel.equals(articleData.get(j))){
	    	        		articleData.remove(j);
	    	        		hasProArticleDel = true;
	    	        		break;
	    	        	}
	        		}
    				continue;
    			}
    			delArticleModels.add(articleModel);
    		}
    	}
    	// The remaining articles go to the server in one call, even when the list is empty.
    	CollectService4Network.cancelArticles(getActivity(),delArticleModels, new CollectListener() {
			@Override
    		public void onSuccess(JSONObject json) {
    			//删除本地收藏并从列表中移除
    			for(ArticleModel data:delArticleModels){
    				if(data != null){
    					CollectService4Local.cancelArticle(data.getId());
    				}
    				for(int j=0;j<articleData.size();j++){
    					if(data.equals(articleData.get(j))){
    		        		articleData.remove(j);
    		        		break;
    		        	}
    	        	}
    			}
			   // Example: one promotion and no articles selected still sets hasDataDel, so
			   // DELETE_COMPLETED reloads.
			   if(delArticleModels.size() != 0 || MyFavorateArticleFragment.this.hasProArticleDel){
				   hasDataDel = true;
			   }
	           handler.sendEmptyMessage(DELETE_COMPLETED);
    		}

			@Override
			public void onFailure() {
				// The failure notice is skipped when a promotion was already removed, and
				// hasDataDel follows that flag, so a partial delete still reloads.
				if(!MyFavorateArticleFragment.this.hasProArticleDel){
		    		ToastUtils.show(getActivity(),"删除收藏失败",Toast.LENGTH_SHORT);
				}
				hasDataDel = MyFavorateArticleFragment.this.hasProArticleDel;
				handler.sendEmptyMessage(DELETE_COMPLETED);
			}
    	}); 
    }
    
    private void delDataOfLocal(final Handler handler){
    	ExecutorService executors = Executors.newCachedThreadPool();
		executors.execute(new Runnable() {
			@Override
			public void run() {
				ArticleModel articleModel = null;
				int removeListSize = MyFavorateMainActivity.removeId_article.size();
		    	//从删除队列中取出数据，分别删除本地的促销与文章收藏，并从列表移除
		    	for(int i=0;i<removeListSize;i++){
		    		// Same drain as the server path: the queue is emptied one head at a time.
		    		articleModel = MyFavorateMainActivity.removeId_article.remove();
		    		if(articleModel != null){
		    			if(articleModel.getCollectType() == 5){
		    				CollectService4Local.cancelPromotion(articleModel.getId(), String.valueOf(articleModel.getPageType()));
		    			}else {
		    				CollectService4Local.cancelArticle(articleModel.getId()); 
						}
		    		}
		    		final ArticleModel removedModel = articleModel;
		    		// Row removal is posted rather than done on the worker. DELETE_COMPLETED is
		    		// sent after every post, and the handler runs messages in order, so all rows
		    		// are gone before completion redraws the list.
		    		handler.post(new Runnable() {
		    			@Override
		    			public void run() {
		    				for(int j=0;j<articleData.size();j++){
		    					if(removedModel.equals(articleData.get(j))){
		    						articleData.remove(j);
		    						break;
		    					}
		    				}
		    			}
		    		});
		    	}
				handler.sendEmptyMessage(DELETE_COMPLETED);
			}
		});
    }
    
    /**
     * 获取收藏文章数据
     */
    private void initData() {
    	progressbar.setVisibility(View.VISIBLE);
        // Server mode needs both a login and a network; anything else falls back to local storage
        // with load-more turned off.
        if (AccountUtils.isLogin(getActivity()) && NetworkUtils.isNetworkAvailable(getActivity())) {
        	getProDataFromDb();
        	isDataFromDb = false;
        }else {
            getDataFromDb(handler);
            listView.setPullLoadEnable(false);
            isDataFromDb = true;
        }
    }
    
    /**
     * 获取本地的收藏促销数据，
     * （促销数据完成后通知文章数据的查询）
     */
    private void getProDataFromDb() {
    	isLoading = true;
    	ExecutorService executors = Executors.newCachedThreadPool();
		executors.execute(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
                msg.obj = CollectService4Local.getArticleList(5);
                msg.what = DELETE_SERIAL_MESSAGE;
                handler.sendMessage(msg);
			}
		});
    }
    
    private ArrayList<ArticleModel> proArticleData ;
    
    
    private int pageNo;
    private void getDataFromService(final boolean isLoadMore) {
    	// Remembers the page so a failed load-more can roll back. Example: on page 3 a load-more
    	// asks for page 4 and returns to 3 on failure.
    	final int tmpPageNo = pageNo;
    	isLoading = true;
    	if(!isLoadMore){
    		// A first-page load starts at 1 and turns load-more back on, since an empty page may
    		// have turned it off.
    		pageNo = 1;
    		listView.setPullLoadEnable(true);
    	}else {
    		pageNo++;
		}
    	CollectService4Network.getArticleCollect(getActivity(),pageNo, 20, new CollectListener() {
    		@Override
    		public void getArticleList(List<ArticleModel> articleModelList) {
    			listView.stopLoadMore();
				if(!isLoadMore){
					// A first page rebuilds the list with promotions first and server entries
					// after them; later pages only append.
					articleData.clear();
					if(proArticleData != null && !proArticleData.isEmpty()){
						articleData.addAll(proArticleData);
					}
				}
				articleData.addAll(articleModelList);
            	if (articleData != null && !articleData.isEmpty()) {
                    articleAdapter.setData(articleData);
                    favorate_nodata.setVisibility(View.GONE);
                } else {
                    favorate_nodata.setVisibility(View.VISIBLE);
                }
            	articleAdapter.notifyDataSetChanged();
            	progressbar.setVisibility(View.GONE);
            	isLoading = false;
            	// An empty later page means the end: a notice is shown and load-more is disabled.
            	if(isLoadMore && (articleModelList==null || articleModelList.isEmpty())){
					ToastUtils.show(getActivity(), "没有更多内容", Toast.LENGTH_SHORT);
					listView.setPullLoadEnable(false);
				}
			}
    		
    		@Override
    		public void onFailure() {
    			listView.stopLoadMore();
    			progressbar.setVisibility(View.GONE);
    			if(isLoadMore){
					pageNo = tmpPageNo;
				}else {
					// Only a failed first page shows the empty view; a failed later page keeps the
					// rows already shown.
					favorate_nodata.setVisibility(View.VISIBLE);
				}
    			isLoading = false;
			}
    	}); 
    }
    
    
    
    /**
     * 获取本地收藏
     */
    private void getDataFromDb(final CollectListener handler) {
    	isLoading = true;
    	ExecutorService executors = Executors.newCachedThreadPool();
		executors.execute(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
                msg.obj = CollectService4Local.getCollectArticleList();
                msg.what = DELETE_SERIAL_MESSAGE;
                handler.sendMessage(msg);
			}
		});
    }

    @Override
    public void refreshPage() {
    	//如果有数据删除成功，则不在此刷新，在完成事件里重新获取服务数据刷新列表即可
	    if (articleAdapter != null && !hasDataDel) {
	    	if(articleData.size()!=0){
	    		favorate_nodata.setVisibility(View.GONE);
	    	}else {
				favorate_nodata.setVisibility(View.VISIBLE);
			}
	        articleAdapter.notifyDataSetChanged();
	    }
	}

	@Override
    public void checkResultText() {
		LinkedList<String> removeId = new LinkedList<String>();
    	LinkedList<String> removeId_video = new LinkedList<String>();
        LinkedList<ArticleModel> removeArticle;
        // The delete button shows only while this tab is in edit mode.
        if(MyFavorateMainActivity.editingStates.get(ARTICLE)){
        	textView_result.setVisibility(View.VISIBLE);
        }else {
			textView_result.setVisibility(View.GONE);
		}
        removeArticle = MyFavorateMainActivity.removeId_article;
        //删除按钮，设置各种状态
        if(removeId.size() == 0 && removeArticle.size() == 0){
        	textView_result.setTextColor(getResources().getColor(R.color.white));
        	textView_result.setBackgroundResource(R.drawable.infor_center_result_bg_gray);
        }else{
        	textView_result.setTextColor(getResources().getColor(R.color.white));
        	textView_result.setBackgroundResource(R.drawable.infor_center_result_bg_red);
        }
        textView_result.setText("删除(" + removeArticle.size() + ")");
    }

    private void markDeleteData(String id){
    	//刷新列表及删除按钮状态
    	refreshPage();
    	checkResultText();
    }
    
    private void markDeleteArticle(ArticleModel articleModel) {
    	//判断删除队列中不包含选择的项，则添加至队列，否则移除队列
        if (!MyFavorateMainActivity.removeId_article.contains(articleModel)) {
        	MyFavorateMainActivity.removeId_article.add(articleModel);
        } else {
        	for(int i=0;i<MyFavorateMainActivity.removeId_article.size();i++){
        		if(articleModel.equals(MyFavorateMainActivity.removeId_article.get(i))){
        			MyFavorateMainActivity.removeId_article.remove(i);
        		}
        	}
        }
        refreshPage();
	    checkResultText();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts only once the view exists, because initData uses the progress bar
        // and the list.
        initData();
    }
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if(resultCode == Activity.RESULT_OK){
			initData();
    	}
    }
    
}
