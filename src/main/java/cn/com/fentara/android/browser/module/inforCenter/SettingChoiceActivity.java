/*
 * Three-row picker shared by the font-size, non-Wi-Fi picture and push settings; the pageType
 * intent extra chooses which one, defaulting to FONT_TYPE. getSavedState sets the title, loads the
 * row labels from a string array, reads the current value into defaultValue and highlights the
 * matching row. A row tap passes through onClick to the page's handler, which maps the row to a
 * value, saves it, highlights the row and calls onBackPressed. onBackPressed returns defaultValue
 * as the "imagesize" extra with result code RESAULT_CODE, even when the user just presses back.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;

import com.velrelin.android.basic.Mofang;

import java.util.HashSet;
import java.util.Set;

public class SettingChoiceActivity extends BaseFragmentActivity implements View.OnClickListener{
	//page type
	public static final int FONT_TYPE=0;
	public static final int PICTURE_TYPE=1;
	public static final int PUSH_TYPE=2;
	//Result code
	public static final int RESAULT_CODE=10;
	//banner
	private TextView backButton,tittleTextView;
	
	/**
	 * getSavedState reads indexes 0 to 2 for every page type, so each array must hold at least
	 * three entries; a pageType other than 0, 1 or 2 leaves this null and fails at the first read.
	 */
	private String [] choiceItems;//default 0,1,2

	private int pageType;
	private RelativeLayout choiceLayout1,choiceLayout2,choiceLayout3;
	private TextView choiceTv1,choiceTv2,choiceTv3;
	private ImageView choiceImg1,choiceImg2,choiceImg3;
	/**
	 * The current value of the page's setting, in that page's encoding: 15/17/19 for font, 1/0/2
	 * for picture, 0/1 for push. It is both what gets saved and what onBackPressed returns.
	 */
	private int defaultValue=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_choice_activity);
		initView();
		// Must follow initView, because it writes to the text and image views that initView looks
		// up.
		getSavedState();
		
	}
	
	private void initView(){
		choiceLayout1=(RelativeLayout)findViewById(R.id.choice_layout1);
		choiceLayout2=(RelativeLayout)findViewById(R.id.choice_layout2);
		choiceLayout3=(RelativeLayout)findViewById(R.id.choice_layout3);

		choiceTv1=(TextView)findViewById(R.id.choice_tv1);
		choiceTv2=(TextView)findViewById(R.id.choice_tv2);
		choiceTv3=(TextView)findViewById(R.id.choice_tv3);
		
		choiceImg1=(ImageView)findViewById(R.id.choice_img1);
		choiceImg2=(ImageView)findViewById(R.id.choice_img2);
		choiceImg3=(ImageView)findViewById(R.id.choice_img3);
		
		choiceLayout1.setOnClickListener(this);
		choiceLayout2.setOnClickListener(this);
		choiceLayout3.setOnClickListener(this);
		
		intTopBanner();
	}
	
	private void intTopBanner(){
		backButton=(TextView)findViewById(R.id.app_top_banner_left_text);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		tittleTextView=(TextView)findViewById(R.id.textView_title);
	}
	
	@Override
	public void onBackPressed() {
		// Does not call super; it sets the result first and then finishes itself, so every exit
		// carries a result.
		Intent mIntent=new Intent();
		mIntent.putExtra("imagesize", defaultValue);
		setResult(RESAULT_CODE, mIntent);
		finish();
		// Replaces the default exit animation; 0 means the screen underneath appears without an
		// enter animation.
		overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);
		
	}

	private void getSavedState(){
		pageType=getIntent().getIntExtra("pageType", FONT_TYPE);
		if(pageType==FONT_TYPE){
			tittleTextView.setText("字体设置");
			choiceItems=getResources().getStringArray(R.array.font_size_items);
			defaultValue=SettingSaveUtil.getTextSizeState(getApplicationContext());
			changeFontSelectItem(defaultValue);
		}else if(pageType==PICTURE_TYPE){
			tittleTextView.setText("非Wi-Fi下显示");
			choiceItems=getResources().getStringArray(R.array.picture_rule_items);
			defaultValue=SettingSaveUtil.getPicruleState(getApplicationContext());
			changePictureSelectItem(defaultValue);
		}else if(pageType==PUSH_TYPE ){
			tittleTextView.setText("推送设置");
			choiceItems=getResources().getStringArray(R.array.push_setting_items); 
			// Push has only two options, so the third row is hidden; its label is still set below,
			// so push_setting_items must also have three entries.
			choiceLayout3.setVisibility(View.GONE);
			// The value comes from PushStatusUtils.isNotificationEnabled rather than from
			// SettingSaveUtil, so it can differ from what pushClick last saved.
			defaultValue=PushStatusUtils.isNotificationEnabled(getApplicationContext())?1:0;
			changePushSelectItem(defaultValue);
		}
		
		choiceTv1.setText(choiceItems[0]);
		choiceTv2.setText(choiceItems[1]);
		choiceTv3.setText(choiceItems[2]);
		
		 
	}
	
	/**
	 * The row sizes preview the choices: rows show 16, 18 and 20 sp while the saved values are 15,
	 * 17 and 19. A stored value outside those three still sets the sizes but highlights no row.
	 */
	private void changeFontSelectItem(int type){
		choiceTv1.setTextSize(16);
		choiceTv2.setTextSize(18);
		choiceTv3.setTextSize(20);
		if(type==15){
			choiceTv1.setTextColor(getResources().getColor(R.color.app_tittle_blue));//app_tittle_blue
			setTvColorByMode(choiceTv2);
			setTvColorByMode(choiceTv3);
			
			choiceImg1.setVisibility(View.VISIBLE);
			choiceImg2.setVisibility(View.GONE);
			choiceImg3.setVisibility(View.GONE);
		}else if(type==17){
			setTvColorByMode(choiceTv1);
			setTvColorByMode(choiceTv3);
			choiceTv2.setTextColor(getResources().getColor(R.color.app_tittle_blue));
			
			choiceImg1.setVisibility(View.GONE);
			choiceImg2.setVisibility(View.VISIBLE);
			choiceImg3.setVisibility(View.GONE);
		}else if(type==19){
			setTvColorByMode(choiceTv1);
			setTvColorByMode(choiceTv2);
			choiceTv3.setTextColor(getResources().getColor(R.color.app_tittle_blue));
			
			choiceImg1.setVisibility(View.GONE);
			choiceImg2.setVisibility(View.GONE);
			choiceImg3.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Unselected rows always get plain black text.
	 */
	private void setTvColorByMode(TextView tv){
		tv.setTextColor(Color.BLACK);
	}
	
	/**
	 * Picture values are not in row order: row 1 is 1, row 2 is 0 and row 3 is 2, matching
	 * pictureClick.
	 */
	private void changePictureSelectItem(int type){
		if(type==1){
			choiceTv1.setTextColor(getResources().getColor(R.color.app_tittle_blue));
			setTvColorByMode(choiceTv2);
			setTvColorByMode(choiceTv3);
			
			choiceImg1.setVisibility(View.VISIBLE);
			choiceImg2.setVisibility(View.GONE);
			choiceImg3.setVisibility(View.GONE);
		}else if(type==0){
			setTvColorByMode(choiceTv1);
			setTvColorByMode(choiceTv3);
			choiceTv2.setTextColor(getResources().getColor(R.color.app_tittle_blue));
			
			choiceImg1.setVisibility(View.GONE);
			choiceImg2.setVisibility(View.VISIBLE);
			choiceImg3.setVisibility(View.GONE);
		}else if(type==2){
			setTvColorByMode(choiceTv1);
			setTvColorByMode(choiceTv2);
			choiceTv3.setTextColor(getResources().getColor(R.color.app_tittle_blue));
			
			choiceImg1.setVisibility(View.GONE);
			choiceImg2.setVisibility(View.GONE);
			choiceImg3.setVisibility(View.VISIBLE);
		}
		
	}
	/**
	 * Row 1 means off (0) and row 2 means on (1); the type 2 branch would highlight the hidden
	 * third row, a value pushClick never produces.
	 */
	private void changePushSelectItem(int type){
		if(type==0){
			choiceTv1.setTextColor(getResources().getColor(R.color.app_tittle_blue));
			setTvColorByMode(choiceTv2);
			setTvColorByMode(choiceTv3);
			
			choiceImg1.setVisibility(View.VISIBLE);
			choiceImg2.setVisibility(View.GONE);
			choiceImg3.setVisibility(View.GONE);
		}else if(type==1){
			setTvColorByMode(choiceTv1);
			setTvColorByMode(choiceTv3);
			choiceTv2.setTextColor(getResources().getColor(R.color.app_tittle_blue));
			
			choiceImg1.setVisibility(View.GONE);
			choiceImg2.setVisibility(View.VISIBLE);
			choiceImg3.setVisibility(View.GONE);
		}else if(type==2){
			setTvColorByMode(choiceTv1);
			setTvColorByMode(choiceTv2);
			choiceTv3.setTextColor(getResources().getColor(R.color.app_tittle_blue));
			
			choiceImg1.setVisibility(View.GONE);
			choiceImg2.setVisibility(View.GONE);
			choiceImg3.setVisibility(View.VISIBLE);
		}
		
	}
	
	@Override
	public void onClick(View view) {
		int id=view.getId();
		// Dispatch depends on pageType rather than on the view, because all three pages use the
		// same three row ids.
		if(pageType==FONT_TYPE){
			fontClick(id);
		}else if(pageType==PICTURE_TYPE){
			pictureClick(id);
		}else if(pageType==PUSH_TYPE){
			pushClick(id);
		}
	}
	
	/**
	 * An id that matches no row keeps the previous defaultValue, which is still saved and
	 * returned.
	 */
	private void fontClick(int id){
		if(id==R.id.choice_layout1){
			defaultValue=15;
		}else if(id==R.id.choice_layout2){
			defaultValue=17;
		}else if(id==R.id.choice_layout3){
			defaultValue=19;
		}
		SettingSaveUtil.setTextSizeState(getApplicationContext(),defaultValue);
		changeFontSelectItem(defaultValue);
		onBackPressed();
	}
	
	private void pictureClick(int id){
		if(id==R.id.choice_layout1){
			defaultValue=1;
		}else if(id==R.id.choice_layout2){
			defaultValue=0;
			// Only the small-picture choice is reported to Mofang.
			Mofang.onEvent(this, "setting", "非Wi-Fi下显示小图");
		}else if(id==R.id.choice_layout3){
			defaultValue=2;
		}
		
		SettingSaveUtil.setPicruleState(getApplicationContext(),defaultValue);
		changePictureSelectItem(defaultValue);
		onBackPressed();
	}
	
	/**
	 * Row 3 also maps to on, though it is hidden on this page. For example, tapping row 2 gives
	 * defaultValue 1, saves true and returns 1 to the caller, while row 1 saves false and returns
	 * 0.
	 */
	private void pushClick(int id){
		if(id==R.id.choice_layout1){
			defaultValue=0;
		}else if(id==R.id.choice_layout2){
			defaultValue=1;
		}else if(id==R.id.choice_layout3){
			defaultValue=1;
		}
		
		if(defaultValue==1){
			Set<Integer> mSet=new HashSet<Integer>();//6 push
			for(int i=0;i<6;i++){
				mSet.add(i);
			}
			SettingSaveUtil.setPushStatus(getApplicationContext(), true);
		}else{
			SettingSaveUtil.setPushStatus(getApplicationContext(), false);
		}
		
		
		changePushSelectItem(defaultValue);
		onBackPressed();
	}
}
