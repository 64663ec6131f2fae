/*
 * Covers group chat management: a model of sixteen requests (platform and own group lists, group
 * add, edit and info, member and user lists, join applications and their review, leaving, batch
 * joins, group and p2p message fetches, the current user and a custInfo record), a view of sixteen
 * callbacks and an abstract presenter of sixteen void methods. Each request's payload type is the
 * argument of exactly one ImGroupView callback. Every paged request ends with pageNumber then
 * pageSize, and both message fetches take a startMid position.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_applyJoin;
import com.nb350.nbyb.bean.im.im_applyOper;
import com.nb350.nbyb.bean.im.im_batchJoin;
import com.nb350.nbyb.bean.im.im_custInfo;
import com.nb350.nbyb.bean.im.im_gAdd;
import com.nb350.nbyb.bean.im.im_gApplyList;
import com.nb350.nbyb.bean.im.im_gChatList;
import com.nb350.nbyb.bean.im.im_gEdit;
import com.nb350.nbyb.bean.im.im_gInfo;
import com.nb350.nbyb.bean.im.im_gUserList;
import com.nb350.nbyb.bean.im.im_myGList;
import com.nb350.nbyb.bean.im.im_outGroup;
import com.nb350.nbyb.bean.im.im_p2pMsg;
import com.nb350.nbyb.bean.im.im_platformGList;
import com.nb350.nbyb.bean.im.im_userlist;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

public interface ImGroupContract {
    interface ImGroupView extends BaseView {
        void onPlatformGroups(NbybHttpResponse<im_platformGList> rps);

        void onGroupEdited(NbybHttpResponse<im_gEdit> rps);

        void onGroupUsers(NbybHttpResponse<im_gUserList> rps);

        /**
         * The payload is a List inside the response rather than a list bean, matching
         * requestMyGroups.
         */
        void onMyGroups(NbybHttpResponse<List<im_myGList>> rps);

        void onApplyList(NbybHttpResponse<im_gApplyList> rps);

        void onLeaveGroup(NbybHttpResponse<im_outGroup> rps);

        void onCustInfo(NbybHttpResponse<im_custInfo> rps);

        void onGroupAdded(NbybHttpResponse<im_gAdd> rps);

        void onP2pMsg(NbybHttpResponse<im_p2pMsg> rps);

        void onCurrentUser(NbybHttpResponse<UserCurrBean> rps);

        void onUserList(NbybHttpResponse<im_userlist> rps);

        void onApplyJoin(NbybHttpResponse<im_applyJoin> rps);

        void onOperateApply(NbybHttpResponse<im_applyOper> rps);

        void onGroupChats(NbybHttpResponse<im_gChatList> rps);

        void onGroupInfo(NbybHttpResponse<im_gInfo> rps);

        void onBatchJoin(NbybHttpResponse<im_batchJoin> rps);
    }

    interface ImGroupModel extends BaseModel {
        /**
         * key is a free String placed ahead of the paging pair; nothing here bounds its content.
         */
        Observable<NbybHttpResponse<im_platformGList>> requestPlatformGroups(Context context, String key, String pageNumber, String pageSize);

        /**
         * Eight positional Strings.
         */
        Observable<NbybHttpResponse<im_gEdit>> requestEditGroup(Context context, String jointype, String intro, String name, String joinpwd,
                                                           String avatar, String maxnum, String notice, String id);

        /**
         * groupid first, then the page pair; requestUserList puts a viewtype in front of the same
         * three.
         */
        Observable<NbybHttpResponse<im_gUserList>> requestGroupUsers(Context context, String groupid, String pageNumber, String pageSize);

        /**
         * Returns a bare List rather than a paged wrapper, so it takes no page arguments, only
         * viewtype.
         */
        Observable<NbybHttpResponse<List<im_myGList>>> requestMyGroups(Context context, String viewtype);

        /**
         * Has the same parameter list as requestUserList (viewtype, groupid, pageNumber,
         * pageSize), so a call aimed at the other one still compiles.
         */
        Observable<NbybHttpResponse<im_gApplyList>> requestApplyList(Context context, String viewtype, String groupid, String pageNumber, String pageSize);

        /**
         * Takes no group or user id, only the startMid position.
         */
        Observable<NbybHttpResponse<im_p2pMsg>> requestP2pMsg(Context context, String startMid);

        /**
         * Same Context-only UserCurrBean request as InviteModel.requestCurrentUser.
         */
        Observable<NbybHttpResponse<UserCurrBean>> requestCurrentUser(Context context);

        /**
         * Seven Strings. Compared with requestEditGroup, this has no id.
         */
        Observable<NbybHttpResponse<im_gAdd>> requestAddGroup(Context context, String jointype, String intro, String name,
                                                         String joinpwd, String avatar, String maxnum, String notice);

        /**
         * Users are listed by viewtype and groupid, followed by the page number and size.
         */
        Observable<NbybHttpResponse<im_userlist>> requestUserList(Context context, String viewtype, String groupid, String pageNumber, String pageSize);

        /**
         * groupid, applycontent, pwd and joinuid are all Strings, so swapping any two compiles.
         */
        Observable<NbybHttpResponse<im_applyJoin>> requestApplyJoin(Context context, String groupid, String applycontent, String pwd, String joinuid);

        Observable<NbybHttpResponse<im_gInfo>> requestGroupInfo(Context context, String groupid);

        /**
         * passFlag is free text here. No set of values is fixed by this interface.
         */
        Observable<NbybHttpResponse<im_applyOper>> requestOperateApply(Context context, String uid, String groupid, String passFlag);

        /**
         * The uid argument comes before groupid, the same order as requestOperateApply and
         * requestBatchJoin.
         */
        Observable<NbybHttpResponse<im_outGroup>> requestLeaveGroup(Context context, String outuid, String groupid);

        /**
         * This takes a startMid alongside the groupid.
         */
        Observable<NbybHttpResponse<im_gChatList>> requestGroupChats(Context context, String groupid, String startMid);

        /**
         * joinuids is a single String, not a list, so several uids have to be packed into it by
         * the caller; this interface fixes no separator.
         */
        Observable<NbybHttpResponse<im_batchJoin>> requestBatchJoin(Context context, String joinuids, String groupid);

        /**
         * Takes only the Context, like requestCurrentUser.
         */
        Observable<NbybHttpResponse<im_custInfo>> requestCustInfo(Context context);
    }

    /**
     * Every method returns void, so nothing comes back to the caller directly; the view callbacks
     * are the only channel this contract declares for the responses.
     */
    abstract class ImGroupPresenter extends BasePresenter<ImGroupView, ImGroupModel> {

        /**
         * Same three Strings, in the same order, as requestPlatformGroups.
         */
        public abstract void loadPlatformGroups(String key, String pageNumber, String pageSize);

        public abstract void loadCurrentUser();

        public abstract void addGroup(String groupId, String groupName, String groupNotice, String iconUrl, String mimeType, String token, String channel);

        /**
         * viewtype is the only argument, matching the single parameter of requestMyGroups.
         */
        public abstract void loadMyGroups(String viewtype);

        public abstract void editGroup(String groupId, String userId, String inviteCode, String groupName, String groupNotice, String iconUrl, String token, String channel);

        /**
         * Same four Strings, in the same order, as loadApplyList.
         */
        public abstract void loadUserList(String viewtype, String groupid, String pageNumber, String pageSize);

        public abstract void loadGroupUsers(String groupid, String pageNumber, String pageSize);

        /**
         * Despite the load prefix, this carries an applycontent through to requestApplyJoin.
         */
        public abstract void loadApplyJoin(String groupid, String applycontent, String pwd, String joinuid);

        public abstract void loadGroupInfo(String groupid);

        public abstract void loadApplyList(String viewtype, String groupid, String pageNumber, String pageSize);

        /**
         * Arguments come in the same order as requestOperateApply.
         */
        public abstract void operateApply(String uid, String groupid, String passFlag);

        public abstract void leaveGroup(String outuid, String groupid);

        /**
         * startMid pairs with groupid here; loadP2pMsg takes a startMid alone.
         */
        public abstract void loadGroupChats(String groupid, String startMid);

        /**
         * joinuids comes before groupid, as in requestBatchJoin.
         */
        public abstract void batchJoin(String joinuids, String groupid);

        public abstract void loadP2pMsg(String startMid);

        public abstract void loadCustInfo();
    }
}
