// Stand-in for com.donkingliang.imageselector.utils.ImageSelector (not served), written from this project's
// callers: the builder opens ImageSelectorActivity; the camera is not offered.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;
        private int maxSelectCount = 1;

        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /**
         * The argument is ignored in this stub; in the library it turns the full-size preview of
         * images on or off.
         */
        public Builder canPreview(boolean canPreview) {
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX, single ? 1 : maxSelectCount), requestCode);
        }
    }
}
