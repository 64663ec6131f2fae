package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.cbo_mediaCenter;
import com.nb350.nbyb.bean.cmty.cmty_toTList;
import com.nb350.nbyb.bean.cmty.edu_mediaCList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

/**
 * Contract for community content, with seven request and callback pairs.
 */
public interface CommunityContract {
    interface CommunityModel extends BaseModel {
        /**
         * tUid comes after pageNumber and pageSize. All are Strings, so order matters.
         */
        Observable<NbybHttpResponse<cbo_centerDynList>> requestCenterDynList(Context context, String pageNumber, String pageSize, String tUid);

        /**
         * The body is a plain String rather than a bean.
         */
        Observable<NbybHttpResponse<String>> requestCenterText(Context context, String tid);

        Observable<NbybHttpResponse<cmty_toTList>> requestToTList(Context context, String pageNumber, String pageSize, String tid);

        Observable<NbybHttpResponse<cbo_mediaCenter>> requestMediaCenter(Context context, String tUid);

        /**
         * Nine positional Strings. tid and periodType follow the same leading six as the other
         * page-list requests.
         */
        Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(
                Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode,
                String tid, String periodType);

        /**
         * The result is a list, unlike requestMediaCenter, which takes the same single id.
         */
        Observable<NbybHttpResponse<List<edu_mediaCList>>> requestMediaCList(Context context, String tid);

        Observable<NbybHttpResponse<attention_attentionOperator>> requestAttentionOperation(Context context, String teacherUid, String operator);
    }

    interface CommunityView extends BaseView {
        void onCenterDynList(NbybHttpResponse<cbo_centerDynList> rps);

        void onCenterText(NbybHttpResponse<String> rps);

        void onToTList(NbybHttpResponse<cmty_toTList> rps);

        void onMediaCenter(NbybHttpResponse<cbo_mediaCenter> rps);

        void onPageList(NbybHttpResponse<pstbiz_pagelist> rps);

        void onMediaCList(NbybHttpResponse<List<edu_mediaCList>> rps);

        /**
         * adminId is passed back with the result. toggleAttention receives it, so the presenter
         * can hand it on.
         */
        void onAttentionChanged(NbybHttpResponse<attention_attentionOperator> rps, String adminId);
    }

    abstract class CommunityPresenter extends BasePresenter<CommunityView, CommunityModel> {

        /** /pstbiz/pagelist: pageNumber, pstCode, pageSize, pstMode, orderField, typeCode, tid, periodType. */
        public abstract void loadPageList(String pageNumber, String pstCode, String pageSize, String pstMode,
                                          String orderField, String typeCode, String tid, String periodType);

        /** /room/attenFlag of a teacher (→ onCenterText). */
        public abstract void loadCenterText(String tid);

        /** /attention/attentionOperator on a teacher (→ onAttentionChanged). */
        public abstract void toggleAttention(String teacherUid, String operator);

        /** /cbo/centerDynList: a page of the teacher's dynamics (→ onCenterDynList). */
        public abstract void loadCenterDynList(String pageNumber, String pageSize, String tUid);

        /** /cbo/mediaCenter of a teacher (→ onMediaCenter). */
        public abstract void loadMediaCenter(String tUid);

        /** /cmty/toTList: a page of the teacher's communities (→ onToTList). */
        public abstract void loadToTList(String pageNumber, String pageSize, String tid);

        /** /edu/mediaCList: the teacher's courses (→ onMediaCList). */
        public abstract void loadMediaCList(String tid);
    }
}
