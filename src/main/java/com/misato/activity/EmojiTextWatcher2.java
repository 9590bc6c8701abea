package com.misato.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.widget.Toast;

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
        // Emoji size follows the screen width. A 1080 px screen gives 216 px (a fifth), and a 720
        // px screen gives 72 px (a tenth).
        int i = activity.getResources().getDisplayMetrics().widthPixels;
        int j;
        if(i > 1000)
            j = i / 5;
        else
            j = i / 10;
        
        // The watcher is detached while setText runs, so the rewrite does not re-enter
        // afterTextChanged. It is attached again before the 400-character check.
        activity.inputEdit.removeTextChangedListener(activity.inputWatcher);
        // Spans are rebuilt only when more than one character was just inserted (the count from
        // beforeTextChanged) and the text is at most 400 characters.
        if(activity.insertedCount > 1 && editable.length() <= 400)
        {
            activity.defaultInfo = activity.inputEdit.getText().toString().substring(0, editable.length());
            try
            {
                SpannableString spannablestring = EmojiManager.getInstance().toSpannableSized(activity, activity.defaultInfo, j, j);
                activity.inputEdit.setText(spannablestring);
                // Resetting to -1 means a later edit must set it again before spans are rebuilt.
                activity.insertedCount = -1;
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
        // Over 400 characters, the text is cut back and the user is warned.
        if(editable.length() > 400)
        {
            Toast.makeText(activity.getApplicationContext(), activity.getString(2131427595), 0).show();
            activity.defaultInfo = activity.inputEdit.getText().toString().substring(0, 400);
            activity.inputEdit.getSelectionStart();
            getClass().getName();
            (new StringBuilder()).append("content.length() = ").append(activity.defaultInfo.length()).toString();
            int k = activity.defaultInfo.lastIndexOf("[");
            // If the cut leaves a "[" whose "]" comes after the cut (before any other "["), the cut
            // moves to just before that "[". For example, a 400-character cut ending in "[ab" at
            // index 397, of "[abc]", keeps 397 characters. A stray "[" that nothing closes is cut as
            // plain text.
            if(k >= 0)
            {
                // Do not cut an emoji code such as "[xx]" in half
                String tail = activity.defaultInfo.substring(k, activity.defaultInfo.length());
                String rest = activity.inputEdit.getText().toString().substring(k);
                if(tail.contains("[") && tail.contains("]") || !rest.matches("(?s)\\[[^\\[\\]]+\\].*"))
                {
                    activity.defaultInfo = activity.inputEdit.getText().toString().substring(0, 400);
                    activity.inputEdit.setSelection(selectionPos);
                } else
                {
                    activity.defaultInfo = activity.inputEdit.getText().toString().substring(0, activity.defaultInfo.length() - tail.length());
                    activity.inputEdit.setSelection(selectionPos);
                }
            }
            try
            {
                SpannableString spannablestring = EmojiManager.getInstance().toSpannableSized(activity, activity.defaultInfo, j, j);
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
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Records how many characters are about to replace the old range.
        activity.insertedCount = k;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // The cursor target is the end of the inserted text: inserting 4 characters at 10 gives
        // 14.
        selectionPos = i + k;
    }
    
    final SmsChatActivity activity;
    private int selectionPos;
}
