/*
 * Runs a thread that opens the first attached USB accessory and streams queued buffers to it as
 * framed packets. When permission is missing, run() registers a receiver, asks the user, and waits
 * on lock until the receiver sets permissionAnswered or the thread is interrupted. Once the
 * accessory opens, its descriptor feeds a MirrorDataParser for reading and an output stream for
 * writing. A five-byte handshake goes first, then each buffer taken from sendQueue gets an 8-byte
 * little-endian header of length and current sequence. release() interrupts the thread, stops the
 * reader, unregisters the receiver and reports disconnection.
 */
package com.hpplay.sdk.source.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.hpplay.sdk.source.log.SourceLog;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UsbAccessoryChannel extends Thread {
    private static final String TAG = "UsbDataSenderTask";
    private static final String ACTION_USB_PERMISSION = "com.AccessoryInterface.USB_PERMISSION";
    /**
     * Upper bound on the bytes handed to one write call; a 20000-byte frame written from offset 0
     * goes out as 12000 then 8000 bytes.
     */
    private static final int MAX_WRITE_LEN = 12000;
    /**
     * Holds at most 100 payloads; run() blocks in take() until one is present, and an interrupt
     * there ends the send loop through the caught exception.
     */
    private final BlockingQueue<ByteBuffer> sendQueue = new LinkedBlockingQueue<ByteBuffer>(100);
    private ParcelFileDescriptor accessoryDescriptor;
    private FileOutputStream outputStream;
    private MirrorDataParser readerTask;
    /**
     * Reused for every frame header: 4-byte payload length then 4-byte sequence, little-endian; it
     * is rewound after each copy so the next frame writes from position 0.
     */
    private ByteBuffer headerBuffer = ByteBuffer.allocateDirect(8).order(ByteOrder.LITTLE_ENDIAN);
    private UsbManager usbManager;
    private UsbMirrorCallback callback;
    private Context context;
    /**
     * Guards receiverRegistered and permissionAnswered, and is the monitor run() waits on for the
     * permission answer.
     */
    private final Object lock = new Object();
    private boolean receiverRegistered;
    private boolean permissionAnswered;
    private UsbAccessory[] accessories;
    /**
     * Volatile so a value set through setSequence from another thread is seen by the next header
     * built in run().
     */
    private volatile int sequence = 0;

    /**
     * Handles two broadcasts: the permission answer, which wakes the waiting run thread whether or
     * not access was granted, and accessory detach, which tears the channel down through
     * release().
     */
    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            SourceLog.info(TAG, " onReceive action  " + action);
            if (ACTION_USB_PERMISSION.equals(action)) {
                UsbAccessory accessory = intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
                boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                // The flag is set before notifyAll so the waiter's loop condition sees it; a
                // denial sets it too, so run() opens nothing.
                synchronized (lock) {
                    permissionAnswered = true;
                    lock.notifyAll();
                }
                SourceLog.info(TAG, " ============>>>  " + permission);
                if (permission) {
                    callback.onConnected();
                } else {
                    SourceLog.info(TAG, "user reject permiss ... ");
                }

            } else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {
                SourceLog.info(TAG, " ACTION_USB_ACCESSORY_DETACHED ");
                release();
            }
        }
    };

    public UsbAccessoryChannel(Context context, UsbManager usbManager, UsbMirrorCallback callback) {
        this.usbManager = usbManager;
        this.callback = callback;
        this.context = context;
        SourceLog.info(TAG, " UsbDataSenderTask  ");
    }

    private void sendHandshake() {
        // Builds five bytes: 01 00 00 00 from the little-endian int 1, then 01; a write failure is
        // only logged, so run() still enters its send loop.
        byte[] request = new byte[5];
        try {
            ByteBuffer handshakeBuffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
            handshakeBuffer.putInt(0b00000000000000000000000000000001);
            handshakeBuffer.rewind();
            handshakeBuffer.get(request, 0, 4);
            request[4] = 0b1;
            writeFully(request, 0, request.length, outputStream);
        } catch (IOException e) {
            SourceLog.error(TAG, e);
        }
    }

    /**
     * Callable from the detach broadcast or from outside; readerTask and callback are nulled after
     * use, so a repeat call neither releases the reader twice nor reports disconnection again. The
     * interrupt wakes run() out of lock.wait() or sendQueue.take().
     */
    public void release() {
        synchronized (lock) {
            this.interrupt();
            if (readerTask != null) {
                readerTask.release();
                readerTask = null;
            }
            SourceLog.info(TAG, "release ");
            unregisterPermissionReceiver();
            if (callback != null) {
                callback.onDisconnected();
                callback = null;
            }
        }
    }

    /**
     * The flag makes repeat calls harmless, since both release() and the end of run() call this
     * and Context.unregisterReceiver throws for a receiver that is not registered.
     */
    private void unregisterPermissionReceiver() {
        synchronized (lock) {
            if (receiverRegistered) {
                receiverRegistered = false;
                context.unregisterReceiver(permissionReceiver);
            }
        }
    }

    public void setSequence(int sequence) {
        try {
            this.sequence = sequence;
        } catch (Exception e) {
            SourceLog.error(TAG, e);
        }
    }

    // Writes the data in chunks of at most MAX_WRITE_LEN bytes
    public synchronized void writeFully(byte[] buffer, int offset, int length, OutputStream outputStream) throws IOException {
        // The first chunk is capped at MAX_WRITE_LEN, and each pass copies its chunk into a fresh
        // array before writing it.
        int max = Math.min(length, MAX_WRITE_LEN);
        while (max > 0) {
            byte[] outBuffer = new byte[max];
            System.arraycopy(buffer, offset, outBuffer, 0, max);
            outputStream.write(outBuffer, 0, max);
            offset += max;
            if (offset == length) {
                break;
            }
            max = Math.min(buffer.length - offset, MAX_WRITE_LEN);
        }
    }

    @Override
    public void run() {
        super.run();
        // Only the first accessory in the list is used for logging, permission and opening.
        accessories = usbManager.getAccessoryList();
        SourceLog.info(TAG, " ===== >>> dev type is android " + accessories);
        if (accessories != null && accessories.length != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SourceLog.info(TAG, " ===== >>> dev type is android "
                        + " getManufacturer " + accessories[0].getManufacturer()
                        + " getVersion " + accessories[0].getVersion()
                        + " getDescription " + accessories[0].getDescription()
                        + " getModel " + accessories[0].getModel()
                        + " getUri " + accessories[0].getUri()
                );
            }
            // Without permission the thread registers the receiver, requests access and blocks;
            // with permission already held it goes straight to openAccessory.
            if (!usbManager.hasPermission(accessories[0])) {
                SourceLog.info(TAG, "has permission start connect");
                int mPermissionIntentFlags;
                // From Android 12 a PendingIntent must declare its mutability; FLAG_MUTABLE
                // lets the system add the grant extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    mPermissionIntentFlags = PendingIntent.FLAG_MUTABLE;
                } else {
                    mPermissionIntentFlags = PendingIntent.FLAG_ONE_SHOT;
                }
                // The intent is limited to this app's package so the answer is delivered inside
                // this app.
                PendingIntent mUsbPermissionActionIntentFlags = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()), mPermissionIntentFlags);
                context.registerReceiver(permissionReceiver, new IntentFilter() {
                    {
                        addAction(ACTION_USB_PERMISSION);
                        addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
                    }
                });
                // Recorded under lock so unregisterPermissionReceiver, which may run on another
                // thread, sees it.
                synchronized (lock) {
                    receiverRegistered = true;
                }
                usbManager.requestPermission(accessories[0], mUsbPermissionActionIntentFlags);
                synchronized (lock) {
                    // Loops to absorb spurious wakeups; catching InterruptedException clears the
                    // interrupt flag, so it is set again here and the open step below still sees
                    // it and skips.
                    while (!permissionAnswered && !this.isInterrupted()) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            this.interrupt();
                            break;
                        }
                    }
                }
            }
            // A grant restarts the channel through onConnected, so the channel that asked opens nothing.
            accessoryDescriptor = (permissionAnswered || this.isInterrupted()) ? null : usbManager.openAccessory(accessories[0]);
            if (accessoryDescriptor != null) {
                FileDescriptor fileDescriptor = accessoryDescriptor.getFileDescriptor();
                outputStream = new FileOutputStream(fileDescriptor);
                FileInputStream inputStream = new FileInputStream(fileDescriptor);
                // The reader shares the descriptor and callback and reads on its own thread while
                // this thread writes.
                readerTask = new MirrorDataParser(inputStream, callback);
                readerTask.start();
                sendHandshake();
                SourceLog.info(TAG, "start wait send");
                while (!this.isInterrupted()) {
                    try {
                        ByteBuffer byteBuffer = sendQueue.take();
                        // Rewinding sends the buffer from position 0 up to its limit, wherever the
                        // producer left it; a 100-byte payload with sequence 7 becomes a 108-byte
                        // frame 64 00 00 00 07 00 00 00 followed by the payload.
                        byteBuffer.rewind();
                        final int len = byteBuffer.remaining();
                        byte[] request = new byte[8 + len];
                        headerBuffer.putInt(len);
                        headerBuffer.putInt(sequence);
                        headerBuffer.rewind();
                        headerBuffer.get(request, 0, 8);
                        headerBuffer.rewind();
                        byteBuffer.get(request, 8, len);
                        writeFully(request, 0, request.length, outputStream);
                    } catch (Exception e) {
                        SourceLog.error(TAG, e);
                        break;
                    }
                }
            }
            // Cleanup runs whether or not the accessory opened, and close errors are ignored.
            try {
                if (accessoryDescriptor != null) {
                    accessoryDescriptor.close();
                    accessoryDescriptor = null;
                }
            } catch (IOException ignore) {

            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                    outputStream = null;
                }
            } catch (IOException ignore) {

            }
            unregisterPermissionReceiver();
            SourceLog.info(TAG, "  exit ");
        } else {
            // With no accessory present the callback only hears onDeviceNotFound, because nothing
            // was registered or opened.
            try {
                if (callback != null) {
                    callback.onDeviceNotFound("no accessory found");
                }
            } catch (Exception e) {
                SourceLog.error(TAG, e);
            }
        }
    }

}
