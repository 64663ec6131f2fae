/*
 * Sends the group chat requests: current user and cust info, group add and edit, join applications
 * and their handling, batch joins, apply, member, user, chat and group listings, leaving a group
 * and p2p messages. Each public method passes its arguments unchanged, after the inherited
 * context, to a matching model request. It then subscribes a ResponseSubscriber and registers the
 * subscription through addSubscription. On failure, errorResponse builds a local response carrying
 * only ok false and the exception's message. A cookie-ready signal calls the same public method
 * again with the captured arguments. The presenter keeps no fields of its own.
 */
package com.nb350.nbyb.presenter;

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
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.ImGroupContract;

import java.util.List;

/**
 * Presenter for group chat requests. Every method works the same way: it asks the model for a
 * request, attaches a ResponseSubscriber and registers it with addSubscription. Failures and
 * successes reach the same view method, so views must check ok before reading anything else. model
 * and view are cast to the ImGroupContract interfaces on every use, so they must implement
 * ImGroupContract.ImGroupModel and ImGroupContract.ImGroupView or the cast throws ClassCastException.
 */
public class GroupPresenter extends ImGroupContract.ImGroupPresenter {
    // Wraps an error message in a failed response for the view.
    private NbybHttpResponse errorResponse(String msg) {
        // The raw NbybHttpResponse fits any of the typed view callbacks below through an unchecked
        // conversion, which is why one helper serves every request. Only ok and msg are filled in,
        // so the payload is left at whatever the no-argument constructor gives.
        NbybHttpResponse response = new NbybHttpResponse();
        response.ok = false;
        response.msg = msg;
        return response;
    }

    /**
     * loadCurrentUser takes no arguments, so its cookie-ready retry repeats the identical request.
     * InviteUserPresenter sends a request of the same name but reports failures through
     * showMessage instead of the view callback.
     */
    @Override
    public void loadCurrentUser() {
        addSubscription(
                model.requestCurrentUser(context).subscribe(
                        new ResponseSubscriber<UserCurrBean>() {
                            @Override
                            public void onFailure(ApiException e) {
                                // For an ApiException whose errorMessage is "timeout",
                                // onCurrentUser receives a response with ok false and msg
                                // "timeout". The same failure path feeds every other callback in
                                // this class.
                                view.onCurrentUser(errorResponse(e.errorMessage));
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<UserCurrBean> response) {
                                // The response given to onCookieReady is discarded. Calling
                                // loadCurrentUser again builds a new observable and registers a
                                // second subscription through addSubscription rather than reusing
                                // the first.
                                loadCurrentUser();
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<UserCurrBean> response) {
                                // The server response goes to the view untouched. Unlike the
                                // onFailure path, no errorResponse is built, so msg and the
                                // payload are whatever the server returned.
                                view.onCurrentUser(response);
                            }
                        }));
    }

    /**
     * The four arguments reach requestApplyJoin in the order groupid, applycontent, pwd, joinuid.
     * pwd is passed as given; nothing here checks it for an empty or null value.
     */
    @Override
    public void loadApplyJoin(String groupid, String applycontent, String pwd, String joinuid) {
        addSubscription(
                model
                        .requestApplyJoin(context, groupid, applycontent, pwd, joinuid)
                        .subscribe(
                                new ResponseSubscriber<im_applyJoin>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        view.onApplyJoin(errorResponse(e.errorMessage));
                                    }

                                    @Override
                                    public void onCookieReady(NbybHttpResponse<im_applyJoin> response) {
                                        // The retry closes over the four parameters, so a join
                                        // attempt is resent with the same content and pwd it
                                        // started with.
                                        loadApplyJoin(groupid, applycontent, pwd, joinuid);
                                    }

                                    @Override
                                    public void onSuccess(NbybHttpResponse<im_applyJoin> response) {
                                        view.onApplyJoin(response);
                                    }
                                }));
    }

    /**
     * uid comes first here, but groupid leads in applyJoin. Keep this order matched to
     * requestOperateApply.
     */
    @Override
    public void operateApply(String uid, String groupid, String passFlag) {
        // passFlag is forwarded unchanged; which values it accepts is decided by
        // requestOperateApply, not by this method.
        addSubscription(
                model
                        .requestOperateApply(context, uid, groupid, passFlag)
                        .subscribe(
                                new ResponseSubscriber<im_applyOper>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        view.onOperateApply(errorResponse(e.errorMessage));
                                    }

                                    @Override
                                    public void onCookieReady(NbybHttpResponse<im_applyOper> response) {
                                        // Resends the same decision for the same uid and groupid,
                                        // so a repeated call carries the original passFlag.
                                        operateApply(uid, groupid, passFlag);
                                    }

                                    @Override
                                    public void onSuccess(NbybHttpResponse<im_applyOper> response) {
                                        view.onOperateApply(response);
                                    }
                                }));
    }

    /**
     * joinuids goes before groupid, in the order requestBatchJoin expects.
     */
    @Override
    public void batchJoin(String joinuids, String groupid) {
        // joinuids is a single String handed over as is. Nothing here splits or joins it, so any
        // format inside it is left to requestBatchJoin.
        addSubscription(
                model
                        .requestBatchJoin(context, joinuids, groupid)
                        .subscribe(
                                new ResponseSubscriber<im_batchJoin>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        // A failed batch join reports one ok false response for
                                        // the whole call. Nothing here splits the outcome per uid
                                        // in joinuids.
                                        view.onBatchJoin(errorResponse(e.errorMessage));
                                    }

                                    @Override
                                    public void onCookieReady(NbybHttpResponse<im_batchJoin> response) {
                                        // Example: batchJoin("u1", "9") retried after a
                                        // cookie-ready signal calls batchJoin("u1", "9") again,
                                        // still with joinuids before groupid.
                                        batchJoin(joinuids, groupid);
                                    }

                                    @Override
                                    public void onSuccess(NbybHttpResponse<im_batchJoin> response) {
                                        view.onBatchJoin(response);
                                    }
                                }));
    }

    /**
     * loadCustInfo, like loadCurrentUser, sends only context, so repeated calls differ only in the
     * subscription they create.
     */
    @Override
    public void loadCustInfo() {
        addSubscription(
                model.requestCustInfo(context).subscribe(
                        new ResponseSubscriber<im_custInfo>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.onCustInfo(errorResponse(e.errorMessage));
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<im_custInfo> response) {
                                loadCustInfo();
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<im_custInfo> response) {
                                view.onCustInfo(response);
                            }
                        }));
    }

    /**
     * Seven strings are passed straight through in order. maxnum and notice stay separate
     * positions.
     */
    @Override
    public void addGroup(String jointype, String intro, String name, String joinpwd, String avatar, String maxnum, String notice) {
        // Results arrive at onGroupAdded rather than at a callback sharing the method's name. A
        // failed add still calls onGroupAdded, with ok false.
        addSubscription(
                model
                        .requestAddGroup(context, jointype, intro, name, joinpwd, avatar, maxnum, notice)
                        .subscribe(
                                new ResponseSubscriber<im_gAdd>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        view.onGroupAdded(errorResponse(e.errorMessage));
                                    }

                                    @Override
                                    public void onCookieReady(NbybHttpResponse<im_gAdd> response) {
                                        // The retry repeats all seven fields, including joinpwd,
                                        // exactly as they were first passed. Any change the user
                                        // makes in the meantime is not picked up.
                                        addGroup(jointype, intro, name, joinpwd, avatar, maxnum, notice);
                                    }

                                    @Override
                                    public void onSuccess(NbybHttpResponse<im_gAdd> response) {
                                        view.onGroupAdded(response);
                                    }
                                }));
    }

    /**
     * The order is viewtype, groupid, pageNumber, pageSize, matching requestApplyList.
     */
    @Override
    public void loadApplyList(String viewtype, String groupid, String pageNumber, String pageSize) {
        // No paging arithmetic happens here: pageNumber and pageSize are forwarded as strings. The
        // caller advances the page, for example by calling again with "2" after "1".
        addSubscription(
                model
                        .requestApplyList(context, viewtype, groupid, pageNumber, pageSize)
                        .subscribe(
                                new ResponseSubscriber<im_gApplyList>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        view.onApplyList(errorResponse(e.errorMessage));
                                    }

                                    @Override
                                    public void onCookieReady(NbybHttpResponse<im_gApplyList> response) {
                                        loadApplyList(viewtype, groupid, pageNumber, pageSize);
                                    }

                                    @Override
                                    public void onSuccess(NbybHttpResponse<im_gApplyList> response) {
                                        // The list page is handed over untouched; nothing here
                                        // merges it with earlier pages.
                                        view.onApplyList(response);
                                    }
                                }));
    }

    /**
     * groupid comes before startMid. leaveGroup takes groupid last.
     */
    @Override
    public void loadGroupChats(String groupid, String startMid) {
        // startMid is passed as received. A null or empty startMid goes to requestGroupChats
        // unchanged, since this method checks nothing.
        addSubscription(
                model
                        .requestGroupChats(context, groupid, startMid)
                        .subscribe(
                                new ResponseSubscriber<im_gChatList>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        view.onGroupChats(errorResponse(e.errorMessage));
                                    }

                                    @Override
                                    public void onCookieReady(NbybHttpResponse<im_gChatList> response) {
                                        // A retry asks again from the same startMid rather than
                                        // from any later position.
                                        loadGroupChats(groupid, startMid);
                                    }

                                    @Override
                                    public void onSuccess(NbybHttpResponse<im_gChatList> response) {
                                        view.onGroupChats(response);
                                    }
                                }));
    }

    /**
     * The first seven fields match addGroup's order, and id is an eighth field that addGroup
     * does not have.
     */
    @Override
    public void editGroup(String jointype, String intro, String name, String joinpwd, String avatar, String maxnum, String notice, String id) {
        // editGroup sends id as the ninth model argument after context, and its results go to
        // onGroupEdited.
        addSubscription(
                model
                        .requestEditGroup(context, jointype, intro, name, joinpwd, avatar, maxnum, notice, id)
                        .subscribe(
                                new ResponseSubscriber<im_gEdit>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        view.onGroupEdited(errorResponse(e.errorMessage));
                                    }

                                    @Override
                                    public void onCookieReady(NbybHttpResponse<im_gEdit> response) {
                                        // Because id is captured too, a retry edits the same group
                                        // the first call named.
                                        editGroup(jointype, intro, name, joinpwd, avatar, maxnum, notice, id);
                                    }

                                    @Override
                                    public void onSuccess(NbybHttpResponse<im_gEdit> response) {
                                        view.onGroupEdited(response);
                                    }
                                }));
    }

    /**
     * groupid is the only argument passed to the model besides context.
     */
    @Override
    public void loadGroupInfo(String groupid) {
        addSubscription(
                model.requestGroupInfo(context, groupid).subscribe(
                        new ResponseSubscriber<im_gInfo>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.onGroupInfo(errorResponse(e.errorMessage));
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<im_gInfo> response) {
                                // Example: a call to loadGroupInfo("42") that hits the
                                // cookie-ready path calls loadGroupInfo("42") once more, which
                                // subscribes to a fresh requestGroupInfo observable.
                                loadGroupInfo(groupid);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<im_gInfo> response) {
                                view.onGroupInfo(response);
                            }
                        }));
    }

    /**
     * The order is groupid, pageNumber, pageSize.
     */
    @Override
    public void loadGroupUsers(String groupid, String pageNumber, String pageSize) {
        // No numeric check happens here; non-numeric pageNumber or pageSize values go to
        // requestGroupUsers as they are.
        addSubscription(
                model
                        .requestGroupUsers(context, groupid, pageNumber, pageSize)
                        .subscribe(
                                new ResponseSubscriber<im_gUserList>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        view.onGroupUsers(errorResponse(e.errorMessage));
                                    }

                                    @Override
                                    public void onCookieReady(NbybHttpResponse<im_gUserList> response) {
                                        loadGroupUsers(groupid, pageNumber, pageSize);
                                    }

                                    @Override
                                    public void onSuccess(NbybHttpResponse<im_gUserList> response) {
                                        view.onGroupUsers(response);
                                    }
                                }));
    }

    /**
     * loadMyGroups is the only request in this class whose payload type is a List, so onMyGroups
     * must accept NbybHttpResponse<List<im_myGList>>.
     */
    @Override
    public void loadMyGroups(String viewtype) {
        addSubscription(
                model
                        .requestMyGroups(context, viewtype)
                        .subscribe(
                                new ResponseSubscriber<List<im_myGList>>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        // errorResponse is raw, so it also satisfies the
                                        // List-typed callback. This code does not set the list
                                        // inside a failed response.
                                        view.onMyGroups(errorResponse(e.errorMessage));
                                    }

                                    @Override
                                    public void onCookieReady(NbybHttpResponse<List<im_myGList>> response) {
                                        loadMyGroups(viewtype);
                                    }

                                    @Override
                                    public void onSuccess(NbybHttpResponse<List<im_myGList>> response) {
                                        view.onMyGroups(response);
                                    }
                                }));
    }

    /**
     * outuid comes before groupid here; loadGroupChats takes groupid first. Keep it matched to
     * requestLeaveGroup.
     */
    @Override
    public void leaveGroup(String outuid, String groupid) {
        // Results reach onLeaveGroup. outuid is forwarded as given, and nothing here ties it to
        // the current user.
        addSubscription(
                model.requestLeaveGroup(context, outuid, groupid).subscribe(
                        new ResponseSubscriber<im_outGroup>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.onLeaveGroup(errorResponse(e.errorMessage));
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<im_outGroup> response) {
                                // Resends the leave with the original outuid and groupid, in that
                                // order.
                                leaveGroup(outuid, groupid);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<im_outGroup> response) {
                                view.onLeaveGroup(response);
                            }
                        }));
    }

    /**
     * loadP2pMsg takes only startMid and no group id, unlike loadGroupChats, so it sends a request
     * with one argument after context.
     */
    @Override
    public void loadP2pMsg(String startMid) {
        addSubscription(
                model.requestP2pMsg(context, startMid).subscribe(
                        new ResponseSubscriber<im_p2pMsg>() {
                            @Override
                            public void onFailure(ApiException e) {
                                view.onP2pMsg(errorResponse(e.errorMessage));
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<im_p2pMsg> response) {
                                loadP2pMsg(startMid);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<im_p2pMsg> response) {
                                view.onP2pMsg(response);
                            }
                        }));
    }

    /**
     * The order is key, pageNumber, pageSize.
     */
    @Override
    public void loadPlatformGroups(String key, String pageNumber, String pageSize) {
        // key is forwarded unchanged. An empty key reaches requestPlatformGroups as is, and its
        // effect depends on that request.
        addSubscription(
                model.requestPlatformGroups(context, key, pageNumber, pageSize)
                        .subscribe(
                                new ResponseSubscriber<im_platformGList>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        view.onPlatformGroups(errorResponse(e.errorMessage));
                                    }

                                    @Override
                                    public void onCookieReady(NbybHttpResponse<im_platformGList> response) {
                                        // Retrying keeps the key and the page: ("abc","1","20") is
                                        // resent as ("abc","1","20").
                                        loadPlatformGroups(key, pageNumber, pageSize);
                                    }

                                    @Override
                                    public void onSuccess(NbybHttpResponse<im_platformGList> response) {
                                        view.onPlatformGroups(response);
                                    }
                                }));
    }

    /**
     * The order is viewtype, groupid, pageNumber, pageSize, matching requestUserList.
     */
    @Override
    public void loadUserList(String viewtype, String groupid, String pageNumber, String pageSize) {
        // loadUserList takes the same four argument positions as loadApplyList, but it calls
        // requestUserList and reports through onUserList.
        addSubscription(
                model.requestUserList(context, viewtype, groupid, pageNumber, pageSize)
                        .subscribe(
                                new ResponseSubscriber<im_userlist>() {
                                    @Override
                                    public void onFailure(ApiException e) {
                                        view.onUserList(errorResponse(e.errorMessage));
                                    }

                                    @Override
                                    public void onCookieReady(NbybHttpResponse<im_userlist> response) {
                                        // The retry repeats viewtype, groupid, pageNumber and
                                        // pageSize, so it refetches the same page of the same
                                        // list.
                                        loadUserList(viewtype, groupid, pageNumber, pageSize);
                                    }

                                    @Override
                                    public void onSuccess(NbybHttpResponse<im_userlist> response) {
                                        // The server response is passed on as received; neither ok
                                        // nor the payload is read here.
                                        view.onUserList(response);
                                    }
                                }));
    }
}
