/*
 * Shows one local image file in an ImageView as a 110 by 80 dp thumbnail, decoded as RGB_565, with
 * the small rectangular default image shown while loading and on failure.
 */
package cn.com.fentara.android.browser.module.bbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.ImageTargetSize;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.io.File;

/**
 * ClassName : ImageLoadAsync
 * <p/>
 * Description : 加载图片
 * 
 */
public class ImageLoadAsync extends MediaAsync<String, String, String> {
	private Context mContext;
	private ImageView mImageView;
	private int mWidth = 110;
	private int mHeight = 80;
	private ImageLoaderConfig config = null;

	public ImageLoadAsync(Context context, ImageView imageview) {
		super();
		mImageView = imageview;
		mContext = context;
		// These pixel values replace the field defaults and become the target size passed to the
		// loader.
		mWidth = DisplayUtils.convertDIP2PX(context, 110.0F);
		mHeight = DisplayUtils.convertDIP2PX(context, 80.0F);
		int defaultImgId = ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_SMALL.imgDefault();
		ImageTargetSize imageSize = new ImageTargetSize(mWidth, mHeight);
		config = new ImageLoaderConfig.Builder()
				.setBitmapConfig(Bitmap.Config.RGB_565)
				.setImageDefault(defaultImgId).setImageOnFail(defaultImgId)
				.setNoFade(false).setImageSize(imageSize).build();

	}

	@Override
	protected String doInBackground(String... images2) {
		// Expects at least one argument; the path passes through unchanged, so the actual load
		// starts in onPostExecute.
		String gifPath = images2[0].toString();
		return gifPath;
	};

	// 这里是处理完要对UI进行操作了
	@Override
	protected void onPostExecute(String gifPath) {
		ImageLoader.load(new File(gifPath), mImageView, config, null);
	}

}
