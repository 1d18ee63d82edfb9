package com.garneto.app1.user.data;

import android.net.Uri;

/**
 * One photo tile of the feedback form: the file path, its Uri for showing, and whether it is
 * picked. The add tile has an empty path and no Uri.
 */
public class ReportPhotoBean {
    private String reportPhotoPaths;
    private Uri reportPhotoUri;
    private boolean selected;

    public ReportPhotoBean(String reportPhotoPaths, Uri reportPhotoUri, boolean selected) {
        this.reportPhotoPaths = reportPhotoPaths;
        this.reportPhotoUri = reportPhotoUri;
        this.selected = selected;
    }

    public String getReportPhotoPaths() {
        return reportPhotoPaths;
    }

    public Uri getReportPhotoUri() {
        return reportPhotoUri;
    }
}
