/*
 * Binds a media-owner search result through a shared TeacherListItem helper and opens that owner's
 * home screen on tap. convert attaches the single helper to the current row's view and binds the
 * bean. onClick resolves the weakly held search activity and passes it to the helper, together
 * with the owner's bizInt.
 */
package com.nb350.nbyb.v150.search.content.all;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.comm.item.TeacherListItem;
import com.nb350.nbyb.v150.search.NewSearchActivity;

import java.lang.ref.WeakReference;

class MediaOwnerItemProvider extends BaseItemProvider<SearchItem, BaseViewHolder> {

    private TeacherListItem mediaOwnerHelper = new TeacherListItem();
    private WeakReference<NewSearchActivity> activityRef;

    MediaOwnerItemProvider(WeakReference<NewSearchActivity> activityRef) {
        this.activityRef = activityRef;

    }

    @Override
    public int viewType() {
        return SearchItem.TYPE_MEDIA_OWNER;
    }

    @Override
    public int layout() {
        return mediaOwnerHelper.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder helper, SearchItem data, int position) {
        SearchBean.MediaOwners.ListBean mediaOwner = data.mediaOwner;

        mediaOwnerHelper.attach(helper.itemView);
        mediaOwnerHelper.bindSearchResult(mediaOwner);
    }

    @Override
    public void onClick(BaseViewHolder helper, SearchItem data, int position) {
        super.onClick(helper, data, position);

        Activity activity = activityRef.get();
        if (activity == null) return;

        SearchBean.MediaOwners.ListBean mediaOwner = data.mediaOwner;
        // The tap is ignored unless both the activity and the bean are present.
        if (mediaOwner == null) return;

        // The helper receives the owner's bizInt as the identifier of the home screen to open.
        mediaOwnerHelper.openTeacherHome(activity, mediaOwner.getBizInt());
    }
}
