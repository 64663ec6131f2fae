/*
 * Builds the header of the course room's comment list. It inflates a layout, binds its views with
 * ButterKnife, attaches the layout to the given adapter as a header, and sets up a horizontal list
 * of hot reviews. Callers then push data through showComments, setCommentCount, setLikeCount and
 * setRating, and call release when done. After release the bound views are null.
 */
package com.nb350.nbyb.v160.course_room.comment.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.eduCom_reviewList;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.RatingBarUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 直播间评论列表头部
 */
public class CommentListHeader {
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.rv_hotComment)
    RecyclerView rvHotComment;
    @BindView(R.id.tv_commentNum)
    TextView tvCommentNum;
    @BindView(R.id.tv_likeNum)
    TextView tvLikeNum;
    @BindView(R.id.rl_commonEmptyView)
    RelativeLayout rlCommonEmptyView;

    private Unbinder unbinder;
    private CourseRoomActivity activity;

    private CommentHotListAdapter hotAdapter;

    public CommentListHeader(RecyclerView recyclerView, BaseQuickAdapter adapter, CourseRoomActivity activity) {
        this.activity = activity;

        // Inflating against the RecyclerView's parent without attaching lets the layout params
        // resolve before the view is handed to addHeaderView.
        View v = activity.getLayoutInflater().inflate(R.layout.fragment_course_room_comment_header, (ViewGroup) recyclerView.getParent(), false);
        // Binding must happen before any use of the annotated fields below, since it fills them
        // from v.
        unbinder = ButterKnife.bind(this, v);

        adapter.addHeaderView(v);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

            }
        });
        // The bar shows 3.5 until setRating replaces it.
        ratingBar.setRating(3.5f);
        RatingBarUtils.setRatingBarImageHeight(activity, ratingBar, R.drawable.course_rating_on);

        hotAdapter = initHotAdapter(rvHotComment, activity);
    }

    private CommentHotListAdapter initHotAdapter(RecyclerView recyclerView, CourseRoomActivity activity) {
        // A one-row grid laid out horizontally, so the hot review cards scroll sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
        CommentHotListAdapter adapter = new CommentHotListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Unbinding nulls the bound views, which is why the count and rating setters check their views
     * for null before writing.
     */
    public void release() {
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
        activity = null;
        if (null != hotAdapter) {
            hotAdapter = null;
        }
    }

    public void showComments(List<eduCom_reviewList.ListBean> list) {
        List<CommentHotItem> hots = hotAdapter.toItems(list);
        // A null or empty list shows the empty view and hides the hot list. The adapter keeps
        // whatever data it held before.
        if (null != hots && hots.size() > 0) {
            rlCommonEmptyView.setVisibility(View.GONE);
            rvHotComment.setVisibility(View.VISIBLE);
            hotAdapter.setNewData(hots);
        } else {
            rlCommonEmptyView.setVisibility(View.VISIBLE);
            rvHotComment.setVisibility(View.GONE);
        }
    }

    public void setCommentCount(int count) {
        if (null != tvCommentNum) {
            String text = "全部 " + count + " 条评论";
            tvCommentNum.setText("" + text);
        }
    }

    public void setLikeCount(double count) {
        if (null != tvLikeNum) {
            String text = "赞 " + NumberFormatUtils.formatCount(count);
            tvLikeNum.setText("" + text);
        }
    }

    /**
     * Takes a 0–10 score and rounds it up to one decimal. It shows that number as text and gives
     * half of it to the five-star bar. For example, 7.23 becomes 7.3 in the text and 3.65 stars.
     */
    public void setRating(double rating0_10) {
        BigDecimal rating = BigDecimal.valueOf(rating0_10).setScale(1, RoundingMode.UP);
        double value = rating.doubleValue();
        if (null != tvRating && null != ratingBar) {
            tvRating.setText("" + value);
            ratingBar.setRating((float) (value / 2.0));
        }
    }
}
