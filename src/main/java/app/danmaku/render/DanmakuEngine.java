/*
 * Sets up and owns the danmaku view. It builds a DanmakuContext that measures and draws through
 * StyleDrawer and frees items through CacheClearer, plus an empty parser so the view starts with
 * no stored comments, and wires the view with callbacks before preparing it. addDanmaku then turns
 * text, size and an optional DanmakuStyle into a right-to-left scrolling item for the view. A null
 * view leaves the context and view fields null, so addDanmaku does nothing.
 */
package app.danmaku.render;

import android.content.Context;
import android.graphics.Color;

import app.danmaku.model.DanmakuStyle;
import app.danmaku.parser.CommentParser;

import com.zenrovan.demo.aliyunplayer.R;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;

import java.io.InputStream;
import java.util.HashMap;

public class DanmakuEngine {

    public BaseDanmakuParser parser;

    public DanmakuContext danmakuContext;

    public IDanmakuView danmakuView;

    /**
     * setupView needs both the context and the parser, so they are built first.
     */
    public DanmakuEngine(IDanmakuView view){
        danmakuContext = createContext(view);
        parser = createEmptyParser();
        danmakuView = setupView(view, danmakuContext, parser);
    }

    /**
     * 从 raw 文件夹中读取弹幕数据源
     * @param context 上下文
     * @return 返回解析器对象
     */
    private BaseDanmakuParser createParser(Context context){
        // 从资源文件中，解析相应的弹幕信息
        // 生成流数据对象
        InputStream inputStream = context.getResources().openRawResource(R.raw.comments);
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            loader.load(inputStream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }
        IDataSource data = loader.getDataSource();
        BaseDanmakuParser parser = new CommentParser();
        parser.load(data);
        return parser;
    }

    /**
     * parse returns an empty Danmakus, so the view prepares with nothing preloaded and shows only
     * items from addDanmaku.
     */
    private BaseDanmakuParser createEmptyParser(){
        return new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        };
    }


    /**
     * 弹幕上下文配置
     */
    private DanmakuContext createContext(IDanmakuView view){
        if(view == null){
            return null;
        }
        // 显示最大行数，即同屏显示弹幕最大数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // The five-line cap applies only to the two scrolling directions listed here.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_LR, 5);

        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        DanmakuContext context = DanmakuContext.create();
        // Duplicate merging is off, so repeated identical texts each show.
        context
                .setDanmakuStyle(IDisplayer.DANMAKU_STYLE_SHADOW, 6f)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new StyleDrawer(), new CacheClearer())
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(10);
        return context;
    }

    /**
     * 视图配置
     */
    private IDanmakuView setupView(final IDanmakuView view, DanmakuContext context, BaseDanmakuParser parser){
        if(view == null || context == null || parser == null){
            return null;
        }
        // prepared() starts the view once the preparation begun by view.prepare below finishes, so
        // playback begins without a separate start call.
        view.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // 弹幕准备完毕后开始播放
                view.start();
            }

            @Override
            public void drawingFinished() {
            }

            @Override
            public void danmakuShown(BaseDanmaku item) {
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }

        });

        view.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onDanmakuClick(IDanmakus danmakuItem) {
                return false;
            }

            @Override
            public boolean onViewClick(IDanmakuView danmakuView) {
                return false;
            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakuItem) {
                return false;
            }
        });

        // prepare runs after setCallback so the prepared() notification has its listener.
        view.prepare(parser, context);

        view.showFPS(false);

        view.enableDanmakuDrawingCache(true);

        return view;
    }

    /**
     * Returns without adding when the context, view or parser is null (as after release()) or when
     * the factory yields no item; every item scrolls right to left.
     */
    public void addDanmaku(boolean isLive, byte priority, CharSequence text, Integer size, DanmakuStyle style){
        if(danmakuContext != null && danmakuView != null && parser != null) {
            BaseDanmaku item = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
            if (item == null) {
                return;
            }

            item.text = text;
            item.priority = priority;
            item.isLive = isLive;
            // Timed 1200 after the view's current time, so the item is queued just ahead of the
            // current playback position.
            item.setTime(danmakuView.getCurrentTime() + 1200);
            // With density 2.0 the factor is 1.4: size 16 gives 22.4, and a null size uses 18 for
            // 25.2.
            if (size == null) {
                // Size is scaled by (parser.getDisplayer().getDensity() - 0.6), e.g. a factor of
                // 1.6 keeps the default 18 at 18, and gives 8 for a size of 16 when the factor is
                // 1.1.
                item.textSize = (parser.getDisplayer().getDensity() - 0.6f) * 18;
            } else {
                item.textSize = (size) * (parser.getDisplayer().getDensity() - 0.6f);
            }

            // Text is white, with shadow, underline, border and padding all set to 0; any bubble
            // comes only from the style.
            item.textColor = Color.parseColor("#FFFFFF");
            item.textShadowColor = 0;
            item.underlineColor = 0;

            item.borderColor = 0;
            item.padding = 0;

            // 弹幕背景
            if (style != null) {
                // StyleDrawer reads the style from tag to size and draw the bubble, and
                // CacheClearer clears it when the item is released.
                item.tag = style;
            }

            danmakuView.addDanmaku(item);
        }
    }

    /**
     * Releases the view, then the parser, then drops the context; afterwards addDanmaku returns
     * early and repeat calls do nothing.
     */
    public void release(){
        if(danmakuView != null){
            danmakuView.release();
            danmakuView = null;
        }
        if(parser != null){
            parser.release();
            parser = null;
        }
        if(danmakuContext != null){
            danmakuContext = null;
        }
    }
}
