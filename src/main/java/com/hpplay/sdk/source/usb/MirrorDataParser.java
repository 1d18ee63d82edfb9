package com.hpplay.sdk.source.usb;

import com.hpplay.sdk.source.log.SourceLog;

import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MirrorDataParser extends Thread {
    private UsbMirrorCallback callback;
    private FileInputStream inputStream;
    private final byte[] buffer = new byte[16000];

    public MirrorDataParser( FileInputStream inputStream, UsbMirrorCallback callback) {
        this.inputStream = inputStream;
        this.callback = callback;
    }

    private void handleMessage(byte[] data) {
        if (1 == data[0]) {
            if (callback != null) {
                byte[] message = new byte[data.length - 1];
                System.arraycopy(data, 1, message, 0, message.length);
                callback.onMirrorStart(new String(message));
            }
        }
    }

    // the first 4 bytes hold the little-endian length of the packet
    private void parsePackets(byte[] data) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(4).order(ByteOrder.LITTLE_ENDIAN);
        byte packetLength[] = null;
        int total = 0;
        int count = 0;
        while (true) {
            try {
                if (total == 0) {
                    ((Buffer) buffer).rewind();
                    buffer.put(data, 0, 4);
                    ((Buffer) buffer).rewind();
                    total = buffer.getInt();
                    if (total > 16000) {
                        continue;
                    }
                    packetLength = new byte[total];
                    if (data.length - 4 != total) {
                        System.arraycopy(data, 4, packetLength, 0, data.length - 4);
                        count = data.length - 4;
                        continue;
                    }
                    System.arraycopy(data, 4, packetLength, 0, total);
                    handleMessage(packetLength);
                } else {
                    if (data.length + count != total) {
                        System.arraycopy(data, 0, packetLength, count, data.length);
                        count = count + data.length;
                        continue;
                    }
                    System.arraycopy(data, 0, packetLength, count, data.length);
                    handleMessage(packetLength);
                }
                return;
            } catch (Exception e) {
                SourceLog.error("MirrorDataParser", e);
                return;
            }
        }
    }


    public synchronized void release() {
        interrupt();
        try {
            inputStream.close();
        } catch (Exception e) {
            SourceLog.error("MirrorDataParser", e);
        }
        inputStream = null;
        callback = null;
        SourceLog.info("MirrorDataParser", "release");
    }

    @Override
    public void run() {
        super.run();
        SourceLog.info("MirrorDataParser", "ProtoDataParser");
        while (!isInterrupted()) {
            try {
                byte[] data = null;
                int avail = inputStream.read(buffer, 0, buffer.length);
                data = new byte[avail];
                System.arraycopy(buffer, 0, data, 0, avail);
                SourceLog.info("MirrorDataParser", "receive data " + new String(data));
                parsePackets(data);
            } catch (Exception e) {
                SourceLog.error("MirrorDataParser", e);
                break;
            }
        }
        SourceLog.info("MirrorDataParser", "ProtoDataParser exit");
    }

}
