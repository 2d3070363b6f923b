/*
 * Binds ImageActivity's iv field to the ImageView with id R.id.iv in the source view after the
 * base binding runs, and sets that field back to null on unbind; no click listeners are attached.
 */
package com.brabezo.consignor.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class ImageActivity_ViewBinding<T extends ImageActivity> extends BaseActivity_ViewBinding<T> {

    public ImageActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.iv = null;
    }
}
