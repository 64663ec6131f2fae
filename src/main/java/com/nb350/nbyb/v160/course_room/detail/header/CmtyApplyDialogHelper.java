/*
 * Shows a form dialog for applying to join a community group, checks the entered name, phone and
 * remark, and sends the application through the API. showDialog inflates the form and wires its
 * buttons. The OK button runs submitForm, which validates the fields, closes the form and calls
 * requestApply. requestApply sends the request, and on acceptance shows a shared tip dialog that
 * carries the caller's callback. Every request is held in one CompositeSubscription, and destroy
 * unsubscribes it.
 */
package com.nb350.nbyb.v160.course_room.detail.header;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.cmty_apply;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.ActionDialog;

import rx.subscriptions.CompositeSubscription;

class CmtyApplyDialogHelper {
  /**
   * Holds each in-flight apply request so destroy can unsubscribe them together; destroy then sets
   * it to null.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * Tip dialog shown after an accepted application; it is created on first use and then reused.
   */
  private ActionDialog dialog;

  /**
   * Builds the ActionDialog with the activity of the first call only; later calls return that same
   * instance even if a different activity is passed.
   */
  private ActionDialog getDialog(Activity activity) {
    if (dialog == null) {
      dialog = new ActionDialog(activity);
    }
    return dialog;
  }

  private void requestApply(
      Activity activity,
      String cmtyId,
      String name,
      String remark,
      String bizId,
      String phone,
      ActionDialog.NoOpCallback dialogCallback) {
    // A new service is built on every call, pointed at the base URL from ServerUrls.
    NbybApiService api =
        RetrofitManager.getInstance(activity.getApplicationContext())
            .newServiceBuilder()
            .baseUrl(ServerUrls.getBaseUrl())
            .create(NbybApiService.class);
    // The response goes through HttpTransformer before the subscriber sees it; the subscription is
    // added so destroy can cancel it.
    subscriptions.add(
        api.getCmtyApply(ApiParams.cmtyApply(cmtyId, name, remark, bizId, phone))
            .compose(new HttpTransformer<>())
            .subscribe(
                new ResponseSubscriber<cmty_apply>() {
                  @Override
                  public void onSuccess(NbybHttpResponse<cmty_apply> data) {
                    // A response that is not ok only toasts the server message, and no tip dialog
                    // appears.
                    if (data.ok) {
                      ActionDialog dialog = getDialog(activity);
                      dialog.setTipText("您的入群申请已提交，请等待群主审核");
                      // The caller's callback from showDialog reaches the tip dialog only on this
                      // accepted path.
                      dialog.show(dialogCallback);
                    } else {
                      ToastUtils.show(data.msg);
                    }
                  }

                  @Override
                  public void onFailure(ApiException ex) {
                    ToastUtils.show(ex.errorMessage);
                  }

                  @Override
                  public void onCookieReady(NbybHttpResponse<cmty_apply> data) {
                    // Re-sends the identical request with the same arguments and callback.
                    requestApply(activity, cmtyId, name, remark, bizId, phone, dialogCallback);
                  }
                }));
  }

  /** 提交表单 */
  private void submitForm(
      View v,
      Activity activity,
      AlertDialog dialog,
      String cmtyId,
      String bizId,
      ActionDialog.NoOpCallback dialogCallback) {
    // These ids are looked up in the form view passed from showDialog, so v must be the inflated
    // view_cmty_apply_dialog layout.
    EditText etName = v.findViewById(R.id.et_name);
    EditText etPhone = v.findViewById(R.id.et_phone);
    EditText etRemark = v.findViewById(R.id.et_remark);

    // 姓名
    String name = etName.getText().toString();
    // Checks run in the order name, phone, remark; the first failure toasts and returns, leaving
    // the form open for correction.
    if (TextUtils.isEmpty(name)) {
      ToastUtils.show("姓名不能为空");
      return;
    }
    // Length counts Java chars, so a 10-character name passes and an 11-character one is rejected.
    if (name.length() > 10) {
      ToastUtils.show("姓名不能超过10个字");
      return;
    }

    // 电话
    String phone = etPhone.getText().toString();
    // PhoneUtils.isPhone alone decides the phone check, including for empty input.
    if (!PhoneUtils.isPhone(phone)) {
      ToastUtils.show("电话格式有误");
      return;
    }

    // 备注
    String remark = etRemark.getText().toString();
    // The remark may be empty; only more than 100 characters is rejected.
    if (remark.length() > 100) {
      ToastUtils.show("备注不能超过100个字");
      return;
    }

    // dismiss当前Form的弹窗
    dialog.cancel();

    // 做申请
    requestApply(activity, cmtyId, name, remark, bizId, phone, dialogCallback);
  }

  /** 唤起确定加入群聊的Dialog */
  void showDialog(
      Activity activity, String cmtyId, String bizId, ActionDialog.NoOpCallback dialogCallback) {
    // Each call builds a new dialog, and the listeners below capture this instance so they close
    // the right one.
    AlertDialog dialog = new AlertDialog.Builder(activity).create();

    // 拿到Dialog的View，设置对应的点击事件
    View v = activity.getLayoutInflater().inflate(R.layout.view_cmty_apply_dialog, null);
    // Cancel closes the form without sending anything.
    v.findViewById(R.id.tv_cancel)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View clickedView) {
                dialog.cancel();
              }
            });
    // OK does not close the dialog itself; submitForm cancels it only after every check passes.
    v.findViewById(R.id.tv_ok)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View clickedView) {
                submitForm(v, activity, dialog, cmtyId, bizId, dialogCallback);
              }
            });

    // 显示对话框
    dialog.setView(v);
    // The window adjustments below are made after show(), once the dialog window exists.
    dialog.show();
    dialog.setCanceledOnTouchOutside(false); // 点击外部不可取消

    // 调整大小
    Window window = dialog.getWindow();
    if (window != null) {
      window.setGravity(Gravity.CENTER);
      window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // The transparent background lets the layout's own background show without the default
      // dialog frame.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      WindowManager.LayoutParams params = window.getAttributes();
      // Width is 80% of the display width, for example 1080 px gives 864 px; the height stays
      // WRAP_CONTENT.
      params.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8F);
      window.setAttributes(params);
    }
  }

  /**
   * Safe to call twice: the null checks make a second call do nothing. The tip dialog reference is
   * dropped, not dismissed.
   */
  public void destroy() {
    if (subscriptions != null) {
      subscriptions.unsubscribe();
      subscriptions = null;
    }
    if (dialog != null) {
      dialog = null;
    }
  }
}
