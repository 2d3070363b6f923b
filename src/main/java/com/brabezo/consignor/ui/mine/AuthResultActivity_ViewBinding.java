/*
 * Looks up the result screen's title, info text, info image and resubmit button by id and assigns
 * them to the activity; unbind() clears them again. No listeners are set here, because the
 * activity attaches the resubmit click itself.
 */
package com.brabezo.consignor.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity_ViewBinding;

public class AuthResultActivity_ViewBinding<T extends AuthResultActivity> extends BaseActivity_ViewBinding<T> {

    public AuthResultActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.infoImg = Utils.findRequiredView(source, R.id.info_img, "field 'infoImg'");
        target.register = Utils.findRequiredViewAsType(source, R.id.register_redo, "field 'register'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), so the four fields can still be
        // nulled afterwards.
        T target = this.target;

        super.unbind();

        target.title = null;
        target.info = null;
        target.infoImg = null;
        target.register = null;
    }

}
