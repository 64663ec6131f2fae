/*
 * Shows a group avatar: a layout that inflates group_create_view_avatar into itself and exposes
 * its SimpleDraweeView as the public sdvAvatar field.
 */
package com.nb350.nbyb.im.group.create.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

/**
 * --头像
 */
public class AvatarView extends RelativeLayout {
    @BindView(R.id.sdv_avatar)
    public SimpleDraweeView sdvAvatar;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.group_create_view_avatar, this, true);
        // Binding must come after the inflate above, because sdvAvatar is looked up among the
        // children it just added.
        ButterKnife.bind(this);

    }
}
