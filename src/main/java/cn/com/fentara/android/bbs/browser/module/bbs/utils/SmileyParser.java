/*
 * Loads smiley texts from a string array resource, pairs each text with a drawable by array index,
 * and compiles one alternation regex over all the texts. The list and the pattern are static and
 * are filled lazily by init on the first call to any public method; getResIdofText and
 * buildPattern depend on that list. replace turns each matched text that has a positive resource
 * id into an ImageSpan. isAllExpression checks whether the matches cover a whole string.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情解析处理类
 */
public class SmileyParser {

	/**
	 * 表情列表
	 */
	private static List<PostExpression> expressionList;

	/**
	 * Alternation of every loaded text, built by init; it stays null until init runs.
	 */
	private static Pattern pattern;

	/**
	 * Index i holds the drawable for entry i of the smiley text array. A 0 gives that text no
	 * image, and texts beyond this array's length are dropped by init.
	 */
	private static int[] expressionInt = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, R.drawable.em3001, R.drawable.em3002, R.drawable.em3003, R.drawable.em3004, R.drawable.em3005, R.drawable.em3006, R.drawable.em3007, R.drawable.em3008, R.drawable.em3009,
			R.drawable.em3010, R.drawable.em3011, R.drawable.em3012, R.drawable.em3013, R.drawable.em3014, R.drawable.em3015, R.drawable.em3016, R.drawable.em3017, R.drawable.em3018, R.drawable.em3019, R.drawable.em3020, R.drawable.em3021, R.drawable.em3022, R.drawable.em3023,
			R.drawable.em3024, R.drawable.em3025, R.drawable.em3026, R.drawable.em3027, R.drawable.em3028, R.drawable.em3029, R.drawable.em3030, R.drawable.em3031, R.drawable.em3032, R.drawable.em3033, R.drawable.em3034, R.drawable.em3035, R.drawable.em3036, R.drawable.em3037,
			R.drawable.em3038, R.drawable.em3039, R.drawable.em3040, R.drawable.em3041, R.drawable.em3042, R.drawable.em3043, R.drawable.em3044, R.drawable.em3045, R.drawable.em3046, R.drawable.em3047, R.drawable.em3048, R.drawable.em3049, R.drawable.em3050, R.drawable.em3051,
			R.drawable.em3052, R.drawable.em3053, R.drawable.em3054, R.drawable.em3055, R.drawable.em3056, R.drawable.em3057, R.drawable.em3058, R.drawable.em3059, R.drawable.em3060, R.drawable.em3061, R.drawable.em3062, R.drawable.em3063, R.drawable.em3064, R.drawable.em3065,
			R.drawable.em3066, R.drawable.em3067, R.drawable.em3068, R.drawable.em3069, R.drawable.em3070, R.drawable.em3071, R.drawable.em3072, R.drawable.em3073, R.drawable.em3074, R.drawable.em3075, R.drawable.em3076, R.drawable.em3077, R.drawable.em3078, R.drawable.em3079,
			R.drawable.em3080, R.drawable.em3081, R.drawable.em3082, R.drawable.em3083, 

			R.drawable.em4001, R.drawable.em4002, R.drawable.em4003, R.drawable.em4004, 
			R.drawable.em4005, R.drawable.em4006, R.drawable.em4007, R.drawable.em4008, 
			R.drawable.em4009, R.drawable.em4010, R.drawable.em4011, R.drawable.em4012, 
			R.drawable.em4013, R.drawable.em4014, 
			
			0, 0, 0, 0, 0, 
			0, 0, 0, 0, 0, 
			0, R.drawable.em2001, R.drawable.em2002,
			R.drawable.em2003, R.drawable.em2004, R.drawable.em2005, R.drawable.em2006, 
			R.drawable.em2007, R.drawable.em2008, R.drawable.em2009, R.drawable.em2010, 
			R.drawable.em2011, R.drawable.em2012, R.drawable.em2013, R.drawable.em2014, 
			R.drawable.em2015, R.drawable.em2016, R.drawable.em2017, R.drawable.em2018, 
			R.drawable.em2019, R.drawable.em2020, R.drawable.em2021, R.drawable.em2022, 
			R.drawable.em2023, R.drawable.em2024, R.drawable.em2025, R.drawable.em2026, 
			R.drawable.em2027, R.drawable.em2028, R.drawable.em2029, R.drawable.em2030, 
			R.drawable.em2031, R.drawable.em2032, R.drawable.em2033, R.drawable.em2034, 
			R.drawable.em2035, R.drawable.em2036, R.drawable.em2037, R.drawable.em2038, 
			R.drawable.em2039, R.drawable.em2040, R.drawable.em2041, R.drawable.em2042, 
			R.drawable.em2043, R.drawable.em2044, R.drawable.em2045, R.drawable.em2046, 
			R.drawable.em2047, R.drawable.em2048, R.drawable.em2049, R.drawable.em2050, 
			R.drawable.em2051, R.drawable.em2052, R.drawable.em2053, R.drawable.em2054

	};

	/**
	 * 初始化表情
	 * 
	 * @param context
	 */
	private static void init(Context context) {
		// init starts a new list, and callers run it only while expressionList is null.
		expressionList = new ArrayList<PostExpression>();
		String[] smiliesText = context.getResources().getStringArray(R.array.lib_default_smiley_texts);
		if (smiliesText != null && smiliesText.length > 0) {
			for (int index = 0; index < smiliesText.length; index++) {
				if (smiliesText[index].equals("[]")) {
					expressionList.add(new PostExpression(smiliesText[index], 0));
				} else {
					try {
						String string = smiliesText[index];
						// Drops the first and last characters. A one-character entry makes
						// substring throw, and so does an index past expressionInt's length; such
						// entries are logged and left out of the list.
						string = string.substring(1, string.length() - 1);
						if (!TextUtils.isEmpty(string)) {
							// 表情文本与图片资源按下标一一对应
							int resId = expressionInt[index];
							expressionList.add(new PostExpression(smiliesText[index], resId));
						} else {
							expressionList.add(new PostExpression(smiliesText[index], 0));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}
		}

		// The pattern is built after the list, so it covers exactly the entries that were added.
		pattern = buildPattern();
	}
	
	public static List<PostExpression> getExpressionList(Context context) {
		if (expressionList == null) {
			init(context);
		}
		
		return expressionList;
	}
	
	/**
	 * 文字转换
	 * 
	 * @param context
	 * @param spannable
	 * @return
	 */
	public static CharSequence replace(Context context, CharSequence spannable) {
		if (expressionList == null) {
			init(context);
		}

		if (spannable != null && pattern != null) {

			SpannableStringBuilder builder = new SpannableStringBuilder(spannable);

			// Matching runs on the original text while spans go on the copy; both share indices
			// because the copy has the same characters.
			Matcher matcher = pattern.matcher(spannable);
			while (matcher.find()) {
				int resId = getResIdofText(matcher.group());
				// Texts mapped to 0, and unknown texts that return -1, both stay as plain
				// characters.
				if (resId > 0) {

					builder.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

			return builder;
		}

		return spannable;
	}

	/**
	 * Counts matched characters, so entries with resource id 0 still count here even though
	 * replace leaves them as text. Example: a 6-character string with two 3-character matches
	 * gives 6 == 6, which is true; adding one space gives 6 against 7, which is false.
	 */
	public static boolean isAllExpression(Context context, String spannable) {
		if (TextUtils.isEmpty(spannable)) {
			return false;
		}
		if (expressionList == null) {
			init(context);
		}
		if (spannable != null && pattern != null) {
			Matcher matcher = pattern.matcher(spannable);
			int lenght = 0;
			while (matcher.find()) {
				lenght += matcher.group().length();

			}
			return lenght == spannable.length();
		}
		return false;
	}

	/**
	 * Linear search that returns the id of the first entry with equal text, or -1 when the text is
	 * unknown or the list is null.
	 */
	private static int getResIdofText(String text) {
		if (expressionList != null && text != null) {
			for (PostExpression expression : expressionList) {
				if (text.equals(expression.getExpressionText())) {
					return expression.getExpressionResId();
				}
			}
		}
		return -1;
	}

	private static Pattern buildPattern() {
		if (expressionList == null) {
			return null;
		}
		// Three characters per entry is only a starting capacity; the builder grows as quoted
		// texts are appended.
		StringBuilder patternString = new StringBuilder(expressionList.size() * 3);
		patternString.append('(');
		for (PostExpression expression : expressionList) {
			// Pattern.quote makes brackets and other regex characters in the texts match
			// literally.
			patternString.append(Pattern.quote(expression.getExpressionText()));
			patternString.append('|');
		}
		// Swaps the trailing '|' for ')', so entries A and B give (\QA\E|\QB\E). With no entries,
		// the '(' itself becomes ')' and Pattern.compile throws PatternSyntaxException. At any one
		// position the earlier listed text wins.
		patternString.replace(patternString.length() - 1, patternString.length(), ")");

		return Pattern.compile(patternString.toString());

	}
}
