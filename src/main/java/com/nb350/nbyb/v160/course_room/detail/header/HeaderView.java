/*
 * Builds the header shown above the course detail list and holds its click routing. The fragment
 * fills it through setters for course info, subscriber data, the pstbiz list, the attention flag
 * and grant data. Clicks on the nickname, avatar or home-page row open the teacher page once
 * course info is stored. A like click is forwarded to the fragment's listener. The community entry
 * and apply button start hidden, and bindCmtyInfo and bindCmtyApply decide whether to show them.
 * release frees child views, the dialog helper and the bindings, and the fragment calls it from
 * onDestroy.
 */
package com.nb350.nbyb.v160.course_room.detail.header;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_grant;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.comm.item.TeacherListItemTagsView;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.widget.ActionDialog;

import java.util.List;

/**
 * 课程详情页的头部ui组件。
 */
public class HeaderView extends RelativeLayout {

    @BindView(R.id.courseTitle)
    TextView courseTitle;

    @BindView(R.id.tv_courseTopic)
    TextView tvCourseTopic;

    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.tagsView)
    TeacherListItemTagsView tagsView;

    @BindView(R.id.sdv_teacherAvatar)
    SimpleDraweeView sdvTeacherAvatar;

    @BindView(R.id.tv_cmtyApply)
    TextView tvCmtyApply;

    @BindView(R.id.ll_cmtyView)
    LinearLayout llCmtyView;

    @BindView(R.id.usersView)
    SubUsersView usersView;

    @BindView(R.id.usersListView)
    SubUsersListView usersListView;


    @BindView(R.id.tv_likeBtn)
    TextView tvLikeBtn;

    /**
     * Launch context for the teacher page, web view, login and dialogs; it is cleared in release.
     */
    private Activity activity;
    private Unbinder butterKnifeUnbinder;

    /**
     * Stored by set_edu_cinfo; teacher-page clicks do nothing while it is null.
     */
    private edu_cinfo courseInfo;
    private View.OnClickListener likeClickListener;
    /**
     * Created on the first apply click and destroyed in release.
     */
    private CmtyApplyDialogHelper cmtyApplyTool;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before binding, so ButterKnife can find the ids.
        LayoutInflater.from(context).inflate(R.layout.fragment_course_room_detail_header, this, true);
        butterKnifeUnbinder = ButterKnife.bind(this);
        // The constructor's context must be an Activity, otherwise this cast throws
        // ClassCastException.
        activity = (Activity) context;
        setupViews();
    }

    private void setupViews() {

        // Both community views stay hidden until grant data arrives through bindCmtyInfo and
        // bindCmtyApply.
        llCmtyView.setVisibility(GONE);
        tvCmtyApply.setVisibility(GONE);

        usersListView.setVisibility(GONE);

        usersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the summary row expands or collapses the full subscriber list.
                boolean visible = usersListView.getVisibility() == VISIBLE;
                usersListView.setVisibility(visible ? GONE : VISIBLE);
            }
        });

    }

    private CmtyApplyDialogHelper getCmtyApplyTool() {
        if (cmtyApplyTool == null) {
            cmtyApplyTool = new CmtyApplyDialogHelper();
        }
        return cmtyApplyTool;
    }

    /**
     * Child views are released while the fields still point to them; unbinding afterwards nulls
     * every bound field.
     */
    public void release() {
        if (cmtyApplyTool != null) {
            cmtyApplyTool.destroy();
            cmtyApplyTool = null;
        }

        if (usersView != null) {
            usersView.release();
            usersView = null;
        }

        if (usersListView != null) {
            usersListView.release();
            usersListView = null;
        }

        if (butterKnifeUnbinder != null) {
            butterKnifeUnbinder.unbind();
            butterKnifeUnbinder = null;
        }
        activity = null;
        courseInfo = null;
    }

    @OnClick({R.id.tv_likeBtn,
              R.id.tv_nick,
              R.id.ll_homePage,
              R.id.sdv_teacherAvatar})
    public void onViewClicked(View view) {
        // The three teacher-related ids share one branch, and the like button only forwards the
        // view, so the listener can read its selected state.
        switch (view.getId()) {

            case R.id.ll_homePage:
            case R.id.sdv_teacherAvatar:
            case R.id.tv_nick:
                if (courseInfo != null) {
                    // The course info tid is passed as the teacher id.
                    TeacherHomePageActivity.start(activity, courseInfo.getTid());
                }
                break;

            case R.id.tv_likeBtn:
                if (likeClickListener != null) {
                    likeClickListener.onClick(view);
                }
                break;
        }
    }

    public void setOnLikeClickListener(OnClickListener l) {
        this.likeClickListener = l;
    }

    /**
     * 群组入口
     * @param data 接口返回数据
     */
    public void bindCmtyInfo(edu_grant data) {
        if (data == null) return;

        if (llCmtyView == null) {
            return;
        }

        // With no grant object the status defaults to 0, which selects the intro page.
        int cmtyflag = data.getCmtyflag();
        int cmtyid = data.getCmtyid();

        edu_grant.CmtygrantBean cmtygrant = data.getCmtygrant();

        int cmtystatus = 0;
        if (cmtygrant != null) {
            cmtystatus = cmtygrant.getStatus();
        }

        // For example, cmtyid 7 with status 0 gives "...unityintro.html?cmtyid=7", while status 1
        // or 4 switches to "...unityjoined.html?cmtyid=7".
        String linkUrl = "/h5/appinlay/inlayunity/community/unityentry/unityintro.html?cmtyid=" + cmtyid;
        if (cmtystatus == 1 || cmtystatus == 4) {//已加入群组
            linkUrl = "/h5/appinlay/inlayunity/community/unityentry/unityjoined.html?cmtyid=" + cmtyid;
        }

        // The entry is shown only when cmtyflag is 1; any other value hides it.
        if (cmtyflag == 1) {
            llCmtyView.setVisibility(View.VISIBLE);

            final String url = linkUrl;
            llCmtyView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The relative path becomes a full URL only when the user clicks.
                    WebViewH5Activity.start(activity, ServerUrls.resolveUrl(url));
                }
            });
        } else {
            llCmtyView.setVisibility(View.GONE);
        }
    }


    /**
     * The button is visible only when cmtyflag is 1 and the status is neither 1 nor 4. With no
     * grant object, a click opens login. With a grant and a visible button, status 2 shows a tip
     * dialog and any other status opens the apply dialog. In every other case no listener is set.
     * Example: flag 1, status 3, uid 55, cmtyid 7 shows the button, and a click opens the dialog
     * with "55" and "7".
     */
    public void bindCmtyApply(edu_grant data, ActionDialog.NoOpCallback callback) {
        if (data == null) return;
        if (callback == null) return;

        if (tvCmtyApply == null) return;

        int cmtyflag = data.getCmtyflag();
        boolean byNormal = (cmtyflag == 1);

        int cmtyid = data.getCmtyid();
        edu_grant.CmtygrantBean cmtygrant = data.getCmtygrant();

        int cmtystatus = 0;
        int cmtyuid = 0;

        if (cmtygrant != null) {
            cmtystatus = cmtygrant.getStatus();
            cmtyuid = cmtygrant.getUid();
        }

        // applied is true whenever a grant object is present, whatever its status.
        boolean applied = (cmtygrant != null);
        boolean applyBtnShow = (cmtystatus != 1 && cmtystatus != 4);
        boolean byTeacher = (cmtystatus == 2);

        //
        // 申请加入群组按钮
        //
        if (byNormal && applyBtnShow) {
            tvCmtyApply.setVisibility(VISIBLE);
        } else {
            tvCmtyApply.setVisibility(GONE);
        }

        //
        // 申请加入群组动作
        //
        OnClickListener applyClickListener = null;
        if (applied) {
            if (byNormal && applyBtnShow) {
                if (byTeacher) {//申请已提交，等待审核
                    applyClickListener = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActionDialog dlg = new ActionDialog(activity);
                            dlg.setTipText("您的入群申请已提交，请" +
                                    "等待群主审核");
                            dlg.show(null);
                        }
                    };
                } else {//申请入群
                    // Copied into a final local so the click listener can capture it.
                    final int applicantUid = cmtyuid;
                    applyClickListener = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CmtyApplyDialogHelper helper = getCmtyApplyTool();

                            // The callback passed in reaches the dialog helper; in the fragment it
                            // reloads grant data when the dialog is dismissed.
                            helper.showDialog(activity, applicantUid + "", cmtyid + "", callback);
                        }
                    };
                }
            }
        } else {
            applyClickListener = new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginHelper.start(activity);
                }
            };
        }

        // A null listener here replaces any listener left from an earlier bind.
        tvCmtyApply.setOnClickListener(applyClickListener);
    }





    public void set_attentionFlag(String attentionFlag) {
        // The selected state set here is what the fragment's like listener reads to choose its
        // flag; values other than "1" and "2" change nothing.
        if ("1".equals(attentionFlag)) {
            tvLikeBtn.setText("已关注");
            tvLikeBtn.setSelected(true);
        } else
        if ("2".equals(attentionFlag)) {
            tvLikeBtn.setText("关注");
            tvLikeBtn.setSelected(false);
        }
    }

    public void set_edu_cDataInfo(edu_cDataInfo data) {
        usersView.set_edu_cDataInfo(data);
    }

    public void set_edu_cinfo(edu_cinfo data) {
        if (data == null) return;

        // Stored before the views are filled, so teacher-page clicks work from this point on.
        courseInfo = data;

        sdvTeacherAvatar.setImageURI(Uri.parse(data.getHead()));
        courseTitle.setText(data.getTitle());
        tvCourseTopic.setText(String.valueOf(data.getTpname()));
        tvNick.setText(String.valueOf(data.getLname()));

        tagsView.bindTags(data.childname, data.childcode, 3);
    }

    public void set_pstbiz_list(List<pstbiz_list> data) {
        // The same list feeds both the three-avatar summary and the expandable full list.
        usersView.set_pstbiz_list(data);
        usersListView.set_pstbiz_list(data);
    }

}
