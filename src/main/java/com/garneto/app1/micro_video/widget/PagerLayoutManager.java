package com.garneto.app1.micro_video.widget;

import androidx.recyclerview.widget.LinearLayoutManager;

public class PagerLayoutManager extends LinearLayoutManager {
}
