package com.garneto.app1.base.user.photopreview;

/**
 * Adds no members; all behavior comes from BaseWindow.
 */
public class PhotoListWindow extends BaseWindow {
}
