package com.huawei.hwdiagnosis.distributedcomm.beans;

/**
 * This class is define some constant used in communication module.
 */
public class Constant {
    /**
     * trust name which is same for both server and client.
     */
    public static final String CROSS_DEVICE_SESSION_NAME = "session_name";

    /**
     * default devices status.
     */
    public static final int DEVICE_CONNECTED_UNSET = 0;

    /**
     * devices connected status.
     */
    public static final int DEVICE_CONNECTED = 1;

    /**
     * devices disconnected status.
     */
    public static final int DEVICE_DISCONNECTED = 2;

    /**
     * devices not estion status.
     */
    public static final int DEVICE_OFF = 3;

    /**
     * message scene field name.
     */
    public static final String MESSAGE_SCENE = "scene";

    /**
     * message description field name.
     */
    public static final String MESSAGE_DESCRIPTION = "description";

    /**
     * message transaction id field name.
     */
    public static final String MESSAGE_TRANSACT_ID = "transactionId";

    /**
     * message data field name.
     */
    public static final String MESSAGE_DATA = "message_data";

    /**
     * message extra union info field name.
     */
    public static final String MESSAGE_EXTRA_INFO = "item_extra_info";

    /**
     * message want to receive data (include output data).
     */
    public static final int MESSAGE_RECEIVE = 0;

    /**
     * message want to send data (include input data).
     */
    public static final int MESSAGE_SEND = 1;

    /**
     * message type: data message.
     */
    public static final int MESSAGE_TYPE_DATA = 1;

    /**
     * message type: file message.
     */
    public static final int MESSAGE_TYPE_FILE = 2;

    /**
     * message field name of message type.
     */
    public static final String MESSAGE_TYPE = "message_type";

    /**
     * referee distribute center device for transform message.
     */
    public static final int CONN_ONE_HOP = 0;

    /**
     * distribute center device for transform message.
     */
    public static final int CONN_SOFT_BUS = 1;
    /**
     * The connection values 0 to 2 share numbers with MESSAGE_RECEIVE and MESSAGE_SEND.
     * MessageEntity checks its connType argument against MESSAGE_SEND, so renumbering either set
     * changes which data messages are stored raw and which are parsed as envelopes.
     */
    public static final int CONN_WEAR_ENGINE = 2;

    /**
     * This class holds constants only, and the private constructor prevents instances.
     */
    private Constant() { }
}
