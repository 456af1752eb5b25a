package cn.com.fentara.android.browser.module.bbs.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Smileys of article/video comments and messages. Uses the forum's expression table
 * ({@link SmileyParser}: "[em3001]" style texts drawn as images) and adds the comment forms:
 * codes in another spelling given by a pattern (e.g. "{3001}"), the KOL mark and the one-line
 * ticker form.
 */
public class AutoSmileyParser {

    private AutoSmileyParser() {
    }

    /** The selectable expressions (text + drawable), for the comment editors' smiley panels. */
    public static List<PostExpression> getExpressionList(Context context) {
        return SmileyParser.getExpressionList(context);
    }

    /** The text with every known expression text drawn as its image. */
    public static CharSequence replace(Context context, CharSequence text) {
        if (text == null) {
            return null;
        }
        return SmileyParser.replace(context, text);
    }

    /**
     * Like {@link #replace(Context, CharSequence)}, and also draws the codes matched by regex as
     * images: the digits of a match name the expression, so "{3001}" shows like "[em3001]".
     */
    public static CharSequence replace(Context context, CharSequence text, String regex) {
        CharSequence replaced = replace(context, text);
        if (replaced == null || TextUtils.isEmpty(regex)) {
            return replaced;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(replaced);
        Matcher matcher = Pattern.compile(regex).matcher(builder.toString());
        while (matcher.find()) {
            String digits = matcher.group().replaceAll("[^0-9]", "");
            int resId = resIdOf(context, "[em" + digits + "]");
            if (resId > 0) {
                builder.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** A KOL's comment: the KOL mark in front, then the text with its smileys. */
    public static CharSequence replaceWithKol(Context context, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder("kol ");
        builder.setSpan(new ImageSpan(context, R.drawable.kol_logo), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence content = replace(context, text);
        if (content != null) {
            builder.append(content);
        }
        return builder;
    }

    /**
     * A comment of a comment list. voteId is the vote option the commenter chose (0 or empty when
     * none); the option is shown by the list itself, so only the smileys are rebuilt here.
     */
    public static CharSequence rebuildComment(Context context, int voteId, CharSequence content) {
        return replace(context, content);
    }

    public static CharSequence rebuildComment(Context context, String voteId, CharSequence content) {
        return replace(context, content);
    }

    /** A comment of the one-line comment ticker: line breaks become spaces, smileys are drawn. */
    public static CharSequence rebuildToastComment(Context context, String content) {
        if (content == null) {
            return "";
        }
        String oneLine = content.replaceAll("\\s*[\\r\\n]+\\s*", " ").trim();
        return replace(context, oneLine);
    }

    private static int resIdOf(Context context, String expressionText) {
        List<PostExpression> list = SmileyParser.getExpressionList(context);
        if (list != null) {
            for (PostExpression expression : list) {
                if (expressionText.equals(expression.getExpressionText())) {
                    return expression.getExpressionResId();
                }
            }
        }
        return -1;
    }
}
