/*
 * A RelativeLayout overlay that inflates the live room cover layout into itself and binds four
 * entry points, each an icon plus a label, through ButterKnife. The guess and strategy entries are
 * handed to controller objects that each getter builds around that entry's label and icon. The
 * course and info entries are shown or hidden depending on whether an id is passed in; when shown,
 * tapping the icon opens an activity with that id. Call unbind when the view is discarded; the
 * binding is cleared once, and later calls do nothing.
 */
package com.nb350.nbyb.v150.live_room.talk.cover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.live_room.talk.cover.guessing.GuessDialogs;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.view.TreasurePresenter;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

public class LiveRoomCover extends RelativeLayout {
    @BindView(R.id.iv_guessEnter)
    ImageView      ivGuessEnter;
    @BindView(R.id.tv_guessEnter)
    TextView       tvGuessEnter;
    @BindView(R.id.iv_infoEnter)
    ImageView      ivInfoEnter;
    @BindView(R.id.tv_infoEnter)
    TextView       tvInfoEnter;
    @BindView(R.id.iv_courseEnter)
    ImageView      ivCourseEnter;
    @BindView(R.id.tv_courseEnter)
    TextView       tvCourseEnter;
    @BindView(R.id.iv_strategyEnter)
    ImageView      ivStrategyEnter;
    @BindView(R.id.tv_strategyEnter)
    TextView       tvStrategyEnter;
    /**
     * Set in initView and cleared by unbind; null means the views are no longer bound.
     */
    private       Unbinder unbinder;

    public LiveRoomCover(Context context) {
        super(context);
        initView(context);
    }

    public LiveRoomCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveRoomCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        // With attachToRoot true, inflate returns this cover itself, so the binding target and the
        // view searched for ids are both this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.liveroom_main_cover, this, true);
        unbinder = ButterKnife.bind(view, this);
    }

    /**
     * 解绑 butterknife
     */
    public void unbind() {
        // The null check makes repeat calls do nothing, because the generated unbinder throws
        // IllegalStateException on a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 竞猜入口
     *
     * @return 竞猜数据处理类
     */
    public GuessDialogs getGuessing() {
        // Each call builds a new GuessDialogs over the same two views, so calling it twice gives
        // two separate objects driving one entry.
        return new GuessDialogs(tvGuessEnter, ivGuessEnter);
    }

    /**
     * 创建攻略入口数据控制类
     *
     * @return 数据处理类
     */
    public TreasurePresenter getStrategy() {
        // Like getGuessing, each call returns a new instance over the same strategy label and
        // icon, using the cover's context.
        return new TreasurePresenter(getContext(), tvStrategyEnter, ivStrategyEnter);
    }

    /**
     * 设置课程入口
     *
     * @param courseId 入口参数ID
     */
    public void setCourseView(final Integer courseId) {
        // A null id hides both icon and label. A non-null id shows them and installs a new
        // listener that captures this id, so the latest call decides which course opens. Only the
        // icon is tappable, not the label.
        if (courseId != null) {
            ivCourseEnter.setVisibility(VISIBLE);
            tvCourseEnter.setVisibility(VISIBLE);
            ivCourseEnter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = getContext();
                    // If the view was created with a non-Activity context, the tap does nothing,
                    // because there is no activity to start from.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        Intent intent = new Intent(activity, CourseRoomActivity.class);
                        // courseId is an Integer, so overload resolution picks putExtra(String,
                        // Serializable) and does not unbox it to int.
                        intent.putExtra("intent_cid", courseId);
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            // Hiding the views leaves any earlier click listener attached to the gone icon.
            ivCourseEnter.setVisibility(GONE);
            tvCourseEnter.setVisibility(GONE);
        }
    }

    /**
     * 直播间动态
     *
     * @param albumId 动态id
     */
    public void setInfoView(final Integer albumId) {
        if (albumId != null) {
            ivInfoEnter.setVisibility(VISIBLE);
            tvInfoEnter.setVisibility(VISIBLE);
            ivInfoEnter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        Intent intent = new Intent(activity, VideoAlbumActivity.class);
                        // The album id, like the course id, goes in as a Serializable Integer
                        // under the key "intent_aid".
                        intent.putExtra("intent_aid", albumId);
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            ivInfoEnter.setVisibility(GONE);
            tvInfoEnter.setVisibility(GONE);
        }
    }
}
