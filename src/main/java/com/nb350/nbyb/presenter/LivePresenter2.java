/*
 * Drives a live-room screen: each load or submit method asks model for one piece of data,
 * registers the resulting subscription with addSubscription, and hands the response to a matching
 * view callback. Every request handles three outcomes the same way: an ApiException goes to
 * view.showMessage, onCookieReady reruns the same method with the captured arguments, and success
 * goes to the callback. showPicker is separate from the requests: it shows a one-column option
 * picker over a list of dict_child entries and passes the chosen entry's code to the listener
 * stored through setListener. model, view and context are inherited and shared by all methods.
 */
package com.nb350.nbyb.presenter;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener;
import com.nb350.nbyb.bean.home.GiftListBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.CallbizInfoBean;
import com.nb350.nbyb.bean.live.GetUserStatOfRoomBean;
import com.nb350.nbyb.bean.live.GuessInfoBean;
import com.nb350.nbyb.bean.live.GuessUserResultBean;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.bean.video.nmvideo_tAlbum;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.LiveContract;

import java.util.List;

public class LivePresenter2 extends LiveContract.LivePresenter {

    /**
     * Receives picked codes from showPicker; stays null until setListener is called, and while
     * null each pick is dropped without error.
     */
    private OnCodeSelectListener listener;

    public interface OnCodeSelectListener {
        void onCodeSelected(String code);
    }

    /**
     * Replaces any earlier listener. The picker callback reads this field when the user confirms,
     * not when showPicker runs, so a listener set after the picker opens still receives the pick,
     * and setting null stops delivery.
     */
    public void setListener(OnCodeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a new picker on every call, so two calls show two separate pickers. The children list
     * is captured by the callback and indexed later, so it must not shrink or be reordered while
     * the picker is open.
     */
    public void showPicker(List<dict_child> children) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String code = children.get(options1).code;

                if (listener != null) {
                    listener.onCodeSelected(code);
                }
            }
        }).build();
        // Only the first column gets data; the second and third are null, so options1 is the only
        // index that matters. It is a position in children: confirming the third row gives
        // children.get(2).code.
        pvOptions.setNPicker(children, null, null);
        pvOptions.show();
    }

    @Override
    public void loadCallbizInfo(String tid) {
        // Sends tid to getCallbizInfo. The result reaches onCallbizInfo.
        addSubscription(model.getCallbizInfo(context, tid).subscribe(new ResponseSubscriber<CallbizInfoBean>() {
            // Failures go only to showMessage; onCallbizInfo is not called, so a view waiting on
            // it gets nothing.
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<CallbizInfoBean> response) {
                // Repeats with the same tid. The response given here is not read.
                loadCallbizInfo(tid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<CallbizInfoBean> response) {
                view.onCallbizInfo(response);
            }
        }));
    }

    @Override
    public void loadDictChildren(String code) {
        // The success response carries a List<dict_child>, the element type showPicker takes.
        addSubscription(model.getDictChildren(context, code).subscribe(new ResponseSubscriber<List<dict_child>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<dict_child>> response) {
                // Each rerun starts a new request and adds one more subscription through
                // addSubscription.
                loadDictChildren(code);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<dict_child>> response) {
                view.onDictChildren(response);
            }
        }));
    }

    @Override
    public void loadUserStatOfRoom(String uid, String tid) {
        // uid and tid go to getUserStatOfRoom. The response reaches onRoomStat.
        addSubscription(model.getUserStatOfRoom(context, uid, tid).subscribe(new ResponseSubscriber<GetUserStatOfRoomBean>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            // uid and tid are captured by the anonymous subscriber, so the rerun uses the values
            // from the first call.
            @Override
            public void onCookieReady(NbybHttpResponse<GetUserStatOfRoomBean> response) {
                loadUserStatOfRoom(uid, tid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<GetUserStatOfRoomBean> response) {
                view.onRoomStat(response);
            }
        }));
    }

    @Override
    public void loadGiftList(String mediaCode) {
        // mediaCode goes to getGiftList. The list reaches onGiftList.
        addSubscription(model.getGiftList(context, mediaCode).subscribe(new ResponseSubscriber<List<GiftListBean>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<GiftListBean>> response) {
                loadGiftList(mediaCode);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<GiftListBean>> response) {
                view.onGiftList(response);
            }
        }));
    }

    @Override
    public void loadImServer(String uid) {
        // uid goes to getImServer. The result reaches onImServer.
        addSubscription(model.getImServer(context, uid).subscribe(new ResponseSubscriber<ImServerBean>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<ImServerBean> response) {
                loadImServer(uid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<ImServerBean> response) {
                view.onImServer(response);
            }
        }));
    }

    @Override
    public void refreshBalance() {
        // Only context is passed to getCoinInfo; no user id is given here, unlike
        // loadUserStatOfRoom and loadImServer.
        addSubscription(model.getCoinInfo(context).subscribe(new ResponseSubscriber<UserCoinInfoBean>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<UserCoinInfoBean> response) {
                refreshBalance();
            }

            @Override
            public void onSuccess(NbybHttpResponse<UserCoinInfoBean> response) {
                view.onCoinInfo(response);
            }
        }));
    }

    @Override
    public void loadGuessList(String tid) {
        // tid is sent to getGuessList and reused unchanged if the request repeats.
        addSubscription(model.getGuessList(context, tid).subscribe(new ResponseSubscriber<List<GuessInfoBean>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<GuessInfoBean>> response) {
                loadGuessList(tid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<GuessInfoBean>> response) {
                view.onGuessList(response);
            }
        }));
    }

    @Override
    public void submitGuess(String gid, String gtids) {
        // gid and gtids go to getGuessResults. The list reaches onGuessResults.
        addSubscription(model.getGuessResults(context, gid, gtids).subscribe(new ResponseSubscriber<List<GuessUserResultBean>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<GuessUserResultBean>> response) {
                // The guess is sent again with the same gid and gtids each time onCookieReady
                // fires, so one call can submit more than once.
                submitGuess(gid, gtids);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<GuessUserResultBean>> response) {
                view.onGuessResults(response);
            }
        }));
    }

    @Override
    public void loadVideoAlbum(String tid) {
        // The album result reaches onVideoAlbum; errors reach showMessage, and onVideoAlbum is not
        // called for them.
        addSubscription(model.getVideoAlbum(context, tid).subscribe(new ResponseSubscriber<nmvideo_tAlbum>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<nmvideo_tAlbum> response) {
                loadVideoAlbum(tid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<nmvideo_tAlbum> response) {
                view.onVideoAlbum(response);
            }
        }));
    }

}
