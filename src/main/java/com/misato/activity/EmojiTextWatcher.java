/*
 * Keeps the message box of PushDialogActivity rendered with emoji spans and caps it at 400
 * characters. beforeTextChanged records in lastLength how many characters an edit inserts, and
 * afterTextChanged reads that value to spot multi-character inserts. Those inserts are re-rendered
 * through EmojiManager at a size tied to the screen width. While the inserted text is rewritten,
 * the watcher is detached from messageInput through the activity's textWatcher field, so setText
 * does not trigger it again.
 */
package com.misato.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.misato.R;
import com.misato.emoji.EmojiManager;

// 处理文本、表情的输入
final class EmojiTextWatcher implements TextWatcher
{
    final PushDialogActivity activity;
    
    EmojiTextWatcher(PushDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screemWidth = dm.widthPixels;
        int emojiSize = 0;
        // Example: a screen 1080 pixels wide gives 216-pixel emoji, and one 720 pixels wide gives
        // 72-pixel emoji.
        if (screemWidth > 1000)
        {
            emojiSize = screemWidth / 5;
        }
        else
        {
            emojiSize = screemWidth / 10;
        }

        activity.messageInput.removeTextChangedListener(activity.textWatcher);

        // lastLength is the after count from beforeTextChanged, so an insert of more than one
        // character is treated as an emoji code; text over 400 characters is left to the cap
        // below.
        if (activity.lastLength > 1
            && s.length() <= 400)
        { // 插入的是表情，这存在一个问题，当用户按退格键，是一个字符一个字符的退的，就不好办了，看你怎么写了
            activity.lastText = activity.messageInput.getText()
                .toString();
            activity.lastText = activity.lastText
                .substring(0, s.length());
            try
            {
                SpannableString spannableString = EmojiManager
                    .getInstance().toSpannableSized(
                        activity, activity.lastText, emojiSize, emojiSize); // 修改Span的宽高
                activity.messageInput.setText(spannableString);
                activity.lastLength = -1;
                activity.messageInput.setSelection(s.length());
            }
            catch (OutOfMemoryError e)
            {
                e.printStackTrace();
                if (EmojiManager.lastBitmap != null
                    && !EmojiManager.lastBitmap.isRecycled())
                {
                    EmojiManager.lastBitmap.recycle();
                    EmojiManager.lastBitmap = null;
                }
                System.gc();
            }
        }

        activity.messageInput.addTextChangedListener(activity.textWatcher);

        // Past 400 characters the text is cut back to 400, or shorter when the cut would split an
        // emoji code.
        if (s.length() > 400)
        {
            Toast.makeText(
                activity.getApplicationContext(),
                activity.getString(R.string.too_many_words),
                Toast.LENGTH_SHORT).show();
            activity.lastText = activity.messageInput.getText().toString();
            activity.lastText = activity.lastText.substring(0, 400);

            int cursor = activity.messageInput.getSelectionStart();

            // lastWord runs from the last "[" within the first 400 characters up to position 400.
            int lindex = activity.lastText.lastIndexOf("[");
            // 没有"["时不存在被截断的表情
            String lastWord = lindex >= 0
                ? activity.lastText.substring(lindex, activity.lastText.length()) : "";

            // A "]" after the last "[" means no emoji code is cut, and so does a "[" that no "]"
            // closes before the next "[" in the whole text (a stray bracket): a plain
            // 400-character cut is kept.
            String rest = lindex >= 0 ? activity.messageInput.getText().toString().substring(lindex) : "";
            if (lastWord.contains("[") && lastWord.contains("]") || !rest.matches("(?s)\\[[^\\[\\]]+\\].*")) // 截取字符串一定就不是表情，则这些可以全部删除
            {
                activity.lastText = activity.messageInput.getText().toString();
                activity.lastText = activity.lastText.substring(0, 400);
                activity.messageInput.setSelection(400);
            }
            else // 假如是表情，临界点，超了就删掉了算了
            {
                // Example: if the first 400 characters end in "[smi" from a complete "[smile]"
                // starting at index 396, lastWord has length 4 and the text is cut to 396
                // characters, which drops the partial code.
                activity.lastText = activity.messageInput.getText().toString()
                    .substring(0, activity.lastText.length() - lastWord.length());
                activity.messageInput.setSelection(activity.lastText.length());
            }

            try
            {
                SpannableString spannableString = EmojiManager
                    .getInstance().toSpannableSized(
                        activity, activity.lastText, emojiSize, emojiSize); // 修改Span的宽高
                activity.messageInput.setText(spannableString);
            }
            catch (OutOfMemoryError e)
            {
                e.printStackTrace();
                if (EmojiManager.lastBitmap != null
                    && !EmojiManager.lastBitmap.isRecycled())
                {
                    EmojiManager.lastBitmap.recycle();
                    EmojiManager.lastBitmap = null;
                }
                System.gc();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after)
    {
        // Stores the number of characters about to be inserted; afterTextChanged reads it.
        activity.lastLength = after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
        int count)
    {
    }
}
