package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the video-processor library (re-encoding through MediaCodec), called by its shrunk
 * member names. No codec is rebuilt: a job from the clip's start at normal speed writes the input
 * unchanged to the output (the end time is taken as the clip's end); a later start or a speed
 * change is refused with an exception.
 */
public class VideoProcessor {

    /**
     * processor(Context).
     */
    public static Processor b(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private Integer startTimeMs;
        private Integer endTimeMs;
        private float speed = 1f;

        /** input(path). */
        public Processor r(String input) {
            this.input = input;
            return this;
        }

        /** output(path). */
        public Processor s(String output) {
            this.output = output;
            return this;
        }

        /** startTimeMs. */
        public Processor v(int startTimeMs) {
            this.startTimeMs = startTimeMs;
            return this;
        }

        /** endTimeMs. */
        public Processor q(int endTimeMs) {
            this.endTimeMs = endTimeMs;
            return this;
        }

        /** speed. */
        public Processor u(float speed) {
            this.speed = speed;
            return this;
        }

        /** changeAudioSpeed: only matters with a speed other than 1. */
        public Processor p(boolean changeAudioSpeed) {
            return this;
        }

        /**
         * process(): writes the output file.
         */
        public void t() throws Exception {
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
