package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * The play info of a live room: its play addresses and video.
 */
public class LiveDetailRoomEntity extends LiveDetailEntityV4 {
}
