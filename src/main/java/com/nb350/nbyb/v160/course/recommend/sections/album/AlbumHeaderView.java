/*
 * Header section for special albums. It requests ten album records, shows them through
 * AlbumAdapter, and hides itself when the server returns none. The constructor inflates the
 * layout, finds rv_list and creates the adapter, which binds itself to that list.
 * loadSpecialAlbums starts a request whose success path converts the records with toItems and
 * replaces the adapter data. release cancels outstanding requests and drops the adapter and the
 * Activity.
 */
package com.nb350.nbyb.v160.course.recommend.sections.album;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;
import rx.subscriptions.CompositeSubscription;

public class AlbumHeaderView extends RelativeLayout {

    /**
     * Every request of this view, reissues included, is added here so release can cancel them all
     * at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private Activity activity;
    private AlbumAdapter adapter;

    public AlbumHeaderView(Context context) {
        this(context, null);
    }

    public AlbumHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Requires an Activity context; any other kind makes this cast throw ClassCastException.
        activity = (Activity) context;

        LayoutInflater.from(context).inflate(R.layout.course_home_recommend_header_album, this, true);

        RecyclerView rv_list = findViewById(R.id.rv_list);
        adapter = new AlbumAdapter(activity, rv_list);
    }

    public void loadSpecialAlbums() {
        String bizType = "course_index_special";
        // The count sent to the server is ten.
        String bizCount = "10";
        String bizId = null;
        String bizChannel = null;
        String bizIdChannelId = null;
        String bizIdChannelRelatedId = null;

        requestAlbums(bizType, bizCount, bizId, bizChannel, bizIdChannelId, bizIdChannelRelatedId);
    }

    /**
     * The parameters are final so onCookieReady can reissue the request with identical values.
     */
    private void requestAlbums(final String bizType, final String bizCount, final String bizId, final String bizChannel, final String bizIdChannelId, final String bizIdChannelRelatedId) {
        subscriptions.add(RetrofitManager.getInstance(activity).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getPstbizList(ApiParams.pstBizList(bizType, bizCount, bizId, bizChannel, bizIdChannelId, bizIdChannelRelatedId))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<List<pstbiz_list>>() {

            @Override
            public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                // Sends the same request again and adds it to the same subscription set.
                requestAlbums(bizType, bizCount, bizId, bizChannel, bizIdChannelId, bizIdChannelRelatedId);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                if (response.ok) {
                    List<pstbiz_list> data = response.data;

                    // Visibility follows each load: an empty list hides the whole section and a
                    // non-empty one shows it. A section hidden by an earlier load therefore
                    // reappears once albums come back.
                    if (data.size() == 0) {
                        // 没数据，隐藏专辑栏
                        setVisibility(View.GONE);
                    } else {
                        // 有数据，显示专辑栏
                        setVisibility(View.VISIBLE);

                        // 转换数据，刷新
                        List<AlbumItem> items = adapter.toItems(data);
                        adapter.setNewData(items);
                    }
                } else {
                    // With ok false only a toast is shown; visibility and the current cells stay
                    // as they were.
                    ToastUtils.showToast(response.msg);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.showError(e.errorMessage);
            }
        }));
    }

    /**
     * Unsubscribing drops callbacks that are still pending, so onSuccess no longer runs once
     * release has finished.
     */
    public void release() {
        adapter = null;

        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        activity = null;
    }

}
