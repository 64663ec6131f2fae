/*
 * Lets the user edit one group property and hands the new value back to the screen that started
 * it. The static launchers put the extras and start this screen for a result with
 * REQUEST_CODE_EDIT. initData reads those extras and checks them for the chosen uiType. Only if
 * they pass does it set up the title bar and one of two panels: a length-limited text box with a
 * live counter (uiType 1), or the join-type picker (uiType 2). Tapping save runs saveResult, which
 * validates the input, sets RESULT_CODE_EDIT with the new value and finishes.
 */
package com.nb350.nbyb.im.group.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.zenrovan.rxtools.KeyboardUtils;
import com.nb350.nbyb.im.group.create.view.JoinTypeRadioGroup;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTitleBar;

import java.util.Locale;

/**
 * 群信息编辑：群名称、群简介等内容编辑，入群方式编辑
 */
public class GroupEditActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;

    // 内容设置区域
    @BindView(R.id.cl_content_layout)
    ConstraintLayout clContentLayout;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_txtNum)
    TextView tvTxtNum;

    // 入群方式设置
    @BindView(R.id.joinTypeRadioGroup)
    JoinTypeRadioGroup joinTypeRadioGroup;


    /**
     * 必要参数，"_uiType", uiType
     * uiType=1,"_name", title; "_maxLength", maxLength; "_content", content;
     * uiType=2,"_name", title; "_joinTye", joinType;
     */
    public final static int REQUEST_CODE_EDIT = 0x03E9;// 1001
    /**
     * result intent包含参数，"_name",title;
     * uiType=1,"_content",newContent; uiType=2,"_joinTye",joinType; "_joinCode",joinCode;
     */
    public final static int RESULT_CODE_EDIT = 0x03EA;// 1002

    /**
     * uiType == 1,各个属性-值说明
     * "_uiType", // int，界面方式，1为内容编辑
     * "_name", // String，新增/编辑内容属性名，群名称/群简介
     * "_maxLength", // int，新增/编辑内容属性值最大长度
     * "_content" // String，新增/编辑内容属性值内容
     * <p>
     * uiType == 2，各个属性-值说明
     * "_uiType", // int，界面方式，2为入群方式编辑
     * "_name", // String，群名称/群简介
     * "_joinTye" // int，当前入群方式
     * <p>
     * 启动界面-内容编辑-
     */
    public static void startEditActivity(Activity activity, String title/*群名称/群简介*/, int maxLength, String content) {
        // The result comes back to the passed Activity's onActivityResult. The two fragment
        // launchers below send it to the fragment instead.
        Intent intent = new Intent(activity, GroupEditActivity.class);
        intent.putExtra("_uiType", 1); // int，界面方式，1为内容编辑
        intent.putExtra("_name", title); // String，群名称/群简介
        intent.putExtra("_maxLength", maxLength); // int，新增/编辑内容最大长度
        intent.putExtra("_content", content); // String，新增/编辑内容
        activity.startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * 启动界面-入群方式
     */
    public static void startJoinTypeEditForFragment(Fragment fragment, String title/*群名称/群简介*/, int joinType) {
        Intent intent = new Intent(fragment.getContext(), GroupEditActivity.class);
        intent.putExtra("_uiType", 2); // int，界面方式，2为入群方式编辑
        intent.putExtra("_name", title); // String，群名称/群简介
        intent.putExtra("_joinTye", joinType);
        // No max length or content is passed here, so initData reads maxLength as -1, which the
        // uiType 2 check does not look at.
        fragment.startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * 启动界面-内容编辑-fragment
     */
    public static void startContentEditForFragment(Fragment fragment, String title/*群名称/群简介*/, int maxLength, String content) {
        Intent intent = new Intent(fragment.getContext(), GroupEditActivity.class);
        intent.putExtra("_uiType", 1); // int，界面方式，1为内容编辑
        intent.putExtra("_name", title); // String，群名称/群简介
        intent.putExtra("_maxLength", maxLength); // int，新增/编辑内容最大长度
        intent.putExtra("_content", content); // String，新增/编辑内容
        fragment.startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * These fields are filled once in initData from the launch extras, then read by the setup and
     * save steps.
     */
    private String title;// 标题
    private int maxLength;// 最大长度
    private String content;// 内容
    private int uiType;// --uiType == 1,输入框，uiType == 2，入群方式选择

    private int joinType;// --入群方式选择，uiType == 2

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_edit;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // title
        title = getIntent().getStringExtra("_name");
        // maxLength
        maxLength = getIntent().getIntExtra("_maxLength", -1);
        // content
        content = getIntent().getStringExtra("_content");
        // uiType
        uiType = getIntent().getIntExtra("_uiType", 0);
        // joinType
        joinType = getIntent().getIntExtra("_joinTye", 0);

        // 检测参数
        if (uiType == 1) {
            // A missing _maxLength reads as -1 and stops setup here, as does a limit of 0.
            if (maxLength <= 0) return;
            if (title == null) return;
        } else if (uiType == 2) {
            if (title == null) return;
            // A missing _joinTye reads as 0, which matches no button in setDefaultJoinType.
            if (joinType == 0) return;
        } else {
            // Any other uiType, including the default 0 for a missing extra, returns before
            // initTitleBar. The screen then has no title and no save action.
            return;
        }

        // --初始化标题
        initTitleBar();

        // --初始化内容
        initContentView();
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        // title
        commonTitleBar.setTitle(title);
        // right
        commonTitleBar.setRightText("保存", this::onSaveClick);
    }

    /**
     * 初始化内容
     */
    private void initContentView() {
        // Only one panel is shown; the other is set to GONE so it takes no space.
        if (uiType == 1) {
            clContentLayout.setVisibility(View.VISIBLE);
            joinTypeRadioGroup.setVisibility(View.GONE);

            // tip
            tvTip.setText(String.format("编辑%s", title));
            // lines,每行显示30个字
            int lines = (int) Math.ceil((double) maxLength / 30);
            // For example, a maxLength of 100 gives ceil(100 / 30.0) = 4 lines, and 30 gives 1.
            // The cast to double keeps the division from truncating first.
            etContent.setLines(lines);
            // maxLength
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            // num
            tvTxtNum.setText(String.format(Locale.getDefault(), "0/%d", maxLength));
            // The watcher is added before setText below, so prefilling the box also runs
            // onTextChanged. The counter then starts at the prefilled length, not the "0/" set
            // above.
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Counts the characters in the current text, so five characters with a limit
                    // of 20 show "5/20".
                    tvTxtNum.setText(String.format(Locale.getDefault(), "%d/%d", s.length(), maxLength));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // content
            content = TextUtils.isEmpty(content) ? "" : content;
            etContent.setText(content);
            // Puts the cursor after the prefilled text, so typing appends to it.
            etContent.setSelection(content.length());
            return;
        }

        if (uiType == 2) {
            joinTypeRadioGroup.setVisibility(View.VISIBLE);
            clContentLayout.setVisibility(View.GONE);

            // Checking a button here also fires the picker's change listener, so its stored type
            // matches joinType before the user touches it.
            joinTypeRadioGroup.setDefaultJoinType(joinType);
        }
    }

    /**
     * 点击保存
     */
    private void onSaveClick(View v) {
        // Attached as the title bar's right-hand action in initTitleBar.
        saveResult();
    }

    /**
     * 保存结果
     */
    private void saveResult() {
        // For content editing the text is returned as typed, with no emptiness check. Its length
        // is already capped by the LengthFilter set in initContentView.
        if (uiType == 1) { // 内容编辑
            Intent intent = new Intent();
            intent.putExtra("_name", title); // 名称
            intent.putExtra("_content", etContent.getText().toString()); // 内容
            setResult(RESULT_CODE_EDIT, intent);
        } else if (uiType == 2) { // 入群方式
            int type = joinTypeRadioGroup.getType();
            String code = joinTypeRadioGroup.getCode();
            // 检测
            if (type == -1) {
                // Returning before finish keeps the screen open so the user can pick a type.
                ToastUtils.showToast(this, "请选择入群方式");
                return;
            }
            // 3为口令入群
            if (type == 3 && !joinTypeRadioGroup.checkJoinCode(this)) {
                // checkJoinCode has already shown its own toast, and the screen stays open for
                // correction.
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("_name", title); // 名称
            intent.putExtra("_joinTye", type);
            // The code is put for every type. It is null when the code input is empty.
            intent.putExtra("_joinCode", code);
            // Set before finish so the caller gets RESULT_CODE_EDIT with these extras in
            // onActivityResult.
            setResult(RESULT_CODE_EDIT, intent);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any soft keyboard the edit box opened, so it does not stay up after this screen
        // leaves the foreground.
        KeyboardUtils.hideSoftInput(this);
    }
}
