package ssd.mse.server.ejb;

/**
 * Every member is static, so the reply size set here is one value shared by all callers of the
 * class.
 */
public class DataCollectionUtil {

    /** Response size holder */
    private static int replySize = 0;

    /** Data Collection: 256 bytes blocks */
    protected static int BYTES_256 = 256;

    /** Data Collection: 512 bytes blocks */
    protected static int BYTES_512 = 512;

    /** Data Collection: 1024 bytes blocks */
    protected static int BYTES_1024 = 1024;

    protected static int getReplySize() {
        return replySize;
    }

    protected static void setReplySize(int replySize) {
        DataCollectionUtil.replySize = replySize;
    }
}
