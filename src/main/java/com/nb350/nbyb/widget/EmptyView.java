/*
 * Builds a placeholder view with an icon and a line of text for an empty RecyclerView. The Builder
 * takes its inflation settings from the RecyclerView and fills in defaults in build(). create()
 * then inflates views from those settings.
 */
package com.nb350.nbyb.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;

/**
 * 空view
 *
 */
public class EmptyView {

	private Context context;

	private ViewGroup parent;

	private boolean attachToRoot;

	@DrawableRes
	private int iconRes;

	private String text;

	private EmptyView(Context context, ViewGroup parent, boolean attachToRoot, @DrawableRes int iconRes, String text) {
		this.context = context;
		this.parent = parent;
		this.attachToRoot = attachToRoot;
		this.iconRes = iconRes;
		this.text = text;
	}

	/**
	 * Each call inflates a separate view. Because attachToRoot is false, the view is not added to
	 * the parent, so the caller must place it.
	 */
	public View create() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_empty, parent, attachToRoot);

		((ImageView) view.findViewById(R.id.iv_img)).setImageResource(iconRes);
		((TextView) view.findViewById(R.id.tv_txt)).setText(text);

		return view;
	}

	public static class Builder {

		private Context context;

		private ViewGroup parent;

		private boolean attachToRoot;

		@DrawableRes
		private int iconRes;

		private String text;

		public Builder(RecyclerView recyclerView) {
			this.context = recyclerView.getContext();
			// The parent only supplies layout params for the inflated view. It is cast to
			// ViewGroup, so a parent of any other type fails here.
			this.parent = (ViewGroup) recyclerView.getParent();
			this.attachToRoot = false;
		}

		public EmptyView build() {
			// An id of 0 means no icon was set, so R.mipmap.ic_launcher is used. Null or empty
			// text becomes "暂无数据".
			this.iconRes = this.iconRes == 0 ? R.mipmap.ic_launcher : this.iconRes;
			this.text = TextUtils.isEmpty(this.text) ? "暂无数据" : this.text;

			return new EmptyView(this.context, this.parent, this.attachToRoot, this.iconRes, this.text);
		}

		public Builder setIconRes(@DrawableRes int iconRes) {
			this.iconRes = iconRes;
			return this;
		}

		public Builder setText(String text) {
			this.text = text;
			return this;
		}
	}
}
