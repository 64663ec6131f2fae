/*
 * Provides a web debugging panel made of a log area, an input field and four buttons inflated from
 * web_debugview. Button clicks are forwarded to the DebugCallback set through setCallBack. Enter
 * and send pass the current input text, while the other two buttons pass nothing. Until a callback
 * is set, clicks do nothing, and appendLog adds a timestamped line to the log area only in debug
 * builds.
 */
package com.nb350.nbyb.module.web;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.Constants;
import com.nb350.nbyb.util.DateUtils2;
import com.zenrovan.rxtools.SpanBuilder;

public class DebugView extends RelativeLayout {

    private EditText logView;
    private EditText inputEdit;
    private TextView enterButton;
    private TextView sendButton;
    private TextView callJsButton;
    private TextView loadDemoButton;

    private DebugCallback callback;

    public interface DebugCallback {
        void onEnter(String url);
        void onSend(String msg);
        void onCallJs();
        void onLoadDemo();
    }

    /**
     * A callback whose methods all do nothing, for callers that need a non-null DebugCallback.
     */
    public static class NoOpCallback implements DebugCallback {

        @Override
        public void onEnter(String url) {

        }

        @Override
        public void onSend(String msg) {

        }

        @Override
        public void onCallJs() {

        }

        @Override
        public void onLoadDemo() {

        }
    }

    public DebugView(Context context) {
        super(context);
        // All three constructors inflate the same layout, so the panel works whether it is created
        // in code or from XML.
        initView(context);
    }

    public DebugView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DebugView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the layout's views become children of this
        // RelativeLayout, so the findViewById calls below search this view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.web_debugview, this, true);
        logView = inflate.findViewById(R.id.et_log);
        inputEdit = inflate.findViewById(R.id.et_input);
        enterButton = inflate.findViewById(R.id.tv_enter);
        sendButton = inflate.findViewById(R.id.tv_sendMsg);
        callJsButton = inflate.findViewById(R.id.tv_callJs);
        loadDemoButton = inflate.findViewById(R.id.tv_loadDemo);

        enterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback field is read at click time, so setCallBack may be called before or
                // after the listeners are installed.
                if (callback != null) {
                    callback.onEnter(inputEdit.getText().toString());
                }
            }
        });

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSend(inputEdit.getText().toString());
                }
            }
        });

        callJsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCallJs();
                }
            }
        });

        loadDemoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onLoadDemo();
                }
            }
        });
    }

    public void appendLog(String msg) {
        // Null or empty messages are skipped. The timestamp is white, bold and italic, and the
        // message is green and ends in a newline so that entries stack line by line.
        if (Constants.isDebugBuild && logView != null && !TextUtils.isEmpty(msg)) {
            logView.append(
                    SpanBuilder.of(DateUtils2.getCurrentTime()).setForegroundColor(Color.parseColor("#FFFFFF")).setBold().setItalic()
                            .append(" " + msg + "\n").setForegroundColor(Color.parseColor("#00FF00")).create()
            );
        }
    }

    public void setCallBack(DebugCallback callback) {
        // Replaces any earlier callback; passing null turns button clicks into no-ops again.
        this.callback = callback;
    }
}
