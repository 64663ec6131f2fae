/*
 * Comment tab of the course room. It shows ratings and top reviews in a list header, a paged
 * comment list, a comment entry bar and a second-level comment page. Rating, liking, unliking,
 * commenting and deleting all go through presenter.loadOperator with a request-type code, and
 * onOperatorResult uses that code to decide which data to reload. pageIndex is shared by the
 * paging calls: refreshes reset it to 1, load-more advances it, and failures step it back. All of
 * this depends on the host being a CourseRoomActivity, whose getCid tags every request.
 */
package com.nb350.nbyb.v160.course_room.comment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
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
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CourseDetailContract;
import com.nb350.nbyb.api.impl.CourseCommentApiImpl;
import com.nb350.nbyb.presenter.CourseInfoPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;
import com.nb350.nbyb.v160.course_room.comment.header.CommentListHeader;
import com.nb350.nbyb.v160.course_room.comment.list.CommentItem;
import com.nb350.nbyb.v160.course_room.comment.list.CommentListAdapter;
import com.nb350.nbyb.v160.course_room.comment.secondPage.CommentSecondPageView;

import java.util.List;
import java.util.Map;

public class CourseRoomCommentFragment extends BaseFragment<CourseCommentApiImpl,
	CourseInfoPresenter> implements CourseDetailContract.CourseDetailView {

	@BindView(R.id.rv_list)
	RecyclerView rvList;
	@BindView(R.id.cr_inputView)
	CommentFirstInputView nbInputView;
	@BindView(R.id.nb_commentPageView)
	CommentSecondPageView nbCommentPageView;

	/**
	 * Set only when the host is a CourseRoomActivity. Its getCid supplies the course id for every
	 * request.
	 */
	private CourseRoomActivity activity;
	private CommentListHeader header;
	private CommentListAdapter adapter;

	/**
	 * 评分对话框
	 */
	private CourseRatingDialog ratingDialog;

	/**
	 * 评论列表页索引
	 */
	private int pageIndex = 1;

	/**
	 * 主要初始化
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {
		// The helpers below share activity, header and adapter, so setup runs only for a
		// CourseRoomActivity host; otherwise only a toast is shown. The adapter is built before
		// the header because CommentListHeader receives it.
		if (getActivity() != null
			&& getActivity() instanceof CourseRoomActivity) {
			activity = (CourseRoomActivity) getActivity();

			// 创建评分对话框
			ratingDialog = createRatingDialog();
			// 配置评论列表（包括：列表点击 点赞处理）
			adapter = setupCommentList(rvList, activity);
			// 初始化头部布局控制器
			header = new CommentListHeader(rvList, adapter, activity);
			// 配置输入框控制器
			setupInputView(nbInputView);
			// 配置二级交互界面
			setupSecondPage(nbCommentPageView);
			// 加载初始数据
			loadInitialData();
		} else {
			ToastUtils.show("初始化失败");
		}
	}

	/**
	 * 创建评分对话框
	 */
	private CourseRatingDialog createRatingDialog() {
		CourseRatingDialog dialog = new CourseRatingDialog();
		dialog.setListener(new CourseRatingDialog.ScoreListener() {
			@Override
			public void onScoreSubmitted(double score) {
				// Sends the score as the second argument with request type "6". onOperatorResult
				// matches that code to mark the user as rated.
				presenter.loadOperator(null,
					String.valueOf(score),
					null,
					null,
					null,
					"6",
					String.valueOf(activity.getCid()));
			}
		});
		return dialog;
	}

	/**
	 * 配置评论列表（包括：列表点击 点赞处理）
	 */
	private CommentListAdapter setupCommentList(RecyclerView rvList,
												CourseRoomActivity activity) {
		rvList.setHasFixedSize(true);
		// A one-column grid lays the items out as a plain vertical list.
		rvList.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));

		final CommentListAdapter adapter = new CommentListAdapter();
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Tapping an item opens the second-level page for that comment in this course.
				CommentItem item = (CommentItem) adapter.getData().get(position);

				// 显示二级界面
				nbCommentPageView.show(item, CourseRoomCommentFragment.this.activity.getCid());
			}
		});
		// Like and delete need a logged-in user, and this check runs before the item is read.
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// 如果没有登录
				if (UserCache.getLoginBean() == null) {
					LoginHelper.start(CourseRoomCommentFragment.this.activity);
					return;
				}

				CommentItem item = (CommentItem) adapter.getData().get(position);
				eduCom_comList.ListBean comment = item.getBean();
				switch (view.getId()) {
					// 点赞按钮
					case R.id.ll_like:
						// 已赞时取消赞
						if (item.isLiked()) {
							// A liked item sends request type "2" and an unliked one sends "1",
							// both with the comment id as the fourth argument. On success either
							// one reloads counts, like state and page 1.
							presenter.loadOperator(
								null,
								null,
								"1",
								comment.getId() + "",
								null,
								"2",
								CourseRoomCommentFragment.this.activity.getCid() + "");
						} else {
							presenter.loadOperator(
								null,
								null,
								"1",
								comment.getId() + "",
								null,
								"1",
								CourseRoomCommentFragment.this.activity.getCid() + "");
						}
						break;
					// 删除
					case R.id.iv_deleteIcon:
						// Delete sends request type "7" with the comment id, and on success the
						// list reloads from page 1.
						presenter.loadOperator(
							null,
							null,
							"1",
							comment.getId() + "",
							null,
							"7",
							CourseRoomCommentFragment.this.activity.getCid() + "");
						break;
				}
			}
		});
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadNextPage();
			}
		}, rvList);
		rvList.setAdapter(adapter);
		return adapter;
	}

	/**
	 * 配置二级交互界面，返回时刷新数据
	 */
	private void setupSecondPage(CommentSecondPageView nbCommentPageView) {
		nbCommentPageView.setCallBack(new CommentSecondPageView.OnBackListener() {
			@Override
			public void onBack() {
				// Returning from the second page reloads page 1 along with course data and like
				// state, so changes made there show up in the list.
				pageIndex = 1;
				// 刷新评论列表
				loadComments();
				// 获取课程详情
				loadCourseDataInfo();
				// 重新获取点赞数据
				loadUserPraise();
			}
		});
	}

	/**
	 * 配置输入框控制器
	 */
	private void setupInputView(CommentFirstInputView inputView) {
		// The comment text goes in as the fifth argument with request type "3".
		inputView.setListener(new CommentFirstInputView.InputListener() {
			@Override
			public void onCommentSubmitted(String text) {
				// 添加评论
				presenter.loadOperator(null,
					null,
					null,
					null,
					text,
					"3",
					activity.getCid() + "");
			}

			@Override
			public void onMarkClicked() {
				// ratingDialog is null only if setup did not run, or after onDestroy.
				if (ratingDialog != null) {
					ratingDialog.show(activity.getSupportFragmentManager());
				}
			}
		});
	}

	private void loadNextPage() {
		// Advances before requesting. onCommentsLoaded or showMessage roll it back if the page
		// fails.
		pageIndex++;

		loadComments();
	}

	/**
	 * 加载初始数据
	 */
	private void loadInitialData() {
		// Header reviews are fetched once, as the first page of 20, separately from the paged
		// comments.
		presenter.loadReviews("1",
			"20",
			activity.getCid() + "");
		// 获取课程详情（包括：点赞数量 评分 等）
		loadCourseDataInfo();
		// 获取点赞数据
		loadUserPraise();
		// 获取评论数据
		pageIndex = 1;
		loadComments();
	}

	/**
	 * 获取评论数据
	 */
	private void loadComments() {
		presenter.loadComments(pageIndex + "",
			"20",
			activity.getCid() + "");
	}

	/**
	 * 获取点赞数据
	 */
	private void loadUserPraise() {
		// 如果已经登录
		if (UserCache.getLoginBean() != null) {
			// 获取点赞数据
			presenter.loadPraise(activity.getCid() + "");
		}
	}

	/**
	 * 获取课程详情（包括：点赞数量 评分 等）
	 */
	private void loadCourseDataInfo() {
		presenter.loadCourseData(activity.getCid() + "");
	}

	@Override
	public void onCommentsLoaded(NbybHttpResponse<eduCom_comList> response) {
		// Whether the list is replaced or appended follows the response's isFirstPage flag, not
		// pageIndex, so a page-1 refresh replaces the whole list.
		if (response.ok) {
			eduCom_comList data = response.data;

			// 设置评论条数
			header.setCommentCount(data.getTotalRow());

			// 给列表赋值
			List<eduCom_comList.ListBean> beanList = data.getList();
			List<CommentItem> list = adapter.toItems(beanList);
			if (data.isFirstPage()) {
				adapter.setNewData(list);
			} else {
				adapter.addData(list);
			}
		} else {
			ToastUtils.show(response.msg);
		}

		// A last page stops further loading. A failure marks load-more as failed and steps
		// pageIndex back, but never below 1; for example, a failed page 3 leaves pageIndex at 2,
		// so the retry asks for page 3 again.
		if (response.ok) {
			if (response.data.isLastPage()) {
				adapter.loadMoreEnd();
			} else {
				adapter.loadMoreComplete();
			}
		} else {
			adapter.loadMoreFail();
			if (pageIndex > 1) pageIndex--;
		}
	}

	/**
	 * 获取点赞数据
	 */
	@Override
	public void onPraiseLoaded(NbybHttpResponse<eduCom_userPraise> response) {
		if (response.ok) {
			eduCom_userPraise data = response.data;
			Map<String, Integer> comment = data.getComment();
			data.getReply();

			// Only the map of liked comments reaches the adapter, which uses it to mark liked
			// items.
			adapter.setLikedMap(comment);
		} else {
			ToastUtils.show(response.msg);
		}
	}

	@Override
	public void onReviewsLoaded(NbybHttpResponse<eduCom_reviewList> response) {
		if (response.ok) {
			List<eduCom_reviewList.ListBean> list = response.data.getList();
			header.showComments(list);
		} else {
			ToastUtils.show(response.msg);
		}
	}

	/**
	 * requestType is the code passed to loadOperator. Score reloads course data; like and unlike
	 * reload course data, like state and page 1; add and delete reload page 1 only. Any other code
	 * does nothing on success.
	 */
	@Override
	public void onOperatorResult(NbybHttpResponse<eduCom_operator> response,
								 String requestType) {
		// 操作成功
		if (response.ok) {
			// 评分
			if ("6".equals(requestType)) {

				// Disables the rating button right away, and the course data reload then sets it
				// again from getMyScore.
				nbInputView.setMyScore(true);

				// 获取课程详情（包括：点赞数量 评分 等）
				loadCourseDataInfo();
				return;
			}

			// 点赞
			if ("1".equals(requestType)) {
				// 刷新点赞数量
				loadCourseDataInfo();
				// 重新获取点赞数据
				loadUserPraise();
				// 刷新评论列表
				pageIndex = 1;
				loadComments();
				return;
			}
			// 取消点赞
			if ("2".equals(requestType)) {
				// 刷新点赞数量
				loadCourseDataInfo();
				// 重新获取点赞数据
				loadUserPraise();
				// 刷新评论列表
				pageIndex = 1;
				loadComments();
				return;
			}
			// 添加评论
			if ("3".equals(requestType)) {
				// 刷新评论列表
				pageIndex = 1;
				loadComments();
				return;
			}
			// 删除评论
			if ("7".equals(requestType)) {
				// 刷新评论列表
				pageIndex = 1;
				loadComments();
				return;
			}
		} else {
			ToastUtils.show(response.msg);
		}
	}

	/**
	 * 获取课程详情 （包括：点赞数量 评分 等）
	 */
	@Override
	public void onCourseDataLoaded(NbybHttpResponse<edu_cDataInfo> response) {
		if (response.ok) {
			// The praise count and score go to the header. A non-null getMyScore disables the
			// rating button and a null one enables it; a failed response changes nothing.
			edu_cDataInfo data = response.data;

			// 刷新点赞数量
			header.setLikeCount(data.getPraised());

			// 刷新评分
			header.setRating(data.getScore());

			// 我是否参与过评分
			if (data.getMyScore() != null) {
				nbInputView.setMyScore(true);
			} else {
				nbInputView.setMyScore(false);
			}
		}
	}

	@Override
	public void showMessage(ApiException exception) {
		ToastUtils.show(exception.errorMessage);
		// Request errors also end a pending load-more: it is marked failed, and pageIndex is
		// stepped back so the retry asks for the same page.
		if (adapter.isLoading()) {
			adapter.loadMoreFail();
			pageIndex--;
		}
	}

	@Override
	public void onDestroy() {
		// Releasing the input view unbinds it and drops its soft-input listener before the
		// fragment is destroyed.
		if (nbInputView != null) {
			nbInputView.release();
			nbInputView = null;
		}

		if (nbCommentPageView != null) {
			nbCommentPageView.release();
			nbCommentPageView = null;
		}

		// Dismisses the rating dialog and drops it, so onMarkClicked can no longer open it.
		if (ratingDialog != null) {
			ratingDialog.dismiss();
			ratingDialog = null;
		}

		super.onDestroy();
	}

	/**
	 * 重新获取点赞数据
	 */
	@Override
	public void onResume() {
		super.onResume();

		// Like state is refreshed in the second page, and for a logged-in user in the main list,
		// every time the fragment resumes.
		if (nbCommentPageView != null) {
			nbCommentPageView.refreshPraiseState();
		}

		loadUserPraise();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_course_room_comment;
	}

	@Override
	protected BaseView getMvpView() {
		// This fragment implements CourseDetailView, so it is handed over as the MVP view.
		return this;
	}

	/**
	 * The remaining CourseDetailView callbacks do nothing in this fragment.
	 */
	@Override
	public void onChaptersLoaded(NbybHttpResponse<edu_chList> response) {

	}

	@Override
	public void onPlayUrlLoaded(NbybHttpResponse<edu_playUrl> response) {

	}

	@Override
	public void onCoinPricesLoaded(NbybHttpResponse<Map<String, Integer>> response) {

	}

	@Override
	public void onPbizListLoaded(NbybHttpResponse<List<pstbiz_list>> response,
								 String pbizId) {

	}

	@Override
	public void onGrantLoaded(NbybHttpResponse<edu_grant> response) {

	}

	@Override
	public void onCourseInfoLoaded(NbybHttpResponse<edu_cinfo> response) {

	}
}
