// Stand-in for me.iwf.photopicker.PhotoPicker (not served), written from this project's callers (OpenAlbumUtil,
// itself uncalled): opens the same picker screen as the ImageSelector stand-in; camera and gifs are not offered.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class PhotoPicker {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int photoCount = 1;

        public Builder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            return this;
        }

        public Builder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX, photoCount), requestCode);
        }
    }
}
