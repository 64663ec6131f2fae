/*
 * Carries the settings for a non-cancelable alert dialog and launches it through
 * AppSettingsDialogHolderActivity. Builder gathers the texts, theme, request code and new-task
 * choice, and build fills gaps with default strings and a default request code. show then starts
 * the holder intent for result from the Activity or Fragment host. The object is Parcelable, but
 * only the theme, texts, request code and flags go through the Parcel; host and context do not. An
 * instance rebuilt from a Parcel therefore needs fromIntent to attach a host before
 * createAlertDialog uses its context.
 */
package com.nortanex.permission.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.nortanex.permission.R;

/**
 * 当申请权限被拒并选择不再提醒时，需要手动前往打开权限，可使用此类
 * 将提示用户前往权限设置面板，手动打开权限
 * 类的作用：跳倒应用设置面板
 */
public class AppSettingsDialog implements Parcelable {

    /**
     * 系统设置界面中的 requestCode
     */
    public static final int DEFAULT_REQUEST_CODE = +16061;

    /**
     * 设置页面的 extra
     */
    static final String EXTRA_APP_SETTINGS = "extra_app_settings";

    /**
     * 上下文
     */
    private Context context;
    /**
     * Activity or Fragment
     */
    private Object host;
    /**
     * theme
     */
    @StyleRes
    private final int themeResId;
    /**
     * Dialog message; build replaces a null or empty value with the rationale_ask_again string
     * resource.
     */
    private final String rationale;
    /**
     * title
     */
    private final String title;
    /**
     * Positive button label; build swaps a null or empty value for the platform OK string.
     */
    private final String positiveButton;
    /**
     * Negative button label; build swaps a null or empty value for the platform Cancel string.
     */
    private final String negativeButton;
    /**
     * Passed to startActivityForResult so the result can be matched by the host. build turns any
     * value of 0 or below into DEFAULT_REQUEST_CODE.
     */
    private final int requestCode;
    /**
     * Intent flags derived from Builder.setNewTask: either 0 or FLAG_ACTIVITY_NEW_TASK, exposed
     * package-privately through getFlags.
     */
    private final int flags;

    /**
     * Rebuilds the dialog from the EXTRA_APP_SETTINGS Parcelable extra. Because the Parcel never
     * carries host or context, the given activity becomes the host and supplies the context.
     */
    static AppSettingsDialog fromIntent(Intent intent, Activity activity) {
        final AppSettingsDialog dialog = intent.getParcelableExtra(AppSettingsDialog.EXTRA_APP_SETTINGS);
        dialog.setHost(activity);
        return dialog;
    }

    /**
     * The context is the activity itself, or the fragment's current context, which is null for a
     * detached fragment. Any other host, null included, throws IllegalStateException.
     */
    private void setHost(Object host) {
        this.host = host;
        if (host instanceof Activity) {
            context = (Activity) host;
        } else if (host instanceof Fragment) {
            context = ((Fragment) host).getContext();
        } else {
            throw new IllegalStateException("Unknown object: " + host);
        }
    }

    /**
     * Launches through whichever host owns the dialog, so the result returns to that Activity or
     * Fragment under requestCode. Other host types fall through both branches, but setHost has
     * already rejected them.
     */
    private void startSettingsActivity(Intent intent) {
        if (host instanceof Activity) {
            ((Activity) host).startActivityForResult(intent, requestCode);
        } else if (host instanceof Fragment) {
            ((Fragment) host).startActivityForResult(intent, requestCode);
        }
    }

    int getFlags() {
        return flags;
    }

    /**
     * 显示对话框
     */
    public void show() {
        // Draws nothing itself: it hands this instance to
        // AppSettingsDialogHolderActivity.createShowDialogIntent and launches the returned intent
        // for result with requestCode.
        startSettingsActivity(AppSettingsDialogHolderActivity.createShowDialogIntent(context, this));
    }

    /**
     * @param positiveListener 成功回调
     * @param negativeListener 失败回调
     * @return AlertDialog
     */
    AlertDialog createAlertDialog(
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener
    ) {
        AlertDialog.Builder builder;
        // -1 is the builder's default and means no theme was chosen, so the AlertDialog falls back
        // to the context's default theme.
        if (themeResId != -1) {
            builder = new AlertDialog.Builder(context, themeResId);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        // The title is optional and build gives it no default, so a null title leaves the dialog
        // without one.
        if (title != null) {
            builder.setTitle(title);
        }
        // Back presses and outside taps cannot dismiss the dialog, so the user must pick a button.
        // Builder.show both creates and displays the dialog before returning it.
        return builder
                .setCancelable(false)
                .setMessage(rationale)
                .setPositiveButton(positiveButton, positiveListener)
                .setNegativeButton(negativeButton, negativeListener)
                .show();
    }

    /**
     * Parcelable factory used when the framework reads this object from a Parcel; it delegates to
     * the Parcel constructor, which leaves host and context unset.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final Creator<AppSettingsDialog> CREATOR = new Creator<AppSettingsDialog>() {
        @Override
        public AppSettingsDialog createFromParcel(Parcel source) {
            return new AppSettingsDialog(source);
        }

        @Override
        public AppSettingsDialog[] newArray(int size) {
            return new AppSettingsDialog[size];
        }
    };

    /**
     * Only Builder.build calls this. setHost runs first and resolves the context, throwing for any
     * host that is neither an Activity nor a Fragment.
     */
    private AppSettingsDialog(@NonNull Object host,
                              @StyleRes int themeResId,
                              @Nullable String rationale,
                              @Nullable String title,
                              @Nullable String positiveButton,
                              @Nullable String negativeButton,
                              int requestCode,
                              int flags) {
        setHost(host);
        this.themeResId = themeResId;
        this.rationale = rationale;
        this.title = title;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.requestCode = requestCode;
        this.flags = flags;
    }

    /**
     * 供 CREATOR 使用
     */
    private AppSettingsDialog(Parcel source) {
        // Reads fields in exactly the order writeToParcel writes them; changing one side without
        // the other would mix up the values.
        themeResId = source.readInt();
        rationale = source.readString();
        title = source.readString();
        positiveButton = source.readString();
        negativeButton = source.readString();
        requestCode = source.readInt();
        flags = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This field order is the contract with the Parcel constructor, and host and context are
        // not written.
        dest.writeInt(themeResId);
        dest.writeString(rationale);
        dest.writeString(title);
        dest.writeString(positiveButton);
        dest.writeString(negativeButton);
        dest.writeInt(requestCode);
        // this.flags is needed here because the parameter named flags holds Parcelable write
        // flags, not the intent flags.
        dest.writeInt(this.flags);
    }

    /**
     * Collects dialog options. The context is captured at construction, so a Fragment builder
     * needs an attached fragment before any Res setter or build, since those resolve strings
     * through it.
     */
    public static class Builder {
        private final Object host;
        private final Context context;
        @StyleRes
        private int themeResId = -1;
        private String rationale;
        private String title;
        private String positiveButton;
        private String negativeButton;
        private int requestCode = -1;
        private boolean newTask = false;


        public Builder(@NonNull Activity activity) {
            host = activity;
            context = activity;
        }

        public Builder(@NonNull Fragment fragment) {
            host = fragment;
            context = fragment.getContext();
        }

        @NonNull
        public AppSettingsDialog build() {
            // Null or empty texts fall back to defaults here, while title gets none. The builder's
            // own fields are overwritten, so a second build reuses these resolved values.
            rationale = TextUtils.isEmpty(rationale)
                    ? context.getString(R.string.rationale_ask_again) : rationale;
            positiveButton = TextUtils.isEmpty(positiveButton)
                    ? context.getString(android.R.string.ok) : positiveButton;
            negativeButton = TextUtils.isEmpty(negativeButton)
                    ? context.getString(android.R.string.cancel) : negativeButton;
            // Example: an unset -1 or a 0 becomes 16061, while 42 stays 42.
            requestCode = requestCode > 0 ? requestCode : AppSettingsDialog.DEFAULT_REQUEST_CODE;

            // FLAG_ACTIVITY_NEW_TASK is the only flag that can be set; otherwise flags stays 0.
            int flags = 0;
            if (newTask)
                flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
            return new AppSettingsDialog(host, themeResId, rationale, title, positiveButton, negativeButton, requestCode, flags);
        }

        @NonNull
        public Builder setNegativeButtonRes(@StringRes int negativeButtonTextResId) {
            // The string is resolved right away with the builder's context, so a later
            // setNegativeButton call simply replaces it.
            this.negativeButton = context.getString(negativeButtonTextResId);
            return this;
        }

        @NonNull
        public Builder setNegativeButton(@Nullable String negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        @NonNull
        public Builder setNewTask(boolean newTask) {
            this.newTask = newTask;
            return this;
        }

        @NonNull
        public Builder setPositiveButtonRes(@StringRes int positiveButtonTextResId) {
            this.positiveButton = context.getString(positiveButtonTextResId);
            return this;
        }

        @NonNull
        public Builder setPositiveButton(@Nullable String positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        @NonNull
        public Builder setRationaleRes(@StringRes int rationaleTextResId) {
            this.rationale = context.getString(rationaleTextResId);
            return this;
        }

        @NonNull
        public Builder setRationale(@Nullable String rationale) {
            this.rationale = rationale;
            return this;
        }

        @NonNull
        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        @NonNull
        public Builder setThemeResId(@StyleRes int themeResId) {
            // Passing -1 restores the default theme, because createAlertDialog treats -1 as unset.
            this.themeResId = themeResId;
            return this;
        }

        @NonNull
        public Builder setTitleRes(@StringRes int titleResId) {
            this.title = context.getString(titleResId);
            return this;
        }

        @NonNull
        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }
    }
}
