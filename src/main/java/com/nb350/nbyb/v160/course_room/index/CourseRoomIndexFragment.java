/*
 * Shows the chapter index tab of the course room and starts playback of a selected class hour.
 * initData takes the host CourseRoomActivity, builds the adapter and calls loadData. The presenter
 * loads chapters, and coin prices when a user is logged in. Its callbacks fill the adapter and set
 * auto-play mode. Selecting a class hour stores the selection and requests its play URL;
 * onPlayUrlLoaded then passes the URL and that stored selection to the activity.
 */
package com.nb350.nbyb.v160.course_room.index;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.course.eduCom_comList;
import com.nb350.nbyb.bean.course.eduCom_operator;
import com.nb350.nbyb.bean.course.eduCom_reviewList;
import com.nb350.nbyb.bean.course.eduCom_userPraise;
import com.nb350.nbyb.bean.course.edu_cDataInfo;
import com.nb350.nbyb.bean.course.edu_chList;
import com.nb350.nbyb.bean.course.edu_cinfo;
import com.nb350.nbyb.bean.course.edu_grant;
import com.nb350.nbyb.bean.course.edu_playUrl;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseDetailContract;
import com.nb350.nbyb.api.impl.CourseCommentApiImpl;
import com.nb350.nbyb.presenter.CourseInfoPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;
import com.nb350.nbyb.v160.course_room.index.multiList.CourseHourItem;
import com.nb350.nbyb.v160.course_room.index.multiList.CourseIndexItem;
import com.nb350.nbyb.v160.course_room.index.multiList.IndexMultiAdapter;

import java.util.List;
import java.util.Map;

public class CourseRoomIndexFragment
    extends BaseFragment<CourseCommentApiImpl, CourseInfoPresenter>
    implements CourseDetailContract.CourseDetailView {
  @BindView(R.id.rv_list)
  RecyclerView rvList;

  private IndexMultiAdapter adapter;
  private CourseRoomActivity activity;
  /**
   * checked and selectedItem record the latest selection for onPlayUrlLoaded; each new selection
   * overwrites them, so a response is paired with the most recent selection.
   */
  private boolean checked;
  private CourseIndexItem selectedItem;

  private IndexMultiAdapter createAdapter(RecyclerView rv, CourseRoomActivity activity) {
    IndexMultiAdapter adapter = new IndexMultiAdapter(rv, activity);
    adapter.setItemListener(
        new IndexMultiAdapter.ItemSelectListener() {
          @Override
          public void onItemSelected(CourseIndexItem item, boolean checked) {
            // 保存状态标识和数据，供onPlayUrlLoaded使用
            CourseRoomIndexFragment.this.checked = checked;
            CourseRoomIndexFragment.this.selectedItem = item;
            // Only class-hour rows that have both a courseItem and a classHour request a play URL;
            // other rows still update the stored selection.
            if (item.viewType == CourseIndexItem.TYPE_COURSE_HOUR) {
              CourseHourItem courseItem = item.courseItem;
              if (courseItem != null) {
                edu_chList.ChlistBean.ClasshoursBean hour = courseItem.classHour;
                if (hour != null) {
                  // 查询PlayUrl
                  presenter.loadPlayUrl("" + hour.getId());
                }
              }
            }
          }
        });
    return adapter;
  }

  // region dataloader

  public void loadData() {
    // Before initData sets activity, this loads nothing.
    if (activity != null) {
      presenter.loadChapters("" + activity.getCid());
      // Without a login, coin prices are never requested, so this fragment never changes
      // auto-play.
      if (UserCache.getLoginBean() != null) {
        presenter.loadCoinPrices(); // 查询学币价格
      }
    }
  }

  // endregion

  // region callbacks

  @Override
  public void onChaptersLoaded(NbybHttpResponse<edu_chList> response) {
    if (response.ok) {
      edu_chList data = response.data;
      // 将章节数据转换为列表Item
      List<CourseIndexItem> items = adapter.buildItems(data);
      adapter.setNewData(items);
    } else {
      ToastUtils.show(response.msg);
    }
  }

  @Override
  public void onPlayUrlLoaded(NbybHttpResponse<edu_playUrl> response) {
    if (response.ok) {
      edu_playUrl data = response.data;
      // Plays using the selection stored when the request was sent.
      activity.playVideo(data, checked, selectedItem);
    } else {
      ToastUtils.show(response.msg);
    }
  }

  /**
   * Does nothing until initData has created the adapter.
   */
  public void updateItem(int position, boolean playing) {
    if (adapter != null) {
      adapter.updatePlaying(position, playing);
    }
  }

  /**
   * 获得课程的学币价格
   *
   * @param response Map的key是课程id，value是学币的价格
   */
  @Override
  public void onCoinPricesLoaded(NbybHttpResponse<Map<String, Integer>> response) {
    if (response.ok) {
      // Only the presence of the course id key matters, not the price; for example, cid 42 with
      // key "42" turns auto-play on.
      boolean autoPlay = response.data.containsKey(String.valueOf(activity.getCid()));
      // 设置autoPlay模式
      adapter.setAutoPlay(autoPlay);
    } else {
      ToastUtils.show(response.msg);
    }
  }

  // endregion

  @Override
  protected BaseView getMvpView() {
    return this;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // The cast requires the fragment to be hosted by CourseRoomActivity.
    activity = (CourseRoomActivity) getActivity();
    // The adapter must exist before loadData, because the presenter callbacks write into it.
    adapter = createAdapter(rvList, activity); // 创建适配器
    loadData();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_course_room_index;
  }

  @Override
  public void showMessage(ApiException ex) {
    ToastUtils.show(ex.errorMessage);
  }

  // region do nothing

  /* 未使用的api的回调 */

  @Override
  public void onCourseInfoLoaded(NbybHttpResponse<edu_cinfo> response) {}

  @Override
  public void onCommentsLoaded(NbybHttpResponse<eduCom_comList> response) {}

  @Override
  public void onPraiseLoaded(NbybHttpResponse<eduCom_userPraise> response) {}

  @Override
  public void onOperatorResult(NbybHttpResponse<eduCom_operator> response, String type) {}

  @Override
  public void onPbizListLoaded(NbybHttpResponse<List<pstbiz_list>> response, String type) {}

  @Override
  public void onReviewsLoaded(NbybHttpResponse<eduCom_reviewList> response) {}

  @Override
  public void onCourseDataLoaded(NbybHttpResponse<edu_cDataInfo> response) {}

  @Override
  public void onGrantLoaded(NbybHttpResponse<edu_grant> response) {}

  // endregion
}
