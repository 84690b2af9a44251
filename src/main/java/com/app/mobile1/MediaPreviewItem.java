package com.app.mobile1;

import androidx.fragment.app.Fragment;

/**
 * A page that previews one picked media item.
 */
public abstract class MediaPreviewItem extends Fragment {
}
