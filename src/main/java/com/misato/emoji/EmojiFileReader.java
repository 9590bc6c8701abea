/*
 * Reads the emoji.txt asset as UTF-8 into a list holding one string per line, which
 * EmojiManager.loadEmojis then parses.
 */
package com.misato.emoji;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取emoji.txt
 *
 */
public final class EmojiFileReader {
    public static List readLines(Context context){
        List lines = null;
        try {
            lines = new ArrayList();
            InputStream is = context.getResources().getAssets().open("emoji.txt");  
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));  
            String line;  
            try {
                while ((line = reader.readLine()) != null) {  
                    lines.add(line);  
                }  
            } finally {
                reader.close();
            }
    
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException while opening or reading turns the result into null rather than an
            // empty or partial list, so callers must check for null.
            lines = null;
        }
    
        return lines;
    }
}
