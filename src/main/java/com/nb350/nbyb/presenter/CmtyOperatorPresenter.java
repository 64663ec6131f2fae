package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.cmty.cbo_operator;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.CommunityApi;

import java.util.List;

/**
 * Failures are not shown through showMessage. They become a response with ok false and msg taken
 * from the exception, so the view handles both outcomes in one callback. view must be a
 * CommunityApi.PublishDynamicView, or the casts throw ClassCastException.
 */
public class CmtyOperatorPresenter extends CommunityApi.CmtyPresenter{
    @Override
    public void loadNames(String send_id, String post_id) {
        addSubscription(model.uploadImage(context,send_id,post_id).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            public void onFailure(ApiException e) {
                // Only ok and msg are set. Every other field keeps its value from the new
                // NbybHttpResponse.
                NbybHttpResponse<List<String>> rs = new NbybHttpResponse<>();
                rs.ok = false;
                rs.msg = e.errorMessage;
                ((CommunityApi.PublishDynamicView)view).onListResult(rs);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<String>> response) {
                loadNames(send_id,post_id);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<String>> response) {
                ((CommunityApi.PublishDynamicView)view).onListResult(response);
            }
        }));
    }

    @Override
    public void saveOperator(String cur_city, String operator_id, String f_id, String operator, String operator_sex, String his_nick, String operator_tel, String operator_email, String operator_post, String operator_card, String operator_bank, String operator_bank_num, String type_name, String card_face, String card_back) {
        addSubscription(model.publishPost(context,cur_city,operator_id,f_id,operator,operator_sex,his_nick,operator_tel,operator_email,operator_post,operator_card,operator_bank,operator_bank_num,type_name,card_face,card_back).subscribe(new ResponseSubscriber<cbo_operator>() {
            @Override
            public void onFailure(ApiException e) {
                NbybHttpResponse<cbo_operator> rs = new NbybHttpResponse<>();
                rs.ok = false;
                rs.msg = e.errorMessage;
                ((CommunityApi.PublishDynamicView)view).onPublishResult(rs);
            }

            // When a cookie becomes ready, the whole save is sent again with all fifteen arguments
            // unchanged.
            @Override
            public void onCookieReady(NbybHttpResponse<cbo_operator> response) {
                saveOperator(cur_city,operator_id,f_id,operator,operator_sex,his_nick,operator_tel,operator_email,operator_post,operator_card,operator_bank,operator_bank_num,type_name,card_face,card_back);
            }

            @Override
            public void onSuccess(NbybHttpResponse<cbo_operator> response) {
                ((CommunityApi.PublishDynamicView)view).onPublishResult(response);
            }
        }));
    }
}
