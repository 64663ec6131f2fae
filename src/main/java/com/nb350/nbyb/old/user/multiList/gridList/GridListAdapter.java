/*
 * Binds GridItem cells and dispatches each click by the item's action type: open a local activity,
 * open a web page in WebViewH5Activity, or show a dialog that dials a number. convert sets the
 * title, the icon and the two badge views. setOnItemClick reads the item, picks the branch, and
 * applies the needLogin/loggedIn rule to page and web targets. The activity is held weakly, and
 * the call dialog is cached in a field that every click shares.
 */
package com.nb350.nbyb.old.user.multiList.gridList;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.old.user.multiList.gridList.GridItem.CallPhoneInfo;
import com.nb350.nbyb.old.user.multiList.gridList.GridItem.H5Target;
import com.nb350.nbyb.old.user.multiList.gridList.GridItem.PageTarget;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTipDialog;

import java.lang.ref.WeakReference;
import java.util.List;

public class GridListAdapter extends BaseQuickAdapter<GridItem, BaseViewHolder> {

    private final WeakReference<Activity> activityRef;
    /**
     * Created lazily by getCallDialog and then kept for the adapter's lifetime.
     */
    private CommonTipDialog callDialog;

    public GridListAdapter(List<GridItem> data, Activity activity) {
        super(R.layout.home_fragment_grid_list_cell, data);
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Builds the dialog only on the first call where both the activity and info are non-null;
     * after that it returns the cached dialog unchanged, whatever info is passed. Returns null if
     * no dialog exists yet and either one is null, which the caller checks.
     */
    private CommonTipDialog getCallDialog(final CallPhoneInfo info) {
        final Activity activity = activityRef.get();
        if (callDialog == null) {
            if (activity != null) {
                if (info != null) {
                    callDialog = new CommonTipDialog(activity);
                    callDialog.setTitle(info.title);
                    callDialog.setContent(info.displayNumber);
                    callDialog.setPositiveText("呼叫");
                    callDialog.setListener(new CommonTipDialog.OnButtonClickListener.NoOpButtonListener() {
                        @Override
                        public void onPositiveClick() {
                            // Dials by opening a tel: URI with ACTION_VIEW, so phoneNumber 12345
                            // gives tel:12345; if no app can handle it, the exception is caught
                            // and the tap does nothing.
                            String telUrl = "tel:" + info.phoneNumber;
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(telUrl));
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                            }
                        }
                    });
                }
            }
        }
        return callDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, GridItem item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.title);
        ((ImageView) helper.getView(R.id.iv_img)).setImageResource(item.iconRes);

        // GONE rather than INVISIBLE, so hidden badges take no space in the cell.
        helper.getView(R.id.iv_tagNew).setVisibility(item.highlighted ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_tagPoint).setVisibility(item.showRedDot ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        try {
            GridItem item = getData().get(position);
            Activity activity = activityRef.get();
            // A null actionType throws at the switch, and a null target throws inside its branch;
            // both land in the catch below.
            switch (item.actionType) {
                case OpenPage: {
                    PageTarget pageTarget = item.pageTarget;
                    // Same rule as the category list: login opens when needLogin is true and
                    // loggedIn is false.
                    if (pageTarget.needLogin && !pageTarget.loggedIn) {
                        LoginHelper.start(activity);
                    } else {
                        activity.startActivity(new Intent(activity, pageTarget.activityClass));
                    }
                    break;
                }
                case OpenH5: {
                    H5Target h5Target = item.h5Target;
                    if (h5Target.needLogin && !h5Target.loggedIn) {
                        LoginHelper.start(activity);
                    } else {
                        Intent intent = new Intent(activity, WebViewH5Activity.class);
                        // The raw url goes through ServerUrls.resolveUrl and is wrapped in
                        // WebPageData under the WebViewH5Bean key, the same key UmengPushHelper
                        // uses for pushed H5 links.
                        intent.putExtra("WebViewH5Bean", new WebPageData(ServerUrls.resolveUrl(h5Target.url)));
                        activity.startActivity(intent);
                    }
                    break;
                }
                case CallPhone: {
                    CommonTipDialog dialog = getCallDialog(item.callPhoneInfo);
                    if (dialog != null) {
                        dialog.show();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception from the branches, including one from a null activity after
            // collection, ends as a generic error toast instead of a crash.
            ToastUtils.show("error");
        }
    }
}
