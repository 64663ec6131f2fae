/*
 * Builds the looping loading animation shown by HwMiActivity from 74 PNG frames in the app's
 * assets. create makes a fresh AnimationDrawable on each call and loads the frames through
 * loadFrame in index order 0 to 73. Each frame gets 27 ms, and the drawable is set to repeat; the
 * caller starts and stops it. No state is kept between calls, so each call reloads all frames.
 */
package com.nb350.nbyb.umengPush;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.nb350.nbyb.util.AssetImageLoader;

/**
 * Stateless; an instance can be thrown away right after create, as HwMiActivity does.
 */
public class LoadingDrawableFactory {

    /**
     * Delegates to AssetImageLoader with a path relative to the assets folder, such as
     * loading/loading0.png; whatever that loader returns is passed straight to addFrame.
     */
    private Drawable loadFrame(Context context, String assetsPath) {
        return AssetImageLoader.load(context, assetsPath);
    }

    /**
     * The context is used only to reach the assets, through loadFrame.
     */
    public AnimationDrawable create(Context context) {
        // A new drawable per call, so two screens never share animation state such as the current
        // frame.
        AnimationDrawable movieDrawable = new AnimationDrawable();
        // Frame order follows call order: index 0 shows first and index 73 last before wrapping.
        // Durations are in milliseconds, so 27 ms per frame is about 37 frames per second.
        movieDrawable.addFrame(loadFrame(context, "loading/loading0.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading1.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading2.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading3.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading4.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading5.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading6.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading7.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading8.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading9.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading10.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading11.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading12.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading13.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading14.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading15.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading16.png"), 27);
        // Adding, removing or renaming a frame means changing both the asset and its line here;
        // the total cycle time grows by 27 ms for each frame.
        movieDrawable.addFrame(loadFrame(context, "loading/loading17.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading18.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading19.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading20.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading21.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading22.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading23.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading24.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading25.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading26.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading27.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading28.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading29.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading30.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading31.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading32.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading33.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading34.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading35.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading36.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading37.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading38.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading39.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading40.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading41.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading42.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading43.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading44.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading45.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading46.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading47.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading48.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading49.png"), 27);
        // Every frame has the same duration, so the animation runs at constant speed; a larger
        // value on one line would make that frame linger.
        movieDrawable.addFrame(loadFrame(context, "loading/loading50.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading51.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading52.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading53.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading54.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading55.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading56.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading57.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading58.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading59.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading60.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading61.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading62.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading63.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading64.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading65.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading66.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading67.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading68.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading69.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading70.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading71.png"), 27);
        movieDrawable.addFrame(loadFrame(context, "loading/loading72.png"), 27);
        // The last frame, index 73, makes 74 in all: 74 × 27 ms = 1998 ms, just under two seconds
        // per full cycle.
        movieDrawable.addFrame(loadFrame(context, "loading/loading73.png"), 27);
        // false makes playback wrap from the last frame back to the first until stop is called,
        // which HwMiActivity does in onDestroy.
        movieDrawable.setOneShot(false);
        // Returned unstarted; the caller must set it on a view and call start, as
        // HwMiActivity.onCreate does.
        return movieDrawable;
    }


}
