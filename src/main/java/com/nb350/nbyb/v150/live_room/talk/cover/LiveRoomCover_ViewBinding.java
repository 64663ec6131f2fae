/*
 * Binds LiveRoomCover's eight annotated fields by looking each id up under a source view, and
 * nulls them again on unbind. Utils.findRequiredViewAsType throws if an id is missing or the view
 * has another type, and uses the quoted field description in the error message. unbind works only
 * once; a second call throws IllegalStateException, which is why LiveRoomCover keeps its own null
 * check before calling it.
 */
package com.nb350.nbyb.v150.live_room.talk.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class LiveRoomCover_ViewBinding implements Unbinder {
    private LiveRoomCover target;

    @UiThread
    public LiveRoomCover_ViewBinding(LiveRoomCover target) {
        // The one-argument form searches for ids under the target view itself.
        this(target, target);
    }

    @UiThread
    public LiveRoomCover_ViewBinding(LiveRoomCover target, View source) {
        this.target = target;

        // Assignment writes straight into the cover's package-private fields, so those fields must
        // stay non-private for this class to compile.
        target.ivGuessEnter = Utils.findRequiredViewAsType(source, R.id.iv_guessEnter, "field 'ivGuessEnter'",
                ImageView.class);
        target.tvGuessEnter = Utils.findRequiredViewAsType(source, R.id.tv_guessEnter, "field 'tvGuessEnter'",
                TextView.class);
        target.ivInfoEnter = Utils.findRequiredViewAsType(source, R.id.iv_infoEnter, "field 'ivInfoEnter'",
                ImageView.class);
        target.tvInfoEnter = Utils.findRequiredViewAsType(source, R.id.tv_infoEnter, "field 'tvInfoEnter'",
                TextView.class);
        target.ivCourseEnter = Utils.findRequiredViewAsType(source, R.id.iv_courseEnter, "field " +
                        "'ivCourseEnter'",
                ImageView.class);
        target.tvCourseEnter = Utils.findRequiredViewAsType(source, R.id.tv_courseEnter, "field " +
                        "'tvCourseEnter'",
                TextView.class);
        target.ivStrategyEnter = Utils.findRequiredViewAsType(source, R.id.iv_strategyEnter,
                "field 'ivStrategyEnter'", ImageView.class);
        target.tvStrategyEnter = Utils.findRequiredViewAsType(source, R.id.tv_strategyEnter,
                "field 'tvStrategyEnter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRoomCover target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields is what makes a second unbind reach the
        // exception above.
        this.target = null;

        target.ivGuessEnter = null;
        target.tvGuessEnter = null;
        target.ivInfoEnter = null;
        target.tvInfoEnter = null;
        target.ivCourseEnter = null;
        target.tvCourseEnter = null;
        target.ivStrategyEnter = null;
        target.tvStrategyEnter = null;
    }
}
