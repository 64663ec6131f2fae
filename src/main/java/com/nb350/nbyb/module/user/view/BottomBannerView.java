/*
 * Shows two banner images at the bottom of a page, loaded by a course-list request fired from the
 * constructor. The response flows through onSuccess into setBannerData, which takes the fifth and
 * sixth list entries for the two image views. Each image then opens a course room with that
 * entry's id. Every request is kept in one lazily made CompositeSubscription, so release can
 * cancel them all and drop the Activity reference.
 */
package com.nb350.nbyb.module.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.course.edu_cList.ListBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 页面底部的广告图
 */
public class BottomBannerView extends RelativeLayout {
    /**
     * Field initializers run after super() returns, so getContext() is already set here. The view
     * must be created with an Activity context, or this cast throws ClassCastException. The field
     * is assigned before the constructor body runs, which is why loadBanners can use it.
     */
    private Activity activity = (Activity) getContext();
    private CompositeSubscription subscription;//订阅
    private SimpleDraweeView bannerView1;
    private SimpleDraweeView bannerView2;

    public BottomBannerView(Context context) {
        this(context, null);
    }

    public BottomBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.user2_view_bottombanner, this, true);

        // 页面底部的广告图
        bannerView1 = (SimpleDraweeView) findViewById(R.id.sdv_001);
        bannerView2 = (SimpleDraweeView) findViewById(R.id.sdv_002);

        // 加载页面底部的广告图数据
        loadBanners();
    }

    // 加载页面底部的广告图数据
    private void loadBanners() {
        // The request goes to ServerUrls.getBaseUrl(), and its result passes through
        // HttpTransformer before it reaches the subscriber.
        final Subscription bannerSubscription = RetrofitManager.getInstance(activity).newServiceBuilder().baseUrl
                (ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getCourseList(ApiParams.eduCourseList(null, "1", "2", "6", null))
                .compose(new HttpTransformer<>()).subscribe(new ResponseSubscriber<edu_cList>() {
                    @Override
                    public void onSuccess(NbybHttpResponse<edu_cList> response) {
                        if (response.ok) {
                            //成功
                            edu_cList data = response.data;
                            // A successful response with no data leaves both banners empty and
                            // shows no message.
                            if (data == null) {
                                return;
                            }
                            setBannerData(data);
                        } else {
                            //失败
                            ToastUtils.show(response.msg);
                        }
                    }

                    // Runs again once the cookie is ready; each retry adds one more subscription
                    // to the same composite.
                    @Override
                    public void onCookieReady(NbybHttpResponse<edu_cList> response) {
                        //重新加载页面底部的广告图数据
                        loadBanners();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }
                });
        getSubscription().add(bannerSubscription);
    }

    //获得订阅 （懒加载）
    private CompositeSubscription getSubscription() {
        if (subscription == null) {
            this.subscription = new CompositeSubscription();
        }
        return subscription;
    }

    /**
     * 设置广告视图的数据
     *
     * @param list 广告图数据
     */
    private void setBannerData(edu_cList list) {
        if (list == null || list.getList() == null) {
            return;
        }

        List<ListBean> items = list.getList();
        // Only indexes 4 and 5 are shown. A list of five entries fills bannerView1 alone, and a
        // list of four or fewer leaves both images untouched.
        if (items.size() >= 5) {
            ListBean item = items.get(4);
            bannerView1.setImageURI(Uri.parse(item.getCover()));
            bindBannerClick(bannerView1, item.getId());
        }

        if (items.size() >= 6) {
            ListBean item = items.get(5);
            bannerView2.setImageURI(Uri.parse(item.getCover()));
            bindBannerClick(bannerView2, item.getId());
        }
    }

    //点击广告图进行跳转
    private void bindBannerClick(SimpleDraweeView simpleDraweeView, final int cid) {
        // cid is captured as final, so each image keeps the id it was bound with; binding again
        // replaces the earlier listener.
        simpleDraweeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CourseRoomActivity.class);
                intent.putExtra("intent_cid", cid);
                activity.startActivity(intent);
            }
        });
    }

    // 释放页面 （避免内存泄漏）
    public void release() {
        // Unsubscribing cancels pending requests, so no callback touches the view afterwards.
        // Nulling the field lets a later getSubscription call create a fresh composite.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        activity = null;
    }
}
