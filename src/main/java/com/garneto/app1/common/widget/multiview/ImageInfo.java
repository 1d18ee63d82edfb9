package com.garneto.app1.common.widget.multiview;

import java.io.Serializable;

/**
 * One picture of a grid: the small picture shown, and the large one for the viewer.
 */
public class ImageInfo implements Serializable {
    public String thumbnailUrl;
    public String bigImageUrl;
}
