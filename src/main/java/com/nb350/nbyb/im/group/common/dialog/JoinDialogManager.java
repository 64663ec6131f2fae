/*
 * Runs the join flow for one group: it fetches the current user, then the group's info, then opens
 * the dialog that matches the group's join type. The loading flag lets only one flow run at a
 * time. It is cleared when either request fails or is refused, and again 300 ms after the dialog
 * step. The listener given here is passed on to every dialog the manager builds.
 */
package com.nb350.nbyb.im.group.common.dialog;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_gInfo;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ToastUtils;

import rx.Subscription;

public class JoinDialogManager {

    private JoinSuccessListener listener;
    /**
     * True from requestJoin until the flow ends; it blocks a second chain of requests from
     * starting.
     */
    private boolean loading;
    /**
     * Filled by loadUserInfo and read when the dialog is built; the last fetched values stay after
     * the flow ends.
     */
    private UserCurrBean user;
    private im_gInfo groupInfo;
    /**
     * The last dialog built; null when the join type matched no case.
     */
    private BaseJoinDialog dialog;

    public JoinDialogManager(JoinSuccessListener listener) {
        this.listener = listener;
        this.loading = false;
    }

    public void requestJoin(BaseActivity activity, int studyGroupId) {
        // For example, a second tap while the user or group fetch is still running only shows a
        // wait toast.
        if (loading) {
            ToastUtils.show(activity, "加载中，请稍后...");
            return;
        }
        loading = true;
        loadUserInfo(activity, studyGroupId);
    }

    private void loadUserInfo(BaseActivity activity, int studyGroupId) {
        Subscription subscription = RetrofitManager.getInstance(activity).getApiService().getCurrentUser(ApiParams.currentUser())
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<UserCurrBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(activity, e.errorMessage);
                        loading = false;
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserCurrBean> response) {
                        // Retries with the same arguments; loading stays true across the retry.
                        loadUserInfo(activity, studyGroupId);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCurrBean> response) {
                        if (response.ok) {
                            user = response.data;
                            // The group is fetched only after the user, because every dialog needs
                            // both.
                            loadGroupInfo(activity, studyGroupId);
                        } else {
                            ToastUtils.show(activity, response.msg);
                            loading = false;
                        }
                    }
                });
        if (null != activity.presenter) {
            activity.presenter.addSubscription(subscription);
        }
    }

    private void loadGroupInfo(BaseActivity activity, int studyGroupId) {
        Subscription subscription = RetrofitManager.getInstance(activity).getApiService().getGroupInfo(ApiParams.imGroupInfo(String.valueOf(studyGroupId)))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<im_gInfo>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(activity, e.errorMessage);
                        loading = false;
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<im_gInfo> response) {
                        // Retries the group fetch; the user already loaded is kept.
                        loadGroupInfo(activity, studyGroupId);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<im_gInfo> response) {
                        if (response.ok) {
                            groupInfo = response.data;
                            showDialog(activity, studyGroupId);
                        } else {
                            ToastUtils.show(activity, response.msg);
                            loading = false;
                        }
                    }
                });
        // The subscription is tracked only when the activity has a presenter.
        if (null != activity.presenter) {
            activity.presenter.addSubscription(subscription);
        }
    }

    private void showDialog(BaseActivity activity, int studyGroupId) {
        dialog = null;
        // Join type 1 opens without input, 2 asks for a reason, 3 asks for a code. Any other value
        // builds no dialog, so nothing is shown.
        switch (groupInfo.jointype) {
            case 1:
                dialog = new OpenJoinDialog(activity, studyGroupId, user, groupInfo);
                break;
            case 2:
                dialog = new RequestJoinDialog(activity, studyGroupId, user, groupInfo);
                break;
            case 3:
                dialog = new CodeJoinDialog(activity, studyGroupId, user, groupInfo);
                break;
        }
        if (null != dialog) {
            dialog.setListener(listener);
            dialog.show();
        }
        // allow a new request shortly after the dialog has been shown
        DensityUtil.getHandler().postDelayed(() -> resetLoading(), 300);
    }

    /**
     * Posted 300 ms after showDialog. It also runs when no dialog was built, e.g. jointype 4, so
     * the flag does not stay set on that path.
     */
    private void resetLoading() {
        loading = false;
    }

}
