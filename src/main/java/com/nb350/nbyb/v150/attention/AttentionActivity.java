/*
 * Shows the user's followed teachers as a paged list and lets them unfollow or refollow in place.
 * onResume calls loadFirstPage, which resets pageIndex to 1 and asks the presenter for 20 rows.
 * Scrolling to the end calls onLoadMoreRequested for the next page. Both replies arrive in
 * onAttentionList, which replaces or appends adapter data according to the server's firstPage
 * flag. AttentionListAdapter calls followTeacher when a follow button is tapped, and the result
 * comes back in onAttentionOperate.
 */
package com.nb350.nbyb.v150.attention;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.cmty.label_tab;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.AttentionContract;
import com.nb350.nbyb.api.impl.AttentionRemote;
import com.nb350.nbyb.presenter.AttentionPresenter2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;
import com.nb350.nbyb.widget.CommonTitleBar;

import java.util.List;

/**
 * 我的关注
 */
public class AttentionActivity extends BaseActivity<AttentionRemote, AttentionPresenter2>
        implements AttentionContract.AttentionView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.content_recyclerview)
    RecyclerView recyclerview;

    /**
     * Page last requested, 1-based. It is raised before each load-more request and lowered again
     * if that request fails, so a retry asks for the same page.
     */
    private int pageIndex;
    private AttentionListAdapter listAdapter;

    // 有专辑时弹出直播/视频选择菜单，否则直接进入直播间
    private void showItemMenu(final AttentionItem item, final View view) {
        // Without an album name only the live room applies, so it opens directly with the teacher
        // uid passed as a string extra.
        if (item.bean.aname == null) {
            Intent intent = new Intent(this, LiveRoomActivity.class);
            intent.putExtra("uid", "" + item.bean.teacheruid);
            startActivity(intent);
        } else {
            View popupView = LayoutInflater.from(this).inflate(R.layout.view_attention_popwindow, null, false);

            // The popup takes the anchor row's measured size. showAsDropDown with a y offset of
            // minus that height lays it over the row instead of below it: a 200px row gets a popup
            // shifted 200px up from the row's bottom edge.
            int popupWidth = view.getMeasuredWidth();
            int popupHeight = view.getMeasuredHeight();

            // The popup is focusable and outside touches are enabled, so a tap outside the window
            // closes it without a choice being made.
            final PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true); // 设置外部可点击
            popupWindow.setTouchable(true);

            Button btnLive = popupView.findViewById(R.id.btn_live);
            Button btnVideo = popupView.findViewById(R.id.btn_video);

            btnLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AttentionActivity.this, LiveRoomActivity.class);
                    intent.putExtra("uid", "" + item.bean.teacheruid);
                    startActivity(intent);
                    // Each choice starts its screen first and then dismisses the popup.
                    popupWindow.dismiss();
                }
            });

            btnVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AttentionActivity.this, VideoAlbumActivity.class);
                    // The video choice passes the album id as "intent_aid" rather than the teacher
                    // uid.
                    intent.putExtra("intent_aid", item.bean.aid);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            });

            popupWindow.showAsDropDown(view, 0, -popupHeight);
        }
    }

    private void loadFirstPage() {
        pageIndex = 1;
        // The page size is fixed at 20, and both values are sent as strings.
        presenter.loadAttentionList(pageIndex + "", "20");
    }

    @Override
    public void onAttentionOperate(NbybHttpResponse<attention_attentionOperator> operate) {
        // Only failures are reported here; the adapter has already flipped the row's follow state
        // before this reply arrives.
        if (!operate.ok) {
            ToastUtils.show(operate.msg);
        }
    }

    public void followTeacher(String teacherUid, String opType) {
        presenter.attentionOperate(teacherUid, opType);
    }

    @Override
    public void onAttentionList(NbybHttpResponse<attention_attentionList> list) {
        // For example, page 1 with lastPage false replaces the list and re-arms load-more, while
        // page 3 with lastPage true appends and stops further load-more callbacks.
        if (list.ok) {
            attention_attentionList data = list.data;

            List<AttentionItem> attentionItemList = listAdapter.toItems(data.list);

            if (data.firstPage) {
                listAdapter.setNewData(attentionItemList);
            } else {
                listAdapter.addData(attentionItemList);
            }

            if (data.lastPage) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.loadMoreComplete();
            }
        } else {
            ToastUtils.show(list.msg);
            // A failed first-page load only shows the message. A failed page 3 rolls pageIndex
            // back to 2 and marks load-more as failed, so the next request asks for page 3 again.
            if (pageIndex > 1) {
                pageIndex--;
                listAdapter.loadMoreFail();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_follow;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        commonTitleBar.setTitle("我的关注");

        // The adapter attaches itself and its layout manager to the RecyclerView in its
        // constructor, so no other setup is needed here.
        listAdapter = new AttentionListAdapter(this, recyclerview);
        listAdapter.setOnLoadMoreListener(this, recyclerview);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex moves forward before the request; onAttentionList rolls it back on failure.
        pageIndex++;
        presenter.loadAttentionList(pageIndex + "", "20");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because this reloads on every resume, returning from a teacher or live room screen
        // reloads the list from page 1.
        loadFirstPage();
    }

    @Override
    public void showMessage(ApiException e) {

    }

    /**
     * These are part of the shared contract; this screen requests no page list or label tabs, so
     * the methods stay empty.
     */
    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> list) {
    }

    @Override
    public void onLabelTabs(NbybHttpResponse<label_tab> tagList) {
    }
}
