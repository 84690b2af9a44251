/*
 * Picks camera preview and picture sizes and the preview rotation for the android.hardware.Camera
 * API. One shared instance is made on the first getInstance call and reused after that, and its
 * SizeComparator orders sizes by width only. Both size pickers sort the caller's list in place.
 * Each then takes the narrowest size that is wider than maxWidth and whose aspect ratio is within
 * 0.2 of the target. If none qualifies, it falls back to findClosestSize, which returns the size
 * with the nearest ratio whatever its width.
 */
package com.app.mobile1;

import android.content.Context;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraHelper {

    public static CameraHelper cameraHelper = null;
    public SizeComparator sizeComparator = new SizeComparator();//比较器，升序



    public static CameraHelper getInstance(){
        if(cameraHelper == null){
            cameraHelper = new CameraHelper();
        }
        return cameraHelper;
    }

    /**
     * Compares with item.equals, so a null item throws NullPointerException, while null list
     * elements just fail to match.
     */
    public boolean containsString(List<String> list,String item){
        for(int i=0;i< list.size();i++){
            if(item.equals(list.get(i))) return true;
        }
        return false;
    }

    /**
     * Each element is unboxed for the == test, so a null element throws NullPointerException.
     */
    public boolean containsInt(List<Integer> list,int item){
        for(int i=0;i< list.size();i++){
            if(item==list.get(i)) return true;
        }
        return false;
    }

    public  int getDisplayOrientation(Context context,int CameraId){
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(CameraId,cameraInfo);
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int rotation = display.getRotation();

        //获取当前屏幕角度（与竖屏的夹角）
        int screenDegree = 0;
        switch (rotation){
            case Surface.ROTATION_0: screenDegree = 0;break;
            case Surface.ROTATION_90: screenDegree = 90;break;
            case Surface.ROTATION_180: screenDegree =180;break;
            case Surface.ROTATION_270: screenDegree = 270;break;
            default: break;
        }

        int displayOrientation = 0;
        // For a front camera the sum of the sensor and screen angles is negated mod 360: sensor
        // 270 at screen 0 gives 270, then (360-270)%360=90.
        if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
            displayOrientation = (cameraInfo.orientation + screenDegree) %360;//计算与正方向的夹角
            displayOrientation = (360 - displayOrientation) % 360;//补偿
        }else{
            // A back camera subtracts the screen angle and adds 360 to stay non-negative: sensor
            // 90 at screen 270 gives (90-270+360)%360=180.
            displayOrientation = (cameraInfo.orientation - screenDegree + 360) %360;
        }

        return displayOrientation;
    }

    /**
     * Width over height must be within 0.2 of ratio, inclusive: 1920x1080 is 1.778 and matches
     * 1.78, while 1280x960 at 1.333 does not.
     */
    public final boolean matchRatio(Camera.Size size,float ratio){
        float tmp = Math.abs(((float)size.width)/((float)size.height) - ratio);
        if(tmp<=0.2){
            return true;
        }else{
            return false;
        }
    }

    //计算合适的预览尺寸
    public Camera.Size getPreviewSize(List<Camera.Size> previewSizes,int maxWidth,float deviceRatio){
        //按照升序排列
        Collections.sort(previewSizes,sizeComparator);

        int i = 0;
        for(Camera.Size size:previewSizes){
            if((size.width > maxWidth) && (matchRatio(size,deviceRatio))) break;
            i++;
        }
        // When no size qualifies, i ends equal to the list size. An empty list also lands here,
        // and findClosestSize then throws on get(0).
        if(i==previewSizes.size()) return findClosestSize(previewSizes,deviceRatio);
        return previewSizes.get(i);

    }
    public final Camera.Size findClosestSize(List<Camera.Size> sizes,float deviceRatio){
        int index = 0;
        float ratioTmp = 100f;
        float ratio = deviceRatio;

        for(int i=0;i<sizes.size();i++){
            Camera.Size size = sizes.get(i);
            float r = ratio - ((float)size.width)/((float)size.height);
            // Strict < keeps the earliest of equally close sizes, which is the narrowest once the
            // list is width-sorted.
            if(Math.abs(r)<ratioTmp){
                ratioTmp = Math.abs(r);
                index = i;
            }
        }
        return sizes.get(index);
    }

    //计算合适的拍照尺寸
    public Camera.Size getPictureSize(List<Camera.Size> pictureSizes,int maxWidth,float ratio){
        //按照升序排列
        Collections.sort(pictureSizes,sizeComparator);

        int i = 0;
        for(Camera.Size size:pictureSizes){
            if((size.width > maxWidth) && (matchRatio(size,ratio))) break;
            i++;
        }
        if(i == pictureSizes.size()) return findClosestSize(pictureSizes,ratio);
        return pictureSizes.get(i);
    }

    /**升序排列*/
    public class SizeComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // Only width decides the order. Sizes of equal width compare equal and, because
            // Collections.sort is stable, keep their input order.
            if(lhs.width == rhs.width){
                return 0;
            }
            else if(lhs.width > rhs.width){
                return 1;
            }
            else{
                return -1;
            }
        }
    }
}
