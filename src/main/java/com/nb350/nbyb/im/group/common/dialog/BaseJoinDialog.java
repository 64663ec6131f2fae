/*
 * Wraps an AlertDialog shared by the three join-group dialogs. The constructor builds the dialog
 * and asks the subclass for its content view. show applies the window styling, and submitJoin
 * posts the join application. A successful response goes first to the subclass's onJoinApplied and
 * then to the optional JoinSuccessListener; a failed or refused response only shows a toast.
 */
package com.nb350.nbyb.im.group.common.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_applyJoin;
import com.nb350.nbyb.bean.im.im_gInfo;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;

import rx.Subscription;

abstract class BaseJoinDialog {
    public final BaseActivity activity;
    public final int groupId;
    public final UserCurrBean user;
    public final im_gInfo groupInfo;
    /**
     * Optional; while null, success is reported only through onJoinApplied.
     */
    private JoinSuccessListener listener;
    private AlertDialog dialog;

    BaseJoinDialog(BaseActivity activity, int groupId, UserCurrBean user, im_gInfo groupInfo) {
        this.activity = activity;
        this.groupId = groupId;
        this.user = user;
        this.groupInfo = groupInfo;
        this.dialog = new AlertDialog.Builder(activity)
                .create();
        this.dialog.setCanceledOnTouchOutside(false);
        // createContentView runs here, inside the superclass constructor, before any subclass
        // constructor body or field initializer. Subclasses bind their views in it, so their view
        // fields must have no initializers, or the bound views would be overwritten once super
        // returns.
        this.dialog.setView(createContentView(activity));
    }

    abstract View createContentView(Context context);

    public void setListener(JoinSuccessListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
        // The window is styled after show(), once it exists: full width, content height, centred,
        // with a transparent background so only the content view's own shape is visible.
        Window window = dialog.getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.newcomer_gift_act_dialog_animation);
            window.setGravity(Gravity.CENTER);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    public void dismiss() {
        // cancel() closes the dialog just like dismiss() and also fires a cancel listener if one
        // is set.
        dialog.cancel();
    }

    /**
     * Either argument may be null: the open dialog sends both null, the request dialog only a
     * reason, and the code dialog only the code as the password. Ids go out as decimal strings,
     * e.g. groupId 42 becomes "42".
     */
    public void submitJoin(String groupReason, String groupPassword) {
        Subscription subscription = RetrofitManager.getInstance(activity).getApiService().getApplyJoin(ApiParams.imApplyJoin(groupId + "", groupReason, groupPassword, user.id + ""))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<im_applyJoin>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(activity, e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<im_applyJoin> response) {
                        // Resends the same request with the same arguments; there is no attempt
                        // count, so each cookie-ready callback triggers another submission.
                        submitJoin(groupReason, groupPassword);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<im_applyJoin> response) {
                        if (response.ok) {
                            // The subclass's feedback (toast, closing) runs before the listener is
                            // told.
                            onJoinApplied(response.data);
                            if (null != listener) {
                                listener.onJoinSuccess();
                            }
                        } else {
                            ToastUtils.show(activity, response.msg);
                        }
                    }
                });
        // The subscription is tracked only when the activity has a presenter; otherwise it is not
        // kept anywhere.
        if (null != activity.presenter) {
            activity.presenter.addSubscription(subscription);
        }
    }

    abstract void onJoinApplied(im_applyJoin applyJoin);

}
