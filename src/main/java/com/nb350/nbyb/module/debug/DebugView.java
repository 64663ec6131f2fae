/*
 * Debug entry view that inflates its own layout, shows itself only when Constants.isDebugBuild is
 * true, and opens DebugActivity when tv_debug is tapped.
 */
package com.nb350.nbyb.module.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.Constants;

public class DebugView extends RelativeLayout {
    public DebugView(Context context) {
        this(context, null);
    }

    public DebugView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.wata_debug, this, true);
        // GONE rather than INVISIBLE, so release builds give this view no layout space.
        setVisibility(Constants.isDebugBuild ? View.VISIBLE : View.GONE);

        setupClick();
    }

    private void setupClick() {
        ((TextView) findViewById(R.id.tv_debug)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                // When the view's context is not an Activity, a tap does nothing instead of
                // starting the screen.
                if (activity != null) {
                    Intent intent = new Intent(activity, DebugActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    private Activity getActivity() {
        // Only the direct context is checked; a wrapper around an activity yields null.
        if (getContext() instanceof Activity) {
            return (Activity) getContext();
        }
        return null;
    }
}
