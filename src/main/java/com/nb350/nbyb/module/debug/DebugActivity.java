/*
 * Debug screen that lists developer actions above a coloured log and lets the user point the app
 * at a typed server address. initData fills the list from DebugItemProvider, whose actions report
 * back through appendLog and logServerUrls. Submitting an address runs switchServer, which asks
 * that address for the app config through a service built just for it. It writes the base and
 * resource URLs into ServerUrls only after an ok reply. Back closes the screen, and the
 * presenter's config callback does nothing here.
 */
package com.nb350.nbyb.module.debug;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.common.app_conf;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.AppConfigContract;
import com.nb350.nbyb.api.impl.AppConfigApiImpl;
import com.nb350.nbyb.presenter.AppConfigPresenter;
import com.nb350.nbyb.module.debug.list.DebugItem;
import com.nb350.nbyb.module.debug.list.DebugItemProvider;
import com.nb350.nbyb.module.debug.list.DebugListAdapter;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.ToastUtils;
import com.zenrovan.rxtools.SpanBuilder;

import java.util.List;

public class DebugActivity extends BaseActivity<AppConfigApiImpl, AppConfigPresenter> implements AppConfigContract.AppConfigView {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.etLog)
    TextView etLog;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Uses a one-column vertical GridLayoutManager, so rows stack like a plain list; the items and
     * their listeners are built fresh on each call.
     */
    private DebugListAdapter setupList(DebugActivity activity, RecyclerView rvList) {
        rvList.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        List<DebugItem> items = new DebugItemProvider(activity).getItems();
        DebugListAdapter adapter = new DebugListAdapter(items);
        rvList.setAdapter(adapter);
        return adapter;
    }

    /**
     * The global ServerUrls stay as they are until the new address answers with an ok response, so
     * an address that fails leaves the app on its old server.
     */
    private void switchServer(final String url) {
        ToastUtils.showLoading("waiting...");
        RetrofitManager.getInstance(this).newServiceBuilder().baseUrl(url).create(NbybApiService.class)
                .getAppConfig(ApiParams.appConfig())
                .compose(new HttpTransformer<>()).subscribe(new ResponseSubscriber<app_conf>() {
            @Override
            public void onFailure(ApiException exception) {
                ToastUtils.showToast(exception.errorMessage);
            }

            // Runs the whole switch again with the same address, which shows the loading toast
            // again and issues a new config request.
            @Override
            public void onCookieReady(NbybHttpResponse<app_conf> response) {
                switchServer(url);
            }

            @Override
            public void onSuccess(NbybHttpResponse<app_conf> response) {
                // String.valueOf turns a null msg into the text "null" instead of throwing.
                if (!response.ok) {
                    ToastUtils.showToast(String.valueOf(response.msg));
                    return;
                }
                ServerUrls.setBaseUrl(url);
                // The resource URL is not typed by the user; it comes from the res_server field of
                // the new server's reply.
                ServerUrls.setResUrl(response.data.res_server);

                ToastUtils.showToast("ok");

                logServerUrls();
            }
        });
    }


    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("调试");
        setupList(this, rvList);
    }

    /**
     * Each line is the current time in bold italic white, then the text in green and a newline;
     * null or empty text adds nothing. Example: appendLog("ok") appends "<time> ok".
     */
    public void appendLog(String text) {
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = SpanBuilder.of(DateUtils2.getCurrentTime()).setForegroundColor(Color.parseColor("#FFFFFF")).setBold().setItalic().append(" " + text + "\n").setForegroundColor(Color.parseColor("#00FF00")).create();
            etLog.append(builder);
        }
    }

    public void logServerUrls() {
        appendLog("baseUrl: " + ServerUrls.getBaseUrl() + ", resUrl: " + ServerUrls.getResUrl());
    }

    @OnClick({R.id.titleview_iv_back, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.tvSubmit:
                // Trimmed first, so input of only spaces counts as empty and no switch is
                // attempted.
                String url = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(url)) {
                    switchServer(url);
                }
                break;
        }
    }

    @Override
    public void showMessage(ApiException exception) {
        ToastUtils.showToast(exception.errorMessage);
    }

    /**
     * Server switching reads its result in switchServer's own subscriber, so this callback stays
     * empty.
     */
    @Override
    public void onAppConfigLoaded(NbybHttpResponse<app_conf> response) {
        // nothing
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug;
    }

}
