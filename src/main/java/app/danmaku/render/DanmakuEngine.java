package app.danmaku.render;

import android.content.Context;
import android.graphics.Color;

import app.danmaku.model.DanmakuStyle;
import app.danmaku.parser.CommentParser;

import com.zenrovan.demo.aliyunplayer.R;

import h.a.a.c.f_2;
import h.a.a.d.b.m_2;
import h.a.a.d.b.s.d_2;

import java.io.InputStream;
import java.util.HashMap;

/**
 * With a null view, context and view stay null, and addDanmaku then does nothing.
 */
public class DanmakuEngine {

    public h.a.a.d.c.a parser;

    public d_2 danmakuContext;

    public f_2 danmakuView;

    public DanmakuEngine(f_2 view){
        danmakuContext = createContext(view);
        // Starts with an empty parser, so items arrive only through addDanmaku.
        parser = createEmptyParser();
        danmakuView = setupView(view, danmakuContext, parser);
    }

    /**
     * 从 raw 文件夹中读取弹幕数据源
     * @param context 上下文
     * @return 返回解析器对象
     */
    private h.a.a.d.c.a createParser(Context context){
        // 从资源文件中，解析相应的弹幕信息
        // 生成流数据对象
        InputStream inputStream = context.getResources().openRawResource(R.raw.comments);
        h.a.a.d.a.a loader = h.a.a.d.a.c.c_2.a(h.a.a.d.a.c.c_2.a_4);
        try {
            loader.b(inputStream);
        } catch (h.a.a.d.a.b_2 e) {
            e.printStackTrace();
        }
        h.a.a.d.c.b_2 data = loader.a();
        h.a.a.d.c.a parser = new CommentParser();
        parser.e(data);
        return parser;
    }

    private h.a.a.d.c.a createEmptyParser(){
        return new h.a.a.d.c.a() {
            @Override
            protected h.a.a.d.b.s.f_2 f() {
                return new h.a.a.d.b.s.f_2();
            }
        };
    }


    /**
     * 弹幕上下文配置
     */
    private d_2 createContext(f_2 view){
        if(view == null){
            return null;
        }
        // 显示最大行数，即同屏显示弹幕最大数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(6, 5);

        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        d_2 context = d_2.f();
        context
                .H(1, 6f)
                .L(false)
                .X(1.2f)
                .W(1.2f)
                .C(new StyleDrawer(), new CacheClearer())
                .S(maxLinesPair)
                .v(overlappingEnablePair)
                .G(10);
        return context;
    }

    /**
     * 视图配置
     */
    private f_2 setupView(final f_2 view, d_2 context, h.a.a.d.c.a parser){
        // Returns null if any input is missing, leaving the engine inert.
        if(view == null || context == null || parser == null){
            return null;
        }
        view.setCallback(new h.a.a.c.c_2.d_2() {
            @Override
            public void u() {
                // 弹幕准备完毕后开始播放
                view.start();
            }

            @Override
            public void p() {
            }

            @Override
            public void v(h.a.a.d.b.d_2 item) {
            }

            @Override
            public void x(h.a.a.d.b.f_2 timer) {
            }

        });

        view.setOnDanmakuClickListener(new f_2.a() {
            @Override
            public boolean a(m_2 danmakuItem) {
                return false;
            }

            @Override
            public boolean b(f_2 danmakuView) {
                return false;
            }

            @Override
            public boolean c(m_2 danmakuItem) {
                return false;
            }
        });

        // Preparation starts after the callback is set, so its ready callback can start the view.
        view.k(parser, context);

        view.g(false);

        view.w(true);

        return view;
    }

    public void addDanmaku(boolean isTimer, byte type, CharSequence command, Integer size, DanmakuStyle style){
        if(danmakuContext != null && danmakuView != null && parser != null) {
            // A null item means nothing is added.
            h.a.a.d.b.d_2 item = danmakuContext.A.b(1);
            if (item == null) {
                return;
            }

            item.c = command;
            item.o = type;
            item.z = isTimer;
            // Scheduled 1200 ms past the view's current time.
            item.G(danmakuView.getCurrentTime() + 1200);
            if (size == null) {
                // Size is scaled by (parser.b().a() - 0.6), e.g. a factor of 1.6 keeps the default
                // 18 at 18, and gives 8 for a size of 16 when the factor is 1.1.
                item.l = (parser.b().a() - 0.6f) * 18;
            } else {
                item.l = (size) * (parser.b().a() - 0.6f);
            }

            item.g = Color.parseColor("#FFFFFF");
            item.j = 0;
            item.k = 0;

            item.m = 0;
            item.n = 0;

            // 弹幕背景
            if (style != null) {
                // StyleDrawer and CacheClearer read this field for margins and background.
                item.f = style;
            }

            danmakuView.b(item);
        }
    }

    /**
     * Releases the view first, then the parser. A repeat call does nothing further.
     */
    public void release(){
        if(danmakuView != null){
            danmakuView.release();
            danmakuView = null;
        }
        if(parser != null){
            parser.g();
            parser = null;
        }
        if(danmakuContext != null){
            danmakuContext = null;
        }
    }
}
