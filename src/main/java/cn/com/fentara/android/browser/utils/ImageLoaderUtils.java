/*
 * Maps each kind of placeholder image to a day and a night drawable, and builds ImageLoaderConfig
 * objects from them. Every overload delegates to the three-argument newConfigInstance. That method
 * uses the day drawable as both the default and the failure image, decodes in RGB_565, keeps
 * fading on, and passes size and priority through, even when they are null.
 */
package cn.com.fentara.android.browser.utils;

import android.graphics.Bitmap;

import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.ImageTargetSize;
import cn.com.dalbelia.android.browser.R;

/**
 * 加载默认图帮助类
 */
public class ImageLoaderUtils {

	/**
	 * NONE and a null id both lead to drawable id 0 in the config.
	 */
	public enum ImgDefault{
			  IMAGE_SQUARE_SMALL(R.drawable.car_brand_img_bg,R.drawable.car_brand_img_bg_night)// 车系车款
			, IMAGE_RECTANGULAR_SMALL(R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60_night)// 图片列表默认图
			, IMAGE_SQUARE_BIG(R.drawable.bbs_image_default, R.drawable.bbs_image_default)// 新版论坛默认图
			, IMAGE_RECTANGULAR_BIG(R.drawable.app_thumb_default_640_330,R.drawable.app_thumb_default_640_330_night)// 右图12
			, IMAGE_RECTANGULAR_BIG_2(R.drawable.infor_live_listitem_img_default, R.drawable.infor_live_listitem_img_default_night)// 右图3
			, IMAGE_TRANSPARENT(android.R.color.transparent,android.R.color.transparent)// 透明
            , NONE(0,0);//不显示图片
		
		/**
		 * Each constant's constructor overwrites these initial values, so they never remain in
		 * effect.
		 */
		private int drawableIdDay = R.drawable.app_thumb_default_80_60 ;
		private int drawableIdNight = R.drawable.app_thumb_default_80_60_night ;
		private ImgDefault(int idDay, int idNight){
			drawableIdDay = idDay ;
			drawableIdNight = idNight ;
		}
		
		public int forDay(){
			return drawableIdDay ;
		}
		
		public int forNight(){
			return drawableIdNight ;
		}
		/**
		 * Always returns the day drawable. The night drawable can only be read through forNight.
		 */
		public int imgDefault(){
            return forDay() ;
		}
	}
	
	/**
	 * 获取下载图片配置文件
	 * 
	 * @return
	 */
	public static ImageLoaderConfig newConfigInstance(){
		// With no arguments, the small rectangular day placeholder is used, with no priority or
		// size.
		return newConfigInstance(ImgDefault.IMAGE_RECTANGULAR_SMALL, null, null) ;
	}
	
	
	/**
	 * 获取下载图片配置文件
	 * 
	 * @param id
	 *            传入 null默认不加载图片
	 * @return
	 */
	public static ImageLoaderConfig newConfigInstance(ImgDefault id, ImageLoaderConfig.LoadPriority lp, ImageTargetSize size) {
		// A null id gives 0, the same as NONE, and 0 is set as both the default and the failure
		// image.
		int defaultImgId = id == null ? 0 : id.imgDefault();
		// RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, and it has no alpha
		// channel.
		return new ImageLoaderConfig.Builder().setBitmapConfig(Bitmap.Config.RGB_565).setImageDefault(defaultImgId).setImageOnFail(defaultImgId)
				.setNoFade(false).setImageSize(size).setLoadPriority(lp).build();
	}
	
	/**
	 * 获取下载图片配置文件
	 * 
	 * @param lp
	 * @return
	 */
	public static ImageLoaderConfig newConfigInstance(ImageLoaderConfig.LoadPriority lp){
		// With only a priority, no placeholder drawable is set (id 0).
		return newConfigInstance(null, lp, null) ;
	}
	/**
	 * 获取下载图片配置文件
	 * 
	 * @param id
	 *            传入 null默认不加载图片
	 * @return
	 */
	public static ImageLoaderConfig newConfigInstance(ImgDefault id){
		return newConfigInstance(id, null, null);
	}
	
	/**
	 * 获取下载图片配置文件
	 * 
	 * @param size
	 * @return
	 */
	public static ImageLoaderConfig newConfigInstance(ImageTargetSize size){
		// With only a target size, no placeholder drawable is set (id 0).
		return newConfigInstance(null, null, size) ;
	}
}
