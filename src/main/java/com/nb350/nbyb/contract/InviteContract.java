/*
 * Gathers invite activity and account data for one screen: seven model requests, each returning an
 * Observable whose NbybHttpResponse payload is the argument of one InviteView callback, and seven
 * presenter methods that take the same Strings as their requests without the Context. Four
 * requests take only the Context, the ranking and list reads are paged, and the receive request
 * takes mode, actId and type.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.InviteListBean;
import com.nb350.nbyb.bean.user.InviteRankingBean;
import com.nb350.nbyb.bean.user.InviteReceiveBean;
import com.nb350.nbyb.bean.user.InviteResultBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface InviteContract {
    interface InviteView extends BaseView {
        void onInviteReceive(NbybHttpResponse<InviteReceiveBean> rps);

        void onInviteRanking(NbybHttpResponse<InviteRankingBean> rps);

        void onInviteList(NbybHttpResponse<InviteListBean> rps);

        void onInviteResult(NbybHttpResponse<InviteResultBean> rps);

        void onUserInfo(NbybHttpResponse<UserInfoBean> rps);

        void onCoinInfo(NbybHttpResponse<UserCoinInfoBean> rps);

        void onCurrentUser(NbybHttpResponse<UserCurrBean> rps);
    }

    interface InviteModel extends BaseModel {
        /**
         * mode, actId and type are positional Strings with no fixed value set here, so swapping
         * any two compiles.
         */
        Observable<NbybHttpResponse<InviteReceiveBean>> requestInviteReceive(Context context, String mode, String actId, String type);

        /**
         * Same (pageNumber, pageSize) shape as requestInviteList, so calling one in place of the
         * other compiles.
         */
        Observable<NbybHttpResponse<InviteRankingBean>> requestInviteRanking(Context context, String pageNumber, String pageSize);

        Observable<NbybHttpResponse<InviteListBean>> requestInviteList(Context context, String pageNumber, String pageSize);

        Observable<NbybHttpResponse<InviteResultBean>> requestInviteResult(Context context);

        Observable<NbybHttpResponse<UserInfoBean>> requestUserInfo(Context context);

        Observable<NbybHttpResponse<UserCoinInfoBean>> requestCoinInfo(Context context);

        /**
         * UserCurrBean is also fetched by ImGroupModel.requestCurrentUser with the same
         * Context-only signature.
         */
        Observable<NbybHttpResponse<UserCurrBean>> requestCurrentUser(Context context);
    }

    abstract class InvitePresenter extends BasePresenter<InviteView, InviteModel> {

        public abstract void loadInviteReceive(String mode, String actId, String type);

        public abstract void loadInviteRanking(String pageNumber, String pageSize);

        public abstract void loadInviteList(String pageNumber, String pageSize);

        public abstract void loadInviteResult();

        public abstract void loadUserInfo();

        public abstract void loadCoinInfo();

        public abstract void loadCurrentUser();
    }
}
