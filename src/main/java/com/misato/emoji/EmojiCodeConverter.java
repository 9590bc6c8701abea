package com.misato.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces bracketed names that have an entry in codeMap with the character whose hex code point
 * is mapped to them.
 */
public final class EmojiCodeConverter {
	public static EmojiCodeConverter instance;
	private HashMap codeMap;
	private List codes;
	
	public EmojiCodeConverter() {
		super();
		codeMap = new HashMap();
		codes = new ArrayList();
	}

	String text = null;
	
    /**
     * Takes the first bracketed match at or after start that has a non-empty code and replaces every
     * occurrence in pText. It then recurses after that match. Positions refer to the original s.
     * With no match it returns text2, so the top-level call returns s unchanged when nothing was
     * replaced.
     */
    private String replaceCodes(final Context context, final SpannableString s, final Pattern pattern, final int start, String pText, String text2) 
    {
        final Matcher matcher = pattern.matcher(s);
        String result;
        while (matcher.find()) {
            final String group = matcher.group();
            
            if (matcher.start() < start) {
                continue;
            }
            
            final String code = (String) this.codeMap.get(group);
            
            if (TextUtils.isEmpty(code)) {
                continue;
            }
            // 十六进制码点转成字符
            final StringBuilder sb = new StringBuilder();
            // Example: "1F600" becomes the single code point U+1F600, appended as a surrogate
            // pair. Non-hex text throws NumberFormatException, and an out-of-range value throws
            // IllegalArgumentException.
            sb.appendCodePoint(Integer.parseInt(code, 16));
            result = pText.replace(group, sb.toString());
            if (code == null) {
                text2 = result;
                pText = result;
                continue;
            }
            final int end = matcher.start() + group.length();
            // Recursion ends once a match reaches the end of the text. Depth grows by one per
            // replaced match.
            if (end < s.length()) {
                result = this.replaceCodes(context, s, pattern, end, result, result);
            }
            return result;
        }
        result = text2;
        return result;
    }

    public final String replaceCodesIn(final Context context, final String s, String fallback) {
        SpannableString spannableString = new SpannableString(s);
        Pattern compile = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
        try {
            fallback = this.replaceCodes(context, spannableString, compile, 0, s, s);
        }
        catch (Exception ex) {
            // After an exception, such as a malformed code, the third argument is returned
            // unchanged.
            ex.getMessage();
        }
        return fallback;
    }
}
