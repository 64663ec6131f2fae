/*
 * Hosts the screen for composing and publishing a post, made of a title bar, a content area
 * holding the title, body, photos and topic, and a bar of shortcut buttons. initData wires the
 * click handlers. It also opens the mobile-binding screen for a result when
 * BindMobileActivity.hasLoginName(false) is false. Publishing reads the title and body from the
 * content view and rejects short or blank input, disables the publish button and hands the fields
 * to the presenter. onPublishResult then either closes the screen or re-enables the button.
 * Activity and permission results are forwarded to the content view, which routes them to the
 * photo picker and the topic view.
 */
package com.nb350.nbyb.v150.publish_dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_operator;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CommunityApi;
import com.nb350.nbyb.api.impl.CommunityApiImpl;
import com.nb350.nbyb.presenter.CmtyOperatorPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.publish_dynamic.view.DynamicContentView;
import com.nb350.nbyb.v150.publish_dynamic.view.DynamicControllerBar;
import com.nb350.nbyb.v150.publish_dynamic.view.DynamicTitleBar;
import com.nb350.nbyb.v150.topic_select.TopicSelectActivity;

import java.util.List;

public class PublishDynamicActivity
        extends BaseActivity<CommunityApiImpl, CmtyOperatorPresenter>
        implements CommunityApi.PublishDynamicView {

    @BindView(R.id.titleBar)
    DynamicTitleBar titleBar;

    @BindView(R.id.controllerBar)
    DynamicControllerBar controllerBar;

    @BindView(R.id.contentView)
    DynamicContentView contentView;

    /**
     * Request code for the mobile-binding screen. It differs from
     * DynamicContentView.TOPIC_REQUEST_CODE (1001), so onActivityResult can tell the two results
     * apart.
     */
    private final int requestCode = 1010;

    /**
     * 选择话题
     */
    private void bindTopicClick() {
        // The topic row and the controller bar's topic button open the same selector, so an
        // already chosen topic can be replaced from either place.
        contentView.topicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTopicSelect();
            }
        });
    }

    /**
     * 点击"图片" "话题" 图标时
     */
    private void bindControllerClicks() {
        controllerBar.setPhotoBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the photo picker, passing a fixed code string through unchanged.
                contentView.photoPicker.startUpload("3");
            }
        });

        controllerBar.setTopicBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTopicSelect();
            }
        });
    }

    /**
     * 绑定标题栏
     */
    private void bindTitleBar() {
        // The title bar calls this on every back press; when the page is empty it closes without
        // showing the exit dialog.
        titleBar.setOnTextChangeListener(new DynamicTitleBar.TextChangeListener() {
            @Override
            public boolean isContentEmpty() {
                return contentView.isContentEmpty();
            }
        });

        titleBar.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishDynamic();
            }
        });
    }

    private void openTopicSelect() {
        // Uses the content view's request code so that DynamicContentView.handleActivityResult
        // picks up the chosen topic.
        TopicSelectActivity.start(this, DynamicContentView.TOPIC_REQUEST_CODE);
    }

    private void publishDynamic() {
        String title = contentView.getTitle();
        // getTitle trims and returns null for blank input, so "  a " becomes "a", has length 1 and
        // is rejected; only the lower bound is checked here.
        if (title == null || title.length() < 2) {
            ToastUtils.show("标题字数2~50字");
            return;
        }

        String content = contentView.getContent();
        // getContent yields null when the body is empty or whitespace only.
        if (content == null) {
            ToastUtils.show("正文不能为空");
            return;
        }
        String pics = contentView.photoPicker.getUrls();
        String type = "1";
        String status = "12";
        // This is null when no topic has been chosen (stored id 0), so the request is sent without
        // a topic.
        String topic = contentView.topicView.getTopicId();

        // Disabled before the request so repeated taps cannot send the same post twice;
        // onPublishResult re-enables it only on failure.
        titleBar.publishButton.setEnabled(false);
        // The arguments are positional: only type, pics, status, title, content and topic are
        // filled, and all the others are null.
        presenter.saveOperator(type, pics, null, null, status, null, null, title, null, content, null, null, null, topic, null);
    }

    @Override
    public void onPublishResult(NbybHttpResponse<cbo_operator> response) {
        if (response.ok) {
            boolean hasRole = false;
            try {
                // Any exception while reading the cached login data leaves hasRole false, so the
                // more general success message is shown.
                hasRole = UserCache.getLoginBean().userinfo.roles.contains("3");
            } catch (Exception e) {
                /* ignored */
            }
            ToastUtils.show(hasRole ? "动态发布成功" : "发布成功，请在个人主页查看");
            finish();
        } else {
            // On failure the server message is shown and the button is enabled again, so the user
            // can retry with the same edits.
            ToastUtils.show(response.msg);
            titleBar.publishButton.setEnabled(true);
        }
    }

    /**
     * Required by the view interface and left empty, like onListResult below.
     */
    @Override
    public void showMessage(ApiException e) {

    }

    @Override
    public void onListResult(NbybHttpResponse<List<String>> response) {

    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_publish;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        bindTitleBar();
        bindControllerClicks();
        bindTopicClick();

        // Checked once at startup. The binding screen is opened for a result so that its outcome
        // arrives in onActivityResult.
        if (!BindMobileActivity.hasLoginName(false)) {
            BindMobileActivity.startForResult(this, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the content view first, which filters by request code itself.
        contentView.handleActivityResult(requestCode, resultCode, data);

        // Closes the screen when the binding screen returns RESULT_BIND_MOBILE and either no
        // intent came back or its "intent_tag_improve_account_info" extra is not true. If that
        // extra is true, the user stays on the screen.
        if (requestCode == this.requestCode && resultCode == BindMobileActivity.RESULT_BIND_MOBILE
                && (data != null
                        ? !data.getBooleanExtra("intent_tag_improve_account_info", false) : true)) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once views are bound, keys go to the title bar. It consumes back to run the exit check
        // and hands other keys to its own View handling, not to the activity's.
        return titleBar != null
                ? titleBar.onKeyDown(keyCode, event)
                : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the photo picker receives the permission outcome.
        contentView.handlePermissionsResult(requestCode, permissions, grantResults);
    }
}
