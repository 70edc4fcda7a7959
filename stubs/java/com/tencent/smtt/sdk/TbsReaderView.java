// Stand-in for Tencent TBS's TbsReaderView: a document view that can show plain text only (preOpen is false for other formats).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.Scanner;

public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    /**
     * The callback is ignored, so no reader actions are ever reported.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String extension, boolean force) {
        // Only txt is accepted here, where the TBS reader also opens office and PDF files.
        return "txt".equalsIgnoreCase(extension);
    }

    public void openFile(Bundle params) {
        TextView text = new TextView(getContext());
        try (Scanner in = new Scanner(new File(params.getString("filePath")), "UTF-8").useDelimiter("\\A")) {
            text.setText(in.hasNext() ? in.next() : "");
        } catch (Exception e) {
            text.setText(String.valueOf(e.getMessage()));
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(text);
        removeAllViews();
        addView(scroll);
    }

    public void onStop() {
        removeAllViews();
    }
}
