/*
 * Binds FragmentTwo's form views and routes clicks on the front photo, back photo and next-step
 * views to onViewClicked. unbind clears all six fields and three listeners, and a second unbind
 * throws.
 */
package com.nb350.nbyb.module.tRegister;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.pick_imgs.PhotoListView;

public class FragmentTwo_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; it also serves as the marker that bindings were already cleared.
     */
    private FragmentTwo target;

    /**
     * Hold the front-photo, back-photo and next-step views so unbind can detach their listeners.
     */
    private View viewSource;
    private View viewSource1;
    private View viewSource2;

    @UiThread
    public FragmentTwo_ViewBinding(final FragmentTwo target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_idCardNumber, "field 'etIdCardNumber'", EditText.class);
        target.pickImgsView = Utils.findRequiredViewAsType(source, R.id.pickImgsView, "field 'pickImgsView'", PhotoListView.class);
        // The front-photo view is both a field and a click source, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.sdv_idPhotoFront, "field 'sdv_idPhotoFront' and method 'onViewClicked'");
        target.sdv_idPhotoFront = Utils.castView(view, R.id.sdv_idPhotoFront, "field 'sdv_idPhotoFront'", SimpleDraweeView.class);
        viewSource = view;
        // Debouncing listeners, so a quick double tap does not open the picker or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.sdv_idPhotoBack, "field 'sdv_idPhotoBack' and method 'onViewClicked'");
        target.sdv_idPhotoBack = Utils.castView(view, R.id.sdv_idPhotoBack, "field 'sdv_idPhotoBack'", SimpleDraweeView.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The custom checkbox group is found by id like any other view; FragmentTwo reads its
        // selection through getCheckTxt.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.mediaCooperationCheckBox, "field 'checkBox'", MediaCooperationCheckBox.class);
        // The next-step view has no field and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.tv_nextStep, "method 'onViewClicked'");
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentTwo target = this.target;
        // A repeated unbind throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.etName = null;
        target.etIdCardNumber = null;
        target.pickImgsView = null;
        target.sdv_idPhotoFront = null;
        target.sdv_idPhotoBack = null;
        target.checkBox = null;

        // Removing the listeners drops the inner classes' references to the fragment.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
    }
}
