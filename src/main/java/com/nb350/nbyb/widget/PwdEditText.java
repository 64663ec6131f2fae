/*
 * Combines a password EditText with an eye icon that toggles masking and a clear icon that empties
 * the field, all inflated from R.layout.view_edittext_pwd. The view watches its own EditText, so
 * both icons are shown exactly while the field has text. getEtPwd exposes the inner EditText for
 * reading or further setup.
 */
package com.nb350.nbyb.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nb350.nbyb.R;

/**
 * 密码输入框
 */
public class PwdEditText extends RelativeLayout implements View.OnClickListener, TextWatcher {

	private EditText etPwd;

	private ImageView eyeView;

	private ImageView clearView;

	public PwdEditText(Context context) {
		this(context, null);
	}

	public PwdEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// attachToRoot true adds the inflated children directly to this RelativeLayout, which lets
		// the findViewById calls below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.view_edittext_pwd, this, true);

		etPwd = (EditText) findViewById(R.id.et_pwd);
		eyeView = (ImageView) findViewById(R.id.iv_eye);
		clearView = (ImageView) findViewById(R.id.iv_clear_pwd);

		// 密码框 监听输入变化, 对图标进行显隐
		etPwd.addTextChangedListener(this);

		// 密码可见性切换按钮 显隐监听
		eyeView.setVisibility(GONE);
		eyeView.setOnClickListener(this);

		// 密码 清除按钮监听
		clearView.setVisibility(GONE);
		clearView.setOnClickListener(this);

	}

	public EditText getEtPwd() {
		return etPwd;
	}

	@Override
	public void onClick(View v) {
		if (v == clearView) {
			// Setting "" triggers onTextChanged, which hides both icons.
			etPwd.setText("");
		} else if (v == eyeView) {
			// Only an input type exactly equal to TEXT plus VISIBLE_PASSWORD counts as visible.
			// Any other type, including a different initial type from the layout, switches to
			// visible on the tap.
			if ((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == etPwd.getInputType()) {
				etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				eyeView.setImageResource(R.drawable.icon_reset_pwd_act_eye_close);
			} else {
				etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				eyeView.setImageResource(R.drawable.icon_reset_pwd_act_eye_open);
			}
			// Changing the input type and transformation can move the cursor, so it is put back at
			// the end of the text.
			etPwd.setSelection(etPwd.getText().toString().length());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = s.toString();
		// Checks the whole new text, so deleting the last character hides both icons.
		eyeView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
		clearView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
