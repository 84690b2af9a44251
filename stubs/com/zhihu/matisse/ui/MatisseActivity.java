// Stand-in for Matisse's picker screen (com.zhihu.matisse.ui), which no registry serves. The app
// picks media through PictureSelector; only this type is used, by the album popup.
package com.zhihu.matisse.ui;

import androidx.appcompat.app.AppCompatActivity;

public class MatisseActivity extends AppCompatActivity {
}
