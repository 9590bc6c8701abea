package com.misato.emoji;

import android.text.SpannableString;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces characters that have an entry in aliasMap.
 */
public final class EmojiAliasReplacer {
	public static EmojiAliasReplacer instance;
    private HashMap aliasMap;
    private List aliases;
    
	public EmojiAliasReplacer() {
		super();
		aliasMap = new HashMap();
		aliases = new ArrayList();
	}

    String text = null;
    
    /**
     * Takes the first match at or after start that has a non-empty alias and replaces every occurrence
     * of it in pText. It then recurses after that match, carrying the result along. Positions
     * always refer to the original s. With no match it returns text2, so the top-level call
     * returns s unchanged when nothing was replaced.
     */
    private String replaceAliases(final SpannableString s, final Pattern pattern, final int start, String pText, String text2) {
        final Matcher matcher = pattern.matcher(s);
        String result;
        while (matcher.find()) {
            final String group = matcher.group();
            if (matcher.start() < start) {
                continue;
            }
            final String alias = (String) this.aliasMap.get(group);
            if (TextUtils.isEmpty(alias)) {
                continue;
            }
            result = pText.replace(group, alias);
            if (alias == null) {
                text2 = result;
                pText = result;
                continue;
            }
            final int end = matcher.start() + group.length();
            // Recursion ends once a match reaches the end of the text. Depth grows by one per
            // replaced match.
            if (end < s.length()) {
                result = this.replaceAliases(s, pattern, end, result, result);
            }
            return result;
        }
        result = text2;
        return result;
    }

    public final String replaceAliasesIn(final String s, String fallback) {
        SpannableString spannableString = new SpannableString(s);
        // "(.+?)" is lazy, so every match is a single character other than a line terminator.
        Pattern compile = Pattern.compile("(.+?)", Pattern.CASE_INSENSITIVE);
        try {
            fallback = this.replaceAliases(spannableString, compile, 0, s, s);
        }
        catch (Exception ex) {
            // After an exception, the second argument is returned unchanged.
            ex.getMessage();
        }
        return fallback;
    }
}
