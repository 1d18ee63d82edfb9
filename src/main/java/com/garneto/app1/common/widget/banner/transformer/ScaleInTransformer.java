package com.garneto.app1.common.widget.banner.transformer;

public class ScaleInTransformer {
}
