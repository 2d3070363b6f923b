// Stand-in for me.iwf.photopicker.PhotoPreview (not served), written from this project's callers (OpenAlbumUtil,
// itself uncalled): lists the given photos checked in the ImageSelector stand-in's screen; unchecking one deletes it
// from the returned list.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public class PhotoPreview {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private ArrayList<String> photos = new ArrayList<>();

        public Builder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public Builder setCurrentItem(int currentItem) {
            return this;
        }

        public Builder setShowDeleteButton(boolean showDeleteButton) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                    .putStringArrayListExtra(ImageSelectorActivity.EXTRA_PATHS, photos)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX, photos.size()), requestCode);
        }
    }
}
