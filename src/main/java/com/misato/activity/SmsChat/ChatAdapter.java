/*
 * Binds a list of NotifyMessage items to chat rows, using the receive layout for type 0 items and
 * the send layout for all other types, and keeps each row's views in a ViewHolder stored as the
 * row's tag. getView first resets every optional view of a possibly recycled row. It then
 * dispatches on the item's priority to bindEmoji, bindImage or bindMessageText, fills the count
 * and state rows, and attaches fresh click listeners. Thumbnails found in neither the item's icon
 * cache nor DrawableCache are built by ThumbnailLoadTask on a HandlerThread shared by all
 * adapters; the task stores the icon on the item and triggers notifyDataSetChanged, and the rebind
 * then picks up the cached icon. The bitmaps, padding and placeholder sizes are static fields:
 * each constructor overwrites the sizes, but it decodes a bitmap only when that bitmap is missing.
 */
package com.misato.activity.SmsChat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.SmsChatActivity;
import com.misato.emoji.EmojiManager;
import com.misato.model.AlmanacInfo;
import com.misato.model.NotifyMessage;
import com.misato.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ChatAdapter extends BaseAdapter {
    /**
     * Package-visible so the listener and loader classes in this package can reach the activity
     * through adapter.activity.
     */
    SmsChatActivity activity;
    private LayoutInflater inflater;
    /**
     * The caller's list, held by reference; each element is cast to NotifyMessage when it is read.
     */
    private List items;
    /**
     * Square pixel size passed to EmojiManager when emoji text is built; set once in the
     * constructor from the screen width.
     */
    private int thumbnailSize;
    /**
     * Decoded once and shared by every adapter; a constructor re-decodes a bitmap only when it is
     * null or has lost its Bitmap.
     */
    private static BitmapDrawable textBubbleDrawable = null;
    private static BitmapDrawable placeholderDrawable = null;
    private static BitmapDrawable sentIcon = null;
    private static BitmapDrawable failedIcon = null;
    /**
     * Dimension values, in pixels, that the constructor reloads from resources on every
     * construction.
     */
    private static int placeholderWidth = 0;
    private static int placeholderHeight = 0;
    private static int paddingLeft = 0;
    private static int paddingRight = 0;
    private static int paddingTop = 0;
    private static int paddingBottom = 0;
    
    /**
     * Hides contentView and shows calendarView as a blank placeholder image of placeholderWidth by
     * placeholderHeight, clearing any text and icons left by a recycled row. Only the visibility
     * change is null-guarded, so calendarView must be present in the row layout.
     */
    private static void showPlaceholder(ViewHolder viewHolder) {
        if(viewHolder.contentView!=null)
        {
            viewHolder.contentView.setVisibility(View.GONE);
        }
        if(viewHolder.calendarView!=null)
        {
            viewHolder.calendarView.setVisibility(View.VISIBLE);
        }
        viewHolder.calendarView.setWidth(placeholderWidth);
        viewHolder.calendarView.setHeight(placeholderHeight);
        viewHolder.calendarView.setBackgroundDrawable(placeholderDrawable);
        viewHolder.calendarView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        viewHolder.calendarView.setText("");
        if(viewHolder.topIcon != null)
            viewHolder.topIcon.setVisibility(View.GONE);
    }
    
    /**
     * show message string
     * message string from calendar event 
     */
    private static void bindMessageText(ViewHolder viewHolder,NotifyMessage item)
    {
        if(viewHolder.contentView!=null)
        {
            viewHolder.contentView.setVisibility(View.GONE);
        }
        
        if(viewHolder.calendarView!=null)
        {
            viewHolder.calendarView.setVisibility(View.VISIBLE);
        }
        // calendarView takes the bubble bitmap's pixel size as its own size, and its text and
        // icons are cleared first so nothing from a recycled row shows through.
        viewHolder.calendarView.setWidth(textBubbleDrawable.getBitmap().getWidth());
        viewHolder.calendarView.setHeight(textBubbleDrawable.getBitmap().getHeight());
        viewHolder.calendarView.setBackgroundDrawable(textBubbleDrawable);
        viewHolder.calendarView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        viewHolder.calendarView.setText("");
        AlmanacInfo info = item.getCalendarInfo();
        // Without calendar info, only a priority 7, type 1 item switches to the placeholder; any
        // other item keeps the empty bubble.
        if(info==null)
        {
            if(7==item.getPriority())
            {
                if(1==item.getType())
                {
                    showPlaceholder(viewHolder);
                }
            }
        }
        else
        {
            // Keeps at most two characters of the time text and appends "..." only when it was
            // longer. For example, a 5-character text becomes its first 2 characters plus "...",
            // while a 2-character text stays whole.
            String timeText = null;
            if(info.getTimeText()!=null)
            {
                int len = info.getTimeText().length();
                if(len>=2)
                    len = 2;
                timeText = info.getTimeText().substring(0,len);
                if(info.getTimeText().length()>2)
                    timeText+="...";
            }
            String text = timeText+"\n"+info.getTime()+"\n"+info.getWeekday();
            SpannableString solarterm = new SpannableString(text);
            // The span runs from the first newline to the last one, so only the middle line, which
            // holds getTime(), is drawn 1.4 times larger.
            int startIndex = text.indexOf("\n");
            int endIndex = text.lastIndexOf("\n");
            solarterm.setSpan(new RelativeSizeSpan(1.4f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.calendarView.setText(solarterm);
            // A priority 7, type 1 item with repeat 2 fades from opaque to transparent over 1000
            // ms, restarting 3 more times, so there are four fades in all.
            if(7==item.getPriority())
            {
                if(1==item.getType())
                {
                    if(item.getRepeat()==2)
                    {
                        AlphaAnimation alphaAni = 
                            new AlphaAnimation(1.0f, 0.0f);
                        viewHolder.calendarView.setAnimation(alphaAni);
                        alphaAni.setDuration(1000);
                        alphaAni.setRepeatCount(3);
                        alphaAni.setRepeatMode(Animation.RESTART); //闪动动画重复模式
                        alphaAni.start();
                    }
                }
            }
        }
    }
    
    /**
     * Builds a spannable from the item text, with emoji sized thumbnailSize by thumbnailSize, and
     * shows it in contentView. The head image, when present, is reset to the default drawable.
     */
    private void bindEmoji(ViewHolder viewHolder,NotifyMessage item) {
        int priority = item.getPriority();
        if (viewHolder.headImage != null) {
            viewHolder.headImage.setImageResource(R.drawable.headimg_d);
        }
        if(viewHolder.contentView!=null)
        {
            try {
                SpannableString emojiText = EmojiManager.getInstance()
                        .toSpannableSized(activity, item.getText(),
                                thumbnailSize, thumbnailSize);
                if (item.getText() != null && item.getText().length() > 0) {
                    viewHolder.contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    // The length is counted in the spannable's chars: a result of up to 4 chars is
                    // centred, and 5 or more chars are left-aligned.
                    if(emojiText.length()<=4)
                        viewHolder.contentView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                    else
                        viewHolder.contentView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                    viewHolder.contentView.setText(emojiText);
                    // Priority 1, type 1 text blinks: after a 1000 ms start offset it fades out
                    // over 1000 ms, for three runs in all (repeat count 2).
                    if (priority == 1 && item.getType() == 1) {
                        AlphaAnimation alphaAni = 
                            new AlphaAnimation(1.0f, 0.0f);
                        viewHolder.contentView.setAnimation(alphaAni);
                        alphaAni.setStartOffset(1000);
                        alphaAni.setDuration(1000);
                        alphaAni.setRepeatCount(2);
                        alphaAni.setRepeatMode(Animation.RESTART); //闪动动画重复模式
                        alphaAni.start();
                    }
                } else if (priority == 1 && item.getType() == 1) {
                        showPlaceholder(viewHolder);
                }
            } catch (OutOfMemoryError  err) {
                // On OutOfMemoryError, the bitmap EmojiManager holds in lastBitmap is recycled and
                // dropped, and a collection is requested. contentView is not updated, so the row
                // keeps whatever it showed before.
                err.printStackTrace();
                if(EmojiManager.lastBitmap != null&& !EmojiManager.lastBitmap.isRecycled())
                {
                    EmojiManager.lastBitmap.recycle();
                    EmojiManager.lastBitmap = null;
                }
                System.gc();
            }
        }
    }
    
    /**
     * Fills contentView for items bound at priority 2 or 3. An outgoing file may first be reported
     * to the activity; then the item gets either the file icon or the placeholder (priority 3,
     * type 1), or else a thumbnail taken from a cache or loaded in the background.
     */
    private void bindImage(ViewHolder viewHolder, NotifyMessage item) {
        int priority = item.getPriority();
        if (viewHolder.headImage != null) {
            viewHolder.headImage.setImageResource(R.drawable.headimg_d);
        }

        if (viewHolder.contentView != null) {
            // A type 1 item with a source name, zero delay and a false result from
            // FileUtils.getFileSize is handed to reportMessage with a new timestamped .jpg path.
            // Its content is cleared here, and the branches below can still set it again.
            if (item.getType() == 1 && item.getSourceName()!=null
                       &&item.getDelay()==0 && !FileUtils.getFileSize(item.getSourceName())) 
            {
                // The file name is the current time to the millisecond (24-hour), 17 digits plus
                // ".jpg". It is saved under the activity's image folder below FileUtils' root path.
                SimpleDateFormat timeFormat = new SimpleDateFormat(
                        "yyyyMMddHHmmssSSS");
                String fileName = timeFormat.format(new Date())+".jpg";
                String imageFilePath = FileUtils.getRootDir()+activity.phoneNumber+File.separator+fileName;
                activity.reportMessage(item.getSourceName(),item.getStatus(),imageFilePath);
                viewHolder.contentView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        null, null);
                viewHolder.contentView.setText("");
            }
            // Priority 3, type 1 items never use thumbnails: a repeat other than 2 shows the OK
            // file icon with no text, and repeat 2 shows the placeholder.
            if (priority == 3
                    && item.getType() == 1) {
                if(item.getRepeat()!= 2)
                {
                    viewHolder.contentView.setCompoundDrawablesWithIntrinsicBounds(
                            activity.getResources().getDrawable(R.drawable.file_icon_ok),
                            null, null, null);
                    viewHolder.contentView.setText("");
                    // Inside this branch repeat is already not 2, so blinking depends only on a
                    // non-null source URL: four 1000 ms fade-outs (repeat count 3).
                    if (item.getSourceUrl() != null&& item.getRepeat()!= 2) {
                        AlphaAnimation alphaAni = new AlphaAnimation(1.0f, 0.0f);
                        viewHolder.contentView.setAnimation(alphaAni);
                        alphaAni.setDuration(1000);
                        alphaAni.setRepeatCount(3);
                        alphaAni.setRepeatMode(Animation.RESTART); // 闪动动画重复模式
                        alphaAni.start();
                    }
                }
                else
                {
                    showPlaceholder(viewHolder);   
                }
            }
            else
            {
                // Lookup order is the item's own cache, then DrawableCache keyed by
                // source name. A found icon is written back to both.
                if (item.getIconCache() == null) 
                {
                    BitmapDrawable iconDrawable  = 
                        DrawableCache.getDrawable(item.getSourceName());
                    if (iconDrawable != null) {
                        item.setIconCache(iconDrawable);
                    }
                }
                // A found icon is drawn at the left with the bitmap padding dimensions applied,
                // and the text is cleared.
                if (item.getIconCache() != null) 
                {
                    DrawableCache.put(item.getIconCache(), item.getSourceName());
                    viewHolder.contentView.setCompoundDrawablesWithIntrinsicBounds(
                            item.getIconCache(), null, null, null);
                    viewHolder.contentView.setText("");
                    viewHolder.contentView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                }
                else
                {
                    // Until a thumbnail arrives, the row shows an empty content view.
                    viewHolder.contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    viewHolder.contentView.setText("");
                    // only the most recent pending thumbnail load is kept
                    if(pendingLoad!=null)
                    {
                        thumbnailHandler.removeCallbacks(pendingLoad);
                    }
                    pendingLoad = new ThumbnailLoadTask(this,item,viewHolder);
                    // The load runs 120 ms later on thumbnailThread. Any rebind inside that window
                    // removes the queued task first, so only the last scheduled load of this
                    // adapter runs.
                    thumbnailHandler.postDelayed(pendingLoad, 120);
                }
            }
        }
    }
    
    /**
     * One background looper shared by every adapter instance; it is started once, when the class
     * is initialised.
     */
    final static HandlerThread thumbnailThread = new HandlerThread("thumbnail-loader");
    final static Handler thumbnailHandler;
    /**
     * Per-adapter reference to the last posted ThumbnailLoadTask, kept so the next thumbnail
     * request can cancel it.
     */
    private Runnable pendingLoad;
    static
    {
        // The thread must be started before getLooper() is called, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        thumbnailThread.start();
        thumbnailHandler = new Handler(thumbnailThread.getLooper());    
    }
    
    /**
     * Keeps the list and activity and sizes thumbnails from the screen width. It also loads the
     * padding and placeholder dimensions into the static fields and decodes any of the four shared
     * bitmaps that are missing.
     */
    public ChatAdapter(SmsChatActivity activity, List list) {
        super();
        // DrawableCache is cleared before this adapter binds any row.
        DrawableCache.clear();
        this.inflater = LayoutInflater.from(activity);
        this.items = list;
        this.activity = activity;
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Screens wider than 1000 px get a fifth of the width and others a tenth: for example,
        // 1080 px gives 216 and 720 px gives 72.
        if(screenWidth>1000)
            thumbnailSize = screenWidth/5;
        else
            thumbnailSize = screenWidth/10;
        
        paddingLeft = activity.getResources().getDimensionPixelSize(R.dimen.bitmap_drawable_padding_left);
        paddingTop = activity.getResources().getDimensionPixelSize(R.dimen.bitmap_drawable_padding_top);
        paddingRight = activity.getResources().getDimensionPixelSize(R.dimen.bitmap_drawable_padding_right);
        paddingBottom = activity.getResources().getDimensionPixelSize(R.dimen.bitmap_drawable_padding_bottom);
        
        placeholderWidth  = activity.getResources().getDimensionPixelSize(R.dimen.bitmap_drawable_width);
        placeholderHeight = activity.getResources().getDimensionPixelSize(R.dimen.bitmap_drawable_height);
        // Each bitmap is decoded only if its drawable is null or has no Bitmap, so a later adapter
        // reuses the shared instances.
        if(placeholderDrawable==null || placeholderDrawable.getBitmap()==null)
        {
            Bitmap bitmap =
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.anonymousface);
            placeholderDrawable = new BitmapDrawable(bitmap);
        }
        
        if(textBubbleDrawable==null || textBubbleDrawable.getBitmap()==null)
        {
            Bitmap bitmap =
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.chat_bubble_icon_right);
            textBubbleDrawable = new BitmapDrawable(bitmap);
        }
        
        if(sentIcon==null || sentIcon.getBitmap() == null)
        {
            Bitmap bitmap = 
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.loadicon);
            sentIcon = new BitmapDrawable(bitmap);
        }
        
        if(failedIcon==null || failedIcon.getBitmap() == null)
        {
            Bitmap bitmap = 
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.failicon);
            failedIcon = new BitmapDrawable(bitmap);
        }
    }

    @Override
    public final int getCount() {
        // Same value as items.size(), since a List size cannot be negative.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // A position at or past the end yields null instead of an exception.
        return items.size() > position ? items.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // The item type is used as the view type, so recycling keeps receive rows (type 0) apart
        // from send rows. A null item maps to 0.
        NotifyMessage item = (NotifyMessage)getItem(position);
        return item == null ? 0 : item.getType();
    }

    @Override
    public final int getViewTypeCount() {
        // BaseAdapter requires getItemViewType to return a value from 0 to 1 here, so item types
        // must be 0 or 1.
        return 2;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NotifyMessage item = (NotifyMessage)getItem(position);
        View itemView;
        // A position past the end gives a null item, and no row is built for it.
        if (item == null) {
            return null;
        }
        ViewHolder viewHolder ;
        // The framework hands back only a convertView of the same view type, so a reused holder
        // matches this item's receive or send layout. The send layout has no source view.
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            if (item.getType() == 0) {
                itemView = inflater.inflate(R.layout.message_receive, null);
                viewHolder.dateView = (TextView) itemView.findViewById(R.id.receive_date);
                viewHolder.contentLayout = (RelativeLayout) itemView.findViewById(R.id.receive_layout);
                viewHolder.contentView = (TextView) itemView.findViewById(R.id.receive_content);
                viewHolder.calendarView = (TextView)itemView.findViewById(R.id.calendarinfo);
                viewHolder.countView = (TextView) itemView.findViewById(R.id.message_count);
                viewHolder.stateView = (TextView) itemView.findViewById(R.id.message_state);
                viewHolder.topIcon = (ImageView)itemView.findViewById(R.id.top_icon_r);
                viewHolder.sourceView = (TextView)itemView.findViewById(R.id.chat_source);
                viewHolder.contentView.setBackgroundResource(R.drawable.from_bubble);
            } else {
                itemView = inflater.inflate(R.layout.message_send, null);
                viewHolder.dateView = (TextView) itemView.findViewById(R.id.send_date);
                viewHolder.contentLayout = (RelativeLayout) itemView.findViewById(R.id.send_layout);
                viewHolder.contentView = (TextView) itemView.findViewById(R.id.send_content);
                viewHolder.calendarView = (TextView)itemView.findViewById(R.id.send_calendarinfo);
                viewHolder.countView = (TextView) itemView.findViewById(R.id.message_names);
                viewHolder.stateView = (TextView) itemView.findViewById(R.id.send_message_state);
                viewHolder.topIcon = (ImageView)itemView.findViewById(R.id.top_icon_s);
                viewHolder.sourceView = null;
                viewHolder.contentView.setBackgroundResource(R.drawable.to_bubble);
            }
            // The holder rides on the row as its tag, so a recycled row skips the findViewById
            // lookups.
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        // A non-empty payload is shown as the date header, with its background alpha set to 50 out
        // of 255.
        if(viewHolder.dateView!=null)
        {
            if(item.getPayload()!=null&&item.getPayload().length()>0)
            {
                viewHolder.dateView.setVisibility(View.VISIBLE);
                viewHolder.dateView.setText(item.getPayload());
                viewHolder.dateView.getBackground().setAlpha(50);
            }
            else
            {
                viewHolder.dateView.setVisibility(View.GONE);
            }
        }
        // A recycled row may still carry another item's state. So the content is shown, and the
        // calendar, count, state, top icon and source views are hidden, with any running
        // animations cleared before binding.
        if (viewHolder.contentLayout != null) {
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
        }
        if (viewHolder.headImage != null) {
            viewHolder.headImage.setVisibility(View.VISIBLE);
        }
        if (viewHolder.contentView != null) {
            viewHolder.contentView.clearAnimation();
            viewHolder.contentView.setVisibility(View.VISIBLE);
        }
        if(viewHolder.calendarView != null)
        {
            viewHolder.calendarView.clearAnimation();
            viewHolder.calendarView.setVisibility(View.GONE);
        }
        if (viewHolder.countView != null) {
            viewHolder.countView.setVisibility(View.GONE);
        }
        if (viewHolder.stateView != null) {
            viewHolder.stateView.setVisibility(View.GONE);
        }
        if(viewHolder.topIcon != null)
            viewHolder.topIcon.setVisibility(View.GONE);
        if(viewHolder.sourceView != null)
            viewHolder.sourceView.setVisibility(View.GONE);
        
        // Priorities 1, 3 and 7 also show the top icon. Any priority not listed shows the
        // unsupported-message text, which requires contentView.
        switch(item.getPriority())
        {
            case 0:
            {
                bindEmoji(viewHolder,item);
            }
            break;
            case 1:
            {
                if(viewHolder.topIcon != null)
                    viewHolder.topIcon.setVisibility(View.VISIBLE);
                bindEmoji(viewHolder, item);
            }
            break;
            case 2:
            {
                bindImage(viewHolder, item);
            }
            break;
            case 3:
            {
                if(viewHolder.topIcon != null)
                    viewHolder.topIcon.setVisibility(View.VISIBLE);
                bindImage(viewHolder,item);
            }
            break;
            case 6:
            {
                bindMessageText(viewHolder, item);
            }
            break;
            case 7:
            {
                if(viewHolder.topIcon != null)
                    viewHolder.topIcon.setVisibility(View.VISIBLE);
                bindMessageText(viewHolder, item);
            }
            break;
            case 101:
            {
                bindEmoji(viewHolder,item);
            }
            break;
            default:
            {
                viewHolder.contentView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                viewHolder.contentView.setText(R.string.text_message_unsupported);
            }
            break;
        }
        
       
        if(viewHolder.countView!=null)
        {
            // Count view on type 0 rows: a negative display count shows a down arrow and makes the
            // view clickable to select this position, a positive count shows an up arrow, and zero
            // hides it.
            if(item.getType() == 0)
            {
                viewHolder.countView.setVisibility(View.VISIBLE);
                int displayCount = item.getDisplayCount();
                if(displayCount<0)
                {
                    viewHolder.countView.setCompoundDrawablesWithIntrinsicBounds(
                            activity.getResources().getDrawable(R.drawable.down_arrow_bg),
                            null,
                            null,
                            null);
                    viewHolder.countView.setClickable(true);
                    viewHolder.countView.setOnClickListener(new PositionClickListener(this,position));
                    List users = activity.getContactEntries();
                    // With more than one contact entry, the source view shows the display names of
                    // the numbers parseNumbers extracts from the item content, comma-separated in
                    // parentheses: two numbers give "(name1,name2)".
                    if(users.size()>1 )
                    {
                        if(viewHolder.sourceView != null)
                        {
                            StringBuffer names = new StringBuffer();
                            List selectedUsers = new ArrayList();
                            SmsChatActivity.parseNumbers(
                                    selectedUsers, item.getContent());
                            int len = selectedUsers.size();
                            for (int i = 0; i < len; i++) {
                                if (i > 0) {
                                    names.append(",");
                                }
                                names.append(activity.getDisplayName((String) selectedUsers.get(i)));
                            }
                            viewHolder.sourceView.setText("("+names.toString()+")") ;
                        }
                    }
                }
                else if(displayCount > 0)
                {
                    viewHolder.countView.setCompoundDrawablesWithIntrinsicBounds(
                            activity.getResources().getDrawable(R.drawable.up_arrow_bg),
                            null,
                            null,
                            null);
                }
                else
                {
                    viewHolder.countView.setVisibility(View.GONE);
                }
            }
            // State handling for priorities 6 and 7 sits inside the countView check, so it needs
            // both countView and stateView.
            int priority = item.getPriority();
            if((priority == 6
                    ||priority == 7)&&viewHolder.stateView != null)
            {
                // A priority 7 item without calendar info disables calendarView and hides the
                // state. Otherwise, interval 1 shows the sent icon with the success text and -1
                // shows the failed icon with the failure text. Any other interval shows the
                // sending text on type 1 rows and nothing on others. Icons sit at the left on type
                // 1 rows and at the right on the rest.
                if(priority == 7&& item.getCalendarInfo()==null)
                {
                    viewHolder.calendarView.setEnabled(false);
                    viewHolder.stateView.setVisibility(View.GONE);
                }
                else
                {
                    viewHolder.calendarView.setEnabled(true);
                    viewHolder.stateView.setVisibility(View.VISIBLE);
                    if(1==item.getInterval())
                    {
                        if(item.getType() == 1)
                            viewHolder.stateView.setCompoundDrawablesWithIntrinsicBounds(
                                    sentIcon, null, null, null);
                        else
                            viewHolder.stateView.setCompoundDrawablesWithIntrinsicBounds(
                                    null, null, sentIcon, null);
                        viewHolder.stateView.setText(R.string.text_message_success);                
                    }
                    else if(-1==item.getInterval())
                    {
                        if(item.getType() == 1)
                            viewHolder.stateView.setCompoundDrawablesWithIntrinsicBounds(
                                    failedIcon, null, null, null);
                        else
                            viewHolder.stateView.setCompoundDrawablesWithIntrinsicBounds(null, null, failedIcon, null);
                        viewHolder.stateView.setText(R.string.text_message_failure);
                    }
                    else 
                    {
                        if(item.getType() == 1)
                        {
                            viewHolder.stateView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            viewHolder.stateView.setText(R.string.text_message_sending);
                        }
                        else
                        {
                            viewHolder.stateView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            viewHolder.stateView.setText("");
                        }
                    }
                }
            }
        }
       
        
        // Listeners are created anew on each bind so they capture this row's current position,
        // repeat value and item, not those of an item the row showed earlier.
        int itemRepeat = item.getRepeat();
        if (viewHolder.contentView != null) {
            viewHolder.contentView.setOnClickListener(new ItemClickListener(this,itemRepeat,position));
            viewHolder.contentView.setOnLongClickListener(new  ChatLongClickListener(this));
        }
        
        if (viewHolder.calendarView != null) {
            viewHolder.calendarView.setOnClickListener(new ItemActionClickListener(this,item,position));
            viewHolder.calendarView.setOnLongClickListener(new ItemLongClickListener(this));
        }
        return itemView;
    }
}
