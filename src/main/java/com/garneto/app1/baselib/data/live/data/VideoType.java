package com.garneto.app1.baselib.data.live.data;

public class VideoType {
}
