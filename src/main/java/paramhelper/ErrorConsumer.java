package paramhelper;

import rxhttp.wrapper.param.Param;

/**
 * Sets a param's Range header, so that a download resumes from startIndex.
 */
public class ErrorConsumer {

    public static Param setRangeHeader(Param param, long startIndex) {
        return param.setHeader("RANGE", "bytes=" + startIndex + "-");
    }

    public static Param setRangeHeader(Param param, long startIndex, long endIndex) {
        return param.setHeader("RANGE", "bytes=" + startIndex + "-" + endIndex);
    }
}
