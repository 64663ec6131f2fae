/*
 * Manages a header block that shows today's live rooms in a horizontal single-row list inside a
 * host BaseQuickAdapter. The constructor inflates the header, attaches it, wires the inner list to
 * a TodayLiveAdapter, and hides it until data arrives. refresh issues a network request. On
 * success, the entries go through buildItems, replace the adapter data, and make the header
 * visible only if at least one came back. Each request's subscription goes into a
 * CompositeSubscription, which release cancels. release also nulls activity and the subscription
 * set, so refresh relies on release not having run.
 */
package com.nb350.nbyb.old.liveToday;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.roomRem_todayList;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TodayLiveHeader {
	private View headerView;
	private TodayLiveAdapter adapter;
	private CompositeSubscription disposables = new CompositeSubscription();
	private Activity activity;

	public TodayLiveHeader(RecyclerView rv_parent, BaseQuickAdapter baseQuickAdapter, Activity activity) {
		this.activity = activity;
		// The view is inflated against the RecyclerView's parent for layout params, but not
		// attached there; addHeaderView does the attaching. The parent must be a ViewGroup for the
		// cast to hold.
		this.headerView = activity.getLayoutInflater().inflate(R.layout.home_fragment_live_tody, (ViewGroup) rv_parent.getParent(), false);
		baseQuickAdapter.addHeaderView(headerView);
		RecyclerView recyclerView = headerView.findViewById(R.id.rv_list);
		this.adapter = setupList(recyclerView, activity);
		// The header stays hidden until a successful load returns a non-empty list.
		this.headerView.setVisibility(View.GONE);
	}

	/*
	 * 初始化列表控件
	 */
	private TodayLiveAdapter setupList(RecyclerView recyclerView, Activity activity) {
		// A one-span horizontal GridLayoutManager lays the cards out in a single sideways row.
		recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
		TodayLiveAdapter adapter = new TodayLiveAdapter(activity);
		// The listener body is empty; the navigation to the live room is done in
		// TodayLiveAdapter.setOnItemClick.
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			}
		});
		recyclerView.setAdapter(adapter);
		return adapter;
	}

	/*
	 * 加载列表数据
	 */
	private void loadData() {
		Subscription subscription =
			RetrofitManager.getInstance(activity)
				.newServiceBuilder()
				.baseUrl(ServerUrls.getBaseUrl())
				.create(NbybApiService.class)
				.getRoomTodayList(ApiParams.roomRemTodayList("1", "100"))
				.compose(new HttpTransformer<>())
				.subscribe(new ResponseSubscriber<roomRem_todayList>() {
			@Override
			public void onSuccess(NbybHttpResponse<roomRem_todayList> response) {
				if (response.ok) {
					List<roomRem_todayList.ListBean> list = response.data.getList();
					List<TodayLiveItem> newData = adapter.buildItems(list);
					adapter.setNewData(newData);
					// A null or empty list hides the header again, because buildItems turns null
					// into an empty list.
					headerView.setVisibility(newData.size() > 0 ? View.VISIBLE : View.GONE);
				} else {
					// When ok is false, only the server message is shown; the current cards and
					// the header's visibility are left as they were.
					ToastUtils.show(response.msg);
				}

			}

			@Override
			public void onFailure(ApiException response) {
				ToastUtils.show(response.errorMessage);
			}

			@Override
			public void onCookieReady(NbybHttpResponse<roomRem_todayList> response) {
				// onCookieReady sends the same request again, which adds one more subscription to
				// the set.
				loadData();
			}
		});
		disposables.add(subscription);
	}

	public void refresh() {
		loadData();
	}

	public void release() {
		this.adapter = null;
		// Unsubscribing cancels every request still in flight before the references are dropped.
		if (null != disposables) {
			disposables.unsubscribe();
			disposables = null;
		}
		this.activity = null;
		this.headerView = null;
	}
}
