package com.app.mobile1;

import androidx.lifecycle.ViewModel;

/**
 * The theme screen's model: the skin list is AppConfig's, which posts what it loads.
 */
public class CropViewModel extends ViewModel {

    public void loadSkins() {
        AppConfig.getInstance().loadSkinList();
    }
}
