/*
 * Singleton that loads the emoji table from emoji.txt, maps each name to a drawable, splits the
 * emojis into panel pages, and turns text into SpannableStrings carrying ImageSpans. loadEmojis
 * must run before the panel reads pages or any text is converted, because nameToResource and pages
 * start empty. toSpannableSized stores the display metrics that loadBitmap reads, then appendSpans
 * walks the pattern matches and asks loadBitmap for each image, which keeps scaled bitmaps in a
 * soft-reference cache keyed by resource id. createImageSpan bypasses that cache and decodes a
 * single image for insertion into an edit field.
 */
package com.misato.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;

import com.misato.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// emojicon转换
public final class EmojiManager {
    private static EmojiManager instance;
    /**
     * Last bitmap made by createImageSpan, kept in a field so its catch block can recycle it.
     */
    Bitmap bitmap;
    /**
     * Holds the bitmap behind the span appendSpans is currently building.
     */
    public static Bitmap lastBitmap = null;
    private List allEmojis;
    /**
     * Emojis per page before the delete key is added, so each page ends up with 21 items.
     */
    private int pageSize = 20;
    public List pages;
    private HashMap nameToResource;  // 表情名称对应的drawable资源名
    /**
     * Maps a drawable resource id to a SoftReference to its scaled bitmap, letting the collector
     * free entries under memory pressure.
     */
    private HashMap bitmapCache;
    /**
     * Entry count at which loadBitmap recycles and clears the cache.
     */
    private final int cacheLimit;
    /**
     * Set by toSpannableSized; loadBitmap reads it when no explicit size is given.
     */
    private DisplayMetrics metrics;

    final int screenWidth;
    final int screenHeight;

    public static Bitmap thumbBitmap = null;
    public static Bitmap bigBitmap = null;

    /**
     * Private, so getInstance is the only way to obtain the shared manager.
     */
    private EmojiManager() {
        bitmap = null;
        nameToResource = new HashMap();
        allEmojis = new ArrayList();
        pages = new ArrayList();
        bitmapCache = new HashMap();
        metrics = null;
        cacheLimit = 100;
        screenWidth = 1080;
        screenHeight = 1920;
    }

    /**
     * Returns the cached bitmap if its reference is still live. Otherwise it decodes and scales:
     * to width × height when both are non-zero, to 200 × 200 on screens of at least 1080 × 1920, and
     * otherwise to a square of width / 7 (720 px → 102 px). metrics must be set first. Returns
     * null if decoding runs out of memory.
     */
    private Bitmap loadBitmap(final Resources resources, final int key, final int width, final int height) {
        Bitmap bitmap = null;
        Bitmap createScaledBitmap = null;
        if (this.bitmapCache.containsKey(key)) {
            final SoftReference softReference = (SoftReference) this.bitmapCache.get(key);
            if ((createScaledBitmap = (Bitmap) softReference.get()) != null) {
                return createScaledBitmap;
            }
        }
        // Reaching here with the key present means its bitmap was collected; eviction is
        // considered only in that case, so a new key is added without any size check.
        if (this.bitmapCache.containsKey(key)) {
            final SoftReference softReference2 = (SoftReference) this.bitmapCache.get(key);
            if (this.bitmapCache.size() >= this.cacheLimit) {
                for (int i = 0; i < this.cacheLimit; ++i) {
                    final Bitmap bitmap2 = (Bitmap) softReference2.get();
                    if (bitmap2 != null && !bitmap2.isRecycled()) {
                        bitmap2.recycle();
                    }
                    this.bitmapCache.remove(EmojiManager.lastBitmap);
                }
                // Clearing drops every entry, so later lookups decode again until the cache
                // refills.
                this.bitmapCache.clear();
                System.gc();
            }
        }
        try {
            // decodeResource yields the drawable at its density-scaled size; each branch below
            // then rescales it to a fixed size.
            createScaledBitmap = BitmapFactory.decodeResource(resources, key);
            if (width != 0 && height != 0) {
                createScaledBitmap = Bitmap.createScaledBitmap(createScaledBitmap, width, height, true);
            } else if (this.metrics.widthPixels >= 1080 && this.metrics.heightPixels >= 1920) {
                createScaledBitmap = Bitmap.createScaledBitmap(createScaledBitmap, 200, 200, true);
            } else {
                // 表情宽高都设为屏幕宽度的1/7
                createScaledBitmap = Bitmap.createScaledBitmap(createScaledBitmap, this.metrics.widthPixels / 7, this.metrics.widthPixels / 7, true);
            }
            // Caching happens only after a successful scale, so a failed decode leaves no entry
            // behind.
            this.bitmapCache.put(key, new SoftReference(createScaledBitmap));
            bitmap = createScaledBitmap;
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
            // A partial bitmap that is still live is recycled rather than returned.
            if (createScaledBitmap != null && !createScaledBitmap.isRecycled()) {
                createScaledBitmap.recycle();
            } else {
                bitmap = createScaledBitmap;
            }
            System.gc();
        }
        return bitmap;
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards; creation
     * is not synchronized.
     */
    public static EmojiManager getInstance() {
        if (EmojiManager.instance == null) {
            EmojiManager.instance = new EmojiManager();
        }
        return EmojiManager.instance;
    }

    /**
     * start is the offset before which matches are ignored. Names missing from nameToResource, or with
     * no drawable, are skipped and stay as plain text.
     */
    private void appendSpans(final Context context, final SpannableString s, final Pattern pattern, int start, final int width, final int height) {
        while (true) {
            // matching restarts after each span; matches before start are skipped
            final Matcher matcher = pattern.matcher(s);
            while (true) {
                if (!matcher.find()) {
                    return;
                }
                final String group = matcher.group();
                if (matcher.start() < start) {
                    continue;
                }
                final String resourceName = (String) this.nameToResource.get(group);
                if (TextUtils.isEmpty(resourceName)) {
                    continue;
                }
                // getIdentifier returns 0 when no drawable of that name exists in this package.
                final int identifier = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
                if (identifier == 0) {
                    continue;
                }
                try {
                    EmojiManager.lastBitmap = this.loadBitmap(context.getResources(), identifier, width, height);
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                    System.gc();
                }
                final ImageSpan imageSpan = new ImageSpan(EmojiManager.lastBitmap);
                // start moves to the end of the match, e.g. "[smile]" found at 4 gives start 11,
                // so the restarted matcher skips it and everything before it.
                start = matcher.start() + group.length();
                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start become part of
                // the span.
                s.setSpan(imageSpan, matcher.start(), start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // A match ending at the last character leaves nothing to scan, so the walk stops
                // here.
                if (start >= s.length()) {
                    return;
                }
                break;
            }
        }
    }

    /**
     * Returns null for an empty name, or when decoding or scaling runs out of memory. The span is
     * SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not join the image.
     */
    public final SpannableString createImageSpan(final Context context, final int resId, final String name, final int width, final int height) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        SpannableString spannableString = null;
        try {
            // Each step is stored in the bitmap field so the catch block can recycle whatever was
            // already made.
            this.bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            this.bitmap = Bitmap.createScaledBitmap(this.bitmap, width, height, true);
            final ImageSpan imageSpan = new ImageSpan(context, this.bitmap);
            // The span's text is the name itself, so the resulting string still contains the name
            // while showing the image.
            spannableString = new SpannableString(name);
            spannableString.setSpan(imageSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                this.bitmap.recycle();
                this.bitmap = null;
            }
            System.gc();
        }
        return spannableString;
    }

    /**
     * Passing 0 × 0 makes loadBitmap choose a size from the screen metrics.
     */
    public final SpannableString toSpannable(final Context context, final String s) {
        return this.toSpannableSized(context, s, 0, 0);
    }

    public final SpannableString toSpannableSized(final Context context, final String s, final int width, final int height) {
        // Must be set before appendSpans, because loadBitmap reads widthPixels and heightPixels
        // from it.
        this.metrics = context.getResources().getDisplayMetrics();
        final SpannableString spannableString = new SpannableString(s);
        // Matches bracketed names such as "[smile]" that contain no "]".
        final Pattern compile = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
        try {
            this.appendSpans(context, spannableString, compile, 0, width, height);
        } catch (Exception ex) {
            ex.getMessage();
        }
        return spannableString;
    }

    /**
     * Each line is read as "file.ext,name": the first field up to its last dot becomes the
     * drawable name, e.g. "smile.png,[smile]" gives drawable "smile" and name "[smile]".
     */
    public final void loadEmojis(final Context context) {
        final List readLines = EmojiFileReader.readLines(context);
        try {
            // A null list from the reader leaves every table empty.
            if (readLines != null) {
                for (final String line : (List<String>) readLines) {
                    final String[] split = line.split(",");
                    // A line without a comma or a dot throws here; the catch then ends loading,
                    // leaving earlier lines mapped and no pages built.
                    final String drawableName = split[0].substring(0, split[0].lastIndexOf("."));
                    // The name is mapped even when the drawable is missing, because appendSpans
                    // checks the identifier again.
                    this.nameToResource.put(split[1], drawableName);
                    final int identifier = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
                    // Only emojis whose drawable exists appear in the panel.
                    if (identifier != 0) {
                        final EmojiItem emojiItem = new EmojiItem();
                        emojiItem.setResId(identifier);
                        emojiItem.setName(split[1]);
                        emojiItem.setCode(drawableName);
                        this.allEmojis.add(emojiItem);
                    }
                }
                // One page per 20 emojis, the last one padded. Example: 45 emojis → 3 pages; 20 → 1.
                final int pageCount = (int) Math.ceil((double) this.allEmojis.size() / this.pageSize);
                for (int i = 0; i < pageCount; ++i) {
                    final int from = i * this.pageSize;
                    final int end = this.pageSize + from;
                    // to is clamped to the list size, e.g. page 2 of 45 emojis covers indexes 40
                    // to 45.
                    final int to = end > this.allEmojis.size() ? this.allEmojis.size() : end;
                    final List page = new ArrayList();
                    page.addAll(this.allEmojis.subList(from, to));
                    // Padding with empty items brings every page to 20 cells before the delete
                    // key.
                    if (page.size() < this.pageSize) {
                        for (int j = page.size(); j < this.pageSize; ++j) {
                            page.add(new EmojiItem());
                        }
                    }
                    // 每页末尾追加删除键
                    if (page.size() == this.pageSize) {
                        final EmojiItem deleteKey = new EmojiItem();
                        deleteKey.setResId(R.drawable.face_del_icon_selector);
                        page.add(deleteKey);
                    }
                    pages.add(page);
                }
                // Nothing is cleared first, so a second call adds every emoji and every page
                // again.
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
