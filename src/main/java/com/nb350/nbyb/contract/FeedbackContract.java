/*
 * Serves the feedback page with two calls: posting the feedback text and uploading images.
 * submitFeedback takes its images as one string, imgs, whereas an upload yields a List<String>.
 * Both presenter methods return void, so results reach the screen through the two view callbacks.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.common.sys_feedback;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

/**
 * 反馈页 契约
 */
public interface FeedbackContract {

    interface FeedbackView extends BaseView {
        void onFeedbackSubmitted(NbybHttpResponse<sys_feedback> data);
        void onImagesUploaded(NbybHttpResponse<List<String>> data);
    }

    abstract class FeedbackPresenter extends BasePresenter<FeedbackView, FeedbackApi> {
        /**
         * The four strings go to postFeedback in this order, after the Context: qq, imgs, phone,
         * content.
         */
        public abstract void submitFeedback(String qq, String imgs, String phone, String content);
        /**
         * Images are passed as a list of strings, with imgType as a separate string.
         */
        public abstract void uploadImages(List<String> imageList, String imgType);
    }

    interface FeedbackApi extends BaseModel {
        Observable<NbybHttpResponse<sys_feedback>> postFeedback(Context context, String qq, String imgs, String phone, String content);
        Observable<NbybHttpResponse<List<String>>> uploadFeedbackImages(Context context, List<String> imageList, String imgType);
    }
}
