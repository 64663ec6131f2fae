/*
 * Adds a category header to a host list and fills it from the server. The constructor inflates the
 * header, attaches it to the host adapter and builds a five-column grid with its own adapter.
 * load() then requests topics and, on an ok response, replaces the grid's data. A tap on a topic
 * asks the activity's course fragment to select that topic. release() cancels pending requests and
 * drops the activity and adapter, so the calls run in the order constructor, load, release.
 */
package com.nb350.nbyb.old.category;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v160.course.CourseFragment;

import java.util.List;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class CategorySection {
    private MainActivity activity;

    /**
     * Collects every request subscription so release() can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private CategoryAdapter adapter;

    public CategorySection(RecyclerView recyclerView, BaseQuickAdapter recyclerViewAdapter, MainActivity activity) {
        this.activity = activity;

        // view
        View header = activity.getLayoutInflater().inflate(R.layout.home_fragment_category, (ViewGroup) recyclerView.getParent(), false);
        // The header was inflated against the host list's parent with attach set to false, so it
        // gets layout params without being added there. Only the host adapter places it, as a
        // header.
        recyclerViewAdapter.addHeaderView(header);
        RecyclerView rv_category = header.findViewById(R.id.rv_category);
        adapter = setupCategories(rv_category, activity);
    }

    private CategoryAdapter setupCategories(RecyclerView recyclerView, MainActivity activity) {
        // layout
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 5, GridLayoutManager.VERTICAL, false);
        // Five vertical columns match the at most five items the adapter keeps, so the topics fill
        // a single row.
        recyclerView.setLayoutManager(layoutManager);
        // adapter
        final CategoryAdapter categoryAdapter = new CategoryAdapter();
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryItem item = categoryAdapter.getData().get(position);
                edu_topic topic = item.topic;

                // The activity here is the method parameter captured by the listener, not the
                // field. If no course fragment is found, the instanceof check fails on null and
                // the tap does nothing.
                Fragment fragment = activity.findFragmentByClass(CourseFragment.class);
                if (fragment instanceof CourseFragment) {
                    ((CourseFragment) fragment).selectTopicById(topic.getId());
                }
            }
        });
        return categoryAdapter;
    }

    /**
     * Builds the service for the base URL and requests the topic page with both parameters null.
     * The response goes through the HTTP transformer, and the subscription is stored so release()
     * can cancel it.
     */
    private void loadCategories() {
        // rxjava
        Subscription subscription = RetrofitManager.getInstance(activity)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTopicPage(ApiParams.eduTopic(null, null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<List<edu_topic>>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<edu_topic>> httpResponse) {
                        // Issues the same request again when the cookie callback fires. Each such
                        // callback starts a new request and adds another subscription.
                        loadCategories();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<edu_topic>> httpResponse) {
                        // Only a response flagged ok reaches the adapter. Otherwise its message is
                        // shown and the grid keeps its previous data.
                        if (httpResponse.ok) {
                            List<CategoryItem> items = adapter.convertToItems(httpResponse.data);
                            adapter.setNewData(items);
                        } else {
                            ToastUtils.show(httpResponse.msg);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void load() {
        loadCategories();
    }

    public void release() {
        // After this method the section cannot load again, because the subscription holder becomes
        // null.
        if (activity != null) {
            activity = null;
        }
        if (subscriptions != null) {
            // Unsubscribing first stops a pending response from reaching the adapter that is
            // cleared below.
            subscriptions.unsubscribe();
            subscriptions.clear();
            subscriptions = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }
}
