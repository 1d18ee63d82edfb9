package com.garneto.app1.common.widget.multiview;

public class ImageInfo {
}
