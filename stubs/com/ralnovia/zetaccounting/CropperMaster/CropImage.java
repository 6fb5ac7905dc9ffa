// Stand-in for the image cropper the app keeps as CropperMaster (outside code, not served here):
// CropImage.activity() collects the crop settings and starts CropImageActivity for request code 203.
// The result Intent's data is the Uri of the cropped JPEG; getActivityResult(data).getUri() reads it.
package com.ralnovia.zetaccounting.CropperMaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String GUIDELINES = "guidelines", ACTIVITY_TITLE = "activityTitle",
            CROP_SHAPE = "cropShape", CROP_BUTTON_TITLE = "cropButtonTitle",
            CROP_BUTTON_ICON = "cropButtonIcon", REQUESTED_WIDTH = "requestedWidth",
            REQUESTED_HEIGHT = "requestedHeight", ASPECT_X = "aspectX", ASPECT_Y = "aspectY";

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The result of CropImageActivity, or null when data is null. */
    public static ActivityResult getActivityResult(Intent data) {
        return data != null ? new ActivityResult(data.getData()) : null;
    }

    public static final class ActivityBuilder {
        private final Bundle extras = new Bundle();

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            extras.putSerializable(GUIDELINES, guidelines);
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            extras.putCharSequence(ACTIVITY_TITLE, title);
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            extras.putSerializable(CROP_SHAPE, cropShape);
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            extras.putCharSequence(CROP_BUTTON_TITLE, title);
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonIcon(int drawableRes) {
            extras.putInt(CROP_BUTTON_ICON, drawableRes);
            return this;
        }

        /** The size of the result in pixels. */
        public ActivityBuilder setRequestedSize(int width, int height) {
            // Kept as an exact output size; the library's default RESIZE_INSIDE keeps the image's
            // ratio and only scales down.
            extras.putInt(REQUESTED_WIDTH, width);
            extras.putInt(REQUESTED_HEIGHT, height);
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            extras.putInt(ASPECT_X, x);
            extras.putInt(ASPECT_Y, y);
            return this;
        }

        /** The result comes back to the fragment's onActivityResult. */
        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        private Intent getIntent(Context context) {
            return new Intent(context, CropImageActivity.class).putExtras(extras);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The cropped image file. */
        public Uri getUri() {
            return uri;
        }
    }
}
