package com.huawei.hwdiagnosis.distributedcomm.beans;

import com.huawei.diagnosis.oal.comm.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * cross message class.
 */
public class MessageEntity {
    private static final String TAG = "MessageEntity";

    private String mDescription = "";
    private String mCommandData = "";
    private String mFileContent = "";
    private int mTransactionId;
    private int mMessageType;

    /**
     * cross message entity constructor.
     *
     * @param connType connect type
     * @param type message type
     * @param message cross message
     */
    public MessageEntity(int connType, int type, String message) {
        // Only the data and file types fill the fields. Any other type leaves the text fields
        // empty and the transaction id at 0.
        mMessageType = type;
        switch (type) {
            case Constant.MESSAGE_TYPE_DATA:
                parseData(connType, message);
                break;
            case Constant.MESSAGE_TYPE_FILE:
                // File messages keep the whole raw text whether or not the transaction id parses.
                mFileContent = message;
                parseFileContent(connType, message);
                break;
            default:
                break;
        }
    }

    /**
     * get message description.
     *
     * @return message description
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * get command data.
     *
     * @return message data transfer from server to client / client to server
     */
    public String getCommandData() {
        return mCommandData;
    }

    public String getFileContent() {
        return mFileContent;
    }

    /**
     * get transaction id.
     *
     * @return command transaction id from server
     */
    public int getTransactionId() {
        return mTransactionId;
    }

    /**
     * get message type of current message.
     *
     * @return message type
     */
    public int getType() {
        return mMessageType;
    }

    /**
     * set message description, and return current message type.
     *
     * @param description message description
     * @return message object
     */
    public MessageEntity setDescription(String description) {
        // Returns this so calls can be chained.
        mDescription = description;
        return this;
    }

    /**
     * set transaction id.
     *
     * @param transactionId command transaction id from server
     */
    public void setTransactionId(int transactionId) {
        mTransactionId = transactionId;
    }

    /**
     * generate complete file data command
     *
     * @return file data
     */
    public String getData() {
        // Builds the envelope that parseData reads on the receiving side; the description is not
        // included.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constant.MESSAGE_TRANSACT_ID, mTransactionId);
            jsonObject.put(Constant.MESSAGE_DATA, mCommandData);
        } catch (JSONException e) {
            LogUtil.error(TAG, "json exception");
        }
        return jsonObject.toString();
    }

    /**
     * When sending, the message is already the payload and is stored as is. Otherwise it is an
     * envelope in getData's form, e.g. {"transactionId":7,"message_data":"x"} gives id 7 and data
     * "x". Absent fields keep their defaults.
     */
    private void parseData(int connType, String message) {
        if (connType == Constant.MESSAGE_SEND) {
            mCommandData = message;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has(Constant.MESSAGE_DATA)) {
                    mCommandData = jsonObject.getString(Constant.MESSAGE_DATA);
                }
                if (jsonObject.has(Constant.MESSAGE_TRANSACT_ID)) {
                    mTransactionId = jsonObject.getInt(Constant.MESSAGE_TRANSACT_ID);
                }
            } catch (JSONException e) {
                LogUtil.error(TAG, "generateCommand json exception");
            } catch (NumberFormatException e) {
                LogUtil.error(TAG, "occur number format error");
            }
        }
    }

    /**
     * connType is only logged. The id is read as a string and parsed, so a missing or non-integer
     * value such as "7.5" leaves it at 0.
     */
    private void parseFileContent(int connType, String fileContent) {
        LogUtil.info(TAG, "parseFileContent:" + connType);
        try {
            JSONObject jsonObject = new JSONObject(fileContent);
            mTransactionId = Integer.parseInt(jsonObject.getString(Constant.MESSAGE_TRANSACT_ID));
        } catch (JSONException e) {
            LogUtil.error(TAG, "JSONException");
        } catch (NumberFormatException e) {
            LogUtil.error(TAG, "occur number format error");
        }
    }
}
