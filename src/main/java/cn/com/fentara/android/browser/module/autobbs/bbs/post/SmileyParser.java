/*
 * Builds a map from each smiley text to its drawable, using a string-array resource and a fixed
 * list of twelve drawables. It also builds one regular expression that matches any of those texts.
 * replace scans text with that expression and lays an ImageSpan over each match. Texts and faces
 * are paired by index, and pairing stops at the shorter of the two arrays.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.post;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import cn.com.fentara.android.browser.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Smileys of the forum editor: the texts of R.array.default_smiley_texts ("[face1]" ...) are
 * drawn as the faces autobbs_face1 ... autobbs_face12, paired by index.
 */
public class SmileyParser {

    private static final int[] FACES = {
            R.drawable.autobbs_face1, R.drawable.autobbs_face2, R.drawable.autobbs_face3,
            R.drawable.autobbs_face4, R.drawable.autobbs_face5, R.drawable.autobbs_face6,
            R.drawable.autobbs_face7, R.drawable.autobbs_face8, R.drawable.autobbs_face9,
            R.drawable.autobbs_face10, R.drawable.autobbs_face11, R.drawable.autobbs_face12};

    private final Context context;
    private final Map<String, Integer> textToFace = new HashMap<String, Integer>();
    private final Pattern pattern;

    public SmileyParser(Context context) {
        this.context = context;
        String[] texts = context.getResources().getStringArray(R.array.default_smiley_texts);
        StringBuilder regex = new StringBuilder();
        // Texts beyond the twelve faces go into neither the map nor the pattern. Pattern.quote
        // makes brackets such as those in "[face1]" match literally instead of forming a character
        // class.
        for (int i = 0; i < texts.length && i < FACES.length; i++) {
            textToFace.put(texts[i], FACES[i]);
            if (regex.length() > 0) {
                regex.append('|');
            }
            regex.append(Pattern.quote(texts[i]));
        }
        // With no texts the pattern stays null, and replace then returns its input unchanged.
        pattern = regex.length() > 0 ? Pattern.compile(regex.toString()) : null;
    }

    /** The text with every smiley text drawn as its face. */
    public CharSequence replace(CharSequence text) {
        if (text == null || pattern == null) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = pattern.matcher(text);
        // Matches never overlap, and where several texts match at one position the first one
        // listed wins.
        while (matcher.find()) {
            Integer face = textToFace.get(matcher.group());
            if (face != null) {
                // The span covers the match but leaves the underlying text in place.
                // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the image.
                builder.setSpan(new ImageSpan(context, face), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
