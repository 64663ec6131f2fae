/*
 * Builds the recommended-teacher section as a header of a main list. It inflates the header
 * layout, sets up an inner single-column list with a TeacherRecommendAdapter, wires the "more"
 * text and arrow to open the teacher course screen, and adds the header to the main adapter.
 * loadHallCourses fetches four hall courses and replaces the inner adapter's data, and
 * updateBoughtStatus forwards ordered course ids to that adapter. release drops the adapter and
 * activity references and unsubscribes pending requests.
 */
package com.nb350.nbyb.old.teacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.module.courseteacher.TeacherCourseActivity;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** 名师推荐列表头部 */
public class TeacherRecommendHeader {
    private TeacherRecommendAdapter adapter;
    private CompositeSubscription subscription = new CompositeSubscription();
    private Activity activity;

    public TeacherRecommendHeader(RecyclerView recy, BaseQuickAdapter mainAdapter, final Activity activity) {
        this.activity = activity;

        // 创建View
        View headerView = activity.getLayoutInflater().inflate(R.layout.course_home_recommend_header_teacher, (ViewGroup) recy.getParent(), false);

        // 绑定View
        RecyclerView rv_list = (RecyclerView) headerView.findViewById(R.id.rv_list);
        TextView tv_more = (TextView) headerView.findViewById(R.id.tv_more);
        ImageView iv_arrow = (ImageView) headerView.findViewById(R.id.iv_arrow);

        // 初始化Adapter
        adapter = createAdapter(rv_list, activity);

        // 点击更多
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TeacherCourseActivity.class);
                activity.startActivity(intent);
            }
        };
        // The text and the arrow share one listener, so both open the same screen.
        tv_more.setOnClickListener(onClick);
        iv_arrow.setOnClickListener(onClick);

        // 把 HeaderView 绑定到 mainAdapter
        mainAdapter.addHeaderView(headerView);
    }

    /** 创建适配器 */
    private TeacherRecommendAdapter createAdapter(RecyclerView recyclerView, Activity activity) {
        // 初始化
        TeacherRecommendAdapter adapter = new TeacherRecommendAdapter(activity);
        // A grid with a span count of 1, vertical and not reversed, lays the items out as a plain
        // vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The listener body is empty. Navigation happens in the adapter's setOnItemClick override,
        // which calls super before starting the course screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The built-in scale-in animation plays as items appear.
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /** 推荐列表 */
    private void loadRecommendations(final String pstCode, final String pageSize, final String pstMode, final String orderField, final String typeCode, final String tid) {
        Subscription sub = RetrofitManager.getInstance(activity).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class).getPstbizList(ApiParams.pstBizList(pstCode, pageSize, pstMode, orderField, typeCode, tid)).compose(new HttpTransformer<>()).subscribe(new ResponseSubscriber<List<pstbiz_list>>() {
            @Override
            public void onSuccess(NbybHttpResponse<List<pstbiz_list>> data) {
                if (data.ok) {
                    List<pstbiz_list> courses = data.data;
                    // toItems gives new items a null bought map, so a reload after
                    // updateBoughtStatus clears the ordered labels until the status is sent again.
                    List<TeacherRecommendItem> items = adapter.toItems(courses);
                    adapter.setNewData(items);
                } else {
                    ToastUtils.showMessage(data.msg);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.show(e.errorMessage);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> data) {
                // Retries with the same six arguments.
                loadRecommendations(pstCode, pageSize, pstMode, orderField, typeCode, tid);
            }
        });
        // Kept in the container so release can unsubscribe it.
        subscription.add(sub);
    }

    /** 加载推荐课程 */
    public void loadHallCourses() {
        // The page size travels as the string "4"; mode, order field, type code and tid are all
        // null.
        loadRecommendations("course_index_hall", "4", null, null, null, null);
    }

    /** 释放资源 */
    public void release() {
        adapter = null;
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        activity = null;
    }

    /**
     * 更新购买状态
     * @param boughtMap 已订购的课程，key=课程id
     */
    public void updateBoughtStatus(Map<String, Integer> boughtMap) {
        // Must be called before release, which sets the adapter to null.
        adapter.updateBoughtMap(boughtMap);
    }
}
