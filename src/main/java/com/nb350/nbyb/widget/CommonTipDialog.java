/*
 * Wraps an AlertDialog around R.layout.view_dialog_common_tip with a title, an optional message
 * and negative/positive buttons. The constructor caches the four text views and makes this object
 * their click handler. onClick therefore routes both buttons through the single
 * OnButtonClickListener given to setListener. Setters may be called before show(). show() then
 * centers the window, clears its background and fixes its width.
 */
package com.nb350.nbyb.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nb350.nbyb.R;
import com.nb350.nbyb.util.DensityUtil;

/**
 * 标题 + 消息 + 双按钮 的通用提示 对话框
 */
public class CommonTipDialog implements View.OnClickListener {

	private final AlertDialog dialog;

	private final TextView titleView;
	private final TextView contentView;
	private final TextView negativeView;
	private final TextView positiveView;

	private OnButtonClickListener listener;

	public CommonTipDialog(Activity activity) {
		dialog = new AlertDialog.Builder(activity).create();
		dialog.setCanceledOnTouchOutside(false);
		View view = activity.getLayoutInflater().inflate(R.layout.view_dialog_common_tip, null);
		dialog.setView(view);

		titleView = (TextView) view.findViewById(R.id.tv_title);
		contentView = (TextView) view.findViewById(R.id.tv_content);
		negativeView = (TextView) view.findViewById(R.id.tv_negative);
		positiveView = (TextView) view.findViewById(R.id.tv_positive);
		negativeView.setOnClickListener(this);
		positiveView.setOnClickListener(this);

		// The message starts hidden and appears only once setContent gets non-empty text.
		this.setContent(null);
	}

	public void setListener(OnButtonClickListener listener) {
		this.listener = listener;
	}

	public void setCanceledOnTouchOutside(boolean canceled) {
		dialog.setCanceledOnTouchOutside(canceled);
	}

	/**
	 * Null or "" collapses the message with GONE, so no blank gap is left between the title and
	 * the buttons. Any other text makes it visible again.
	 */
	public void setContent(String txt) {
		if (TextUtils.isEmpty(txt)) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setVisibility(View.VISIBLE);
			contentView.setText(txt);
		}
	}

	public void setContentSize(float sizeSp) {
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
	}

	public void setNegativeText(String txt) {
		negativeView.setText(txt);
	}

	public void setPositiveText(String txt) {
		positiveView.setText(txt);
	}

	public void setTitleSize(float sizeSp) {
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
	}

	public void setTitle(String txt) {
		titleView.setText(txt);
	}

	public void show() {
		dialog.show();

		Window window = dialog.getWindow();
		if (window != null) {
			window.setGravity(Gravity.CENTER);
			window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setBackgroundDrawable(new ColorDrawable(0x00000000));
			WindowManager.LayoutParams params = window.getAttributes();
			// Width comes from DensityUtil.dp2px(300) rather than from the screen width. It is
			// applied only after show(), so the dialog's setup does not replace it.
			params.width = DensityUtil.dp2px(300);
			window.setAttributes(params);
		}
	}

	@Override
	public void onClick(View view) {
		// The listener runs before cancel(), and a null listener still lets either button close
		// the dialog. Clicks from any other view are ignored.
		if (view == negativeView) {
			if (listener != null) {
				listener.onNegativeClick();
			}
			dialog.cancel();
		} else if (view == positiveView) {
			if (listener != null) {
				listener.onPositiveClick();
			}
			dialog.cancel();
		}
	}

	public interface OnButtonClickListener {

		void onPositiveClick();

		void onNegativeClick();

		/**
		 * Empty implementation for callers that need a non-null listener but no action.
		 */
		class NoOpButtonListener implements OnButtonClickListener {

			@Override
			public void onPositiveClick() {

			}

			@Override
			public void onNegativeClick() {

			}
		}
	}
}
