/*
 * Acts as a click listener that, when the clicked view sits in an Activity, fetches the WeChat
 * contact record from the server and shows it in a centred dialog with a QR image and a nickname
 * that copies to the clipboard on tap. loadWechatContact starts the request and keeps its
 * Subscription in a shared CompositeSubscription. An ok response that carries data leads to
 * showContactDialog, which first dismisses any dialog still held and then builds a new one.
 * release unsubscribes pending requests and cancels the dialog, and a later click creates the
 * subscription container again.
 */
package com.nb350.nbyb.old.contactus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.sys_wechat;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ClipboardUtils;
import com.nb350.nbyb.util.ToastUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** 联系我们：用于弹出一个联系我们dialog */
public class ContactDialogHelper implements View.OnClickListener {
    /** 对话框 */
    private AlertDialog dialog;

    /** 订阅 */
    private CompositeSubscription subscription = new CompositeSubscription();

    /** 加载微信联系 */
    private void loadWechatContact(final Activity activity) {
        // The singleton manager builds a Retrofit service on the base URL and calls getSysWechat
        // with its params. The observable passes through HttpTransformer before the callbacks
        // below receive it.
        Subscription sub = RetrofitManager.getInstance(activity.getApplicationContext()).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class).getSysWechat(ApiParams.sysWechat()).compose(new HttpTransformer<>()).subscribe(new ResponseSubscriber<sys_wechat>() {
            @Override
            public void onSuccess(NbybHttpResponse<sys_wechat> data) {
                // Only an ok response with non-null data opens the dialog. An ok response without
                // data does nothing, not even a toast.
                if (data.ok) {
                    sys_wechat wechat = data.data;
                    if (wechat != null) {
                        String wechatnum = wechat.getWechatnum();
                        String wechatqr = wechat.getWechatqr();
                        showContactDialog(activity, wechatnum, wechatqr);
                    }
                } else {
                    ToastUtils.show(data.msg);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.show(e.errorMessage);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<sys_wechat> data) {
                // Retries by calling loadWechatContact again with the same activity, which adds a
                // second subscription to the container.
                loadWechatContact(activity);
            }
        });

        // release sets the container to null, so it is recreated here before add; otherwise a
        // click after release would fail on a null container.
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
        subscription.add(sub);
    }

    /**
     * 展示微信联系信息。
     * @param nick 微信昵称
     * @param qrUrl 微信二维码图片地址
     */
    private void showContactDialog(final Activity activity, String nick, String qrUrl) {
        // 先把dialog创建好
        if (dialog != null) {
            // Dismisses the previous dialog so that repeated clicks replace the dialog instead of
            // stacking new ones.
            dialog.dismiss();
        }
        // A new dialog is created for each call with a freshly inflated layout, so the listeners
        // below always belong to the latest views.
        dialog = new AlertDialog.Builder(activity).create();
        // Touches outside the dialog do not close it; the close icon inside the layout is the
        // in-dialog way to close it.
        dialog.setCanceledOnTouchOutside(false);

        View contactView = activity.getLayoutInflater().inflate(R.layout.dialog_contact_us, null);

        // 二维码
        SimpleDraweeView sdv_QRCode = (SimpleDraweeView) contactView.findViewById(R.id.sdv_QRCode);
        // String.valueOf turns a null URL into the text "null", so Uri.parse never receives null.
        sdv_QRCode.setImageURI(Uri.parse(String.valueOf(qrUrl)));

        // 昵称
        final TextView tv_QRNick = (TextView) contactView.findViewById(R.id.tv_QRNick);
        // A null nickname is shown as the text "null" because of String.valueOf.
        tv_QRNick.setText(String.valueOf(nick));

        // 关闭
        contactView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // 点击复制昵称
        contactView.findViewById(R.id.v_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the nickname view currently shows, so the copied text matches
                // the display, including "null" for a missing nickname.
                ClipboardUtils.copyToClipboard(activity.getApplicationContext(), tv_QRNick.getText(), false);
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

        // 显示Dialog
        dialog.setView(contactView);
        // The window is adjusted only after show(), so the gravity, layout, background and width
        // below apply to the dialog's window while it is showing.
        dialog.show();

        // 设置 dialog 宽度
        Window win = dialog.getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            // The width is then replaced below, and the height stays wrap content.
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent background leaves only the inflated layout's own drawing visible
            // around the content.
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = win.getAttributes();
            // Width is 61.3% of the display width, truncated. For example, a 1080-pixel display
            // gives (int) 662.04 = 662 pixels.
            params.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.613f);
            win.setAttributes(params);
        }
    }

    /**
     * After this call the subscription is null; a later click creates a new one.
     */
    public void release() {
        if (subscription != null) {
            // Unsubscribing stops pending callbacks, so a late response cannot open a dialog after
            // release.
            subscription.unsubscribe();
            subscription = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Only an Activity context can host the dialog; a click from a view with any other context
        // is ignored.
        if (context instanceof Activity) {
            loadWechatContact((Activity) context);
        }
    }


}
