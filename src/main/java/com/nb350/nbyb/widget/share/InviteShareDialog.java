/*
 * A bottom-anchored, full-width sharing dialog that posts a fixed promotion image to QQ, WeChat or
 * WeChat Moments through a lazily created ShareHelper. It has two display modes. show() reveals
 * the layout for users without an invite code. showWithInviteCode reveals the layout with the code
 * and a copy button that puts the code on the clipboard. The host activity must forward
 * onActivityResult to this dialog and call release when finished with it.
 */
package com.nb350.nbyb.widget.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.nb350.nbyb.R;
import com.nb350.nbyb.share.ShareHelper;
import com.nb350.nbyb.util.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrovan.rxtools.RxDialog;

public class InviteShareDialog extends RxDialog implements View.OnClickListener {

    private Activity activity;

    private EditText inviteCodeEdit;
    private Button copyButton;
    private LinearLayout haveCodeLayout;
    private LinearLayout noCodeLayout;

    public InviteShareDialog(Activity activity) {
        super(activity);

        this.activity = activity;
        getLayoutParams().gravity = Gravity.BOTTOM;
        setFullScreenWidth();
        // Unlike the other dialogs here, a tap outside this one dismisses it.
        setCanceledOnTouchOutside(true);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invite_friend, null);
        setContentView(contentView);

        inviteCodeEdit = (EditText) contentView.findViewById(R.id.etInviteCode);
        copyButton = (Button) contentView.findViewById(R.id.btnCopyInviteCode);
        haveCodeLayout = (LinearLayout) contentView.findViewById(R.id.llHaveInviteCode);
        noCodeLayout = (LinearLayout) contentView.findViewById(R.id.llNoInviteCode);

        contentView.findViewById(R.id.llWeChat).setOnClickListener(this);
        contentView.findViewById(R.id.llWeChatCircle).setOnClickListener(this);
        contentView.findViewById(R.id.llQQ).setOnClickListener(this);
    }

    private Bitmap shareBitmap;
    private ShareHelper shareHelper;

    /**
     * The image is decoded from the drawable on each share tap and handed to ShareHelper; it is
     * not kept in shareBitmap.
     */
    private Bitmap loadShareBitmap() {
        return BitmapFactory.decodeResource(activity.getResources(), R.drawable.nbyb_promotion_share_friend_new);
    }

    /**
     * Created on first share only, so onActivityResult and release do nothing until a share has
     * been tried.
     */
    private ShareHelper getShareHelper() {
        if (shareHelper == null) {
            shareHelper = new ShareHelper(activity);
        }
        return shareHelper;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Clears activity, so after this call both the share taps and the copy button would
     * dereference null; call it only when the dialog is finished with.
     */
    public void release() {
        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }

        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }

        activity = null;
    }

    public void showWithInviteCode(String inviteCode) {
        haveCodeLayout.setVisibility(View.VISIBLE);
        noCodeLayout.setVisibility(View.GONE);
        // String.valueOf turns a null code into the text "null".
        inviteCodeEdit.setText(String.valueOf(inviteCode));//邀请码

        //复制按钮
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(inviteCodeEdit.getText());
                ToastUtils.showToast("复制邀请码成功");
            }
        });
        // Calls super.show() directly, skipping this class's show(), which would otherwise switch
        // back to the no-code layout.
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llQQ:
                // Each target shares first and then dismisses, so the dialog closes even if the
                // share does not complete.
                getShareHelper().share(SHARE_MEDIA.QQ, loadShareBitmap(), null);
                dismiss();
                break;
            case R.id.llWeChat:
                getShareHelper().share(SHARE_MEDIA.WEIXIN, loadShareBitmap(), null);
                dismiss();
                break;
            case R.id.llWeChatCircle:
                getShareHelper().share(SHARE_MEDIA.WEIXIN_CIRCLE, loadShareBitmap(), null);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // Always switches to the no-code layout; showWithInviteCode is the only path to the code
        // layout.
        haveCodeLayout.setVisibility(View.GONE);
        noCodeLayout.setVisibility(View.VISIBLE);
        super.show();
    }
}
