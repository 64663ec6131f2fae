/*
 * Declares the message-centre MVP contract for listing, reading, deleting and counting messages
 * and for their read flags. A MessagePresenter implementation calls MessageModel fetches, each an
 * rx Observable of NbybHttpResponse, and passes the results to MessageView. onMessageList and
 * onReadFlag also receive an extra String, refresh and totalNum, that is not part of the response,
 * so the presenter must carry it from the request to the callback.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MsgListBean;
import com.nb350.nbyb.bean.user.MsgReadBean;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface MessageContract{

    interface MessageView extends BaseView {

        /**
         * refresh has the same name as the third argument of requestMessageList, which
         * fetchMessageList does not take.
         */
        void onMessageList(NbybHttpResponse<MsgListBean> bean, String refresh);

        void onMsgCount(NbybHttpResponse<String> bean);

        void onMsgDelete(NbybHttpResponse<String> bean);

        void onReadFlag(NbybHttpResponse<MsgReadFlagBean> bean, String totalNum);

        void onMsgDetail(NbybHttpResponse<String> bean);

        void onMsgRead(NbybHttpResponse<MsgReadBean> bean);
    }

    abstract class MessagePresenter extends BasePresenter<MessageView, MessageModel> {

        /**
         * fetchMessageList also needs a msgType, which this request does not take, so the
         * presenter has to supply one.
         */
        public abstract void requestMessageList(String pageIndex,String pageSize, String refresh);

        public abstract void requestMessageRead(String messageID);

        public abstract void requestMessageDelete(String messageID);

        public abstract void requestMsgCount(String tokenId);

        public abstract void requestReadFlag(String tokenId);

        public abstract void requestMsgDetail(String tokenId);
    }

    interface MessageModel extends BaseModel {

        Observable<NbybHttpResponse<MsgListBean>> fetchMessageList(Context context,String msgType,String pageNumber,String pageSize);

        /**
         * It is keyed by msgId, and its MsgReadBean payload is the type onMsgRead receives.
         */
        Observable<NbybHttpResponse<MsgReadBean>> fetchMsgRead(Context context,String msgId);

        Observable<NbybHttpResponse<String>> fetchMsgDelete(Context context,String msgType);

        Observable<NbybHttpResponse<String>> fetchMsgCount(Context context,String msgType);

        Observable<NbybHttpResponse<String>> fetchMsgDetail(Context context, String msgId);

        /**
         * It returns MsgReadFlagBean, the same bean that SysUpdateContract's fetchMsgReadFlag
         * emits.
         */
        Observable<NbybHttpResponse<MsgReadFlagBean>> fetchReadFlag(Context context,String msgType);
    }


}
