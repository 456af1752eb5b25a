/*
 * Static helpers for an article page's controls. One steps the stored text size and relabels its
 * button, one labels that button from the stored value, and one sets the favourite icon from
 * FavorateService and the night-mode preference.
 */
package cn.com.fentara.android.browser.module.information;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.autobbs.Service.FavorateService;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

public class InformationArticleHelper {

	/**
	 * 修改字体大小
	 * 
	 * **/
	public static void changeTestSizeState(Context context,TextView textChangeStateText) {
		// Steps 16 to 18 to 20 and back to 16, e.g. 20 becomes 16; any other stored value is left
		// as is, and the label is refreshed in every case.
		int size = SettingSaveUtil.getTextSizeState(context);
		if(size == 16){//小号  设为中号
			SettingSaveUtil.setTextSizeState(context, 18);
		}else if(size == 18){ //中号  设为大号
			SettingSaveUtil.setTextSizeState(context, 20);
		}else if(size == 20){ //大号  设为小号
			SettingSaveUtil.setTextSizeState(context, 16);
		}
		initTestSizeState(context,textChangeStateText);
	}
	
	/*
	 * 初始 收藏按钮状态
	 * */
	public static void initCollectionState(Context context, ImageView collectionImage,String url) {
		//判断是否已经收藏
		boolean isHave = FavorateService.isFavorate(url, 4);
		// Night mode changes the icon only for a page that is not a favourite; a favourite page
		// also plays the scale-in animation.
		boolean isNightMode = PreferencesUtils.getPreference(context, "setting_menu_state", "is_night", false);
		if(isHave){
			if(isNightMode){
				collectionImage.setImageResource(R.drawable.app_collection_have);
			}else{
				collectionImage.setImageResource(R.drawable.app_collection_have);
			}
			Animation animationScaleUp = AnimationUtils.loadAnimation(context, R.anim.article_mode_scale_in);
			collectionImage.startAnimation(animationScaleUp);
		}else{
			if(isNightMode){
				collectionImage.setImageResource(R.drawable.app_collection_no_night);
			}else{
				collectionImage.setImageResource(R.drawable.app_collection_no);
			}
		}
	
	}
	
	/**
	 * 初始化  字体大小按钮显示状态
	 * 
	 * **/
	public static void initTestSizeState(Context context, TextView textChangeStateText) {
		// Reads text_size from setting_menu_state with a default of 18, so an unset value shows
		// the medium label; any value other than 16, 18 or 20 leaves the text unchanged.
		int size = PreferencesUtils.getPreference(context, "setting_menu_state", "text_size", 18);
		if(size == 16){//小号
			textChangeStateText.setText("小号");
		}else if(size == 18){ //中号
			textChangeStateText.setText("中号");
		}else if(size == 20){ //大号
			textChangeStateText.setText("大号");
		}
	}

}
