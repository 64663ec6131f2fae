/*
 * Adapter for a horizontal list of recorded videos. buildCells wraps server entries into
 * RecordCell rows and convert draws each row. At most one row carries the selected flag, because
 * every selection change clears all flags before setting one. A default cover string is copied
 * into cells so rows without their own cover still show an image.
 */
package com.nb350.nbyb.v150.live_room.main.recordVideoList;

import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.imclient.bean.body.RecordListNotifBody;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseQuickAdapter<RecordCell, BaseViewHolder> {

    /**
     * Copied into each cell built afterwards; setDefaultCover may also back-fill existing cells.
     */
    private String defaultCover;

    public ListAdapter() {
        super(R.layout.liveroom_recordlist_cell);
    }

    /**
     * A null list yields an empty result. The first cell gets 14 dp on both sides and the rest
     * only on the right, so every gap and both ends are 14 dp wide.
     */
    public List<RecordCell> buildCells(List<RecordListNotifBody.UrlBean> urlBeans) {
        if (urlBeans == null) {
            urlBeans = new ArrayList<>();
        }

        List<RecordCell> cells = new ArrayList<>();
        for (int i = 0; i < urlBeans.size(); i++) {
            RecordCell cell = new RecordCell();
            if (i == 0) {
                cell.itemPadding = new Rect(DensityUtil.dpToPx(14), 0,
                        DensityUtil.dpToPx(14), 0);
            } else {
                cell.itemPadding = new Rect(0, 0,
                        DensityUtil.dpToPx(14), 0);
            }
            cell.selected = false;
            RecordListNotifBody.UrlBean urlBean = urlBeans.get(i);
            cell.urlBean = urlBean;
            cell.defaultCover = defaultCover;
            cells.add(cell);
        }
        return cells;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordCell cell) {
        SimpleDraweeView img = helper.getView(R.id.sdv_cover);
        TextView title = helper.getView(R.id.tv_title);
        TextView type = helper.getView(R.id.tv_videoType);
        TextView time = helper.getView(R.id.tv_time);
        helper.getView(R.id.v_coverSelect);

        RecordListNotifBody.UrlBean urlBean = cell.urlBean;

        // Margins are reapplied on each bind because row views are recycled between positions.
        ViewMarginUtil.setMargins(helper.itemView, cell.itemPadding);

        // An empty or null cover falls back to the cell's default cover, or to no image when that
        // is null too; otherwise the server path is resolved to a full URL.
        if (TextUtils.isEmpty(urlBean.cover)) {
            img.setImageURI(cell.defaultCover == null ? null : Uri.parse(cell.defaultCover));
        } else {
            img.setImageURI(Uri.parse(ServerUrls.resolveResUrl(urlBean.cover)));
        }

        title.setText(String.valueOf(urlBean.title));

        // Upload time is parsed to milliseconds and shown as month-day.
        String timeStr = DateUtils2.formatDate(DateUtils2.parseDateTimeMillis(urlBean.uptime), "MM-dd");
        time.setText(String.valueOf(timeStr));

        // Type 1 and type 2 get fixed prefixes; any other type clears the label so a recycled row
        // keeps no stale text.
        if (urlBean.type == 1) {
            type.setText("直播回放·");
        } else if (urlBean.type == 2) {
            type.setText("录制视频·");
        } else {
            type.setText("");
        }
        helper.itemView.setSelected(cell.selected);
    }

    /**
     * 选中某个
     */
    public void selectVideo(int position) {
        clearSelection();
        markSelected(position);
        notifyDataSetChanged();
    }

    /**
     * Runs the base click handling, then moves the selection to the clicked row, as selectVideo
     * does.
     */
    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        clearSelection();
        markSelected(position);
        notifyDataSetChanged();
    }

    private void clearSelection() {
        List<RecordCell> data = getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).selected = false;
        }
    }

    /**
     * A position past the end leaves every cell unselected.
     */
    private void markSelected(int position) {
        List<RecordCell> data = getData();
        if (position < data.size()) {
            data.get(position).selected = true;
        }
    }

    /**
     * Only the first cell is checked. If it already has a default cover, existing cells are left
     * as they are and only cells built later get the new value.
     */
    public void setDefaultCover(String defaultCover) {
        this.defaultCover = defaultCover;
        List<RecordCell> data = getData();
        if (data.size() <= 0) {
            return;
        }
        RecordCell editCell = data.get(0);
        if (editCell.defaultCover != null) {
            return;
        }

        // 没有封面的情况

        for (int i = 0; i < data.size(); i++) {
            data.get(i).defaultCover = defaultCover;
        }
        notifyDataSetChanged();
    }
}
