/*
 * Drives the feedback screen. An empty submit must only show the prompt toast. A filled submit
 * must finish the screen and leave the typed content and phone as the first entry of the server's
 * feedbacks array.
 */
package com.nb350.nbyb.module.user;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nb350.nbyb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback: content and a phone number are needed; the server keeps what was sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends UserEnv {

    @Test
    public void feedbackNeedsContentAndIsKept() throws Exception {
        FeedbackMessageActivity a = open(FeedbackMessageActivity.class);
        tap(a, R.id.tv_submit);
        // This is read right after the tap, since tap has already run the main looper; the empty
        // form is refused before any request.
        assertEquals("请填写你的反馈建议", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_txt)).setText("希望增加夜间模式");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000001");
        tap(a, R.id.tv_submit);
        // Finishing is the screen's sign that the server accepted the feedback, so the record is
        // read only after it.
        assertTrue(await(a::isFinishing));
        JsonObject f;
        synchronized (server.state) {
            f = server.state.getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        }
        assertEquals("希望增加夜间模式", f.get("content").getAsString());
        assertEquals("13800000001", f.get("phone").getAsString());
    }
}
