/*
 * Concrete subclass of ResponseListBean whose element type is fixed to MicroVideo.
 */
package com.fennevo.mobile.micro_video.bean;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

public class MicroVideoResponse extends ResponseListBean<MicroVideo> {
}
