/*
 * Horizontal topic menu on the home screen with a custom scroll indicator. It builds its content
 * only when its context is a MainActivity. The constructor inflates the layout, hooks the scroll
 * listener and creates HorizontalMenuAdapter, which attaches itself to the RecyclerView. Data
 * arrives only through refresh, which requests the topic list and shows or hides the whole view
 * and the indicator. release cancels pending requests and drops every reference, so it has to be
 * the last call.
 */
package com.nb350.nbyb.v160.home.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.DensityUtil;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 主界面 - 横向滚动菜单
 */
public class HorizontalMenuView extends RelativeLayout {

    /**
     * Stays null when the context is not a MainActivity; the views and the adapter then stay null
     * too.
     */
    private MainActivity activity;

    private RecyclerView recyclerView;
    private HorizontalMenuAdapter menuAdapter;

    private RelativeLayout indicatorContainer;
    private View indicatorView;
    /**
     * Holds every topic request so that release can cancel any still running.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public HorizontalMenuView(Context context) {
        this(context, null);
    }

    public HorizontalMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Nothing is inflated for other hosts, so the view stays empty.
        if (!(context instanceof MainActivity)) return;

        this.activity = (MainActivity) context;

        // 引入布局
        LayoutInflater.from(context).inflate(R.layout.home_horizontal_menu, this, true);

        recyclerView = findViewById(R.id.recyclerView);
        indicatorContainer = findViewById(R.id.rl_indicatorContainer);
        indicatorView = findViewById(R.id.v_indicator);

        // 添加滚动监听
        setupScrollListener();
        // The adapter is built after the listener is added; its constructor sets the layout
        // manager and the adapter on recyclerView.
        menuAdapter = new HorizontalMenuAdapter(activity, recyclerView);
    }

    /**
     * 添加滚动监听
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The indicator container's width scales with the inverse of the visible fraction,
                // and the indicator slides across the extra width. Example with 36 px for 12dp:
                // range 2000, extent 1000, offset 500 gives a rate of 0.5 and a width of 72, and
                // the indicator moves (72 - 36) × 500 / 1000 = 18 px.
                final int computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();
                final int computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent();
                final int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                // 指示器默认宽度
                final int indicatorMinWidth = DensityUtil.dp2px(12);
                // 能显示范围占比
                float visibilityRate = (float) computeHorizontalScrollExtent * 1.0f / computeHorizontalScrollRange;
                int indicatorNewWidth = (int) (indicatorMinWidth / visibilityRate);
                // 调整指示器容器宽度
                ViewGroup.LayoutParams layoutParams = indicatorContainer.getLayoutParams();
                layoutParams.width = indicatorNewWidth;
                indicatorContainer.setLayoutParams(layoutParams);
                // 调整指示器位移
                float offsetX = (indicatorNewWidth - indicatorMinWidth) * ((float) computeHorizontalScrollOffset * 1.0f / (computeHorizontalScrollRange - computeHorizontalScrollExtent));
                indicatorView.setTranslationX(offsetX);
            }
        });
    }

    private void loadTopics() {
        // Each call adds one more subscription; onCookieReady below calls this method again.
        subscriptions.add(
                RetrofitManager.getInstance(activity)
                        .newServiceBuilder()
                        .baseUrl(ServerUrls.getBaseUrl())
                        .create(NbybApiService.class)
                        .getTopicPage(ApiParams.eduTopic(null, "1"))
                        .compose(new HttpTransformer<List<edu_topic>>())
                        .subscribe(new ResponseSubscriber<List<edu_topic>>() {
                            @Override
                            public void onSuccess(NbybHttpResponse<List<edu_topic>> response) {
                                // A failed status, null data or an empty list all hide the entire
                                // menu, not just the list.
                                boolean empty = !response.ok || response.data == null || response.data.size() == 0;
                                setVisibility(empty ? View.GONE : View.VISIBLE);
                                if (empty) return;

                                List<edu_topic> list = response.data;

                                // With 5 topics the indicator is hidden; with 6 it shows.
                                boolean hiddenIndicator = list.size() <= HorizontalMenuAdapter.COLUMNS;
                                indicatorContainer.setVisibility(hiddenIndicator ? View.GONE : View.VISIBLE);

                                menuAdapter.setNewData(list);
                            }

                            // A failure changes nothing, so the menu keeps its previous visibility
                            // and data.
                            @Override
                            public void onFailure(ApiException exception) {

                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<List<edu_topic>> response) {
                                loadTopics();
                            }
                        })
        );
    }

    /**
     * 刷新菜单数据
     */
    public void refresh() {
        // The constructor loads nothing, so the menu stays empty until this is called.
        loadTopics();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Afterwards subscriptions and the views are null and loadTopics does not check them, so
        // refresh must not follow release.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        recyclerView = null;
        indicatorContainer = null;
        indicatorView = null;
        menuAdapter = null;
        activity = null;
    }
}
