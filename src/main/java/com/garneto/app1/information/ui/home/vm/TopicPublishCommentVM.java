package com.garneto.app1.information.ui.home.vm;

public class TopicPublishCommentVM extends PublishCommentVM {
}
