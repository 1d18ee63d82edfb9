/*
 * Runs as a thread that reads chunks from a FileInputStream and rebuilds length-prefixed packets
 * from them. Each packet is a 4-byte little-endian length followed by that many bytes, and either
 * part may be split across reads. The header buffer, the packet array and the total and count
 * fields carry a partial packet from one read to the next. A finished packet whose first byte is 1
 * has its remaining bytes passed as a string to onMirrorStart. release interrupts the thread,
 * closes the stream and drops the callback.
 */
package com.hpplay.sdk.source.usb;

import com.hpplay.sdk.source.log.SourceLog;

import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MirrorDataParser extends Thread {
    private UsbMirrorCallback callback;
    private FileInputStream inputStream;
    /**
     * Holds up to 16000 bytes per read, the same as the largest packet length parsePackets
     * accepts.
     */
    private final byte[] buffer = new byte[16000];

    public MirrorDataParser( FileInputStream inputStream, UsbMirrorCallback callback) {
        this.inputStream = inputStream;
        this.callback = callback;
    }

    /**
     * Only type byte 1 is handled; the string is built with the platform default charset.
     */
    private void handleMessage(byte[] data) {
        if (1 == data[0]) {
            if (callback != null) {
                byte[] message = new byte[data.length - 1];
                System.arraycopy(data, 1, message, 0, message.length);
                callback.onMirrorStart(new String(message));
            }
        }
    }

    private final ByteBuffer header = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
    private byte packetLength[] = null;
    /**
     * total is the length of the packet being collected, or 0 while a header is awaited; count is
     * how many of its bytes have arrived.
     */
    private int total = 0;
    private int count = 0;

    // the first 4 bytes hold the little-endian length of the packet
    private void parsePackets(byte[] data) {
        int offset = 0;
        while (offset < data.length) {
            try {
                if (total == 0) {
                    // Takes only the header bytes still missing. For example, 2 bytes kept from
                    // the previous read plus 2 from this one complete the 4-byte length.
                    int headLen = Math.min(header.remaining(), data.length - offset);
                    header.put(data, offset, headLen);
                    offset += headLen;
                    if (header.hasRemaining()) {
                        return;
                    }
                    ((Buffer) header).rewind();
                    total = header.getInt();
                    ((Buffer) header).clear();
                    // A length over 16000 drops this header and the rest of the chunk, and the
                    // next read starts on a new header.
                    if (total > 16000) {
                        total = 0;
                        return;
                    }
                    packetLength = new byte[total];
                    count = 0;
                }
                // Copies no more than the packet still needs, and leftover bytes loop round as the
                // next header. For example, with total 10, count 6 and 8 bytes left, 4 bytes
                // complete the packet and the other 4 start the next header.
                int len = Math.min(total - count, data.length - offset);
                System.arraycopy(data, offset, packetLength, count, len);
                count = count + len;
                offset = offset + len;
                if (count == total) {
                    total = 0;
                    handleMessage(packetLength);
                }
            } catch (Exception e) {
                // Resets total so that parsing resumes with a header read, and discards the rest
                // of this chunk.
                SourceLog.error("MirrorDataParser", e);
                total = 0;
                return;
            }
        }
    }


    /**
     * Synchronized so that two release calls run one after the other. The interrupt makes the loop
     * check in run stop the thread.
     */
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
                // read returns -1 at end of stream; new byte[-1] then throws, and the catch ends
                // the loop.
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
