/*
 * Reads and clears history lists: live, new video and course history each have a paged request
 * taking pageNumber then pageSize, clearing is one request keyed by mediamode, and a
 * seven-argument page-list request sits alongside. Every request returns an Observable whose
 * NbybHttpResponse payload is the argument of one HistoryView callback, and each of the five
 * presenter methods takes the same Strings as its request without the Context.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.history_clearHistory;
import com.nb350.nbyb.bean.user.history_historyList_course;
import com.nb350.nbyb.bean.user.history_historyList_live;
import com.nb350.nbyb.bean.user.history_historyList_newVideo;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface HistoryContract {
    interface HistoryView extends BaseView {
        void onNewVideoHistory(NbybHttpResponse<history_historyList_newVideo> rps);

        void onClearHistory(NbybHttpResponse<history_clearHistory> rps);

        void onPageList(NbybHttpResponse<pstbiz_pagelist> rps);

        void onCourseHistory(NbybHttpResponse<history_historyList_course> rps);

        void onLiveHistory(NbybHttpResponse<history_historyList_live> rps);
    }

    interface HistoryModel extends BaseModel {
        /**
         * The three history reads share the exact (pageNumber, pageSize) shape, so calling the
         * wrong one still compiles.
         */
        Observable<NbybHttpResponse<history_historyList_live>> requestLiveHistory(
                Context context, String pageNumber, String pageSize);

        Observable<NbybHttpResponse<history_historyList_newVideo>> requestNewVideoHistory(
                Context context, String pageNumber, String pageSize);

        /**
         * mediamode is the only argument; clearing takes no page bounds, unlike the three history
         * reads.
         */
        Observable<NbybHttpResponse<history_clearHistory>> requestClearHistory(
                Context context, String mediamode);

        Observable<NbybHttpResponse<history_historyList_course>> requestCourseHistory(
                Context context, String pageNumber, String pageSize);

        /**
         * All seven are Strings, so a caller
         * with two values transposed compiles and sends them in the wrong slots.
         */
        Observable<NbybHttpResponse<pstbiz_pagelist>> requestPageList(
                Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode);
    }

    abstract class HistoryPresenter extends BasePresenter<HistoryView, HistoryModel> {

        public abstract void loadCourseHistory(String pageNumber, String pageSize);

        public abstract void loadLiveHistory(String pageNumber, String pageSize);

        public abstract void loadNewVideoHistory(String pageNumber, String pageSize);

        /**
         * Takes requestPageList's six Strings in the same order.
         */
        public abstract void loadPageList(String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode);

        /**
         * Its result comes back as history_clearHistory through onClearHistory, separately from
         * the history list callbacks.
         */
        public abstract void clearHistory(String mediamode);
    }
}
