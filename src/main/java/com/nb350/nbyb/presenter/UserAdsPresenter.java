/*
 * Loads a province and city picker from a bundled JSON asset, and sends prize and shipping-address
 * requests through the model. loadAreaData parses the asset on a BackgroundExecutor thread into
 * index-aligned lists, then switches to the main thread to build pickerView, which showPicker
 * opens only once that build has run. Each network method has the same shape: failures go to
 * view.showMessage, successes go to a matching view method, and onCookieReady makes the method
 * call itself with the same arguments. Subscriptions are handed to addSubscription from
 * PrizeContract.PrizePresenter.
 */
package com.nb350.nbyb.presenter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.nb350.nbyb.bean.common.AreaBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.ActPrizeBizInfoBean;
import com.nb350.nbyb.bean.user.ActReceiveBean;
import com.nb350.nbyb.bean.user.ActUserActPrizeBean;
import com.nb350.nbyb.bean.user.UserAdsBean;
import com.nb350.nbyb.bean.user.UserSaveAdsBean;
import com.nb350.nbyb.bean.user.UserUpdateAdsBean;
import com.nb350.nbyb.check.executor.BackgroundExecutor;
import com.nb350.nbyb.contract.PrizeContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.util.AssetReader;
import com.nb350.nbyb.util.DensityUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserAdsPresenter extends PrizeContract.PrizePresenter {
    /**
     * Top level of the area tree, taken directly from the parsed bean's data list.
     */
    private List<AreaBean.ProvinceBean> provinces = new ArrayList<>();
    /**
     * cities.get(i) holds the cities of provinces.get(i), so the first picker index selects the
     * inner list and the second picks a city within it.
     */
    private List<List<AreaBean.CityBean>> cities = new ArrayList<>();
    /**
     * counties.get(i).get(c) holds the counties of city c in province i. A city with no counties
     * gets one entry built from three empty strings, so every city's list here has at least one
     * element.
     */
    private List<List<List<AreaBean.CountyBean>>> counties = new ArrayList<>();

    /**
     * Stays null until the main-thread step in loadAreaData has run; showPicker checks for that.
     */
    private OptionsPickerView pickerView;

    /**
     * Reading and parsing happen off the main thread, and the picker, a view widget, is created
     * back on the main thread through DensityUtil.runOnMainThread.
     */
    public void loadAreaData() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String json = new AssetReader().read(context, "area.json");//获取assets目录下的json文件数据
                AreaBean bean = new Gson().fromJson(json, AreaBean.class);

                // The loop below walks this list by index, so cities and counties receive entries
                // in the same order as the provinces.
                provinces = bean.data;  //添加省数据
                //添加城市数据
                //添加地区数据
                for (int i = 0; i < provinces.size(); i++) {
                    ArrayList<AreaBean.CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<List<AreaBean.CountyBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                    // For example, a province whose childArea holds two cities, the second with a
                    // null childArea, adds [city0, city1] to cities and [[counties of city0], [one
                    // empty CountyBean]] to counties.
                    for (int c = 0; c < provinces.get(i).childArea.size(); c++) {
                        cityList.add(provinces.get(i).childArea.get(c));

                        List<AreaBean.CountyBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                        // A null county list and an empty one take the same branch, so the inner
                        // loop never runs on a null list.
                        if (provinces.get(i).childArea.get(c).childArea == null || provinces.get(i).childArea.get(c).childArea.size() == 0) {
                            city_AreaList.add(new AreaBean.CountyBean("", "", ""));
                        } else {
                            for (int d = 0; d < provinces.get(i).childArea.get(c).childArea.size(); d++) {
                                city_AreaList.add(provinces.get(i).childArea.get(c).childArea.get(d));
                            }
                        }
                        province_AreaList.add(city_AreaList);
                    }
                    cities.add(cityList);
                    counties.add(province_AreaList);
                }

                // Building the picker here means provinces and cities are fully filled before
                // setPicker reads them.
                DensityUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                String pca = provinces.get(options1).getPickerViewText()//省
                                        + " " + cities.get(options1).get(options2).getPickerViewText();//市
                                ((TextView) v).setText(pca);
                            }
                        }).setTitleText("")
                                .setDividerColor(Color.BLACK)
                                .setTextColorCenter(Color.BLACK)
                                .setContentTextSize(20)
                                .build();

                        // Only two levels go to the picker, matching the two indexes read in the
                        // selection listener.
                        pickerView.setPicker(provinces, cities);
                    }
                });
            }
        });
    }

    /**
     * Does nothing if called before loadAreaData has built pickerView. Otherwise the chosen
     * province and city are later written into textView.
     */
    public void showPicker(TextView textView) {
        if (null != pickerView) {
            pickerView.show(textView);
        }
    }

    /**
     * Fetches prize details for userPid and sends the ActPrizeBizInfoBean response to
     * showPrizeInfo.
     */
    @Override
    public void loadPrizeInfo(final String userPid) {
        addSubscription(model.fetchPrizeInfo(context, userPid)
                .subscribe(new ResponseSubscriber<ActPrizeBizInfoBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<ActPrizeBizInfoBean> httpResponse) {
                        loadPrizeInfo(userPid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<ActPrizeBizInfoBean> httpResponse) {
                        view.showPrizeInfo(httpResponse);
                    }
                }));
    }

    /**
     * Sends floginName, userPid and adrid to fetchReceive in that order and shows the
     * ActReceiveBean result through showReceive. All three values are captured for the retry.
     */
    @Override
    public void receivePrize(final String floginName, final String userPid, final String adrid) {
        addSubscription(model.fetchReceive(context, floginName, userPid, adrid)
                .subscribe(new ResponseSubscriber<ActReceiveBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<ActReceiveBean> httpResponse) {
                        receivePrize(floginName, userPid, adrid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<ActReceiveBean> httpResponse) {
                        view.showReceive(httpResponse);
                    }
                }));
    }

    /**
     * Requests one page of the user's prizes. The retry reuses pageNumber and pageSize, so it
     * fetches that same page.
     */
    @Override
    public void loadUserPrize(final String pageNumber, final String pageSize) {
        addSubscription(model.fetchUserPrize(context, pageNumber, pageSize)
                .subscribe(new ResponseSubscriber<ActUserActPrizeBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<ActUserActPrizeBean> httpResponse) {
                        loadUserPrize(pageNumber, pageSize);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<ActUserActPrizeBean> httpResponse) {
                        view.showUserPrize(httpResponse);
                    }
                }));
    }

    /**
     * Takes no arguments, so the onCookieReady retry simply calls loadAds again. The success
     * payload is a list of UserAdsBean.
     */
    @Override
    public void loadAds() {
        addSubscription(model.fetchAds(context)
                .subscribe(new ResponseSubscriber<List<UserAdsBean>>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<UserAdsBean>> httpResponse) {
                        loadAds();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<UserAdsBean>> httpResponse) {
                        view.showAds(httpResponse);
                    }
                }));
    }

    /**
     * The six address fields are forwarded as Strings in declaration order, and the same six are
     * replayed on retry. The UserSaveAdsBean result goes to showSaveAds.
     */
    @Override
    public void saveAds(final String other,
                        final String detailaddress,
                        final String province,
                        final String phone,
                        final String city,
                        final String name) {
        addSubscription(model.fetchSaveAds(context, other, detailaddress, province, phone, city, name)
                .subscribe(new ResponseSubscriber<UserSaveAdsBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserSaveAdsBean> httpResponse) {
                        saveAds(other, detailaddress, province, phone, city, name);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserSaveAdsBean> httpResponse) {
                        view.showSaveAds(httpResponse);
                    }
                }));
    }

    /**
     * Takes the same fields as saveAds plus id, which fetchUpdateAds receives after name. The
     * result goes to showUpdateAds.
     */
    @Override
    public void updateAds(final String other,
                          final String detailaddress,
                          final String province,
                          final String phone,
                          final String city,
                          final String name,
                          final String id) {
        addSubscription(model.fetchUpdateAds(context, other, detailaddress, province, phone, city, name, id)
                .subscribe(new ResponseSubscriber<UserUpdateAdsBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserUpdateAdsBean> httpResponse) {
                        updateAds(other, detailaddress, province, phone, city, name, id);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserUpdateAdsBean> httpResponse) {
                        view.showUpdateAds(httpResponse);
                    }
                }));
    }

}
