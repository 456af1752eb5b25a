/*
 * Shows the user's saved car models for comparison, lets them tick models to compare and, in edit
 * mode, mark and delete models. dataList holds every stored model, vsList the ticked ones and
 * delItemList the ones marked for deletion. Each tick or mark is written through CarVsDao at once,
 * and onPause saves dataList back through CarService. onResume rebuilds dataList, the adapter and
 * all button states from storage, so getSelectedData must run before the edit-state methods that
 * read dataList and adapter. The bottom startVs button starts a comparison in normal mode and
 * deletes marked models in edit mode.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.dao.CarVsDao;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class CarVsListActivity extends BaseFragmentActivity{
	/**
	 * Fewest ticked models that enable the compare button and let a comparison start; the upper
	 * limit of ten is written as literals in selectStatus and onResume.
	 */
	private final static int CHOOSE_SIZE = 2;
	private TextView edit;
	private View line;
	private ListView listView;
	private View footer;
	private TextView delete;
	private TextView clear;
	private LinearLayout add;
	private ArrayList<CarService.CarVsSelect> dataList;
	/**
	 * True while in edit mode; only changeEditstatus flips it, and it decides what a row tap and
	 * the startVs button do.
	 */
	private boolean isEdit;
	private NormalDialog carVsDialog;
	private NormalDialog clearAllDialog;
	private AlertDialog deleteSelectDialog;
	private CarVsListViewAdapter adapter;
	private ArrayList<CarService.CarVsSelect> delItemList;//删除的Item
	private ArrayList<CarService.CarVsSelect> vsList;//对比车型集合
	private TextView startVs;//开始对比
	private TextView startVsnumber;
	private TextView prompt;
	private CarVsDao carVsDao;
	/**
	 * Ticked count computed by getSelectedData for the button label.
	 */
	private int j = 0;
	private Drawable  startBgDisAble,startBg;
	private ArrayList<String> selects;
	/**
	 * Extras of the launching intent, passed on to CarVsAddActivity when the user adds models.
	 */
	private Bundle transferBunder;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.initNightMode(getApplicationContext());
		// initNightMode has just set the night flag, so the matching layout is chosen before any
		// view is looked up.
		if(Env.isNightMode){
			setContentView(R.layout.car_vs_list_activity_night);
		}else{
			setContentView(R.layout.car_vs_list_activity);
		}
		carVsDao=CarVsDao.getInstance(this);
		startBgDisAble = getResources().getDrawable(R.drawable.findcar_button_reset);
		startBg =getResources().getDrawable(R.drawable.app_blue_btn_bg);
		initView();
	}

	private void initView() {
		RelativeLayout addTopLayout = (RelativeLayout)findViewById(R.id.car_vs_list_activity_add_top);
		CarService.addTopLayout(addTopLayout, getLayoutInflater());

		Intent intent = getIntent();
        if(intent!=null){
            transferBunder = intent.getExtras();
        }
		line=findViewById(R.id.car_vs_line);
		add = (LinearLayout) findViewById(R.id.car_vs_list_activity_listview_footer_add);
		edit = (TextView) findViewById(R.id.app_top_banner_right_text);
		edit.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.car_vs_list_activity_listview);
		startVs=(TextView)findViewById(R.id.car_vs_list_activity_start_vs);
		startVsnumber=(TextView)findViewById(R.id.car_vs_list_activity_start_vs_number);
		
		findViewById(R.id.app_top_banner_right_image).setVisibility(View.GONE);
		listView.setOnItemClickListener(itemClickListener);
		listView.setFooterDividersEnabled(true);
		((TextView)findViewById(R.id.app_top_banner_centre_text)).setText("车型对比");
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);
		edit.setOnClickListener(clickListener);
		startVs.setOnClickListener(clickListener);
		add.setOnClickListener(clickListener);
	}
	
	/**
	 * 获取储存的用户选择过的车型数据
	 */
	private void getSelectedData() {
		// If stored data is null, dataList keeps its previous value and only initVsList runs;
		// when there is no previous value, an empty list is set up.
		if(CarService.getCarVsSelectedData(this)!=null||dataList==null){
			// Reloads the stored list and builds a fresh adapter on every call, so in-memory flags
			// are replaced by what was last stored.
			dataList = CarService.getCarVsSelectedData(this);
			if(dataList!=null&&!dataList.isEmpty()){
				adapter=new CarVsListViewAdapter(this);
				adapter.setDataList(dataList);
				listView.setAdapter(adapter);
				j = 0;
				// Counts ticked entries; vsList is appended to only when it already exists,
				// because on the first resume it is still null and initVsList then builds it from
				// the same flags.
				for(int i = 0;i<dataList.size();++i){
					if(dataList.get(i).getSelected()){
						j++;
						if(vsList!=null){
							vsList.add(dataList.get(i));
						}
					}
				}
				startVs.setText("对比("+j+")");
				// With nothing ticked the label drops the count, showing 对比 rather than 对比(0).
				if(j==0){
					startVs.setText("对比");
				}
				if(Env.isNightMode){
					edit.setTextColor(getResources().getColor(R.color.textcolor_tag_dark));
				}else{
					edit.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
				}
			}else{
				// An empty stored list still gets an adapter so later notifyDataSetChanged calls
				// have one to act on.
				dataList = new ArrayList<CarService.CarVsSelect>();
				adapter=new CarVsListViewAdapter(this);
				adapter.setDataList(dataList);
				listView.setAdapter(adapter);
				if(Env.isNightMode){
					edit.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
				}else{
					edit.setTextColor(getResources().getColor(R.color.modify_btn_bg));
				}
			}
		}
		// Runs in every branch so the compare button matches the current number of ticked models.
		initVsList();
	}

	private void addHeaderFooterView() {
		if(Env.isNightMode){
			footer = getLayoutInflater().inflate(R.layout.car_vs_list_activity_listview_footer_night, null);
		}else{
			footer = getLayoutInflater().inflate(R.layout.car_vs_list_activity_listview_footer, null);
		}
		clear = (TextView) footer.findViewById(R.id.car_vs_list_activity_listview_footer_clear);
		delete = (TextView) footer.findViewById(R.id.car_vs_list_activity_listview_footer_del);
		clear.setOnClickListener(clickListener);
		delete.setOnClickListener(clickListener);
		if(footer!=null)
			listView.addFooterView(footer, null, false);
	}
	/**
	 * Normal mode toggles the tick and enables the compare button only once CHOOSE_SIZE models are
	 * ticked; edit mode toggles the delete mark instead. Either way the list is redrawn from
	 * dataList.
	 */
	private void itemClick(int position){
		if(!isEdit){
			selectStatus(position);
			if(vsList!=null&&vsList.size()>=CHOOSE_SIZE){
				startVs.setEnabled(true);
				startVs.setBackgroundColor(getResources().getColor(R.color.app_base_blue));
			}else{
				startVs.setEnabled(false);
				if(Env.isNightMode){
					startVs.setBackgroundColor(getResources().getColor(R.color.start_vs));
				}else{
					startVs.setBackgroundColor(getResources().getColor(R.color.car_vslist));
				}
			}
		}else{
			editStatus(position);
		}
		adapter.setDataList(dataList).notifyDataSetChanged();
	}
	
	private void initVsList(){
		// Builds vsList from the stored tick flags only when it does not exist yet; otherwise it
		// is kept and only the button is refreshed.
		if(vsList==null){
			vsList=new ArrayList<CarService.CarVsSelect>();
			for(int i=0;i<dataList.size();i++){
				if(dataList.get(i).getSelected()){
					vsList.add(dataList.get(i));
				}
			}
		}
		if(vsList!=null&&vsList.size()>=CHOOSE_SIZE){
			startVs.setEnabled(true);
			startVs.setBackgroundColor(getResources().getColor(R.color.app_base_blue));
		}else{
			startVs.setEnabled(false);
			if(Env.isNightMode){
				startVs.setBackgroundColor(getResources().getColor(R.color.start_vs));
			}else{
				startVs.setBackgroundColor(getResources().getColor(R.color.car_vslist));
			}
		}
	}
	
	private void selectStatus(int position){
    	initVsList();
    	if(dataList!=null&&dataList.size()>position&&vsList!=null){
    		// At ten ticked models a new tick is refused with a toast while unticking still works;
    		// with ten ticked, tapping an unticked row leaves the count at ten.
    		if(vsList.size()>=10){
    			if(!dataList.get(position).getSelected()){
    				Toast t = Toast.makeText(this, "一次只能对比十款车型", Toast.LENGTH_SHORT);
    		    	t.setGravity(Gravity.CENTER, 0, 0);
    		    	t.show();
    			}else{
    				cancelItem(position);
    			}
    		}else{
    			if(!dataList.get(position).getSelected()){
        			addItem(position);
        		}else{
        			cancelItem(position);
        		}
    		}
    	}
    	// The label shows the size of vsList after the toggle, for example 对比(3) with three
    	// ticked.
    	startVs.setText("对比("+vsList.size()+")");
    	if(vsList.size()==0){
    		startVs.setText("对比");
    	}
	}
	
	private void editStatus(int position){
		if(delItemList==null){
			delItemList=new ArrayList<CarService.CarVsSelect>();
		}
		if(dataList!=null&&dataList.size()>position){
			// Toggles the row's delete mark, persisting it through CarVsDao, and keeps delItemList
			// and the red delete button in step; once no row is marked the button turns grey and
			// disabled.
			if(dataList.get(position).getIsdelete()){
				carVsDao.updateCancelDelete(dataList.get(position).getCarModelId());
				dataList.get(position).setIsdelete(false);
				int index=getPositionFromArrayList(delItemList,dataList.get(position));
        		if(-1!=index){
        			delItemList.remove(index);
        		}
        		if(delItemList.size()>0){
    				startVs.setText("删除("+delItemList.size()+")");
    				startVs.setBackgroundColor(getResources().getColor(R.color.red));
    				startVs.setEnabled(true);
    			}else{
    				startVs.setText("删除");
    				startVs.setEnabled(false);
    				if(Env.isNightMode){
    					startVs.setBackgroundColor(getResources().getColor(R.color.start_vs));
    				}else{
    					startVs.setBackgroundColor(getResources().getColor(R.color.car_vslist));
    				}
    			}
			}else{
				carVsDao.updateDelete(dataList.get(position).getCarModelId());
				dataList.get(position).setIsdelete(true);
				delItemList.add(dataList.get(position));
				if(delItemList!=null&&delItemList.size()>0){
					startVs.setBackgroundColor(getResources().getColor(R.color.red));
					startVs.setEnabled(true);			
					startVs.setText("删除("+delItemList.size()+")");									
				}
			}
		}
	}
	
	private void addItem(int position){
			// Persists the tick first, then sets the in-memory flag and adds to vsList; callers
			// check the limit of ten beforehand.
			carVsDao.updateSelect(dataList.get(position).getCarModelId());
			dataList.get(position).setSelected(true);
			vsList.add(dataList.get(position));
	}
	/**
	 * 删除对比数目
	 * @params position
	 */
	private void cancelItem(int position){
			dataList.get(position).setSelected(false);
			carVsDao.updateCancelSelect(dataList.get(position).getCarModelId());
			// The entry is found in vsList by equals, so a row that is not in it is left alone.
			int index=getPositionFromArrayList(vsList,dataList.get(position));
			if(-1!=index){
				vsList.remove(index);
			}
	}
	
	/**
	 * 编辑
	 */
	private void edit(){
		// The flag is flipped first so startEdit and endEdit act on the new mode.
		changeEditstatus();
		if(isEdit){
			startEdit();
		}else{
			endEdit();
		}
	}
	/**
	 * 开始编辑
	 */
	private void startEdit(){
		if(delItemList==null){
			delItemList=new ArrayList<CarService.CarVsSelect>();
		}else{
			delItemList.clear();
		}
		// delItemList is rebuilt from the stored delete marks, so marks kept from an earlier visit
		// show up again in the delete count.
		for(int i=0;i<dataList.size();i++){
			if(dataList.get(i).getIsdelete()){
				delItemList.add(dataList.get(i));
			}
		}
		if(delItemList!=null&&delItemList.size()>0){
			startVs.setText("删除("+delItemList.size()+")");
			startVs.setBackgroundColor(getResources().getColor(R.color.red));
			startVs.setEnabled(true);		
		}else{
			startVs.setText("删除");
			startVs.setEnabled(false);
			if(Env.isNightMode){
				startVs.setBackgroundColor(getResources().getColor(R.color.start_vs));
			}else{
				startVs.setBackgroundColor(getResources().getColor(R.color.car_vslist));		
			}
		}

		// In edit mode the add row is hidden and the hint label turns into a clear-all action.
		add.setVisibility(View.GONE);
		line.setVisibility(View.GONE);
		startVsnumber.setEnabled(true);
		startVsnumber.setText("清空");
		startVsnumber.setTextColor(getResources().getColor(R.color.app_base_blue));
		Drawable drawableDel = getResources().getDrawable(R.drawable.clear);
		drawableDel.setBounds(0, 0, drawableDel.getMinimumWidth(), drawableDel.getMinimumHeight());
		startVsnumber.setCompoundDrawables(drawableDel, null, null, null);
		startVsnumber.setCompoundDrawablePadding(DisplayUtils.convertDIP2PX(this, 5));
		// endEdit disables this label rather than removing the listener, and a disabled view does
		// not deliver clicks.
		startVsnumber.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clear();
			}
		});

		edit.setText(getResources().getString(R.string.infor_center_my_subscribe_finish));
		adapter.setDataList(dataList).notifyDataSetChanged();
	}
	
	
	/**
	 * 结束编辑
	 */
	private void endEdit(){
		// Restores the comparison label from vsList, dropping the count when nothing is ticked.
		if(vsList!=null&&vsList.size()>0){
			startVs.setText("对比("+vsList.size()+")");
		}else{
			startVs.setText("对比");
		}
		add.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		startVsnumber.setEnabled(false);
		startVsnumber.setText("最多对比10个车款");
		startVsnumber.setTextColor(getResources().getColor(R.color.textcolor_tag_dark));
		Drawable drawableClear = getResources().getDrawable(R.drawable.clear);
		drawableClear.setBounds(0, 0, drawableClear.getMinimumWidth(), drawableClear.getMinimumHeight());
		startVsnumber.setCompoundDrawables(null, null, null, null);
		edit.setText(getResources().getString(R.string.edit));
		adapter.setDataList(dataList).notifyDataSetChanged();
		// The compare button is enabled only with at least CHOOSE_SIZE ticked models.
		if(vsList!=null&&vsList.size()>=CHOOSE_SIZE){
			startVs.setEnabled(true);
			startVs.setBackgroundColor(getResources().getColor(R.color.app_base_blue));
		}else{
			startVs.setEnabled(false);
			if(Env.isNightMode){
				startVs.setBackgroundColor(getResources().getColor(R.color.start_vs));
			}else{
				startVs.setBackgroundColor(getResources().getColor(R.color.car_vslist));
			}
		}
		// The edit button is disabled and greyed when the list is empty, since there is nothing to
		// edit.
		if(dataList.size()>0){
			if(Env.isNightMode){
				edit.setTextColor(getResources().getColor(R.color.textcolor_tag_dark));
			}else{
				edit.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
			}
			edit.setEnabled(true);
		}else{
			if(Env.isNightMode){
				edit.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
			}else{
				edit.setTextColor(getResources().getColor(com.youku.player.ui.R.color.edit));
			}
			edit.setEnabled(false);
		}
	}
	
	private void changeEditstatus(){
		isEdit=!isEdit;
		// The adapter gets the new mode so rows redraw with or without their delete marks.
		adapter.setIsEdit(isEdit).notifyDataSetChanged();
	}
	
	
	/**
	 * 添加/删除所选
	 */
	private void addOrClear(){
		// In edit mode it deletes the marked models after confirmation; otherwise it opens
		// CarVsAddActivity, adding from=3 and this activity's toString under reult_class_key to
		// the passed extras.
		if(isEdit){
			if(delItemList!=null&&delItemList.size()>0){
				deleteSelect();
			}else{
				ToastUtils.show(this, "没有选中任何车型", 0);
			}
		}else{
			if(dataList!=null){
				transferBunder.putInt("from", 3);
				transferBunder.putString("reult_class_key", this.toString());
                IntentUtils.startActivity(this, CarVsAddActivity.class, transferBunder);
			}
		}
	}
	/**
	 * 删除所选
	 */
	private void deleteSelect(){
		// showNormalDialog's first button, labelled 取消 here, only dismisses; the second, 确认,
		// performs the deletion.
		carVsDialog = showNormalDialog(Env.isNightMode, "点击确认后将删除所选车款！", "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, "确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// dataList and vsList are both pruned using delItemList, so it is cleared only
				// after both removals.
				removeFromDataList();//datalist中移除选中的itemlist
				removeFromVsList();
				clearDelItemList();
				startVs.setText("删除");
				startVs.setEnabled(false);
				startVs.setBackgroundColor(getResources().getColor(R.color.car_vslist));
				// When every model has been deleted, edit mode is left at once.
				if(dataList!=null&&dataList.size()<=0){
					changeEditstatus();
					endEdit();
				}
				dialog.dismiss();
			}
		});
	}
	
	private void removeFromDataList(){
		// Each marked item is located by equals, deleted through the DAO and removed from
		// dataList; the adapter is redrawn once after the loop.
		if(delItemList!=null&&delItemList.size()>0&&dataList!=null&&dataList.size()>=delItemList.size()){
			for(int i=0;i<delItemList.size();i++){
				int index=getPositionFromArrayList(dataList,delItemList.get(i));
				if(-1!=index){
					carVsDao.delete(dataList.get(index).getCarModelId());
					this.dataList.remove(index);
				}
			}	
			adapter.setDataList(dataList).notifyDataSetChanged();
		}
	}
	
	private void removeFromVsList(){
		if(vsList!=null&&!vsList.isEmpty()){
			// Drops deleted models from the ticked set so the compare count stays correct after
			// returning to normal mode.
			for(int i=0;i<delItemList.size();i++){
				int index=getPositionFromArrayList(vsList,delItemList.get(i));
				if(-1!=index){
					vsList.remove(index);
				}
			}
		}
	}
	
	private  void clearDelItemList(){
    	if(delItemList!=null){
    		delItemList.clear();
    	}
	}
	/**
	 * 清空
	 */
	private void clear(){
		// Marks every row for deletion on screen and fills delItemList before asking. Cancelling
		// undoes the marks in memory and in the DAO; confirming deletes all models and leaves edit
		// mode.
		if(dataList!=null&&!dataList.isEmpty()){
			if(delItemList==null){
				delItemList=new ArrayList<CarService.CarVsSelect>();
			}
			clearDelItemList();
			int len=dataList.size();
			for(int i=0;i<len;i++){
				delItemList.add(dataList.get(i));
				dataList.get(i).setIsdelete(true);
			}
			adapter.setDataList(dataList).notifyDataSetChanged();
			clearAllDialog = showNormalDialog(Env.isNightMode, "点击确认后将删除所有车款！", "取消", 
					new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancel path: unmarks every row and resets the delete button to its
							// grey, disabled state.
							clearDelItemList();
							int leng=dataList.size();
							for(int i=0;i<leng;i++){
								dataList.get(i).setIsdelete(false);
								carVsDao.updateCancelDelete(dataList.get(i).getCarModelId());
								adapter.setDataList(dataList).notifyDataSetChanged();
							}
							startVs.setText("删除");
							startVs.setEnabled(false);
							startVs.setBackgroundColor(getResources().getColor(R.color.car_vslist));
							dialog.cancel();						}
					}, "确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// removeFromDataList empties dataList here, so endEdit then disables
							// the edit button.
							removeFromDataList();
							removeFromVsList();
							changeEditstatus();
							endEdit();
							dialog.cancel();
						}
					});
			
		}
	}
	/**
	 * 开始对比
	 */
	private void startVs(){
		Mofang.onEvent(this, "autolib_compare", "开始对比");
		// Counts ticked models from dataList, not vsList, and collects their ids. CarVsActivity
		// opens with the id list under "ids" only when at least CHOOSE_SIZE are ticked; with one
		// ticked the toast is shown instead.
		int selectVsNum = 0;
		selects=null;
		if(dataList!=null&&!dataList.isEmpty()){
			int len=dataList.size();
			for(int i=0;i<len;i++){
				if(dataList.get(i).getSelected()){
					if(selects==null){
						selects=new ArrayList<String>();
					}
					try {
						selects.add(dataList.get(i).getCarModelId());
					} catch (NullPointerException e) {
					}
					selectVsNum++;
				}
			}
			if(selectVsNum>CHOOSE_SIZE-1){
				// The compare counter is incremented only when a comparison actually starts.
				CountUtils.incCounterAsyn(Config.COUNTER_START_COMPARE);
				Bundle b = new Bundle();
				b.putSerializable("ids", selects);
				IntentUtils.startActivity(this, CarVsActivity.class, b);
			}else{
				ToastUtils.show(this, "选择两款以上才能进行对比", Toast.LENGTH_SHORT);
			}
		}
	}
	
	
	
	/**
	 * The row id, not the position, is passed on as the index into dataList, so the adapter's ids
	 * must equal list indexes; negative ids are ignored.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if(id>=0)
			itemClick((int)id);
		}
	};
	
	
	/**
	 * Routes clicks by view id; the bottom startVs button deletes in edit mode and compares
	 * otherwise.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.app_top_banner_left_layout) {
				onBackPressed();
			} else if (id == R.id.app_top_banner_right_text) {
				edit();
			} else if (id == R.id.car_vs_list_activity_start_vs) {
				if(isEdit){
					addOrClear();
				}else{
					startVs();
				}
			} else if (id == R.id.car_vs_list_activity_listview_footer_clear) {
				clear();
			}else if (id == R.id.car_vs_list_activity_listview_footer_add) {
				addOrClear();
			}else if (id == R.id.car_vs_list_activity_listview_footer_del) {
				addOrClear();
			}
		}
	};
	

	/**
	 * Returns the index of the first element equal to item, or -1 when the list or item is null,
	 * the list is empty or no element matches.
	 */
	private <T> int getPositionFromArrayList(ArrayList<T> list,T item){
		if(list!=null&&item!=null&&list!=null&&list.size()>0){
        	for(int i=0;i<list.size();i++){
        		if(item.equals(list.get(i))){
        			return i;
        		}
      		}
        }
		return -1;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logs.i("czb", "onresume");
		Mofang.onResume(this, "找车-车型对比页");
		// Must come first: it creates the dataList and adapter that the rest of this method uses.
		getSelectedData();
		adapter.setIsEdit(isEdit).notifyDataSetChanged();
		if(isEdit){
			startEdit();
		}else{
			endEdit();
		}
		// Enables the edit button only when there are models to edit, coloured for day or night
		// mode.
		if(dataList.size()>0){
			if(Env.isNightMode){
				edit.setTextColor(getResources().getColor(R.color.textcolor_tag_dark));
			}else{
				edit.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
			}
			edit.setEnabled(true);
		}else{
			if(Env.isNightMode){
				edit.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
			}else{
				edit.setTextColor(getResources().getColor(com.youku.player.ui.R.color.edit));
			}
			edit.setEnabled(false);
		}
		
		// When the shared flag CarService.CAR_VS_VALUE_CHANGED is set, the flag is reset, the list
		// is reloaded and vsList is rebuilt from it.
		if(CarService.CAR_VS_VALUE_CHANGED){
			vsList.clear();
			CarService.CAR_VS_VALUE_CHANGED=false;
			ArrayList<CarService.CarVsSelect> carVsSelects = CarService.getCarVsSelectedData(this);
			if(carVsSelects!=null&&carVsSelects.size()>0){
				dataList=carVsSelects;
				// The first entry is always ticked and persisted, whatever its stored flag was.
				carVsSelects.get(0).setSelected(true);
					carVsDao.updateSelect(carVsSelects.get(0).getCarModelId());
				for(int i=0;i<carVsSelects.size();i++){
					if(carVsSelects.get(i).getSelected()){
						vsList.add(carVsSelects.get(i));
					}
				}
				// Keeps at most ten ticked; with ten ticked before plus the forced first entry
				// there are eleven, so that first entry is unticked again and the label shows
				// 对比(10).
				if(vsList.size()<11){
					startVs.setText("对比("+vsList.size()+")");
			    	if(vsList.size()==0){
			    		startVs.setText("对比");
			    	}
				}else{
					vsList.remove(0);
					carVsSelects.get(0).setSelected(false);
					carVsDao.updateCancelSelect(carVsSelects.get(0).getCarModelId());
					startVs.setText("对比("+10+")");
				}
				adapter.setDataList(carVsSelects).notifyDataSetChanged();
				initVsList();
			}
		}
		
		// Joins the ticked ids with commas and strips the trailing one; ids 101 and 205 give
		// seriesId=101,205 for the page event.
		String key = "seriesId";
        String value = "";
        if (vsList != null) {
        	int size = vsList.size();
        	for (int i = 0; i < size; ++i) {
        		value += vsList.get(i).getCarModelId() + ",";
        	}
        	if (!TextUtils.isEmpty(value)) {
        		value = value.substring(0, value.length() - 1);
        	}
        }
        Mofang.onExtEvent(this, Config.CAR_PAGRAM_VS, "page", null, 0, null, Config.CAR_MODEL_BRAND + "" , key + "=" + value);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
		// Saves the list with its current flags, then clears vsList rather than nulling it, so
		// getSelectedData's loop refills it on resume without duplicates.
		CarService.setCarVsSelectData(this,dataList);
		vsList.clear();
		if(delItemList!=null&&delItemList.size()>0){
			delItemList.clear();
		}
	}
	
	
    /**
     * 展示Dialog
     */
    protected NormalDialog showNormalDialog(boolean isNight, String message, String positiveText,
            DialogInterface.OnClickListener onPositiveClickListener, String negativeText, DialogInterface.OnClickListener onNegativeClickListener) {
        // The dialog is not cancelable, so only its two buttons close it; it is shown here and
        // returned to the caller.
        NormalDialog alertDialog = new NormalDialog.Builder(this, isNight)
                .setMessage(message)
                .setPositiveButton(positiveText, onPositiveClickListener)
                .setNegativeButton(negativeText, onNegativeClickListener).createVs();
        alertDialog.setCancelable(false);
        alertDialog.show();
        return alertDialog;
    }
}
