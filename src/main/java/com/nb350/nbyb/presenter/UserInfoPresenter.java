/*
 * Drives the user profile editor. It builds and shows pickers for the avatar, birthday, sex, area
 * and dictionary-backed fields, and sends each choice to the server as a key and value through
 * updateAvatar. Each picker must be built before it can be shown: showBirthdayPicker comes before
 * pickBirthday, showAvatarDialog before pickAvatar, and loadAreaData before pickArea. The show
 * methods do nothing while their picker is null. The area lists are filled on a background thread
 * and read later on the UI thread by the area picker. Activity results and permission results
 * reach the current image picker only when forwarded through onImagePicked and onPermissionResult.
 */
package com.nb350.nbyb.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.bean.common.AreaBean;
import com.nb350.nbyb.bean.common.AreaBean.CityBean;
import com.nb350.nbyb.bean.common.AreaBean.CountyBean;
import com.nb350.nbyb.bean.common.AreaBean.ProvinceBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.check.executor.BackgroundExecutor;
import com.nb350.nbyb.common.picker.ImagePicker;
import com.nb350.nbyb.contract.UserInfoContract;
import com.nb350.nbyb.module.info.UserInfoActivity;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.util.AssetReader;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.Gson;

public class UserInfoPresenter extends UserInfoContract.UserInfoPresenter {

    /**
     * Created anew on each avatar dialog button tap and bound to that activity; it is null before
     * the first tap and after detachView.
     */
    private ImagePicker imagePicker;
    /**
     * Built by showBirthdayPicker; pickBirthday shows it only once it has been built.
     */
    private TimePickerView birthdayPicker;
    /**
     * Assigned on the UI thread at the end of loadAreaData, so it stays null until the asset has
     * been parsed.
     */
    private OptionsPickerView areaPicker;
    /**
     * Replaced by the parsed asset list in loadAreaData; the area picker's options1 index selects
     * from it.
     */
    private List<ProvinceBean> provinces = new ArrayList<>();
    /**
     * Parallel to provinces: cities.get(i) holds the cities of provinces.get(i), in the same
     * order.
     */
    private List<List<CityBean>> cities = new ArrayList<>();
    /**
     * Indexed by province, then by city; a city without counties gets one placeholder entry, so
     * each inner list still lines up with its city.
     */
    private List<List<List<CountyBean>>> counties = new ArrayList<>();
    /**
     * Built by showAvatarDialog, shown by pickAvatar, and cleared in detachView.
     */
    private com.nortanex.widgetlibrary.PickPhotoDialog actionDialog;

    /**
     * The activity must call this from its result callback; the image picker only sees the
     * activity results passed in here, and it ignores them when no picker exists yet.
     */
    public void onImagePicked(int requestCode, int resultCode, Intent data) {
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 【SDK】初始化 生日 选择框
     */
    public void showBirthdayPicker() {
        // The wheel starts on today's date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, and day 0 rolls back under the default lenient Calendar,
        // so the earliest selectable date resolves to 31 December 1899.
        startDate.set(1900, 0, 0);
        // The range ends at the current moment, so a future birthday cannot be chosen.
        Calendar endDate = Calendar.getInstance();

        birthdayPicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date becomes epoch milliseconds. The text view shows the age computed
                // from it, and the raw number is sent as a string under the key "birthday".
                long curr = date.getTime();
                int age = DateUtils2.getAge(curr);
                // v is the view that pickBirthday passed to show, so pickBirthday must receive a
                // TextView or this cast fails.
                TextView textView = (TextView) v;
                textView.setText(age + "");
                updateAvatar("birthday", curr + "");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * 【SDK】显示 头像编辑 选择框（拍照 or 相册）
     *
     * @param activity
     */
    public void showAvatarDialog(final Activity activity, final SimpleDraweeView avatarView) {
        // Only builds the dialog; pickAvatar shows it. Both buttons follow the same steps and
        // differ only in calling takePhoto or pickFromAlbum.
        actionDialog = new com.nortanex.widgetlibrary.PickPhotoDialog.Builder(activity)
                .setCameraListener(new com.nortanex.widgetlibrary.PickPhotoDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancels the dialog first, then replaces any earlier picker with a new
                        // one bound to this activity.
                        dialog.cancel();
                        imagePicker = new ImagePicker(activity);
                        imagePicker.setCropOptions(1, 1, 350, 350);
                        // The listener is attached after the capture starts, because the result
                        // arrives later through onImagePicked, once the activity forwards it.
                        imagePicker.takePhoto();
                        imagePicker.setListener(new ImagePicker.ImageSelectorListener() {
                            @Override
                            public void onImagesSelected(int source, List<String> deniedPermissions) {
                                // A non-null list holds the refused permissions and is shown as a
                                // toast in its toString form, with the names in square brackets.
                                if (deniedPermissions != null) {
                                    ToastUtils.show(deniedPermissions.toString());
                                }
                            }

                            @Override
                            public void onImageReady(boolean fromThumbnailList, File imageFile, Uri imageUri) {
                                // The view shows the local image at once, before the result of the
                                // upload request is known.
                                avatarView.setImageURI(imageUri);
                                final String filePath = imageFile.getAbsolutePath();
                                // The file's absolute path is sent through updateInfo with the tag
                                // "2"; on success the view receives showSavedTags.
                                updateInfo(filePath, "2");
                            }
                        });
                    }
                })
                .setAlbumListener(new com.nortanex.widgetlibrary.PickPhotoDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        imagePicker = new ImagePicker(activity);
                        imagePicker.setCropOptions(1, 1, 350, 350);
                        // Same flow as the camera button, except the image comes from the album.
                        imagePicker.pickFromAlbum();
                        imagePicker.setListener(new ImagePicker.ImageSelectorListener() {
                            @Override
                            public void onImagesSelected(int source, List<String> deniedPermissions) {
                                if (deniedPermissions != null) {
                                    ToastUtils.show(deniedPermissions.toString());
                                }
                            }

                            @Override
                            public void onImageReady(boolean fromThumbnailList, File imageFile, Uri imageUri) {
                                avatarView.setImageURI(imageUri);
                                final String filePath = imageFile.getAbsolutePath();
                                updateInfo(filePath, "2");
                            }
                        });
                    }
                })
                .build();
    }

    /** Shows the avatar dialog that showAvatarDialog built. */
    public void pickAvatar() {
        // Does nothing if showAvatarDialog has not run yet or if the view has been detached.
        if (actionDialog != null) {
            actionDialog.show();
        }
    }

    /**
     * 【SDK】加载地址数据
     */
    public void loadAreaData() {
        // Reading and parsing the asset run off the UI thread; only the picker construction is
        // posted back to the UI thread.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String json = new AssetReader().readAssetFile(context, "area.json");
                AreaBean areaBean = new Gson().fromJson(json, AreaBean.class);
                provinces = areaBean.data;

                // 添加某些市下面没有区县而导致市和区不匹配的情况
                for (int i = 0; i < provinces.size(); i++) {
                    List<CityBean> cityList = new ArrayList<>();
                    List<List<CountyBean>> county = new ArrayList<>();
                    for (int j = 0; j < provinces.get(i).childArea.size(); j++) {
                        cityList.add(provinces.get(i).childArea.get(j));
                        List<CountyBean> countyList = new ArrayList<>();
                        // A null county list and an empty one are treated alike. For example, a
                        // province with three cities where the second city has none yields county
                        // lists of sizes n, 1 and m, and the 1 is the placeholder with empty
                        // strings.
                        if (provinces.get(i).childArea.get(j).childArea == null || provinces.get(i).childArea.get(j).childArea.size() == 0) {
                            countyList.add(new CountyBean("", "", ""));
                        } else {
                            for (int k = 0; k < provinces.get(i).childArea.get(j).childArea.size(); k++) {
                                countyList.add(provinces.get(i).childArea.get(j).childArea.get(k));
                            }
                        }
                        county.add(countyList);
                    }
                    // Both lists gain one entry per province, in province order, which keeps index
                    // i aligned with provinces.
                    cities.add(cityList);
                    counties.add(county);
                }
                // Picker creation is posted to the UI thread because it builds views. Until it
                // runs, areaPicker stays null and pickArea does nothing.
                DensityUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener reads provinces and cities on the UI thread after the
                        // background loop has filled them.
                        areaPicker = new OptionsPickerView.Builder(context,
                                new OptionsPickerView.OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                        String opt1tx = provinces.get(options1).getPickerViewText();
                                        String opt2tx = cities.get(options1).get(options2).getPickerViewText();
                                        // For example, province index 2 with city index 0 shows
                                        // the province name and the city name separated by one
                                        // space; the third wheel index, options3, is not read.
                                        String tx = opt1tx + " " + opt2tx;
                                        TextView textView = (TextView) v;
                                        textView.setText(tx);
                                        // The value sent under "area" is the selected city's code.
                                        final String countyCode = cities.get(options1).get(options2).code;
                                        updateAvatar("area", countyCode);
                                    }
                                }).setTitleText("").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
                        // Only two levels are passed, so the picker shows a province wheel and a
                        // city wheel.
                        areaPicker.setPicker(provinces, cities);
                    }
                });
            }
        });
    }

    /**
     * Forwards permission answers so the current image picker can continue; this is ignored when
     * no picker exists.
     */
    public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Does nothing before the dialog has been built or after detachView.
     */
    public void dismissActionDialog() {
        if (actionDialog != null) {
            actionDialog.dismiss();
        }
    }

    @Override
    public void detachView() {
        // Afterwards onImagePicked, onPermissionResult, pickAvatar and dismissActionDialog do
        // nothing until a new dialog and picker are built.
        super.detachView();
        actionDialog = null;
        imagePicker = null;
    }

    /**
     * The birthday listener casts this argument to TextView, so pass the text view that shows the
     * age.
     */
    public void pickBirthday(View textView) {
        if (birthdayPicker != null) {
            birthdayPicker.show(textView);
        }
    }

    public void showSexPicker(final TextView textView) {
        // A new picker and a new item list are built on every call, so nothing carries over
        // between calls.
        final List<GenderItem> genders = genderItems();
        OptionsPickerView sexPicker = new OptionsPickerView.Builder(context,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        GenderItem item = genders.get(options1);
                        TextView textView = (TextView) v;
                        textView.setText(item.getPickerViewText());
                        // The item's numeric id is sent as a string: picking the first row sends
                        // "1" and the second row sends "2".
                        updateAvatar("sex", item.id + "");
                    }
                }).build();
        sexPicker.setNPicker(genders, null, null);
        sexPicker.show(textView);
    }

    /**
     * The order matters, because the picker's options1 index maps straight into this list.
     */
    private List<GenderItem> genderItems() {
        List<GenderItem> list = new ArrayList<>();
        list.add(new GenderItem(1, "男"));
        list.add(new GenderItem(2, "女"));
        return list;
    }

    /**
     * Pairs the id sent to the server with the label shown in the wheel.
     */
    class GenderItem implements IPickerViewData {
        int id;
        String text;

        GenderItem(int id, String text) {
            this.id = id;
            this.text = text;
        }

        @Override
        public String getPickerViewText() {
            return text;
        }
    }

    /**
     * items should be the list the view received from fetchDict; the chosen row's code is sent
     * under a key that pickTarget selects.
     */
    public void showDictPicker(final List<dict_child> items, final TextView textView, final UserInfoActivity.PickTarget pickTarget) {
        OptionsPickerView dictPicker = new OptionsPickerView.Builder(context,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dict_child item = items.get(options1);
                        TextView textView = (TextView) v;
                        textView.setText(item.getPickerViewText());
                        // Only the three listed targets send an update; any other value changes
                        // the text view but sends nothing.
                        switch (pickTarget) {
                            case industry:
                                updateAvatar("industry", item.code); // 行业
                                break;
                            case position:
                                updateAvatar("position", item.code); // 职位
                                break;
                            case income:
                                updateAvatar("income", item.code); // 收入
                                break;
                        }
                    }
                }).build();
        // Uses a single wheel; the second and third levels are null.
        dictPicker.setNPicker(items, null, null);
        dictPicker.show(textView);
    }

    /**
     * Does nothing until the background work in loadAreaData has built areaPicker.
     */
    public void pickArea(View textView) {
        if (areaPicker != null) {
            areaPicker.show(textView);
        }
    }

    @Override
    public void fetchDict(String code) {
        // Fetches the dictionary list for code and passes it to showDictList.
        addSubscription(model.fetchDictList(context, code).subscribe(new ResponseSubscriber<List<dict_child>>() {
            @Override
            public void onFailure(ApiException apiException) {
                view.showMessage(apiException);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<dict_child>> response) {
                // Repeats with the same code; the cookie-ready response is not shown.
                fetchDict(code);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<dict_child>> response) {
                view.showDictList(response);
            }
        }));
    }

    @Override
    public void logout() {
        // Asks the model for a token and gives the result to showToken; any further logout steps
        // happen in the view.
        addSubscription(model.fetchToken(context).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onFailure(ApiException apiException) {
                view.showMessage(apiException);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<String> response) {
                logout();
            }

            @Override
            public void onSuccess(NbybHttpResponse<String> response) {
                view.showToken(response);
            }
        }));
    }

    @Override
    public void updateInfo(String userToken, String imgType) {
        // Sends userToken with imgType through fetchSavedTags. The avatar flow calls this with a
        // local file path and tag "2".
        addSubscription(model.fetchSavedTags(context, userToken, imgType)
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<String>> response) {
                        // Repeats with the same path and tag, so the same file is sent again.
                        updateInfo(userToken, imgType);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<String>> response) {
                        view.showSavedTags(response);
                    }
                }));
    }

    @Override
    public void updateTags(List<String> categoryIds, String imgType) {
        // categoryIds is a list while imgType is a single string; both are forwarded unchanged.
        addSubscription(model.fetchTags(context, categoryIds, imgType)
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<String>> response) {
                        updateTags(categoryIds, imgType);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<String>> response) {
                        view.showTags(response);
                    }
                }));
    }

    @Override
    public void loadUserInfo() {
        // Takes no arguments, so a cookie-ready repeat is simply the same call again.
        addSubscription(model.fetchUserInfo(context)
                .subscribe(new ResponseSubscriber<UserInfoBean>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserInfoBean> response) {
                        loadUserInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserInfoBean> response) {
                        view.showUserInfo(response);
                    }
                }));
    }

    @Override
    public void updateAvatar(String key, String value) {
        // Every picker in this class sends its choice here, using the keys "birthday", "area",
        // "sex", "industry", "position" and "income".
        addSubscription(model.fetchUpdateResult(context, key, value)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<String> response) {
                        updateAvatar(key, value);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        // The key is handed back with the response, so the view can match the
                        // result to the field that changed.
                        view.showUpdateResult(response, key);
                    }
                }));
    }
}
