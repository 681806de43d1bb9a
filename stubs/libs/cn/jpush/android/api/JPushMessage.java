// Stand-in for JPush's cn.jpush.android.api.JPushMessage (served by no registry): the result of an
// alias operation (alias, sequence, errorCode; 0 is success).
package cn.jpush.android.api;

public class JPushMessage {
    private final String alias;
    private final int sequence;
    private final int errorCode;

    public JPushMessage(String alias, int sequence, int errorCode) {
        this.alias = alias;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public String getAlias() { return alias; }

    public int getSequence() { return sequence; }

    public int getErrorCode() { return errorCode; }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
