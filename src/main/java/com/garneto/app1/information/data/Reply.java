package com.garneto.app1.information.data;

/**
 * 一条回复，ReplyList 的元素；其字段目前无人读取。
 */
public class Reply {
}
