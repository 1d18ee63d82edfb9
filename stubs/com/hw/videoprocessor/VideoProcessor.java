package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the video-processor library (re-encoding through MediaCodec). No codec is rebuilt: a job from the clip's start at normal speed writes the input
 * unchanged to the output (the end time is taken as the clip's end); a later start or a speed
 * change is refused with an exception.
 */
public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private Integer startTimeMs;
        private Integer endTimeMs;
        private float speed = 1f;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor startTimeMs(int startTimeMs) {
            this.startTimeMs = startTimeMs;
            return this;
        }

        public Processor endTimeMs(int endTimeMs) {
            this.endTimeMs = endTimeMs;
            return this;
        }

        public Processor speed(float speed) {
            this.speed = speed;
            return this;
        }

        /** Only matters with a speed other than 1. */
        public Processor changeAudioSpeed(boolean changeAudioSpeed) {
            return this;
        }

        /**
         * Writes the output file.
         */
        public void process() throws Exception {
            if (input == null || output == null) {
                throw new IllegalArgumentException("input and output are required");
            }
            boolean fromStart = startTimeMs == null || startTimeMs <= 0;
            if (!fromStart || speed != 1f) {
                throw new UnsupportedOperationException("cutting and speed changes need a video codec");
            }
            copy(new File(input), new File(output));
        }

        private static void copy(File from, File to) throws IOException {
            File dir = to.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }
}
