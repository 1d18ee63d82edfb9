package com.garneto.app1.micro_video.cache;

public class PreloadManager {
}
