package com.garneto.app1.common.threadpool;

public class MatchPsThreadPool {
}
