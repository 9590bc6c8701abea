/*
 * An EditText that shows each added chip as a single '%' character carrying an ImageSpan, with the
 * chip's data in a parallel list of SpanEntry objects. Because addSpan removes typed text after
 * the last '%' before it appends, the text is always a run of chip characters followed by the
 * pending input. So an entry's list position is also its character position. afterTextChanged
 * reports that pending input to the listener, and removeSpan deletes a chip by its position.
 * setMeasureView must be called before addSpan, which uses the measure view to size and draw each
 * chip.
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import com.misato.R;

import java.util.ArrayList;

public class SpannableEditText extends EditText implements TextWatcher {
	private Bitmap patchBitmap;
	private NinePatch patch;
	private TextView measureView;
	/**
	 * 6 dp, converted to pixels in initView; it widens each chip bitmap and offsets the bubble
	 * inside it.
	 */
	private int padding = 6;
	
	SpanInputListener listener;
	
	private Canvas canvas = new Canvas();
	
	/**
	 * Kept in the order of insertion, with each entry's index equal to its position after every
	 * updateIndices.
	 */
	ArrayList<SpanEntry> entries = new ArrayList<SpanEntry>();
	
	private Rect bounds = new Rect();

	/**
	 * True only while deleteSilently is deleting text.
	 */
	boolean suppressChanges = false;
	
	Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	public SpannableEditText(Context context) {
		super(context);
		initView(context);
	}
	
	public SpannableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public SpannableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, metrics);
		patchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bgd_picture_bubble_editext_cursor);
		patch = new NinePatch(patchBitmap, patchBitmap.getNinePatchChunk(), null);
		
		addTextChangedListener(this);
		// setFilters replaces any filters set before, such as those from XML attributes.
		setFilters(new InputFilter[] {
			new SpanInputFilter(this)
		});
		
		setCustomSelectionActionModeCallback(new SpanActionModeCallback(this));
	}
	
	private void deleteSilently(Editable editable, int start, int end) {
		suppressChanges = true;
		editable.delete(start, end);
		suppressChanges = false;
	}
	
	final void updateIndices() {
		int size = entries.size();
		for(int i=0; i < size; i++) {
			entries.get(i).index = i;
		}
	}
	
	// deletes the text typed after the last '%' placeholder
	private void removeTrailingPlaceholder() {
		Editable editable = getEditableText();
		int last = editable.length() - 1;
		// Trace: "%%ab" finds '%' at 1 and deletes "ab"; with no '%' at all the scan ends at -1
		// and the whole text goes; empty text or a trailing '%' is left alone.
		if(last < 0 || editable.charAt(last) == '%')
			return;
		int i = last;
		for(; i >= 0; i--) {
			if(editable.charAt(i) == '%')
				break;
		}
		i++;
		deleteSilently(editable, i, last + 1);
	}
	
	/**
	 * Only the bitmaps are recycled; the entries and their '%' characters stay in place.
	 */
	public final void recycleImages() {
		int size = entries.size();
		for(int i=0; i < size; i++) {
			SpanEntry entry = entries.get(i);
			if(entry.image != null && entry.image.getBitmap() != null) {
				if(!entry.image.getBitmap().isRecycled())
					entry.image.getBitmap().recycle();
			}
		}
	}
	
	public final void addSpan(int type, String text, String data) {
		// This runs before the type check, so even an unknown type drops the pending input.
		removeTrailingPlaceholder();
		
		final SpanEntry entry;
		
		switch(type) {
		case 1:
			entry = new SpanEntry(this, type, text, data);
			entries.add(entry);
			requestFocus();
			break;
		case 2:
			entry = new SpanEntry(this, type, text, data);
			entries.add(entry);
			break;
		default:
			return;
		}
		
		updateIndices();
		
		// Two trailing spaces here and two leading spaces when drawing give the same width, which
		// moves the text right inside the bubble; a spec of 0,0 means UNSPECIFIED, so the view
		// takes its natural size.
		measureView.setText(text + "  ");
		measureView.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
		measureView.layout(0, 0, measureView.getMeasuredWidth(), measureView.getMeasuredHeight());
		
		final Bitmap bitmap = Bitmap.createBitmap(
				measureView.getWidth() + padding,
				measureView.getHeight(), Bitmap.Config.ARGB_8888);
		canvas.setBitmap(bitmap);
		
		// The bubble is centred vertically and is at least as wide as the patch bitmap, e.g. text
		// width 100, patch width 40 and padding 9 give bounds 7 to 107 in a 109 px bitmap.
		int top = (measureView.getHeight() - patchBitmap.getHeight()) / 2;
		int width = measureView.getWidth() > patchBitmap.getWidth() ? measureView.getWidth() : patchBitmap.getWidth();
		bounds.set(padding - 2, top, width + padding - 2, top + patchBitmap.getHeight());
		patch.draw(canvas, bounds);
		{
			textPaint.setTextSize(getTextSize());
			textPaint.setColor(0xffffffff);
			measureView.setText("  " + text);
			measureView.draw(canvas);
		}
		entry.image = new BitmapDrawable(bitmap);
		
        BitmapDrawable b = entry.image;
        int id = entry.index;
        SpannableString span = new SpannableString("%");
  	  	String s = span.toString();
        b.setBounds(0, 0, b.getBitmap().getWidth(), b.getBitmap().getHeight());
        // The image covers the one '%' character, so each chip takes exactly one character
        // position.
        span.setSpan(new ImageSpan(b, ImageSpan.ALIGN_BOTTOM), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        append(span);
	}
	
	public final void setMeasureView(TextView measureView) {
		this.measureView = measureView;
	}
	
	public final void setListener(SpanInputListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Only the first type 1 entry whose text and data both match is removed; null text or data
	 * never matches.
	 */
	public final void removeSpan(String text, String data) {
		int size = entries.size();
		for(int i=0; i < size; i++) {
			SpanEntry entry = entries.get(i);
			if(entry.type == 1 && text != null && text.equals(entry.text) && data != null && data.equals(entry.data)) {
				int pos = entry.index;
				if(pos < 0 || pos >= entries.size())
			          break;
				
				// Deleting at entry.index works because chip characters sit at the start of the
				// text, one per entry, in list order.
				deleteSilently(getEditableText(), pos, pos + 1);
			    entries.remove(pos);
				updateIndices();
			    break;
			}
		}
	}
	
	@Override
	public void afterTextChanged(Editable e) {
		if(listener == null)
			return;
		int last = e.length() - 1;
		int i = last;
		for(; i >= 0; i--) {
			if(e.charAt(i) == '%')
				break;
		}
		if(last < 0 || e.charAt(last) == '%') {
			listener.onInputChanged("");
		} else {
			i++;
			CharSequence sequence = e.subSequence(i, e.length());
			listener.onInputChanged(sequence);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int before, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	public final void dropPendingPlaceholder() {
		removeTrailingPlaceholder();
	}
}
