/*
 * Keeps the message input drawn with emoji images and capped at 400 characters. beforeTextChanged
 * stores the inserted length in insertedCount, onTextChanged stores the end of the change in
 * selectionPos, and afterTextChanged uses both. When more than one character was inserted and the
 * text is within the cap, the whole text is re-rendered as a spannable with emoji sized to the
 * screen. Over the cap, a toast is shown and the text is cut to 400 characters without splitting a
 * bracketed code, then re-rendered. The activity's inputWatcher is detached while the first
 * re-render calls setText.
 */
package com.misato.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.widget.Toast;

import com.misato.R;
import com.misato.emoji.EmojiManager;

final class EmojiTextWatcher2
  implements TextWatcher
{

    EmojiTextWatcher2(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
        selectionPos = 0;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int emojiSize;
        // Emoji size is a fifth of the screen width above 1000 pixels and a tenth otherwise; for
        // example, 1080 gives 216 and 720 gives 72.
        if(screenWidth > 1000)
            emojiSize = screenWidth / 5;
        else
            emojiSize = screenWidth / 10;
        
        activity.inputEdit.removeTextChangedListener(activity.inputWatcher);
        // Only multi-character inserts such as pastes are re-rendered here; single typed
        // characters skip this step.
        if(activity.insertedCount > 1 && editable.length() <= 400)
        {
            // substring(0, editable.length()) takes the whole current text.
            activity.defaultInfo = activity.inputEdit.getText().toString().substring(0, editable.length());
            try
            {
                SpannableString spannablestring = EmojiManager.getInstance().toSpannableSized(activity, activity.defaultInfo, emojiSize, emojiSize);
                activity.inputEdit.setText(spannablestring);
                activity.insertedCount = -1;
                // The caret is put back at the end of the inserted range recorded in
                // onTextChanged.
                activity.inputEdit.setSelection(selectionPos);
            }
            catch(OutOfMemoryError outofmemoryerror)
            {
                outofmemoryerror.printStackTrace();
                if(EmojiManager.lastBitmap != null && !EmojiManager.lastBitmap.isRecycled())
                {
                    EmojiManager.lastBitmap.recycle();
                    EmojiManager.lastBitmap = null;
                }
                System.gc();
            }
        }
        activity.inputEdit.addTextChangedListener(activity.inputWatcher);
        // The cap check runs after inputWatcher is attached again, so the setText below happens
        // with that watcher in place.
        if(editable.length() > 400)
        {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.out_of_max_input_len), Toast.LENGTH_SHORT).show();
            activity.defaultInfo = activity.inputEdit.getText().toString().substring(0, 400);
            activity.inputEdit.getSelectionStart();
            getClass().getName();
            (new StringBuilder()).append("content.length() = ").append(activity.defaultInfo.length()).toString();
            int lastBracket = activity.defaultInfo.lastIndexOf("[");
            // If the cut leaves a "[" whose "]" comes after the cut (before any other "["), the cut
            // moves to just before that "[". For example, a 400-character cut ending in "[ab" at
            // index 397, of "[abc]", keeps 397 characters. A stray "[" that nothing closes is cut as
            // plain text.
            if(lastBracket >= 0)
            {
                // Do not cut an emoji code such as "[xx]" in half
                String tail = activity.defaultInfo.substring(lastBracket, activity.defaultInfo.length());
                // rest is the full text from the bracket on, so a code that runs past the cut
                // point is seen whole.
                String rest = activity.inputEdit.getText().toString().substring(lastBracket);
                if(tail.contains("[") && tail.contains("]") || !rest.matches("(?s)\\[[^\\[\\]]+\\].*"))
                {
                    activity.defaultInfo = activity.inputEdit.getText().toString().substring(0, 400);
                    activity.inputEdit.setSelection(selectionPos);
                } else
                {
                    // The kept length is defaultInfo.length() - tail.length(), which equals
                    // lastBracket.
                    activity.defaultInfo = activity.inputEdit.getText().toString().substring(0, activity.defaultInfo.length() - tail.length());
                    activity.inputEdit.setSelection(selectionPos);
                }
            }
            try
            {
                SpannableString spannablestring = EmojiManager.getInstance().toSpannableSized(activity, activity.defaultInfo, emojiSize, emojiSize);
                // If rendering fails here, the catch below leaves the over-long text in the input.
                activity.inputEdit.setText(spannablestring);
            }
            catch(OutOfMemoryError outofmemoryerror)
            {
                outofmemoryerror.printStackTrace();
                if(EmojiManager.lastBitmap != null && !EmojiManager.lastBitmap.isRecycled())
                {
                    EmojiManager.lastBitmap.recycle();
                    EmojiManager.lastBitmap = null;
                }
                System.gc();
            }
            return;
        }
        return;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // after is the number of characters about to replace the old ones; pasting "abc" gives 3.
        activity.insertedCount = after;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // start + count is the end of the new text; typing one character at offset 5 gives 6.
        selectionPos = start + count;
    }
    
    final SmsChatActivity activity;
    private int selectionPos;
}
