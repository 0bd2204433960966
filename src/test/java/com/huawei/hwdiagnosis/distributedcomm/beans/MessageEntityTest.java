/*
 * Checks MessageEntity in both directions: a data message built for sending wraps the command and
 * transaction id in an envelope that a receiving entity unpacks, while a file message keeps its
 * raw text and only pulls out the transaction id.
 */
package com.huawei.hwdiagnosis.distributedcomm.beans;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageEntityTest {
    @Test
    public void dataEnvelopeIsReadBackByReceiver() {
        MessageEntity sent = new MessageEntity(Constant.MESSAGE_SEND, Constant.MESSAGE_TYPE_DATA, "{\"cmd\":\"run\"}")
                .setDescription("not sent");
        sent.setTransactionId(7);
        // getData() of the sent message is the envelope text handed to the receiver.
        MessageEntity received = new MessageEntity(Constant.MESSAGE_RECEIVE, Constant.MESSAGE_TYPE_DATA,
                sent.getData());
        assertEquals("{\"cmd\":\"run\"}", received.getCommandData());
        assertEquals(7, received.getTransactionId());
        // The description set on the sender does not travel in the envelope.
        assertEquals("", received.getDescription());
        assertEquals(Constant.MESSAGE_TYPE_DATA, received.getType());
        // a bad envelope keeps the defaults
        MessageEntity bad = new MessageEntity(Constant.MESSAGE_RECEIVE, Constant.MESSAGE_TYPE_DATA, "{bad");
        assertEquals("", bad.getCommandData());
        assertEquals(0, bad.getTransactionId());
    }

    @Test
    public void fileMessageKeepsRawTextAndReadsId() {
        String file = "{\"transactionId\":\"9\",\"file\":\"f\"}";
        MessageEntity message = new MessageEntity(Constant.CONN_SOFT_BUS, Constant.MESSAGE_TYPE_FILE, file);
        assertEquals(file, message.getFileContent());
        // The id is read from the string "9".
        assertEquals(9, message.getTransactionId());
        assertEquals("", message.getCommandData());
        String fraction = "{\"transactionId\":7.5}";
        message = new MessageEntity(Constant.CONN_SOFT_BUS, Constant.MESSAGE_TYPE_FILE, fraction);
        assertEquals(fraction, message.getFileContent());
        // 7.5 is not a whole number, so the id stays 0 while the raw text is kept.
        assertEquals(0, message.getTransactionId());
        // other types fill nothing
        message = new MessageEntity(Constant.CONN_SOFT_BUS, 0, file);
        assertEquals("", message.getFileContent());
        assertEquals(0, message.getTransactionId());
    }
}
