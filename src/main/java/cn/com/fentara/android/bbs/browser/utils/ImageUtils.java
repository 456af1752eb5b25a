/*
 * Saves bitmaps as JPEG files under a fixed folder on external storage, registers them in the
 * media store and asks the media scanner to pick them up. It also offers helpers to downsample,
 * rescale and size-limit bitmaps and to decode Base64 or hex strings. The download save path
 * fetches the bitmap through ImageLoader, writes it with the ContentResolver overload of
 * insertImage, then posts a toast to the UI thread through ShowToast, so its Context must be an
 * Activity. An offline variant instead decodes an already cached file from a caller-given
 * directory. The decode helpers read bounds first, then decode again with the chosen inSampleSize.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.BitmapLoadingListener;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.app.LogUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class ImageUtils {

	/**
	 * Holds the file path from the latest insertImageByBitmapLocal call whose save step succeeded;
	 * it starts empty.
	 */
	public static String murl = "";
	/**
	 * Target directory for both file-writing insert methods and the folder named in the success
	 * toast, computed once at class load from the external storage root and LibEnv.sdName.
	 */
	private static final String PATH = Environment.getExternalStorageDirectory()
			+ File.separator + LibEnv.sdName + File.separator + "dalbelia_image";
	/**
	 * Sentinel returned by the ContentResolver insertImage when the media store insert yields no
	 * Uri; the download path checks for it to show a plain saved message and skip the scanner
	 * broadcast.
	 */
	private static final String HAS_SAVED_FLAG = "[hassaved]";
	private static final String TAG = ImageUtils.class.getSimpleName();

	private static ImageLoaderConfig mConfig = ImageLoaderUtils
			.newConfigInstance();

	public static void insertImage(final Context mContext, final String url,
			final String title) {
		insertImage(mContext, url, title, mConfig);
	}
	
	/**
	 * A non-empty savePath means the image is read from a local cache directory instead of being
	 * downloaded; null or empty falls back to the loader path.
	 */
	public static void insertImage(final Context mContext,final String url,final String title,final String savePath) {
		if (savePath != null && !savePath.equals("")) {
			saveOfflineImage(mContext,url,title,savePath);
		} else {
			insertImage(mContext, url, title, mConfig);
		}
	}

	public static void insertImage(final Context mContext, final String url,
			final String title, ImageLoaderConfig config) {
		// The file name comes from the last path segment of the url, e.g. 'a/b/photo' gives
		// 'photo.jpg'.
		final String name = StringUtils.replaceNullPoint(catchFileNameFromUrl(url));
		// Without mounted external storage the user is told to insert a card and nothing is
		// fetched.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			ToastUtils.show(mContext, "保存失败！请插入存储卡", Toast.LENGTH_SHORT);
			return;
		}

		// The save runs inside the loader's success callback, so toasts are posted through
		// runOnUiThread, which is why mContext is cast to Activity; a failed load reaches onError,
		// which shows nothing.
		ImageLoader.getBitmap(mContext, url, new BitmapLoadingListener() {

			@Override
			public void onSuccess(Bitmap resource) {
				File file = new File(PATH);
				try {
					String src = insertImage(mContext.getContentResolver(),
							resource, title, name, title);
					// A null media store Uri is reported as already saved, and no scan broadcast
					// is sent for it.
					if(HAS_SAVED_FLAG.equals(src)){
						((Activity) mContext)
						.runOnUiThread(new ShowToast(mContext, "图片已保存!"));
						return;
					}
					updateSystemImageDataBase(mContext, src);
					((Activity) mContext)
							.runOnUiThread(new ShowToast(mContext, "图片已保存于"
									+ file.getAbsolutePath()));
				} catch (IOException e) {
					// An IOException is reported as a failure whether or not the PATH directory exists.
					if(file.exists()){
						((Activity) mContext)
						.runOnUiThread(new ShowToast(mContext, "保存失败!"));
					}else{
						((Activity) mContext)
							.runOnUiThread(new ShowToast(mContext, "保存失败!"));
					}
				} catch (Exception e) {
					((Activity) mContext)
							.runOnUiThread(new ShowToast(mContext, "保存失败!"));
				}
			}

			@Override
			public void onError() {

			}
		});
	}

	/**
	 * Returns the text after the last slash, with .jpg appended unless it already ends in .jpg or
	 * .png, so 'x/pic.gif' becomes 'pic.gif.jpg'. Null comes back for null or empty input and when
	 * the last slash is at index 0 or there is none.
	 */
	private static String catchFileNameFromUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			int index = url.lastIndexOf("/");
			if (index > 0) {
				String fileName = url.substring(index + 1);
				if (!fileName.endsWith(".jpg") && !fileName.endsWith(".png")) {
					fileName += ".jpg";
				}
				return fileName;
			}
		}
		return null;
	}

	/**
	 * Runnable that shows a centered short toast, used to move messages from the loader callback
	 * onto the UI thread.
	 */
	private static class ShowToast implements Runnable {
		private Context context;
		private String msg;

		public ShowToast(Context context, String msg) {
			this.context = context;
			this.msg = msg;
		}

		public void run() {
			ToastUtils.showCenter(context, msg, Toast.LENGTH_SHORT);
		}
	}
	/**
	 * 根据url读取已经被缓存到手机里的图片,并以url中的文件名保存
	 * 
	 * @param mContext
	 * @param baseUrl
	 * @param title
	 * @param makeFile 缓存目录
	 */
	private static void saveOfflineImage(final Context mContext, final String baseUrl, final String title,
			final String makeFile) {
		String imgName = catchFileNameFromUrl(baseUrl);
		String images = baseUrl;
		// The cache file path mirrors the url with its scheme removed and .cache appended, e.g.
		// url 'x/y.png' under makeFile '/c' maps to '/c/x/y.png.cache'.
		String file = images.replace("http://", "").replace("https://", "");
		String filePath = makeFile + "/" + file;
		if(!filePath.endsWith(".cache")){
			filePath += ".cache";
		}
		try {
			// decodeFile gives null for a missing or unreadable cache file, which is reported as a
			// failure.
			Bitmap bitmap = BitmapFactory.decodeFile(filePath);
			if (bitmap == null) {
				ToastUtils.show(mContext, imgName + "保存失败", Toast.LENGTH_SHORT);
				return;
			}
			// Toasts are shown directly on the calling thread here, and the insertImage result
			// goes straight to the scanner broadcast.
			String src = insertImage(mContext.getContentResolver(), bitmap, title, imgName, title);
			updateSystemImageDataBase(mContext, src);
			ToastUtils.show(mContext, imgName + "保存成功!", Toast.LENGTH_SHORT);
		} catch (IOException e) {
			e.printStackTrace();
			ToastUtils.show(mContext, imgName + "保存失败", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * 保存图片到指定的SD目录下的文件夹中
	 * 
	 * @param cr
	 * @param source
	 *            保存Bitmap到指定路径中
	 * @param title
	 *            保存标题
	 * @param name
	 *            保存文件名
	 * @param description
	 *            保存描述
	 * @return 媒体库中的图片Uri,插入失败时返回已保存标记
	 * @throws IOException
	 */
	public final static String insertImage(ContentResolver cr, Bitmap source,
			String title, String name, String description) throws IOException {

		// Names without .jpg or .png get .jpg appended, and an existing file of that name is
		// overwritten. The image is encoded as JPEG at quality 75 even for a .png name, and a null
		// source leaves an empty file that is still registered.
		File dir = new File(PATH);
		if(!name.endsWith(".jpg") && !name.endsWith(".png")){
			name += ".jpg";
		}
		File dirPlusFileName = new File(dir,name);
		// The directory is created only when missing; when it already exists, FileOutputStream
		// below creates the file itself.
		if (!dir.exists()) {
			dir.mkdirs();
			dirPlusFileName.createNewFile();
		}

		OutputStream outputStream;
		String src = "";

		outputStream = new FileOutputStream(dirPlusFileName);
		try {
			if (source != null) {
				source.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);// 保存Bitmap
			}
		} finally {
			// The stream is closed even if compress throws, and before the media store row is
			// written.
			outputStream.close();
		}

		// 保存图片后写入媒体库
		ContentValues values = new ContentValues();
		values.put(Images.Media.DATA, dirPlusFileName.getAbsolutePath());
		values.put(Images.Media.TITLE, title);
		values.put(Images.Media.DESCRIPTION, description);
		values.put(Images.Media.MIME_TYPE, "image/jpeg");
		// The row points at the file path; a null Uri from insert is returned as HAS_SAVED_FLAG
		// rather than thrown.
		Uri url = cr.insert(Images.Media.EXTERNAL_CONTENT_URI, values);
		if(url == null){
			return HAS_SAVED_FLAG;
		}
		src = url.toString();
		return src;
	}

	public final static String insertImageClearBefore(ContentResolver cr,
			Bitmap source, String title, String name, String description,
			boolean insert, String makeFile) throws IOException {
		// Like insertImage, but any previous file of that name is deleted first and the bitmap is
		// shrunk by imageZoom and stored at quality 100. Failures while preparing the directory
		// are only printed, the media store row is added only when insert is true, and the
		// absolute file path is returned rather than a content Uri.
		File dir = new File(PATH);
		if(!name.endsWith(".jpg") && !name.endsWith(".png")){
			name += ".jpg";
		}
		File dirPlusFileName = new File(dir,name);

		try {
			if (!dir.exists()) {
				dir.mkdirs();
				dirPlusFileName.createNewFile();
			}else{
				dirPlusFileName.delete();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		OutputStream outputStream;
		outputStream = new FileOutputStream(dirPlusFileName);
		LogUtils.e("cww","saveFile====" +  dirPlusFileName);

		try {
			if (source != null) {
				// imageZoom returns a scaled copy when the size limit is exceeded, otherwise the
				// same instance.
				source = imageZoom(source);
				source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);// 保存Bitmap
			}
		} finally {
			outputStream.close();
		}
		if (insert) {
			ContentValues values = new ContentValues();
			values.put(Images.Media.DATA, dirPlusFileName.getAbsolutePath());
			values.put(Images.Media.TITLE, title);
			values.put(Images.Media.DESCRIPTION, description);
			values.put(Images.Media.MIME_TYPE, "image/jpeg");
			Uri url = cr.insert(Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		return dirPlusFileName.getAbsolutePath();
	}

	public static String insertImageByBitmapLocal(Context mContext,
			String baseUrl, Bitmap bitmap, String title,
			ImageLoaderConfig config, boolean insert) {
		// Returns an empty string when bitmap is null or external storage is not mounted;
		// otherwise the saved file path, which is also kept in murl and sent to the scanner
		// broadcast.
		String src = "";
		String path = null;
		String sdcardPath = null;
		if (Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED)) {
			sdcardPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		} else {
			sdcardPath = "/mnt/sdcard";
		}
		path = sdcardPath + "/share/savePic";
		String tmpImageUrl = path + title + ".jpg";
		Log.e("cww", "tmpImageUrl====" + tmpImageUrl);
		if (bitmap == null) {
			return src;
		}
		if (!TextUtils.isEmpty(baseUrl)) {
			if (!baseUrl.endsWith(".jpg") && !baseUrl.endsWith(".png")) {
				baseUrl = baseUrl + ".jpg";
			}
			if (!tmpImageUrl.endsWith(".jpg") && !tmpImageUrl.endsWith(".png")) {
				tmpImageUrl.concat(".jpg");
			}
		}

		// The file name under PATH is baseUrl itself after the suffix step, passed through
		// StringUtils.replaceNullPoint.
		final String name = StringUtils.replaceNullPoint(baseUrl);
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File file = new File(PATH);
			try {
				src = insertImageClearBefore(mContext.getContentResolver(),
						bitmap, title, name, title, insert, path);
				murl = src;
				updateSystemImageDataBase(mContext, src);
			} catch (IOException e) {
				((Activity) mContext)
						.runOnUiThread(new ShowToast(mContext, "保存失败!"));
			} catch (Exception e) {
				((Activity) mContext)
						.runOnUiThread(new ShowToast(mContext, "保存失败!"));
			}
		}
		return src;
	}

	private static void updateSystemImageDataBase(Context mContext,
			final String src) {
		// src is parsed as a Uri for the scan broadcast; callers pass a content Uri or a plain
		// file path.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.parse(src);
		intent.setData(uri);
		mContext.sendBroadcast(intent);
	}

	/**
	 * 按指定宽高对Bitmap重新采样
	 * 
	 * @param bitmap
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static Bitmap decodeBitmapFromResource(Bitmap bitmap, int reqWidth,
			int reqHeight) {
		// The bitmap is first encoded losslessly to PNG bytes so BitmapFactory can decode it again
		// with a sample size; an 800x600 image with 200x150 requested gets sample 2 and comes back
		// as 400x300.
		Options options = new Options();
		options.inJustDecodeBounds = true;
		byte[] bytes = bitmap2Bytes(bitmap, 32);
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		// 计算缩放比列
		options.inSampleSize = caculateSampleSize(options, reqWidth, reqHeight);
		// 生成缩放后的bitmap
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
	}

	private static int calculateInSampleSize(Options options, int reqWidth,
			int reqHeight) {
		int width = options.outWidth;
		int height = options.outHeight;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqHeight) {
			int halfWidth = width / 2;
			int halfHeight = height / 2;
			while ((halfWidth / inSampleSize) >= reqHeight
					&& (halfHeight / inSampleSize) >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * 通过传入图片路径和分辨率进行压缩
	 * 
	 * @param imgPath
	 * @param pixelW
	 * @param pixelH
	 * @return
	 */
	private static Bitmap sizeCompres(String imgPath, int pixelW, int pixelH) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;// 只解析图片边沿，获取宽高
		BitmapFactory.decodeFile(imgPath, options);
		int h = options.outHeight;
		int w = options.outWidth;
		// A zero target disables downsampling; otherwise the smaller of the two rounded ratios
		// wins, e.g. 4000x3000 into 1000x1000 gives rh 3, rw 4 and sample 3. When the image
		// already fits, inSampleSize keeps its default.
		if (pixelW == 0 || pixelH == 0) {
			options.inSampleSize = 1;
		} else if (h > pixelH || w > pixelW) {
			int rh = Math.round((float) h / pixelH);
			int rw = Math.round((float) w / pixelW);
			options.inSampleSize = rh < rw ? rh : rw;
		}
		return BitmapFactory.decodeFile(imgPath, options);
	}

	public static Bitmap bitmapFactory(String srcPath, Bitmap bitmap) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		options.inJustDecodeBounds = false;
		// The width target is a third of LibEnv.screenWidth and the height target a third of the
		// given bitmap's height; bitmap is used only for that height.
		options.inSampleSize = caculateSampleSize(options, LibEnv.screenWidth / 3, bitmap.getHeight() / 3);
		return BitmapFactory.decodeFile(srcPath, options);
	}

	/**
	 * 计算缩放比列
	 * 
	 * @param options
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	private static int caculateSampleSize(Options options, int reqWidth,
			int reqHeight) {
		int sample = 1;
		int outWidth = options.outWidth;
		int outHeight = options.outHeight;
		// sample doubles while either half dimension divided by sample still exceeds its target,
		// so it is a power of two and stays 1 when both sides fit. For outWidth 1000 and reqWidth
		// 100, halfWidth 500 gives 500, 250 and 125 above 100 and stops at 62, so sample is 8.
		if (outWidth > reqWidth || outHeight > reqHeight) {
			int halfWidth = outWidth / 2;
			int halfHeight = outHeight / 2;
			while ((halfWidth / sample) > reqWidth
					|| (halfHeight / sample) > reqHeight) {
				sample *= 2;
			}
		}

		return sample;
	}

	/**
	 * 把bitmap转换为Byte[]
	 * 
	 * @param bitmap
	 * @param totalBytes
	 * @return
	 */
	public static byte[] bitmap2Bytes(Bitmap bitmap, int totalBytes) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value has no effect and the bytes can be much larger
		// than a JPEG of the same bitmap.
		bitmap.compress(CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * 图片按比例大小压缩方法
	 * 
	 * @param image
	 *            （根据Bitmap图片压缩）
	 * @return
	 */
	private static Bitmap imageZoom(Bitmap image) {
		// 图片允许最大空间 单位：KB
		double maxSize = 512.00;
		// 将bitmap放至数组中，意在获bitmap的大小（与实际读取的原文件要大）
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The size test uses the quality-100 JPEG length in whole kilobytes. Above 512, each side
		// is divided by the square root of the ratio so the pixel count, and roughly the encoded
		// size, fall by that ratio: 2048 KB gives ratio 4, and a 2000x1600 bitmap becomes
		// 1000x800.
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] b = baos.toByteArray();
		// 将字节换成KB
		double mid = b.length / 1024;
		// 判断bitmap占用空间是否大于允许最大空间 如果大于则压缩 小于则不压缩
		if (mid > maxSize) {
			// 获取bitmap大小 是允许最大大小的多少倍
			double i = mid / maxSize;
			// 开始压缩 此处用到平方根 将宽带和高度压缩掉对应的平方根倍
			// （1.保持刻度和高度和原bitmap比率一致，压缩后也达到了最大大小占用空间的大小）
			image = zoomImage(image, image.getWidth() / Math.sqrt(i),
					image.getHeight() / Math.sqrt(i));
		}
		return image;
	}

	/**
	 * 缩放图片到指定宽高
	 * 
	 * @param bgimage
	 *            源图片资源
	 * @param newWidth
	 *            缩放后宽度
	 * @param newHeight
	 *            缩放后高度
	 * @return
	 */
	public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
			double newHeight) {
		// 获取这个图片的宽和高
		float width = bgimage.getWidth();
		// Scale factors are target over current size, so newWidth 500 on a 1000-wide image gives
		// 0.5; createBitmap applies the matrix with filtering and leaves bgimage untouched.
		float height = bgimage.getHeight();
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 计算宽高缩放率
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
				(int) height, matrix, true);
		return bitmap;
	}

	/**
	 * 通过切换image的质量（图片通过不同质量加入流中字节不同）来压缩
	 * 
	 * @param bmp
	 *            Bitmap
	 * @param maxSize
	 *            限定大小
	 * @param isRecycle
	 *            是否回收bitmap
	 * 
	 * @return 返回压缩后的数组
	 * 
	 */
	public static byte[] compressByQuality(Bitmap bmp, long maxSize,
			boolean isRecycle) {
		// Returns encoded JPEG bytes, starting at quality 100 and only searching lower qualities
		// when that result exceeds maxSize bytes.
		int options = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);

		long length = baos.size();

		if (length > maxSize) {// 不超过限定大小时直接使用原质量结果
			baos.reset();// 清空baos
			// 第一次解析
			bmp.compress(Bitmap.CompressFormat.JPEG, 0, baos);// 质量为0时, 解析出最小的值
			length = baos.size();

			// 最小的尺寸都不小于maxSize时, 直接使用最小的尺寸
			if (length < maxSize) {
				// 尝试二分查找用指定质量做压缩
				int start = 0;
				int end = 100;
				int mid = 0;
				// Binary search over quality: a too-large probe moves end below mid, a small
				// enough one moves start above it, and an exact hit stops with baos holding that
				// probe. For maxSize 50000, if quality 50 gives 60000 bytes, end becomes 49 and
				// the next probe is 24.
				while (start < end) {
					mid = (start + end) / 2;
					baos.reset();
					bmp.compress(Bitmap.CompressFormat.JPEG, mid, baos);
					length = baos.size();

					if (length == maxSize) {
						break;
					} else if (length > maxSize) {
						end = mid - 1;
					} else {
						start = mid + 1;
					}
				}

				// When the last probe was too large, the image is re-encoded at end so baos
				// holds a result below the probe.
				if (end == mid - 1) {// 代表没找到, 应该是居左的情况, 使用end质量压缩
					baos.reset();
					bmp.compress(Bitmap.CompressFormat.JPEG, Math.max(end, 0), baos);
				}
			}
		}

		// With isRecycle true the bitmap is recycled after encoding, so the caller must not draw
		// or reuse it afterwards.
		if (isRecycle && !bmp.isRecycled()) {// 释放bitmap
			bmp.recycle();
		}
		return baos.toByteArray();
	}

	/**
	 * 删除本地图片
	 */
	public static void deletePicture(String path, Context context) {
		// Removes media store rows whose DATA column equals path exactly; the scanner broadcast
		// below is sent even when path is empty.
		if (!TextUtils.isEmpty(path)) {
			Uri uri = Images.Media.EXTERNAL_CONTENT_URI;
			ContentResolver mContentResolver = context.getContentResolver();
			mContentResolver.delete(uri, Images.Media.DATA + "=?",
					new String[] { path });
		}
		updateSystemImageDataBase(context, path);
	}

	private static final Bitmap StoreThumbnail(ContentResolver cr,
			Bitmap source, long id, float width, float height, int kind) {
		// Scales source to the given width and height, inserts a thumbnail row linked to the image
		// id, then writes the JPEG into the stream the resolver opens for that row; stream
		// failures return null, otherwise the scaled bitmap is returned.
		Matrix matrix = new Matrix();
		matrix.setScale(width / source.getWidth(), height / source.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
		ContentValues values = new ContentValues(4);
		values.put(Images.Thumbnails.KIND, kind);
		values.put(Images.Thumbnails.IMAGE_ID, (int) id);
		values.put(Images.Thumbnails.HEIGHT, bitmap.getHeight());
		values.put(Images.Thumbnails.WIDTH, bitmap.getWidth());
		Uri url = cr.insert(Images.Thumbnails.EXTERNAL_CONTENT_URI, values);
		try {
			OutputStream thumbOut = cr.openOutputStream(url);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, thumbOut);
			thumbOut.close();
			return bitmap;
		} catch (FileNotFoundException ex) {
			return null;
		} catch (IOException ex) {
			return null;
		}
	}

	private String getCacheKey(String url) {
		// A non-blank url maps to a name-based UUID built from its default-charset bytes, so the
		// same url always yields the same key; null or blank input gives null.
		if (url != null && url.trim().length() > 0) {
			return UUID.nameUUIDFromBytes(url.getBytes()).toString();
		}
		return null;
	}	
	
	/**
	 * 将字符串转成Bitmap类型
	 */
	public static Bitmap stringtoBitmap(String string) {
		// 将字符串转换成Bitmap类型
		Bitmap bitmap = null;
		// Malformed Base64 is caught and printed, and undecodable image bytes make decodeByteArray
		// return null, so callers get null in both cases.
		try {
			byte[] bitmapArray;
			bitmapArray = Base64.decode(string, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
					bitmapArray.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bitmap;
	}

	public static Bitmap getQrCodeByString(String codes) {
		// Null or empty input returns null without decoding.
		if(!TextUtils.isEmpty(codes)){
			return stringtoBitmap(codes);
		}
		return null;
	}

	/**
	 * 16进制表示的字符串转换为字节数组
	 * @param hexString  16进制表示的字符串
	 * @return byte[] 字节数组
	 */
	public static byte[] hex2byte(String hexString) {
		// Each pair of characters becomes one byte, high nibble first, after lowercasing, so '1A'
		// gives 26. The input needs an even length because bytes[i + 1] is read for each pair;
		// characters outside 0-9 and a-f are not rejected but mapped by subtracting '0'.
		byte[] bytes = hexString.toLowerCase().getBytes();
		byte[] b = new byte[bytes.length / 2];
		for (int i = 0; i < bytes.length; i += 2) {
			int high = (int) bytes[i];
			int low = (int) bytes[i + 1];
			if (high >= 'a' && high <= 'f')
				high = high - 'a' + 10;
			else
				high -= '0';
			byte byteHigh = (byte) high;
			if (low >= 'a' && low <= 'f')
				low = low - 'a' + 10;
			else
				low -= '0';
			byte byteLow = (byte) low;
			byte byteTemp = (byte) (byteHigh << 4 | byteLow);
			b[i / 2] = byteTemp;
		}
		return b;
	}
}
