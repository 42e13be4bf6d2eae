/*
 * Shows one channel's programs for today in a scrolling list built in code. show first opens the
 * dialog, then requests the program list for the channel's id and rid and today's date. The
 * callback parses the answer and adds one row per program, or a single text row when the answer
 * can't be parsed or holds no programs. Each row is colored by whether it is the current one,
 * choosable or neither, and a choosable row hands its choice to the listener and closes the
 * dialog.
 */
package com.drabetro.client.ui.news.item.tvbroadcast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.drabetro.client.R;
import com.drabetro.client.data.TVBroadcastRequest;
import com.drabetro.client.data.model.ProgramListEntity;
import com.drabetro.client.data.model.TVChannelEntity;
import com.drabetro.client.data.model.TVChannelProgramEntity;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

/**
 * Today's programs of one channel. An ended program with a replay, or a copyright-marked one, is
 * handed to the listener; the one on air hands on null (back to live); coming ones can't be chosen.
 */
public class ProgramDialog extends Dialog {
    private final TVChannelEntity channel;
    /**
     * The program last chosen, or null while playing live; its start time marks the current row.
     */
    private final TVChannelProgramEntity currentProgram;
    private final OnProgramClickListener listener;
    private final LinearLayout listView;

    public interface OnProgramClickListener {
        void onProgramClick(View view, TVChannelProgramEntity program);
    }

    public ProgramDialog(Context context, TVChannelEntity channel, TVChannelProgramEntity currentProgram, OnProgramClickListener listener) {
        super(context);
        this.channel = channel;
        this.currentProgram = currentProgram;
        this.listener = listener;
        setTitle(R.string.program_list);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(listView);
        setContentView(scrollView);
    }

    @Override
    public void show() {
        super.show();
        // Today as eight digits, year, month and day, in the device's default time zone.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        TVBroadcastRequest.getInstance(getContext()).getProgramList(channel.id, today, 1, 100, channel.rid, result -> {
            List<TVChannelProgramEntity> programs;
            try {
                // Any failure to parse, such as plain failure text, goes to the catch and is shown
                // as a single row.
                programs = ProgramListEntity.createProgramListEntityFromJson(JSON.parseObject(result)).data;
            } catch (Exception e) {
                // 请求失败时拿到的是错误信息
                addRow(result);
                return;
            }
            if (programs == null || programs.isEmpty()) {
                addRow(getContext().getString(R.string.no_program));
                return;
            }
            // 没有选过节目时，标记正在直播的节目
            String currentStart = currentProgram == null ? null : currentProgram.startAt;
            for (TVChannelProgramEntity program : programs) {
                TextView row = addRow(getHourMinute(program.startAt) + "-" + getHourMinute(program.endAt) + "  " + program.alias);
                // With no chosen program the row on air, state 1, is current; otherwise it is the
                // row whose startAt string equals the chosen one's, compared as text.
                boolean current = currentStart == null ? program.state == 1 : currentStart.equals(program.startAt);
                boolean replay = program.state == 0 && (program.copyright || program.recordOpen && !TextUtils.isEmpty(program.mediaUrl));
                row.setTextColor(current ? Color.RED : replay || program.state == 1 ? Color.BLACK : Color.GRAY);
                if (replay || program.state == 1) {
                    row.setOnClickListener(view -> {
                        listener.onProgramClick(view, program.state == 1 ? null : program);
                        // Dismissed after the listener returns, so the listener runs while the
                        // dialog is still showing.
                        dismiss();
                    });
                }
            }
        });
    }

    private TextView addRow(String text) {
        TextView row = new TextView(getContext());
        // Every row gets the same padding on all four sides.
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        row.setPadding(padding, padding, padding, padding);
        row.setText(text);
        listView.addView(row);
        return row;
    }

    /**
     * "H:mm" of an ISO date-time with offset, in the offset's own time.
     */
    private static String getHourMinute(String isoString) {
        // Keeps the local hour and minute of the parsed time at its own offset: 08:05 at any
        // offset gives 8:05, with no leading zero on the hour.
        return OffsetDateTime.parse(isoString).format(DateTimeFormatter.ofPattern("H:mm"));
    }
}
