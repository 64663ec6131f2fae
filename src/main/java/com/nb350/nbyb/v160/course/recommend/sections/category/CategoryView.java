/*
 * Category section that fetches the course menu and passes it unchanged to CategoryAdapter. The
 * constructor inflates the layout, finds the recycler view and creates the adapter, which attaches
 * itself. refresh starts a load, and a successful result replaces the adapter data. Requests are
 * collected in one subscription set, which release cancels before dropping the adapter and the
 * Activity reference.
 */
package com.nb350.nbyb.v160.course.recommend.sections.category;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
import com.nb350.nbyb.bean.course.edu_menu;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;
import rx.subscriptions.CompositeSubscription;

public class CategoryView extends RelativeLayout {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    private Activity activity;
    private CategoryAdapter adapter;

    public CategoryView(Context context) {
        this(context, null);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context has to be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;

        LayoutInflater.from(context).inflate(R.layout.course_category_list_view, this, true);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new CategoryAdapter(activity, recyclerView);
    }

    /**
     * Each call sends a new request, and its result replaces the list rather than adding to it.
     */
    public void refresh() {
        loadCategories();
    }

    private void loadCategories() {
        subscriptions.add(RetrofitManager.getInstance(activity).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getMenuList(ApiParams.eduMenu())
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<List<edu_menu>>() {

            @Override
            public void onCookieReady(NbybHttpResponse<List<edu_menu>> response) {
                // Sends the menu request again; it has no parameters to carry over.
                loadCategories();
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<edu_menu>> response) {
                if (response.ok) {
                    List<edu_menu> data = response.data;

                    // The server's list is used as it is, so its order is the grid order.
                    adapter.setNewData(data);
                } else {
                    // If ok is false the grid keeps its previous icons and only a toast is shown.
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
     * The subscription set is nulled after unsubscribing, so a second call skips that step.
     */
    public void release() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        adapter = null;

        activity = null;
    }

}
