// Stand-in for android-image-cropper's CropImageView: only its Guidelines display option is used.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /**
     * When the crop guidelines are shown; a display option only.
     */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
