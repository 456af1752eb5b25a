/*
 * Static helpers that put images into Android views through Glide. Sources can be remote URL
 * strings, Uris, Files, drawable resource ids or Drawables, optionally reshaped by circle,
 * rounded-corner or center-crop transforms, resized with override, or limited to GIF decoding.
 * Each call builds one Glide request bound to the target view or a given Context and hands it to
 * Glide, which finishes it asynchronously; the class keeps no state of its own beyond a log tag.
 * Most loaders wrap the request in a try block, and if building or starting it throws on the
 * calling thread they set a fallback resource on the view directly, inside a second try whose
 * failure is only logged. Many network loaders first confirm that the view's Context is an
 * Activity that is not destroyed, and load the string returned by HttpManager.checkHttps rather
 * than the raw URL. loadOriginImage alone receives a downloaded File and decodes it itself, using
 * parseInJustDecodeBounds to pick a sample size.
 */
package cn.com.fentara.android.common.gilde;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Holds only static methods and one constant, so calls share nothing here except the views passed
 * in and Glide's own caches.
 */
@SuppressWarnings("unused")
public class GlideUtils {

	/**
	 * Log tag for every Log.e below; each message carries a method name, and some methods reuse
	 * another's name in it (loadOriginImage logs as loadImage), so searching logs by method name
	 * may miss entries.
	 */
	private static final String TAG = "GlideUtils";

	/**
	 * Returns without touching the view when uri is null, so the view keeps whatever it showed.
	 * Otherwise MultiTransformation runs CenterCrop first and GlideRoundTransform(20) second, so
	 * the corners are cut on the already cropped bitmap; these two are the only transforms in the
	 * request.
	 */
	public static void showBlurTransformation(Context mContext, ImageView imageView, Uri uri) {
		if (uri == null) {
			return;
		}
		try {
			Glide.with(mContext).load(uri)
					//设置圆角
					.apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new GlideRoundTransform(20))))
					.into(imageView);
		} catch (Exception | NoSuchMethodError e) {
			// NoSuchMethodError is caught along with Exception, so a Glide API mismatch at run
			// time is printed instead of crashing the caller.
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same default image for fallback, shown when the model is null, and for error; no
	 * placeholder is set. Each call returns a new instance, so a caller may change it without
	 * affecting other callers.
	 */
	public static RequestOptions getRequestOptions(){
		return new RequestOptions().fallback(R.drawable.bbs_image_default)
				.error(R.drawable.bbs_image_default);
	}


	/**
	 * Loads an avatar Uri with GlideRoundTransform, HIGH priority and the default portrait as
	 * placeholder.
	 */
	public static void showRemotePortrait(Context mContext, ImageView imageView, Uri uri) {
		RequestOptions options = new RequestOptions();
		options.transform(new GlideRoundTransform());
		options.priority(Priority.HIGH);
		options.placeholder(R.drawable.user_head_default_80x80);
		try {
			// A null uri still goes through Glide: the default portrait resource itself is loaded
			// with the same options.
			if (uri == null) {
				Glide.with(mContext).load(R.drawable.user_head_default_80x80).apply(options).into(imageView);
			} else {
				Glide.with(mContext).load(uri).apply(options).into(imageView);
			}
		} catch (Exception e) {
			// Reached only when building or starting the request throws; a null imageView is
			// skipped, and a failing setImageResource is swallowed without any log.
			if (imageView != null) {
				try {
					imageView.setImageResource(R.drawable.user_head_default_80x80);
				} catch (Exception e2) {
				}
			}
		}

	}

	/**
	 * 加载本地图片资源
	 *
	 * @param id
	 */
	public static void loadRes(int id, ImageView imageview) {

		// Glide is bound to the view, so the request follows the lifecycle of the view's host. If
		// building the request throws, the same resource id is set directly, without Glide.
		try {
			Glide.with(imageview).load(id).into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadRes " + e.toString());
			try {
				imageview.setImageResource(id);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadRes 2 " + e2.toString());
			}
		}
	}


	/**
	 * 加载本地gif图片
	 *
	 * @param id
	 * @param imageview
	 */
	public static void loadGifRes(int id, ImageView imageview) {

		try {
			// asGif restricts decoding to GIF data; a resource that is not a GIF fails later
			// inside Glide, and that asynchronous failure never reaches this catch.
			Glide.with(imageview).asGif().load(id).into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadRes " + e.toString());
			try {
				imageview.setImageResource(id);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadRes 2 " + e2.toString());
			}
		}
	}

	/**
	 * 加载本地gif图片 制定大小
	 *
	 * @param id
	 * @param imageview
	 */
	public static void loadGifRes(int id, ImageView imageview, int width, int height) {

		try {

			// override decodes at width by height pixels instead of the view's measured size; the
			// catch path ignores these sizes and sets the raw resource.
			Glide.with(imageview)
					.asGif()
					.apply(new RequestOptions()
							.override(width, height))
					.load(id).into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadRes " + e.toString());
			try {
				imageview.setImageResource(id);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadRes 2 " + e2.toString());
			}
		}
	}

	/**
	 * 加载本地图片资源
	 *
	 * @param id
	 */
	public static void loadRes(int id, ImageView imageview, int width, int height) {

		try {
			// Same as the two-argument loadRes, but the image is decoded at the given pixel size;
			// the fallback again sets the unscaled resource.
			Glide.with(imageview).load(id)
					.apply(new RequestOptions()
							.override(width, height))
					.into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadRes " + e.toString());
			try {
				imageview.setImageResource(id);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadRes 2 " + e2.toString());
			}
		}
	}

	/**
	 * 加载图片带圆角
	 *
	 * @param uri
	 * @param imageview
	 */

	public static void loadUriNoCahceRoundConner(Uri uri, ImageView imageview, int defaultRes, int radis) {
		// Builds the same request as loadUriRoundConner: GlideRoundTransform(radis) on the image
		// and defaultRes as placeholder and error. No cache option is set, so Glide's default
		// caching applies.
		try {
			Glide.with(imageview)
					.load(uri).apply(new RequestOptions()
							.transform(new GlideRoundTransform(radis))
							.placeholder(defaultRes))
					.error(defaultRes)
					.into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadUriNoCahceRoundConner " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadUriNoCahceRoundConner 2 " + e2.toString());
			}
		}
	}


	/**
	 * 加载本地缓存图片
	 *
	 * @param uri
	 * @param imgeview
	 * @param defaultRes
	 */
	public static void loadUri(Uri uri, ImageView imgeview, int defaultRes) {
		// defaultRes shows while loading and replaces the image if the load fails. error is called
		// on the RequestBuilder after apply, which sets the same option as putting it inside the
		// RequestOptions.
		try {
			Glide.with(imgeview)
					.load(uri)
					.apply(new RequestOptions().placeholder(defaultRes)).error(defaultRes).into(imgeview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadUri " + e.toString());
			try {
				imgeview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadUri 2 " + e2.toString());
			}
		}
	}

	/**
	 * 加载本地缓存图片
	 *
	 * @param uri
	 * @param imgeview
	 * @param defaultRes
	 */
	public static void loadFile(File uri, ImageView imgeview, int defaultRes) {
		// Same as loadUri, but the model is a File that Glide decodes from disk.
		try {
			Glide.with(imgeview)
					.load(uri)
					.apply(new RequestOptions().placeholder(defaultRes)).error(defaultRes).into(imgeview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadFile " + e.toString());
			try {
				imgeview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadFile 2 " + e2.toString());
			}
		}
	}

	/**
	 * 加载本地缓存图片
	 *
	 * @param uri
	 * @param imgeview
	 * @param defaultRes
	 */
	public static void loadFile(File uri, ImageView imgeview, int defaultRes, RequestListener<Drawable> listenerAdapter) {
		// listenerAdapter receives this request's success and failure callbacks before the view
		// does; if a callback returns true, Glide does not set the result or the error drawable on
		// the view.
		try {
			Glide.with(imgeview)
					.load(uri)
					.apply(new RequestOptions().placeholder(defaultRes)).error(defaultRes)
					.listener(listenerAdapter)
					.into(imgeview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadFile " + e.toString());
			try {
				imgeview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadFile 2 " + e2.toString());
			}
		}
	}

	/**
	 * 加载本地缓存图片
	 *
	 * @param uri
	 * @param imgeview
	 */
	public static void loadFile(File uri, ImageView imgeview) {
		// No placeholder or error is set on the request; bbs_image_default is used only when
		// building the request throws.
		try {
			Glide.with(imgeview)
					.load(uri)
					.into(imgeview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadFile " + e.toString());
			try {
				imgeview.setImageResource(R.drawable.bbs_image_default);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadFile 2 " + e2.toString());
			}
		}
	}

	/**
	 * @param url
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadImage(String url, final ImageView imageview, int defaultRes) {
		// Nothing is loaded unless the view's Context is itself an Activity that is not destroyed.
		// For any other Context, such as the application Context or a ContextWrapper around an
		// Activity, the call does nothing and leaves the view unchanged.
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					// Glide loads the string returned by HttpManager.checkHttps(url, true), not
					// url itself.
					String realUrl = HttpManager.checkHttps(url, true);
					Glide.with(imageview).load(realUrl)
							.apply(new RequestOptions().placeholder(defaultRes)).error(defaultRes).into(imageview);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImage " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImage 2 " + e2.toString());
			}
		}
	}

	/**
	 * @param url
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadImage(String url, final ImageView imageview, int defaultRes, int width, int height) {
		try {
			// Unlike the three-argument overload, there is no Activity check here, so the load
			// runs for any view Context.
			String realUrl = HttpManager.checkHttps(url, true);
			Glide.with(imageview).load(realUrl).apply(new RequestOptions()
					.override(width, height)
					.placeholder(defaultRes)).error(defaultRes).into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImage " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImage 2 " + e2.toString());
			}
		}
	}

	/**
	 * @param url
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadImage(String url, final ImageView imageview, int defaultRes, int width, int height, RequestListener<Drawable> listenerAdapter) {
		try {
			// Combines the sized load above with listenerAdapter, which sees the outcome before
			// the view is updated.
			String realUrl = HttpManager.checkHttps(url, true);
			Glide.with(imageview).load(realUrl).apply(new RequestOptions()
					.override(width, height)
					.placeholder(defaultRes)).error(defaultRes)
					.listener(listenerAdapter)
					.into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImage " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImage 2 " + e2.toString());
			}
		}
	}

	/**
	 * @param url
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadImage(String url, final ImageView imageview, int defaultRes, RequestListener<Drawable> listenerAdapter) {
		try {
			// This overload loads url as given, without HttpManager.checkHttps and without an
			// Activity check.
			Glide.with(imageview).load(url).
					apply(new RequestOptions()
							.placeholder(defaultRes)).error(defaultRes)
					.listener(listenerAdapter).into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImage " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImage 2 " + e2.toString());
			}
		}
	}

	/**
	 * 设置宽高范围
	 *
	 * @param filePath
	 * @return
	 */
	private static BitmapFactory.Options parseInJustDecodeBounds(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inJustDecodeBounds makes decodeFile read only the header, filling outWidth, outHeight
		// and outMimeType without allocating pixels. The bitmap decodeFile returns is ignored.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int w = options.outWidth;
		int h = options.outHeight;
		// A zero width or height means the header could not be read, for example a missing or
		// undecodable file; null tells the caller to skip display.
		if (w == 0 || h == 0) return null;
		float stand = 1.0f;
		// rate is width over height and stand is 1.0, so the first branch takes square and tall
		// images and the second takes wide ones.
		float rate = (float) w / h;
		if (rate / stand <= 1) { //长图
			// Tall or square images are kept at full resolution up to 2048 wide and 10240 tall.
			if (w <= 2048 && h <= 10240) {
				options.inSampleSize = 1;//等比缩放
			} else {
				// Otherwise inSampleSize is the larger overshoot ratio rounded up. Example:
				// 3000x12000 gives ws = 3000/2048 ≈ 1.46 and hs = 12000/10240 ≈ 1.17, so ws wins
				// and inSampleSize = ceil(1.46) = 2.
				float ws = (float) w / 2048;
				float hs = (float) h / 10240;
				if (ws > hs) {
					options.inSampleSize = (int) Math.ceil(ws);
				} else {
					options.inSampleSize = (int) Math.ceil(hs);
				}
			}
		} else { //宽图
			// Wide images swap the limits, allowing up to 10240 wide and 2048 tall.
			if (w <= 10240 && h <= 2048) {
				options.inSampleSize = 1;//等比缩放
			} else {
				// Example: 12000x3000 gives ws = 12000/10240 ≈ 1.17 and hs = 3000/2048 ≈ 1.46, so
				// hs wins and inSampleSize = 2.
				float ws = (float) w / 10240;
				float hs = (float) h / 2048;
				if (ws > hs) {
					options.inSampleSize = (int) Math.ceil(ws);
				} else {
					options.inSampleSize = (int) Math.ceil(hs);
				}
			}
		}

		// The returned options still have inJustDecodeBounds set to true; the caller must clear it
		// before a real decode.
		return options;
	}

	/**
	 * @param url
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadOriginImage(final String url, final ImageView imageview, int defaultRes, RequestListener<File> listenerAdapter) {
		try {
			// The URL is stored as the view's tag so the asynchronous callback can tell whether a
			// later call has since given the view another URL.
			imageview.setTag(url);
			// asFile yields the downloaded source file instead of a decoded image, and
			// SIZE_ORIGINAL keeps it unscaled. The URL is used as given, without
			// HttpManager.checkHttps.
			Glide.with(imageview).asFile().load(url)
					.apply(new RequestOptions()
							.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
							.placeholder(defaultRes)).error(defaultRes)
					.listener(listenerAdapter)
					.into(new CustomTarget<File>() {
						// A CustomTarget is not bound to the view, so the result is applied by
						// hand here, and this target does not draw the placeholder or error
						// drawables.
						@Override
						public void onResourceReady(File file, Transition<? super File> transition) {
							// Stale results are dropped: if the tag is no longer this url, or is
							// not a String at all, the file is ignored.
							if (imageview.getTag() instanceof String) {
								String curUrl = (String) imageview.getTag();
								if (!TextUtils.equals(url, curUrl)) {
									return;
								}
							} else {
								return;
							}
							try {
								// Bounds are read first to choose a sample size; a null result
								// means the file could not be measured, and the view is left as it
								// is.
								BitmapFactory.Options options = parseInJustDecodeBounds(file.getAbsolutePath());
								if (options == null) return;
								// GIFs are loaded again through Glide by URL so they animate,
								// since BitmapFactory would produce only a still frame.
								if (!TextUtils.isEmpty(options.outMimeType) && options.outMimeType.contains("gif")) {
									Glide.with(imageview).load(url).into(imageview);
								} else {
									// Clearing inJustDecodeBounds turns the same options into a
									// full decode at the chosen inSampleSize; for example, 2
									// halves each dimension.
									options.inJustDecodeBounds = false;
									Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
									imageview.setImageBitmap(bitmap);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// Nothing is done on clear, so the last bitmap set by onResourceReady
						// stays on the view.
						@Override
						public void onLoadCleared(Drawable placeholder) {

						}
					});
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImage " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImage 2 " + e2.toString());
			}
		}
	}

	/**
	 * @param url
	 * @param imageview
	 */
	public static void loadImage(String url, final ImageView imageview, RequestListener<Drawable> listenerAdapter) {
		try {
			// No placeholder or error is set on the request; bbs_image_default appears only if
			// building the request throws.
			String realUrl = HttpManager.checkHttps(url, true);
			Glide.with(imageview).load(realUrl)
					.listener(listenerAdapter).into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImage " + e.toString());
			try {
				imageview.setImageResource(R.drawable.bbs_image_default);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImage 2 " + e2.toString());
			}
		}
	}

	/**
	 * @param url
	 * @param imageview
	 */
	public static void loadImage(String url, final ImageView imageview) {
		try {
			String realUrl = HttpManager.checkHttps(url, true);
			Glide.with(imageview).load(realUrl).into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImage " + e.toString());
			try {
				imageview.setImageResource(R.drawable.bbs_image_default);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImage 2 " + e2.toString());
			}
		}
	}

	/**
	 * 加载图片 指定宽高
	 *
	 * @param url
	 * @param imageview
	 */
	public static void loadImage(String url, final ImageView imageview, int width, int height) {
		try {
			String realUrl = HttpManager.checkHttps(url, true);
			// override is called directly on the RequestBuilder, which fixes the decode size in
			// pixels.
			Glide.with(imageview).load(realUrl)
					.override(width, height).into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImage " + e.toString());
			try {
				imageview.setImageResource(R.drawable.bbs_image_default);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImage 2 " + e2.toString());
			}
		}
	}

	/**
	 * 加载图片圆形，占位图沿用当前显示的图片
	 *
	 * @param url
	 * @param imageview
	 * @param errorRes
	 */
	public static void loadImageCircleKeepDrawable(String url, final ImageView imageview, int errorRes) {
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					String realUrl = HttpManager.checkHttps(url, true);
					// circleCropTransform returns options that crop the loaded image to a circle.
					RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
					// The drawable currently shown becomes placeholder, error and fallback, so the
					// view keeps its present picture while loading, on failure and for a null
					// model, instead of switching to a default.
					Drawable mDrawable = imageview.getDrawable();
					if (mDrawable != null) {
						mRequestOptions = mRequestOptions.placeholder(mDrawable)
								.error(mDrawable)
								.fallback(mDrawable);
					} else {
						// With no current drawable, errorRes fills all three roles.
						mRequestOptions = mRequestOptions.placeholder(errorRes)
								.error(errorRes)
								.fallback(errorRes);
					}
					Glide.with(imageview)
							.load(realUrl)
							.apply(mRequestOptions)
							.into(imageview);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageCircleCrop " + e);
			try {
				imageview.setImageResource(errorRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageCircleCrop 2 " + e2);
			}
		}
	}

	/**
	 * 加载图片圆形
	 *
	 * @param url
	 * @param imageview
	 * @param errorRes
	 */
	public static void loadImageCircleCrop(String url, final ImageView imageview, int errorRes) {
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					String realUrl = HttpManager.checkHttps(url, true);
					// CircleCrop is applied to the loaded image only; errorRes is shown if the
					// load fails.
					Glide.with(imageview)
							.load(realUrl)
							.apply(new RequestOptions().
									placeholder(errorRes)
									.transform(new CircleCrop())
									.placeholder(0)
									.error(errorRes)).into(imageview);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageCircleCrop " + e.toString());
			try {
				imageview.setImageResource(errorRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageCircleCrop 2 " + e2.toString());
			}
		}
	}

	/**
	 * Like loadImageCircleCrop, but the url is loaded as given, without HttpManager.checkHttps,
	 * and an empty or null url sets errorRes directly instead of starting a request. Neither
	 * failure path logs anything.
	 */
	public static void loadImageCircle(String url, final ImageView imageview, int errorRes) {
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					if (TextUtils.isEmpty(url)) {
						imageview.setImageResource(errorRes);
					} else {
						Glide.with(imageview).load(url)
								.apply(new RequestOptions().
										placeholder(errorRes)
										.transform(new CircleCrop())
										.placeholder(0)
										.error(errorRes)).into(imageview);
					}
				}
			}
		} catch (Exception e) {
			try {
				imageview.setImageResource(errorRes);
			} catch (Exception e2) {

			}
		}
	}

	/**
	 * 加载图片圆形不进行缓存
	 *
	 * @param url
	 * @param imageview
	 * @param errorRes
	 */
	public static void loadImageNoCacheCircleCrop(String url, final ImageView imageview, int errorRes) {
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					String realUrl = HttpManager.checkHttps(url, true);
					// Disk caching is off and the memory cache is skipped, so each call fetches
					// the image from its source again and keeps no copy for reuse; a changed image
					// at the same URL is therefore picked up.
					Glide.with(imageview)
							.load(realUrl)
							.apply(new RequestOptions()
									.diskCacheStrategy(DiskCacheStrategy.NONE)
									.skipMemoryCache(true)
									.placeholder(errorRes)
									.transform((new CircleCrop())).error(errorRes)
							).into(imageview);
				}
			}

		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageNoCacheCircleCrop " + e.toString());
			try {
				imageview.setImageResource(errorRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageNoCacheCircleCrop 2 " + e2.toString());
			}
		}
	}

	/**
	 * @param url
	 * @param imageview
	 * @param errorRes
	 */
	public static void loadUriNoCacheCircleCrop(Uri url, final ImageView imageview, int errorRes) {
		try {
			// Same uncached circular load, but for a Uri and without any Activity check.
			Glide.with(imageview)
					.load(url)
					.apply(new RequestOptions()
							.diskCacheStrategy(DiskCacheStrategy.NONE)
							.skipMemoryCache(true)
							.placeholder(errorRes)
							.transform((new CircleCrop())).error(errorRes)
					).into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadUriNoCacheCircleCrop " + e.toString());
			try {
				imageview.setImageResource(errorRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadUriNoCacheCircleCrop 2 " + e2.toString());
			}
		}
	}

	/**
	 * 加载网络图片圆角
	 *
	 * @param url
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadImageRoundConner(String url, final ImageView imageview, int defaultRes) {
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					String realUrl = HttpManager.checkHttps(url, true);
					// Uses Glide's RoundedCorners with a fixed radius of 10 pixels instead of
					// GlideRoundTransform.
					Glide.with(imageview)
							.load(realUrl).apply(new RequestOptions()
									.transform(new RoundedCorners(10))
									.placeholder(defaultRes))
							.error(defaultRes)
							.into(imageview);
				}
			}

		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageRoundConner " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageRoundConner 2 " + e2.toString());
			}
		}

	}


	/**
	 * 加载网络图片圆角
	 *
	 * @param url
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadImageRoundConner(String url, final ImageView imageview, int defaultRes, int radis) {
		try {
			// The empty check comes before the Activity check, so an empty or null url sets
			// defaultRes even when the Context is not an Activity.
			if (TextUtils.isEmpty(url)) {
				imageview.setImageResource(defaultRes);
				return;
			}
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					String realUrl = HttpManager.checkHttps(url, true);
					Glide.with(imageview)
							.load(realUrl).apply(new RequestOptions()
									.transform(new GlideRoundTransform(radis))
									.placeholder(defaultRes))
							.error(defaultRes)
							.into(imageview);
				}
			}

		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageRoundConner " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageRoundConner 2 " + e2.toString());
			}
		}

	}

	/**
	 * 默认的占位图片与error图片是同一张图片
	 * 加载网络图片圆角
	 *
	 * @param url
	 * @param imageview
	 */
	public static void loadImageRoundConnerWithRadius(String url, final ImageView imageview, int radis) {
		try {
			// Like the radius overload of loadImageRoundConner, but bbs_image_default serves as
			// placeholder, error and empty-url image, and the url skips HttpManager.checkHttps.
			if (TextUtils.isEmpty(url)) {
				imageview.setImageResource(R.drawable.bbs_image_default);
				return;
			}
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					Glide.with(imageview)
							.load(url).apply(new RequestOptions()
									.transform(new GlideRoundTransform(radis))
									.placeholder(R.drawable.bbs_image_default))
							.error(R.drawable.bbs_image_default)
							.into(imageview);
				}
			}

		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageRoundConner " + e.toString());
			try {
				imageview.setImageResource(R.drawable.bbs_image_default);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageRoundConner 2 " + e2.toString());
			}
		}

	}

	/**
	 * 加载网络图片圆角
	 *
	 * @param url
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadImageRoundConner(String url, final ImageView imageview, int defaultRes, int topRadis, int bottomRadis) {
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					String realUrl = HttpManager.checkHttps(url, true);
					// Here GlideRoundTransform gets two radius arguments, while the TopBottom
					// loaders pass four.
					Glide.with(imageview)
							.load(realUrl).apply(new RequestOptions()
									.transform(new GlideRoundTransform(topRadis, bottomRadis))
									.placeholder(defaultRes))
							.error(defaultRes)
							.into(imageview);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageRoundConner " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageRoundConner 2 " + e2.toString());
			}
		}

	}

	/**
	 * Builds the same request as the two-radius loadImageRoundConner, but delivers it to a
	 * CustomViewTarget that sets the drawable directly, so Glide's into(ImageView) display path
	 * and its transition are not used.
	 */
	public static void loadImageRoundConnerByDontAnim(String url, final ImageView imageview, int defaultRes, int topRadis, int bottomRadis) {
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					String realUrl = HttpManager.checkHttps(url, true);
					Glide.with(imageview)
							.load(realUrl).apply(new RequestOptions()
									.transform(new GlideRoundTransform(topRadis, bottomRadis))
									.placeholder(defaultRes))
							.error(defaultRes)
							.into(new CustomViewTarget<ImageView, Drawable>(imageview) {
								@Override
								public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
									// The Activity is checked again on delivery, because the load
									// finishes asynchronously and the screen may have been
									// destroyed in the meantime.
									if (imageview.getContext() instanceof Activity) {
										Activity activity = (Activity) imageview.getContext();
										if (!activity.isDestroyed()) {
											imageview.setImageDrawable(resource);
										}
									}
								}

								// Failures are ignored here, so the error drawable Glide passes in
								// is not set on the view.
								@Override
								public void onLoadFailed(Drawable errorDrawable) {
								}

								// When Glide clears the request, for example when the view is
								// reused for another load, the placeholder replaces the released
								// drawable so the view no longer shows a resource Glide may
								// recycle.
								@Override
								protected void onResourceCleared(Drawable placeholder) {
									imageview.setImageDrawable(placeholder);
								}
							});
				}
			}

		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageRoundConner " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageRoundConner 2 " + e2.toString());
			}
		}

	}

	/**
	 * 加载网络图片圆角
	 *
	 * @param url
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadImageTopBottomRoundConner(String url, final ImageView imageview, int defaultRes, int topRadis, int bottomRadis) {
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					String realUrl = HttpManager.checkHttps(url, true);
					Glide.with(imageview)
							.load(realUrl).apply(new RequestOptions()
									.transform(new GlideRoundTransform(topRadis, topRadis, bottomRadis, bottomRadis))
									.placeholder(defaultRes))
							.error(defaultRes)
							.into(imageview);
				}
			}

		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageRoundConner " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageRoundConner 2 " + e2.toString());
			}
		}

	}

	/**
	 * 加载网络图片圆角
	 *
	 * @param url
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadImageTopBottomRoundConnerByDontAnimate(String url, final ImageView imageview, int defaultRes, int topRadis, int bottomRadis) {
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					String realUrl = HttpManager.checkHttps(url, true);
					Glide.with(imageview)
							.load(realUrl).apply(new RequestOptions()
									.transform(new GlideRoundTransform(topRadis, topRadis, bottomRadis, bottomRadis))
									.placeholder(defaultRes))
							.error(defaultRes)
							.into(new SimpleTarget<Drawable>() {
								// The no-argument SimpleTarget is not tied to the view. Glide
								// therefore requests the image at its original size and does not
								// cancel this load when the view is reused, and the drawable is
								// set on arrival with no transition.
								@Override
								public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
									if (imageview != null) {
										imageview.setImageDrawable(resource);
									}
								}
							});
				}
			}

		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageRoundConner " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageRoundConner 2 " + e2.toString());
			}
		}

	}

	/**
	 * 加载Drawable圆角
	 *
	 * @param url
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadDrawableTopBottomRoundConner(Drawable url, final ImageView imageview, int defaultRes, int topRadis, int bottomRadis) {
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					// The model is a Drawable already in memory, so Glide only applies the
					// transform and displays the result.
					Glide.with(imageview)
							.load(url).apply(new RequestOptions()
									.transform(new GlideRoundTransform(topRadis, topRadis, bottomRadis, bottomRadis))
									.placeholder(defaultRes))
							.error(defaultRes)
							.into(imageview);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageRoundConner " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageRoundConner 2 " + e2.toString());
			}
		}

	}


	/**
	 * 加载图片圆角
	 *
	 * @param uri
	 * @param imageview
	 * @param defaultRes
	 */
	public static void loadUriRoundConner(Uri uri, final ImageView imageview, int defaultRes, int radis) {
		try {
			// No Activity check; the Uri is loaded as given with GlideRoundTransform(radis).
			Glide.with(imageview)
					.load(uri).apply(new RequestOptions()
							.transform(new GlideRoundTransform(radis))
							.placeholder(defaultRes))
					.error(defaultRes)
					.into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadUriRoundConner " + e.toString());
			try {
				imageview.setImageResource(defaultRes);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadUriRoundConner 2 " + e2.toString());
			}
		}

	}


	/**
	 * 加载本地图片圆角
	 *
	 * @param id
	 * @param imageview
	 */
	public static void loadResRoundConner(int id, final ImageView imageview, int radis) {
		try {

			// The resource itself serves as placeholder and error. Glide does not run transforms
			// on those drawables, so before or instead of the rounded result the view shows the
			// same image with square corners.
			Glide.with(imageview)
					.load(id).apply(new RequestOptions()
							.transform(new GlideRoundTransform(radis))
							.placeholder(id))
					.error(id)
					.into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadResRoundConner " + e.toString());
			try {
				imageview.setImageResource(id);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadResRoundConner 2 " + e2.toString());
			}
		}

	}

	/**
	 * 加载本地图片圆角
	 *
	 * @param id
	 * @param imageview
	 */
	public static void loadResRoundConner(int id, final ImageView imageview, int radis, int width, int hwight) {
		try {

			// width and hwight are pixel sizes passed to override, and the rounding is applied to
			// the image decoded at that size.
			Glide.with(imageview)
					.load(id).apply(new RequestOptions()
							.override(width, hwight)
							.transform(new GlideRoundTransform(radis))
							.placeholder(id))
					.error(id)
					.into(imageview);
		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadResRoundConner " + e.toString());
			try {
				imageview.setImageResource(id);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadResRoundConner 2 " + e2.toString());
			}
		}

	}

	/**
	 * 加载动态图(不带圆角)
	 *
	 * @param imageview
	 * @param url
	 * @param defaultRes
	 */
	public static void loadImageViewDynamicGif(ImageView imageview, String url, int defaultRes) {
		try {
			if (imageview.getContext() instanceof Activity) {
				Activity activity = (Activity) imageview.getContext();
				if (!activity.isDestroyed()) {
					// Glide is bound to the Activity Context here rather than the view, so the
					// request follows the Activity's lifecycle. asGif makes a url that is not a
					// GIF fail and show defaultRes.
					Glide.with(imageview.getContext())
							.asGif()
							.load(url)
							.apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
							.into(imageview);
				}
			}

		} catch (Exception e) {
			Log.e(TAG, "Exception happens in loadImageViewDynamicGif " + e.toString());
			try {
				// The synchronous failure path sets bbs_image_default, not defaultRes.
				imageview.setImageResource(R.drawable.bbs_image_default);
			} catch (Exception e2) {
				Log.e(TAG, "Exception happens in loadImageViewDynamicGif 2 " + e2.toString());
			}
		}
	}

	/**
	 * 动态渲染
	 *
	 * @param view
	 * @param url
	 * @param defaultRes
	 */
	public static void loadImageAsGif(Context mContext, final TextView view, String url, int defaultRes) {
		try {
			if (view.getContext() instanceof Activity) {
				Activity activity = (Activity) view.getContext();
				if (!activity.isDestroyed()) {
					// Glide is bound to mContext, while the destroyed check uses the TextView's
					// own Context. asDrawable accepts any decodable image, and CircleCrop shapes
					// it.
					Glide.with(mContext)
							.asDrawable()
							.load(url)
							.apply(new RequestOptions()
									.placeholder(R.drawable.user_header)
									.transform((new CircleCrop())))
							.into(new SimpleTarget<Drawable>() {
								@Override
								public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
									if (resource != null) {
										// A compound drawable needs explicit bounds, and 0,0,40,40
										// draws it 40 by 40 pixels. Passing null for the other
										// slots puts it on the left and clears the top, right and
										// bottom drawables.
										resource.setBounds(0, 0, 40, 40);
										view.setCompoundDrawables(resource, null, null, null);
									}
								}

								@Override
								public void onLoadStarted(Drawable placeholder) {
									// The placeholder goes into the same slot with the same bounds
									// when loading starts, because a SimpleTarget displays nothing
									// by itself.
									super.onLoadStarted(placeholder);
									if (placeholder != null) {
										placeholder.setBounds(0, 0, 40, 40);
										view.setCompoundDrawables(placeholder, null, null, null);
									}
								}
							});
				}
			}
		} catch (Exception e) {
			// Failures are only logged, and the TextView is left as it is.
			Log.e(TAG, "Exception happens in loadImageAsGif " + e.toString());
		}
	}

}
