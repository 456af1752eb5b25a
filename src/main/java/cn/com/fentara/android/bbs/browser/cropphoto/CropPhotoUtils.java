/*
 * Helpers for picking, cropping and loading photos on Android. They build target files and file
 * URIs for camera or crop output, and derive a sibling "_duplicate" URI before a crop. They also
 * turn file or content URIs into paths, streams and bitmaps, and check the size of image bytes.
 * getOutputMediaFileUri records its folder and name in the static dir and name fields, and
 * getPhotoFileDir and getPhotoFileName read them back, so those two reflect only the last call to
 * it. Caught I/O errors are printed and turned into null results.
 */
package cn.com.fentara.android.bbs.browser.cropphoto;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.com.fentara.android.bbs.common.config.LibEnv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CropPhotoUtils {
	public static final int PHOTO_REQUEST_GALLERY = 200; // 从相册取照片
	public static String CROP_RECT_KEY = "crop_rect_key";
	public static final String CROP_IMAGE_URI = "crop_image_uri";
	public static final String IMAGE_URI = "image_uri";
	public static final String CROP_PHOTO_DIR_PATH = "path";
	public static final String CROP_PHOTO_NAME = "name";
	public static final String CROP_IS_TAKE_PHOTO = "crop_is_take_photo";
	public static final String CROP_PHOTO_LIST_POSITION = "crop_image_position";
	public static final String CROP_DUPLICAITION_COUNT = "duplication";
	public static final String ACTION_CROP_IMAGE = "android.intent.action.CROP";
	/**
	 * Request codes for camera and crop results; together with PHOTO_REQUEST_GALLERY the three int
	 * codes are 100, 2 and 200, all distinct.
	 */
	public static final int PHTOTO_REQUEST_TAKEPHOTO = 100;
	public static final int PIC_REQUEST_CROP = 2;
	/**
	 * Shared state written only by getOutputMediaFileUri; the getters fall back to null and
	 * "photo.jpg" when it is unset, empty, or dir is no longer a directory.
	 */
	public static File dir;
	public static String name;

	/**
	 * Returns null unless folder is an existing directory. A folder whose path contains the LibEnv
	 * crop directory gets the current time in milliseconds as its name, so each call yields a new
	 * name; any other folder uses cropFileName. Either way getCropPhotoFileName adds ".jpg" when
	 * needed, e.g. time 12345 gives "12345.jpg".
	 */
	public static File getCropPhoto(File folder, String cropFileName) {
		File photo = null;
		if (folder != null && folder.isDirectory()) {
			if (folder.getPath().contains(LibEnv.cropFileDir.getPath())) {
				photo = new File(folder.getPath() + File.separator
						+ getCropPhotoFileName(System.currentTimeMillis() + ""));// 裁减的图片的文件名后缀统一为.jpg
			} else {
				photo = new File(folder.getPath() + File.separator
						+ getCropPhotoFileName(cropFileName));
			}
		}
		return photo;
	}

	/**
	 * Uses the name stored by the last getOutputMediaFileUri call, e.g. "avatar" gives
	 * "avatar.jpg"; null or empty gives "photo.jpg".
	 */
	public static String getPhotoFileName() {
		return (name != null && !"".equals(name) ? name + ".jpg" : "photo.jpg");
	}

	public static File getPhotoFileDir() {
		return (dir != null && dir.isDirectory() ? dir : null);
	}

	/**
	 * Adds ".jpg" unless the name already ends in .jpg or .png, checked case-insensitively: "pic"
	 * gives "pic.jpg", while "Pic.PNG" is kept as is. Null or empty gives "crop_photo.jpg".
	 */
	protected static String getCropPhotoFileName(String cropFileName) {
		String photoFileName = null;
		if (!TextUtils.isEmpty(cropFileName)) {
			String temp = cropFileName.toLowerCase();
			if (!temp.endsWith(".jpg") && !temp.endsWith(".png")) {
				cropFileName = cropFileName + ".jpg";
			}
			photoFileName = cropFileName;
		} else {
			photoFileName = "crop_photo.jpg";
		}
		return photoFileName;
	}

	/**
	 * Stores folder and fileName in dir and name before building the file, so the static getters
	 * see them even when the folder can't be created and null is returned. folder must not be
	 * null.
	 */
	public static Uri getOutputMediaFileUri(File folder, String fileName) {
		dir = folder;
		name = fileName;
		return getOutputMediaFile(folder, fileName) == null ? null : Uri
				.fromFile(getOutputMediaFile(folder, fileName));
	}

	/**
	 * Creates folder and any parents when absent, and returns null only if that fails; the file
	 * itself is not created. ".jpg" is always appended, so "a" becomes folder/a.jpg.
	 */
	public static File getOutputMediaFile(File folder, String fileName) {
		// Create the storage directory if it does not exist
		if (!folder.exists() && !folder.mkdirs()) {
			return null;
		}

		// Create a media file name
		return new File(folder.getPath() + File.separator + fileName + ".jpg");
	}

	/**
	 * Acts only when the EXIF orientation tag is rotate 90, 180 or 270: it writes that same tag
	 * value back as text and saves the attributes into the file. Any other value leaves the file
	 * untouched, and I/O errors are printed and swallowed.
	 */
	public static void rotateImage(String path) {
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90
					|| orientation == ExifInterface.ORIENTATION_ROTATE_180
					|| orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				String degree = String.valueOf(orientation);
				exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION,
						degree);
				exifInterface.saveAttributes();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The last dot of the file name gets "_duplicate" put before it, e.g. "/sd/a.jpg" gives
	 * "/sd/a_duplicate.jpg". No file is written here; only the source's EXIF is touched.
	 */
	private static Uri getDuplicateUri(Uri uri, String path) {
		// A dot counts only when it lies after the last separator, so a dot in a folder name is
		// ignored: "/sd.d/file" has no extension and is returned unchanged, while "a.jpg" gives
		// "a_duplicate.jpg".
		int dot = path.lastIndexOf('.');
		String duplicatePath = dot > path.lastIndexOf(File.separator) ? path.substring(0, dot)
				+ "_duplicate" + path.substring(dot) : path;
		// The source's orientation tag is rewritten before the duplicate URI is handed out.
		rotateImage(path);
		return Uri.fromFile(new File(duplicatePath));
	}

	/**
	 * Resolves the path with getUriString, then builds the duplicate URI from that path.
	 */
	private static Uri getDuplicateUri(Context context, Uri uri) {
		String path = getUriString(context, uri);
		return getDuplicateUri(uri, path);
	}

	/**
	 * 根据传入的uri或路径得到副本图片的uri
	 * 
	 * @param uri
	 * @param path
	 *            为null时由uri解析出路径
	 * @return
	 */
	public static Uri preCrop(Context context, Uri uri, String path) {
		return path == null ? getDuplicateUri(context, uri) : getDuplicateUri(
				uri, path);
	}

	private static final String COPY_SHAME = "copy_";

	public static InputStream getInputStream(Context context, Uri mUri)
			throws IOException {
		InputStream stream = null;
		try {
			// A "file" URI is opened straight from its path; anything else, such as a content URI,
			// goes through the ContentResolver. A missing file yields null instead of an
			// exception.
			if (mUri.getScheme().equals("file")) {
				stream = new FileInputStream(mUri.getPath());
			} else {
				stream = context.getContentResolver().openInputStream(mUri);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			stream = null;
		}
		return stream;
	}

	/**
	 * Decodes the whole stream at full size with no sampling. Returns null when the stream can't
	 * be opened or the data isn't a decodable image, and closes any stream it opened.
	 */
	public static Bitmap getBitmap(Context context, Uri uriPath) {
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = getInputStream(context, uriPath);
			if (is == null) {
				return bitmap;
			}
			bitmap = BitmapFactory.decodeStream(is);
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					is = null;
				}
			}
		}

		return bitmap;
	}

	/**
	 * 四个参数对应的含义 一: this, 当前Activity的context
	 * 
	 * 二: 系统uri路径 [{@link MediaStore.Images} 从联系人等数据库中检索出的uri，一般格式为 uri :
	 * content://media/external/images/media/631] 三:projection = null 四: null,
	 * null, null
	 * 
	 * @param uri
	 *            :/mnt/sdcard/AAA/8500.png path :file:///mnt/sdcard/AAA/8500.png
	 * @return
	 */
	public static String getUriString(Context context, Uri uri) {
		String imgPath = null;
		if (uri != null) {
			String path = uri.toString();
			if (path.startsWith("file")) {// 文件路径
				imgPath = path.substring(7, path.length());
			} else {
				// Content URIs are queried for the data column, and the path is read from the
				// first row.
				Cursor cursor = context.getContentResolver().query(uri,
						new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				try {
					// An empty result leaves imgPath null; the finally block closes the cursor on
					// every path.
					if (cursor.moveToFirst()) {
						imgPath = cursor.getString(cursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)); // 图片文件路径
					}
				} finally {
					cursor.close();
				}
			}
		}
		return imgPath;
	}

	/* 上传头像允许的最大图片大小 */
	private static final int MAX_AVATAR_SIZE = 2 * 1024 * 1024;

	/* 判断图片数据采集是否异常 */
	public static boolean datasException(byte[] datas) {
		// True for null, empty, or more than 2 MiB (2,097,152 bytes); exactly 2,097,152 bytes
		// passes.
		return (datas == null || datas.length <= 0 || datas.length > MAX_AVATAR_SIZE);
	}

	private static final int ONE_M = 1024 * 1024;
	private static final int ONE_K = 1024;
}
