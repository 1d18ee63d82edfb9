/*
 * Shows a titled QR code that switches between a large and a small size for the QrCodeViewTarget
 * interface. loadQrCode sets the title and location, then builds the bitmap on an RxJava io thread
 * and hands it to the main thread, where it is shown and kept in a field. When a logo URL is
 * given, the logo is fetched through Glide before the code is built. showBig and showSmall resize
 * the outer view, the image and the text, then set the kept bitmap again. Subscriptions go into a
 * CompositeDisposable that is cleared on detach, so an unfinished generation no longer reaches the
 * view.
 */
package com.garneto.app1.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.QrCodeViewTarget;
import com.garneto.app1.baselib.databinding.S4Binding;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.utils.QRCodeGenerator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QrCodeDownloadView extends LinearLayout implements QrCodeViewTarget {
    private S4Binding binding;
    protected CompositeDisposable disposables;
    /**
     * Last generated code, null until a generation succeeds; showBig and showSmall set it on the
     * image again after resizing.
     */
    private Bitmap bitmap;
    /**
     * Stored as given by loadQrCode and only handed back by getLocation; nothing in this view
     * reads it.
     */
    private String location;
    /**
     * Outer sizes in pixels, converted from dp once in init; the getters return them and
     * showBig/showSmall apply them.
     */
    private int bigWidth;
    private int bigHeight;
    private int normalWidth;
    private int normalHeight;

    public QrCodeDownloadView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public QrCodeDownloadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QrCodeDownloadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the inflated layout's views children of this LinearLayout.
        binding = S4Binding.inflate(LayoutInflater.from(context), this, true);
        // Created only here and cleared on detach. Clearing keeps the container usable,
        // so it is never rebuilt for a later attach.
        disposables = new CompositeDisposable();
        bigWidth = CommondUtil.dpToPxInt(68);
        bigHeight = CommondUtil.dpToPxInt(84);
        normalWidth = CommondUtil.dpToPxInt(42);
        normalHeight = CommondUtil.dpToPxInt(52);

    }

    public void loadQrCode(String content, String logoUrl, String title, String location) {
        binding.tvContent.setText(title);
        this.location = location;
        // The cast fixes the element type to Bitmap for Observable.create. Each call starts a new
        // generation and does not cancel one still running from an earlier call.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> generateQrCode(logoUrl, content, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in disposables so that onDetachedFromWindow can dispose it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        QrCodeDownloadView.this.bitmap = bitmap;
                        if (QrCodeDownloadView.this.bitmap != null) {
                            binding.ivQrCode.setImageBitmap(QrCodeDownloadView.this.bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the image keeps whatever it showed before. A
                        // logo URL that fails to load also ends here, because get() throws and the
                        // code is not built at all.
                        Log.e("PCLiveVM", "onError: ", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Runs on the io scheduler thread chosen in loadQrCode, which is why the blocking Glide get()
     * can be used here; every outcome is reported through the emitter rather than thrown.
     */
    private static void generateQrCode(String logoUrl, String content, ObservableEmitter<Bitmap> emitter) throws Exception {
        try {
            Bitmap logoBitmap = null;
            if (!TextUtils.isEmpty(logoUrl)) {
                // Loads through the application context, so this request is not tied to this
                // view's lifecycle; submit().get() waits for the decoded bitmap.
                logoBitmap = Glide.with(AppContext.getContext())
                        .asBitmap()
                        .load(logoUrl)
                        .submit()
                        .get();
            }

            // The code is drawn at 61dp; logoBitmap stays null when no logo URL was given.
            Bitmap qrCodeBitmap = QRCodeGenerator.generateQRCodeWithLogo(content, logoBitmap, CommondUtil.dpToPxInt(61));
            if (qrCodeBitmap != null) {
                // After detach the subscription is disposed and the result is dropped instead of
                // delivered.
                if (!emitter.isDisposed()) {
                    emitter.onNext(qrCodeBitmap);
                }

            } else {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Exception("创建二维码失败"));
                }

            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }

        }
    }

    @Override
    public int getBigHeight() {
        return bigHeight;
    }

    @Override
    public int getBigWidth() {
        return bigWidth;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public int getNormalHeight() {
        return normalHeight;
    }

    @Override
    public int getNormalWidth() {
        return normalWidth;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing the pending subscription stops its result from calling setImageBitmap after
        // the view has left the window.
        disposables.clear();
    }

    @Override
    public void showBig() {
        // Needs the view to already have layout params from a parent, and those must be
        // MarginLayoutParams; otherwise this line throws.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        marginLayoutParams.width = bigWidth;
        marginLayoutParams.height = bigHeight;
        // The image's params are edited in place; the root's setLayoutParams call below requests
        // the layout pass that measures them.
        ViewGroup.LayoutParams layoutParams = binding.ivQrCode.getLayoutParams();
        layoutParams.width = CommondUtil.dpToPxInt(62);
        layoutParams.height = CommondUtil.dpToPxInt(62);
        if (bitmap != null) {
            binding.ivQrCode.setImageBitmap(bitmap);
        }
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        binding.getRoot().setLayoutParams(marginLayoutParams);
    }

    @Override
    public void showSmall() {
        // Same steps as showBig with the normal sizes: a 38dp image and 7dip text.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        marginLayoutParams.width = normalWidth;
        marginLayoutParams.height = normalHeight;
        ViewGroup.LayoutParams layoutParams = binding.ivQrCode.getLayoutParams();
        layoutParams.width = CommondUtil.dpToPxInt(38);
        layoutParams.height = CommondUtil.dpToPxInt(38);
        if (bitmap != null) {
            binding.ivQrCode.setImageBitmap(bitmap);
        }
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,7);
        binding.getRoot().setLayoutParams(marginLayoutParams);
    }
}
